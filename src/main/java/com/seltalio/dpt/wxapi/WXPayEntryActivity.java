/*
 * Receives WeChat payment results. The activity hands its launching intent to the IWXAPI handler,
 * which calls back onResp. The error code is then mapped to a WXPayResult and posted on the
 * default EventBus, and the activity finishes.
 */
package com.seltalio.dpt.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.WXPayResult;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.KeyManager;
import com.seltalio.dpt.utils.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // The API object must exist before handleIntent runs, and onNewIntent relies on it having
        // been set here.
        api = WXAPIFactory.createWXAPI(this, KeyManager.getWXAppId());
        api.handleIntent(getIntent(), this);

        Logger.i(TAG, "onCreate: " + getIntent().getPackage());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the existing instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                setPayResult(WXPayResult.success);
                break;
            case BaseResp.ErrCode.ERR_COMM:
                setPayResult(WXPayResult.fail);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                setPayResult(WXPayResult.cancle);
                break;
            // Codes other than these three post nothing and skip finish, so the screen stays open.
            default:

                break;
        }
    }

    private void setPayResult(WXPayResult result) {
        // The result is posted before finish, so subscribers receive it while this screen closes.
        EventBus.getDefault().post(result);
        finish();
    }
}
