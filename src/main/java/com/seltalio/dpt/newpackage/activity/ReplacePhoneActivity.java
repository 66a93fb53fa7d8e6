/*
 * Changes the account's phone number in two steps. Step 0 checks a code sent to the stored phone
 * number. Step 1 sends a code to a newly typed number and submits it with the uid that step 0
 * returned. Requests go through NetWorker with their URL as key, and the OnNetWorkListener
 * callbacks switch on that URL. A successful checkCode moves the form to step 1. A successful
 * editMobile saves the new uid, sid and phone in SESSION and shared preferences, then finishes
 * with RESULT_OK.
 */
package com.seltalio.dpt.newpackage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.CountDownButtonHelper;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

//修改手机号
public class ReplacePhoneActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {
    private ImageView ivBack;
    private View vLine;
    private TextView tvOne1, tvTwo1, tvOne2, tvTwo2;
    private EditText etPhone, etCode;
    private Button btnSendCode, btnSubmit;
    //步骤标记
    private int step = 0;
    //验证码倒计时
    private CountDownButtonHelper mHelper;
    //用户id
    private String userId = "";

    private void assignViews() {
        ivBack = findViewById(R.id.iv_back);
        vLine = findViewById(R.id.v_line);
        tvOne1 = findViewById(R.id.tv_one1);
        tvTwo1 = findViewById(R.id.tv_two1);
        tvOne2 = findViewById(R.id.tv_one2);
        tvTwo2 = findViewById(R.id.tv_two2);
        etPhone = findViewById(R.id.et_phone);
        btnSendCode = findViewById(R.id.btn_send_code);
        etCode = findViewById(R.id.et_code);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();
        ivBack.setOnClickListener(v -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                    "修改手机号-返回", true, getClass().getSimpleName());
        });
        //填入手机号（中间四位隐藏）
        String phone = shared.getString("phoneNumber", "");
        // The number is masked only when the stored value has exactly 11 characters. Indices 3 to
        // 6 become stars, e.g. 13812345678 shows as 138****5678.
        if (phone.length() == 11) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < phone.length(); i++) {
                if (i > 2 && i < 7) {
                    sb.append("*");
                } else {
                    sb.append(phone.charAt(i));
                }
                etPhone.setText(sb.toString());
            }
        }
        //防止短期内多次点击
        RxView.clicks(btnSendCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            sendMeg();
        });
        RxView.clicks(btnSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            submit();
        });
        //输入框监听
        TextWatchAdapter adapter = new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                changeButton();
            }
        };
        etPhone.addTextChangedListener(adapter);
        etCode.addTextChangedListener(adapter);
    }

    private void submit() {
        String code = etCode.getText().toString();
        // In step 0 the phone field shows the masked number, so the stored number is sent with the
        // code.
        if (step == 0) {//检查验证码
            NetWorker.getInstance(this).doGet2("https://api.store.example/pdd/mb/checkCode",
                    new String[]{code, shared.getString("phoneNumber", "")},
                    null,
                    "https://api.store.example/pdd/mb/checkCode" + toString());
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                    "修改手机号-检查账号", true, getClass().getSimpleName());
        } else {//修改手机号
            String newPhone = etPhone.getText().toString();
            // A valid number is "1" followed by ten digits, e.g. 13912345678. Anything else shows
            // a toast and sends nothing.
            if (newPhone.length() == 0 || !newPhone.matches("^1\\d{10}$")) {
                ToastUtil.showToast(this, "请输入有效的手机号码");
                return;
            }
            NetWorker.getInstance(this).doGet2("https://api.store.example/pdd/mb/editMobile",
                    new String[]{code, newPhone, userId},
                    null,
                    "https://api.store.example/pdd/mb/editMobile" + toString());
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                    "修改手机号-修改手机号", true, getClass().getSimpleName());
        }

    }

    private void sendMeg() {
        //发送验证码
        if (step == 0) {//发送旧手机的验证码
            String oldPhone = shared.getString("phoneNumber", "");
            // The stored number is sent both as is and Base64-encoded (URL-safe) with a fixed
            // suffix added.
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doGet2("https://api.store.example/pdd/mb/sendMeg",
                    new String[]{oldPhone, Base64.encodeToString((oldPhone + "SALT_PLACEHOLDER").getBytes(), Base64.URL_SAFE)},
                    null,
                    "https://api.store.example/pdd/mb/sendMeg" + toString());
        } else {//发送新手机的验证码
            String newPhone = etPhone.getText().toString();
            // The same check as in submit, so a new number is only sent once it is valid.
            if (newPhone.length() == 0 || !newPhone.matches("^1\\d{10}$")) {
                ToastUtil.showToast(this, "请输入有效的手机号码");
                return;
            }
            NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doGet2("https://api.store.example/pdd/mb/bindingMobile",
                    new String[]{newPhone, Base64.encodeToString((newPhone + "SALT_PLACEHOLDER").getBytes(), Base64.URL_SAFE)},
                    null,
                    "https://api.store.example/pdd/mb/bindingMobile" + toString());
        }
        // Reached only after a request has been issued, since the invalid-number path returns
        // early. The button is enabled again on failure, on a non-success reply, or when the
        // countdown ends.
        btnSendCode.setEnabled(false);
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(),
                "修改手机号-发送验证码", true, getClass().getSimpleName());
    }

    //网络请求失败回调
    @Override
    public void onNetWorkFailure(final String url, String message, final Bundle extras) {
        // Only the two send-code URLs restore the button. A failed checkCode or editMobile leaves
        // the step and the fields unchanged.
        switch (url) {
            case "https://api.store.example/pdd/mb/sendMeg":
            case "https://api.store.example/pdd/mb/bindingMobile":
                //发送失败，恢复发送按钮
                btnSendCode.setEnabled(true);
                break;
        }
    }

    //网络请求成功并解析错误回调
    @Override
    public boolean onNetWorkResponse(final String url, final String body, final Bundle extras) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        // The two send-code URLs are handled completely here and return false. Every other URL
        // returns true.
        switch (url) {
            case "https://api.store.example/pdd/mb/sendMeg":
            case "https://api.store.example/pdd/mb/bindingMobile":
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.getInt("code") == 1) {//发送验证码成功
                    btnSendCode.setEnabled(false);
                    ToastUtil.showToast(this, "验证码已发送到你的手机，请注意查收");
                    //开启定时器
                    mHelper = new CountDownButtonHelper(btnSendCode, "", 60, 1);
                    mHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            btnSendCode.setEnabled(true);
                            btnSendCode.setText("重获发送");
                        }
                    });
                    mHelper.start();
                } else {
                    // The server's message is shown only when code is 0 and a message is present.
                    // With any other code the button is simply enabled again.
                    if (jsonObject.getInt("code") == 0 && jsonObject.has("message")) {//发送验证码失败
                        ToastUtil.showToast(this, jsonObject.getString("message"));
                    }
                    btnSendCode.setEnabled(true);
                }
                return false;
        }
        return true;
    }

    //网络请求成功回调
    @Override
    public void onNetWorkResponseSuccess(String url, String body, Bundle extras) throws JSONException {
        switch (url) {
            case "https://api.store.example/pdd/mb/checkCode":
                // The uid in data is kept for editMobile. The form is then cleared and relabelled
                // for the new number, the step moves to 1, and any running countdown is cancelled
                // so the button label can be reset.
                JSONObject jsonObject = new JSONObject(body).getJSONObject("data");
                userId = jsonObject.getString("uid");
                vLine.setBackgroundResource(R.color.tv_red_ff482f);
                tvTwo1.setBackgroundResource(R.drawable.shape_bg_replace_phone_tv_check);
                tvTwo2.setTextColor(getResources().getColor(R.color.tv_red_ff482f));
                etPhone.setText("");
                etPhone.setHint("请输入新手机号");
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                etCode.setText("");
                etCode.setHint("请输入验证码");
                etPhone.setEnabled(true);
                btnSubmit.setText("确定");
                step = 1;
                if (mHelper != null) {
                    mHelper.cancel();
                }
                btnSendCode.setText("发送验证码");
                break;
            case "https://api.store.example/pdd/mb/editMobile":
                ToastUtil.showToast(this, "修改成功");
                loginFinish(new JSONObject(body).getJSONObject("data"));
                break;
        }
    }

    //保存数据
    private void loginFinish(JSONObject jsonInfo) throws JSONException {
        // The new uid and sid go both to the in-memory session and to preferences. apply() writes
        // them without blocking.
        SESSION.getInstance().setUid(jsonInfo.getString("uid"));
        SESSION.getInstance().setSid(jsonInfo.getString("sid"));
        editor.putString("uid", jsonInfo.getString("uid"));
        editor.putString("phoneNumber", jsonInfo.getString("mobile"));
        editor.putString("sid", jsonInfo.getString("sid"));
        editor.apply();
        // RESULT_OK tells the calling screen that the number was changed.
        setResult(RESULT_OK);
        finish();
    }

    //控制按钮状态
    private void changeButton() {
        String newPhone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Submit is enabled only when both the phone field and the code field are non-empty.
        if (TextUtils.isEmpty(newPhone) || TextUtils.isEmpty(code)) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

}
