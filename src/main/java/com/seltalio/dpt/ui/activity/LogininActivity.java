/*
 * Signs a user in by one of three routes: an SMS code typed with a phone number, a carrier one-key
 * login run through OneKeyLoginManager, or a SINA or WEIXIN account fetched through UMShareAPI.
 * Requests go out through the NetWorker singleton. This activity implements its listener and picks
 * each response's handling by the request URL. The flag field starts at 1. It switches to 2 when a
 * third-party account has no bound login, and from then on the SMS and login requests also carry
 * the stored platformId and id. Each successful route ends in loginFinish, which stores the
 * session and closes with RESULT_OK.
 */
package com.seltalio.dpt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.CtOauthHandler;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.listener.ShanYanRegistListener;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.listener.EditTextWatcher;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.CountDownButtonHelper;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.jakewharton.rxbinding.view.RxView;
import com.sdk.base.api.OnCustomViewListener;
import com.sdk.mobile.api.UiHandler;
import com.sdk.mobile.manager.RegisterManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.sofia.Sofia;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import static com.seltalio.dpt.dao.util.BehaviorUtilKt.saveBehavior;

public class LogininActivity extends BaseActivity implements View.OnClickListener, OnCustomViewListener, ShanYanCustomInterface, NetWorker.OnNetWorkListener {
    private Button btnLogin;
    private Button mSendMeg;
    private EditText etPhoneNumber;
    private EditText etPhoneCode;
    private final int REQUEST_SIGN_UP = 1;
    /**
     * 1 selects the plain phone-and-code flow; 2, set only in onNetWorkResponseSuccess for an
     * unbound third-party account, selects the binding flow.
     */
    private int flag = 1;
    /**
     * Filled by checkUser: "2" for SINA or "1" for WEIXIN, paired with the account id; null when
     * neither platform matched.
     */
    private String platformId;
    private String id;
    /**
     * Loading dialog of the current one-key login attempt; dismissed when the SDK reports a
     * result, cancelled when the auth page is closed by a custom control.
     */
    private LoadingDialog dialog;
    private TextView tvAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginin);
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarBackground(Color.TRANSPARENT)//状态栏背景,默认透明
                .statusBarDarkFont();//状态栏字体颜色变黑
        tvAuto = (TextView)findViewById(R.id.tv_auto);
        // Temporary handler; requestPermission replaces it once the permission result arrives.
        tvAuto.setOnClickListener(v -> oneKeyLogin());
        //动态申请单个权限
        this.requestPermission(Manifest.permission.READ_PHONE_STATE);
        // Shows the one-key link only when init reports 1022; any other code hides it.
        OneKeyLoginManager.getInstance().setShanyanInitListener((code, result) -> {
            if (code != 1022) {
                tvAuto.setVisibility(View.GONE);
            } else {
                tvAuto.setVisibility(View.VISIBLE);
            }
        });

        // Same visibility rule applied to the pre-initialisation result, so whichever callback
        // arrives last decides.
        OneKeyLoginManager.getInstance().setShanyanPreInitiaListener((code, result) -> {
            if (code != 1022) {
                tvAuto.setVisibility(View.GONE);
            } else {
                tvAuto.setVisibility(View.VISIBLE);
            }
        });
        // Tries one-key login at once; oneKeyLogin asks for the permission itself, so a denial
        // leaves only the manual routes.
        oneKeyLogin();

        etPhoneNumber = (EditText) findViewById(R.id.login_name);
        etPhoneCode = (EditText) findViewById(R.id.login_code);
        btnLogin = (Button) findViewById(R.id.login_login);
        mSendMeg = (Button) findViewById(R.id.btn_send_code);
//        添加登录事件
        RxView.clicks(btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)

                .subscribe(r -> login());

        RxView.clicks(mSendMeg)
                .throttleFirst(1, TimeUnit.SECONDS)

                .subscribe(r -> sendMeg());

        findViewById(R.id.tv_sina).setOnClickListener(this);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.login_back).setOnClickListener(this);
        // Both watchers recompute the login button on every edit.
        etPhoneNumber.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chengeButton();
            }
        });

        etPhoneCode.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chengeButton();
            }
        });

    }
    final void oneKeyLogin() {
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_PHONE_STATE)

                .onGranted(permissions -> {
                    dialog = new LoadingDialog(LogininActivity.this);
                    dialog.show();
                    // The result listener is set before LoginStart so no result is missed; it
                    // closes the dialog before parsing.
                    OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, (code, result) -> {
                        if (dialog != null) dialog.dismiss();
                        dataProcessing(code, result);
                    });

                    // Clicks on these registered ids arrive in onClick(View, UiHandler).
                    RegisterManager.getInstance().setCustomViewListener("oauth_back", LogininActivity.this);
                    RegisterManager.getInstance().setCustomViewListener("test_image", LogininActivity.this);
                    // Clicks on this id arrive in onClick(View, CtOauthHandler).
                    ShanYanRegistListener.getInstance().setCustomViewListener("sysdk_authority_finish", LogininActivity.this);

                    OneKeyLoginManager.getInstance().LoginStart();

                })
                .onDenied(permissions -> {
                }).start();
    }

    private void dataProcessing(int code, String result) {
        if (code == 1000) {
            try {
                JSONObject data = new JSONObject(result);
                // optString returns "" for a missing key, so getPhone still runs and the server
                // receives empty values.
                String appId = data.optString("appId");
                String accessToken = data.optString("accessToken");
                String telecom = data.optString("telecom");
                String timestamp = data.optString("timestamp");
                String randoms = data.optString("randoms");
                String sign = data.optString("sign");
                String version = data.optString("version");
                String device = data.optString("device");

                getPhone(appId, accessToken, telecom, timestamp, randoms, sign, version, device);


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Any code other than 1000 is shown to the user: the "msg" field when present,
            // otherwise the raw result, because getString throws on a missing key or bad JSON.
            try {
                JSONObject data = new JSONObject(result);
                String error = data.getString("msg");
                ToastUtil.showToast(LogininActivity.this, error);
            } catch (JSONException e) {
                ToastUtil.showToast(LogininActivity.this, result);
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求自己业务后台
     * 获取手机号码
     */
    private void getPhone(String appId, String accessToken, String telecom, String timestamp, String randoms,
                          String sign, String version, String device) {


        String httpUrl = "https://api.example/pdd/mb/lightningLogin";
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("accessToken", accessToken);
        params.put("telecom", telecom);
        params.put("timestamp", timestamp);
        params.put("randoms", randoms);
        params.put("sign", sign);
        params.put("version", version);
        params.put("device", device);
        // Besides the eight SDK fields, the request always carries type "0"; the answer is handled
        // in the lightningLogin case of onNetWorkResponse.
        params.put("type", "0");

        NetWorker.getInstance(this).setDialog(new LoadingDialog(LogininActivity.this)).doPost2(httpUrl, params,Bundle.EMPTY, httpUrl + toString()
        );

    }
    final void  requestPermission(String ... permission) {


        AndPermission.with(this).runtime()
                .permission(permission)

                .onGranted(permissions -> {
                    tvAuto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oneKeyLogin();
                        }
                    });
                    // init runs before PreInitiaStart; their codes reach the two listeners set in
                    // onCreate.
                    OneKeyLoginManager.getInstance().init();
                    OneKeyLoginManager.getInstance().PreInitiaStart();

                })
                .onDenied(permissions -> {
                    // 权限被拒绝，点击时提示授权并重新申请
                    tvAuto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.showToast(v.getContext(), "请授予权限");
                            // Each tap while denied asks again, so the user can grant access
                            // without leaving the screen.
                            requestPermission(Manifest.permission.READ_PHONE_STATE);
                        }
                    });

                }).start();
    }

    private void chengeButton() {
        // Enabled only when both fields hold at least one character; the number format is checked
        // later in sendMeg, not here.
        btnLogin.setEnabled(etPhoneNumber.getText().length() > 0 && etPhoneCode.getText().length() > 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sina:

                // Here path is the inherited field; the local arrays named path in checkUser and
                // login hide it only inside those methods.
                saveBehavior(BehaviorName.CLICK, path.toString(), "登录-微博登录", true, this.getClass().getSimpleName());

                // The profile comes back through authListener, which needs onActivityResult to
                // forward results to UMShareAPI.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.tv_wechat:

                saveBehavior(BehaviorName.CLICK, path.toString(), "登录-微信登录", true, this.getClass().getSimpleName());

                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_back:

                saveBehavior(BehaviorName.CLICK, path.toString(), "登录-返回", true, this.getClass().getSimpleName());
                finish();
                // Closing the keyboard comes after finish() but still runs, since finish only
                // schedules the close.
                Utils.closeKeyBoard(this,etPhoneNumber, etPhoneCode);
                overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendMeg() {
        saveBehavior(BehaviorName.CLICK, path.toString(), "登录-发送验证码", true, this.getClass().getSimpleName());
        String phone = etPhoneNumber.getText().toString();
        // Accepts 11 digits starting with 1: "13800000000" passes, "23800000000" and "1380000000"
        // fail.
        if (phone.length() == 0 || !phone.matches("^1\\d{10}$")) {
            ToastUtil.showToast(LogininActivity.this, "请输入有效的手机号码");
            return;
        }
        // A new client is built for every send, with 60-second connect, read and write timeouts
        // and retry on connection failure.
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Plain flow uses sendMeg; after a third-party account turned out unbound (flag 2) the
        // number is sent to isMoblieRepetition together with platformId and id.
        if (flag == 1) {
            NetWorker.getInstance(this).setDialog(
                    new LoadingDialog(this, "正在发送验证码")
            ).newGet2(client,
                    "https://api.example/pdd/mb/sendMeg", new String[]{
                    phone,
                    Base64.encodeToString((phone + "YOUR_SALT").getBytes(), Base64.URL_SAFE)
            },
                    null, "https://api.example/pdd/mb/sendMeg" + toString());

        } else {
            NetWorker.getInstance(this).setDialog(
                    new LoadingDialog(this, "正在发送验证码")
            ).newGet2(client,
                    "https://api.example/pdd/mb/isMoblieRepetition", new String[]{
                    phone,
                    platformId,
                    id,
                    Base64.encodeToString((phone + "YOUR_SALT").getBytes(), Base64.URL_SAFE)
            },
                    null, "https://api.example/pdd/mb/isMoblieRepetition" + toString());

        }
        // The send button stays off until onNetWorkFailure, a non-1 reply, a JSON error or the
        // countdown's finish turns it back on.
        setBtnEnabled(false);
    }

    private void setBtnEnabled(boolean enabledText) {
        mSendMeg.setEnabled(enabledText);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            // Only a completed authorization continues, into checkUser; errors and cancels end
            // with a toast.
            checkUser(platform, map);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast(LogininActivity.this, "失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(LogininActivity.this, "取消了");
        }
    };

    private void checkUser(SHARE_MEDIA platform, Map<String, String> map) {
        // Defaults to two nulls, which stay in place when the platform is neither SINA nor WEIXIN.
        String[] path = new String[2];

        if (platform.equals(SHARE_MEDIA.SINA)) {
            // SINA accounts are keyed by the "id" entry, WEIXIN accounts by "unionid".
            path = new String[]{
                    "2",
                    map.get("id"),
            };

        } else {
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                path = new String[]{
                        "1",
                        map.get("unionid"),
                };
            }

        }

        // Saved so a later sendMeg or login in the binding flow can resend them.
        platformId = path[0];
        id = path[1];

        // The reply is handled in the thirdPartyInfo case of onNetWorkResponseSuccess.
        NetWorker.getInstance(this).setDialog(
                new LoadingDialog(this)
        ).doGet2(
                "https://api.example/pdd/mb/thirdPartyInfo",
                path,
                null, "https://api.example/pdd/mb/thirdPartyInfo" + toString()
        );


    }

    /**
     * 登录
     */
    private void login() {
        saveBehavior(BehaviorName.CLICK, path.toString(), "登录-登录", true, this.getClass().getSimpleName());
        String phone = etPhoneNumber.getText().toString();
        String code = etPhoneCode.getText().toString();
        // Flag 1 checks the code against the phone; flag 2 also sends platformId and id to bind
        // that account while logging in.
        if (flag == 1) {
            String[] path = {code, phone};
            NetWorker.getInstance(this).setDialog(
                    new LoadingDialog(this)
            ).doGet2("https://api.example/pdd/mb/checkCode",
                    path,
                    null, "https://api.example/pdd/mb/checkCode" + toString());
        } else {
            String[] path = {code, phone, platformId, id};
            NetWorker.getInstance(this).setDialog(
                    new LoadingDialog(this)
            ).doGet2(
                    "https://api.example/pdd/mb/thirdPartyInfoLogin",
                    path,
                    null, "https://api.example/pdd/mb/thirdPartyInfoLogin" + toString()
            );
        }

        // Runs straight after the request is queued, whichever branch was taken.
        Utils.closeKeyBoard(this, etPhoneNumber, etPhoneCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the UMShareAPI flow would never call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);    //获取相关授权信息添加
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
    }

    @Override
    public void onNetWorkFailure(String path, String exception, Bundle params) {

        // Only the SMS requests need recovery on failure: their button was disabled when the
        // request was sent.
        switch (path) {
            case "https://api.example/pdd/mb/sendMeg":
            case "https://api.example/pdd/mb/isMoblieRepetition":
                setBtnEnabled(true);
                break;
        }
    }


    @Override
    public boolean onNetWorkResponse(String path, String response, Bundle params) throws JSONException {

        // Parsed before the switch, so a non-JSON body throws JSONException out of the method for
        // every path.
        JSONObject jsonObject = new JSONObject(response);
        switch (path) {
            case "https://api.example/pdd/mb/sendMeg":
            case "https://api.example/pdd/mb/isMoblieRepetition":

                try {
                    int code = jsonObject.getInt("code");
                    // Code 1 starts the countdown; any other code re-enables the button and shows
                    // the server's "message", or a default text when it is empty.
                    if (code == 1) {
                        setBtnEnabled(false);
                        ToastUtil.showToast(LogininActivity.this, "验证码已发送到你的手机，请注意查收");
                        CountDownButtonHelper mCountDownButtonHelper = new CountDownButtonHelper(mSendMeg, "", 60, 1);
                        mCountDownButtonHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {

                            @Override
                            public void finish() {
                                setBtnEnabled(true);
                                // After the countdown the button is re-enabled and relabelled for
                                // a resend.
                                mSendMeg.setText("重获发送");
                            }
                        });
                        mCountDownButtonHelper.start();

                    } else {
                        setBtnEnabled(true);
                        ToastUtil.showToast(LogininActivity.this, TextUtils.isEmpty(jsonObject.getString("message")) ? "验证码发送失败" : jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    setBtnEnabled(true);
                    e.printStackTrace();
                }
                break;

            case "https://api.example/pdd/mb/lightningLogin":
                try {
                    // Both a non-1 code and any parse failure show the same advice to fall back to
                    // code login.
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        loginFinish(data);

                    } else {

                        ToastUtil.showToast(LogininActivity.this, "登录失败，请使用验证码登录");
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(LogininActivity.this, "登录失败，请使用验证码登录");
                    e.printStackTrace();
                }

                break;

            default:
                // The three paths handled above return false; every other path returns true. The
                // checkCode and thirdParty paths are then answered in onNetWorkResponseSuccess.
                return true;
        }
        return false;
    }

    @Override
    public void onNetWorkResponseSuccess(String path, String response, Bundle params) throws JSONException {
        switch (path) {

            case "https://api.example/pdd/mb/checkCode":
            case "https://api.example/pdd/mb/thirdPartyInfoLogin":

                JSONObject jsonObject1 = new JSONObject(response);
                JSONObject data = jsonObject1.getJSONObject("data");
                loginFinish(data);
                break;
            case "https://api.example/pdd/mb/thirdPartyInfo":

                JSONObject jsonObject = new JSONObject(response);
                JSONObject data1 = jsonObject.getJSONObject("data");
                // bdLogin 1 means the account already maps to a user and logs in directly;
                // otherwise the screen switches to binding a phone number.
                if (data1.getInt("bdLogin") == 1) {
                    loginFinish(data1);
                } else {
                    ToastUtil.showToast(LogininActivity.this, "绑定手机号后，下次可直接登录");
                    btnLogin.setText("绑定手机号");
                    // From here sendMeg and login use the binding endpoints with the saved
                    // platformId and id.
                    flag = 2;
                }
                break;
        }
    }

    /**
     * Needs "uid", "sid" and "mobile" in data; getString throws JSONException on any missing key.
     * Example: {"uid":"7","sid":"s1","mobile":"13800000000"} stores all three and returns
     * login=true.
     */
    private void loginFinish(JSONObject data) throws JSONException {
        SESSION.getInstance().setUid(data.getString("uid"));
        SESSION.getInstance().setSid(data.getString("sid"));
        editor.putString("uid", data.getString("uid"));
        editor.putString("phoneNumber",data.getString("mobile"));
        // The three puts share one editor, so this single apply writes them together.
        editor.putString("sid", data.getString("sid")).apply();
        ToastUtil.showToast(LogininActivity.this, "登录成功");
        Intent data1 = new Intent();
        data1.putExtra("login", true);
        // The caller receives RESULT_OK with the boolean extra "login" set to true.
        setResult(Activity.RESULT_OK, data1);
        finish();
        overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
    }


    /**
     * 授权页自定义控件的点击回调
     *
     * @param view    view
     * @param context handler
     */
    @Override
    public void onClick(View view, UiHandler context) {
        // A null view still closes the auth page and drops the dialog.
        if (view == null) {
            if (dialog != null) dialog.cancel();
            context.finish();
            return;
        }
        switch (view.getId()) {
            case R.id.oauth_back:

                if (dialog != null) dialog.cancel();
                // Back on the auth page cancels the dialog and tells the user one-key login was
                // abandoned.
                ToastUtil.showToast(LogininActivity.this, "用户取消免密登录");
                context.finish();
                break;
            case R.id.test_image:

                if (dialog != null) dialog.cancel();
                context.finish();
                break;
        }

    }

    /**
     * 授权页各控件的点击事件回调
     */
    @Override
    public void onClick(View context, CtOauthHandler cmToken) {
        // Only sysdk_authority_finish is handled; clicks on other controls leave the auth page
        // open.
        switch (context.getId()) {
            case R.id.sysdk_authority_finish:

                cmToken.finish();
                break;
        }
    }

}
