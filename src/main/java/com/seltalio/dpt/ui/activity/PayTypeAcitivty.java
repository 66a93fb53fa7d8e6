/*
 * Lets the user pick one of two payment options, shown as two check boxes kept mutually exclusive,
 * and returns the choice to the caller. The incoming zhifu extra selects the initial box. A tap on
 * either box, or on the back button, finishes with result code 202 and the current flag under
 * zhifufangshi.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.StatusBarUtil;

public class PayTypeAcitivty extends BaseActivity implements View.OnClickListener{

    private CheckBox payment_item_weixin,payment_item_zhifubao;
    /**
     * 0 selects payment_item_zhifubao and 1 selects payment_item_weixin, in both the incoming and
     * the returned extra.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type_acitivty);
        StatusBarUtil.setTranslucentStatus(this, false);
        View nav_back_button = findViewById(R.id.nav_back_button);
        nav_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("zhifufangshi", flag);
                setResult(202,i);
                finish();
            }
        });

        TextView top_view_text = (TextView) this.findViewById(R.id.top_view_text);
        top_view_text.setText("支付方式");

        // Defaults to 0 when the extra is absent.
        flag = getIntent().getIntExtra("zhifu",0);

        //设置值
        initView();
        // Must run after initView has looked up the check boxes. A flag other than 0 or 1 leaves
        // both boxes unchanged.
        switchIv(flag);
        payment_item_weixin.setOnClickListener(this);
        payment_item_zhifubao.setOnClickListener(this);

    }

    private void switchIv(int flag){
        switch (flag){
            case 0:
                payment_item_zhifubao.setChecked(true);
                payment_item_weixin.setChecked(false);
                break;
            case 1:
                payment_item_weixin.setChecked(true);
                payment_item_zhifubao.setChecked(false);
                break;
        }
    }

    private void initView(){
        payment_item_weixin = (CheckBox) this.findViewById(R.id.payment_item_weixin);
        payment_item_zhifubao = (CheckBox) this.findViewById(R.id.payment_item_zhifubao);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.payment_item_weixin:
                payment_item_weixin.setChecked(true);
                payment_item_zhifubao.setChecked(false);
                flag = 1;
                break;
            case R.id.payment_item_zhifubao:
                payment_item_zhifubao.setChecked(true);
                payment_item_weixin.setChecked(false);
                flag = 0;
                break;
            default:
                break;
        }
        // A tap returns the result at once; a click from any other view keeps the previous flag.
        Intent i = new Intent();
        i.putExtra("zhifufangshi", flag);
        setResult(202,i);
        finish();
    }
}
