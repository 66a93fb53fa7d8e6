/*
 * Sends a coupon, whose number arrives as the "couponNo" intent extra, to a phone number the user
 * types. The button is enabled only while the field has text, and a tap checks the number before
 * calling NetWorker. A success callback whose result equals the give-coupons address shows a
 * toast, returns RESULT_OK to the caller and closes the screen. The failure callback does nothing.
 */
package com.seltalio.dpt.newpackage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.TextWatchAdapter;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;

import org.json.JSONException;

/**
 * 优惠券赠送好友界面
 */
public class GiveCouponActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_coupon);
        StatusBarUtil.setTranslucentStatus(this, true);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "优惠券赠送好友-返回", true , this.getClass().getSimpleName());
        });
        EditText et = (EditText) findViewById(R.id.et);
        View btn = findViewById(R.id.btn);
        btn.setOnClickListener(v -> {
            String s = et.getText().toString().trim();
            // The text is trimmed first, then must be 11 digits starting with 1: "13912345678"
            // passes, while "03912345678" or a 10-digit number shows the error toast.
            if (s.length()!=0&&s.matches("^1\\d{10}$")){
                // Sends the phone number and the coupon number as the two parameters. The last
                // argument is the address with this activity's toString() appended.
                NetWorker.getInstance(this)
                        .doGet2("https://api.coupon.example/pdd/od/giveCoupons",
                        new String[]{s,getIntent().getStringExtra("couponNo")},
                        Bundle.EMPTY,"https://api.coupon.example/pdd/od/giveCoupons"+toString());
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "优惠券赠送好友-赠送", true , this.getClass().getSimpleName());
            }else {
                ToastUtil.showToast(this,"请输入有效的手机号码");
            }
        });
        et.addTextChangedListener(new TextWatchAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only checks for non-empty input; the number format is checked on tap.
                if(s.length()<=0){
                    btn.setEnabled(false);
                }else {
                    btn.setEnabled(true);
                }
            }
        });
    }

    @Override
    public boolean onNetWorkResponse(String jsonObj, String url, Bundle params) throws JSONException {
        Logger.i(this.getClass().getSimpleName(),"onNetWorkResponse: "+jsonObj);
        return true;
    }

    @Override
    public void onNetWorkResponseSuccess(String result, String url, Bundle params) throws JSONException {
        // Only a result equal to the give-coupons address counts as success; any other value is
        // ignored.
        switch (result){
            case "https://api.coupon.example/pdd/od/giveCoupons":
                ToastUtil.showToast(this,"赠送成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onNetWorkFailure(String error, String url, Bundle params) {

    }
}
