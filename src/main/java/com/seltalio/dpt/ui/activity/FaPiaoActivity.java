/*
 * Shows the invoice-information screen titled "发票信息"; its only actions are going back and tapping
 * a call button, which hands off to Utils.callPhone.
 */
package com.seltalio.dpt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.MyDialog;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.Utils;

public class FaPiaoActivity extends BaseActivity implements View.OnClickListener {
    private MyDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_piao);
        StatusBarUtil.setTranslucentStatus(this,false);
        // The back arrow and the call button share the onClick switch below; other ids fall
        // through to the empty default.
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.top_view_text)).setText("发票信息");
        findViewById(R.id.tv_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:finish();
                break;
            case R.id.tv_call:
                Utils.callPhone(FaPiaoActivity.this);
                break;
            default:
                break;
        }
    }
}
