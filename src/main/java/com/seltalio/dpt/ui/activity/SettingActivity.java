/*
 * Settings screen that shows the app version and the cache size, and handles taps on back, update
 * check, cache clearing, about-us and logout. The update check posts a JSON request to VERSION_URL
 * through NetWorker. The reply comes back through onNetWorkResponseSuccess, which matches on that
 * same URL and hands a positive result to UpdateManager. Login state is read from the stored uid
 * on each resume. Logout clears the session, the stored credentials and the cart count before
 * opening the login screen, and each tap is logged with BehaviorUtilKt.saveBehavior after its
 * action.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.AboutUsActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.MyDialog;
import com.seltalio.dpt.utils.DataCleanManager;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.update.UpdateManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements
        View.OnClickListener, NetWorker.OnNetWorkListener {
    /**
     * Used both as the request address and as the switch label in onNetWorkResponseSuccess, so a
     * reply is matched only when the callback URL equals this string exactly.
     */
    private static final String VERSION_URL = "https://app.partsmall.example/czversion/update_msg.shtml";
    private Button exitLogin;
    private TextView tvMemorySize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusBarUtil.setTranslucentStatus(this, true);

        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText("当前版本" + Utils.getAppVersionName());
        findViewById(R.id.ll_check_update).setOnClickListener(this);
        exitLogin= (Button) findViewById(R.id.setting_exitLogin);
        exitLogin.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_clear_memory).setOnClickListener(this);
        findViewById(R.id.tv_about_us).setOnClickListener(this);
        tvMemorySize = (TextView) findViewById(R.id.tv_memory_size);
        // Sums the byte sizes of the app's own cache directory from FileUtil.getOwnCache and the
        // system cache directory, formats the total with FileUtil.formetFileSize and appends "MB";
        // any exception is swallowed and leaves the label unchanged.
        try {
            tvMemorySize.setText(FileUtil.formetFileSize(FileUtil.getFileSizes(new File(FileUtil.getOwnCache())) + FileUtil.getFileSizes(getCacheDir()), 3) + "MB");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked here rather than in onCreate so the logout button matches the stored uid each
        // time the screen comes back to the front, for example after the login screen; an empty or
        // missing uid hides it.
        String uid = shared.getString("uid","");
        if(TextUtils.isEmpty(uid)){
            exitLogin.setVisibility(View.GONE);
        }else {
            exitLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // finish() only schedules the close, so the behavior record below still runs.
                finish();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"设置-返回",true,getClass().getSimpleName());
                break;
            case R.id.ll_check_update:
                // Sends the installed version code; the answer is handled asynchronously in
                // onNetWorkResponseSuccess.
                getVersion(Utils.getVersionCode());
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"设置-检查更新",true,getClass().getSimpleName());
                break;
            case R.id.setting_exitLogin:
                Resources res3 = getBaseContext().getResources();
                final String str = res3.getString(R.string.exit);
                String content = res3.getString(R.string.ensure_exit);
                final MyDialog mDialog = new MyDialog(SettingActivity.this, str, content);
                mDialog.show();
                mDialog.positive.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Logout clears uid and sid both in the in-memory SESSION and in stored
                        // preferences, along with the phone number, and commit() writes them
                        // synchronously before the login screen opens.
                        SESSION.getInstance().setUid("");
                        SESSION.getInstance().setSid("");
                        mDialog.dismiss();

                        editor.putString("uid","");
                        editor.putString("sid","");
                        editor.putString("phoneNumber","");
                        editor.commit();
                        // The cart count is reset to 0 and posted on EventBus, autoboxed to
                        // Integer, so subscribers for that type receive the new value.
                        SingleNum.getInstance().shopCartNumber=0;
                        MobclickAgent.onProfileSignOff();
                        EventBus.getDefault().post(SingleNum.getInstance().shopCartNumber);
                        // This screen is not finished, so it stays on the back stack under the
                        // login screen.
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"设置-退出登录-退出",true,SettingActivity.this.getClass().getSimpleName());
                    }
                });
                mDialog.negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"设置-退出登录-取消",true,SettingActivity.this.getClass().getSimpleName());
                    }
                });
                // Logged when the dialog opens, separately from the confirm and cancel records
                // inside the button listeners.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"设置-退出登录",true,getClass().getSimpleName());
                break;
            case R.id.ll_clear_memory:
                DataCleanManager.getInstance().cleanExternalCache(this);
                DataCleanManager.getInstance().cleanInternalCache(this);
                ToastUtil.showToast(this, "清理成功");
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"设置-清理内存",true,getClass().getSimpleName());
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,path.toString(),"设置-关于我们",true,getClass().getSimpleName());
                break;
        }

    }

    private void getVersion(int versionCode) {
        String url = VERSION_URL;
        // The request body is {"style":1,"type":1,"version":versionCode}; for example, version
        // code 25 gives {"style":1,"type":1,"version":25}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("style", 1);
            jsonObject.put("type", 1);
            jsonObject.put("version", versionCode);
        } catch (JSONException e) {

        }
        // No Bundle is passed, and the last argument joins the URL with this activity's
        // toString().
        NetWorker.getInstance(this).doPost(url, jsonObject.toString(), null,
                url + this.toString());
    }

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle bundle)
            throws JSONException {
        // Logs the URL and returns true without inspecting the response.
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: "+url);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {
        switch (url){
            case VERSION_URL:
                // The payload sits under "data"; a missing "data", "isUpdate", "bugContent" or
                // "isForce" key makes the org.json getters throw JSONException, which this method
                // passes to its caller.
                JSONObject jsonObject = new JSONObject(response);
                jsonObject=jsonObject.getJSONObject("data");
                if(jsonObject.getInt("isUpdate")==1){
                    UpdateManager updateManager = new UpdateManager(SettingActivity.this, Utils.getVersionCode(), "");
                    // bugContent is one string whose items are separated by '#', so "Fix
                    // login#Faster search" becomes two list lines; the manager gets the current
                    // version code and an empty title.
                    List<String> list1= Arrays.asList(jsonObject.getString("bugContent").split("#"));
                    updateManager.setUpDataMsg(list1);
                    // An isForce of 1 sets the manager to forced mode; any other value leaves it
                    // optional.
                    updateManager.setForce(jsonObject.getInt("isForce")==1);
                    updateManager.checkUpdate();
                }else {
                    ToastUtil.showToast(SettingActivity.this,"已是最新版!");
                }
                break;
        }
    }

    /**
     * Failures are ignored, so a failed update check shows nothing to the user.
     */
    @Override
    public void onNetWorkFailure(String url, String response, Bundle bundle) {

    }
}
