/*
 * Success screen whose title and second button depend on the "upType" int extra: 1 sets the
 * buy-parts title, and 2 sets the repair or maintenance title. The home button opens the main
 * screen and closes this one. The second button opens the image order list for 1, or a web page
 * carrying the session user id for 2.
 */
package com.seltalio.dpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.ImageOrderListActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.StatusBarUtil;

public class CarRepairSuccessActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout rl_black;
    private TextView tv_tit;
    private Button btn_back_home,btn_vin;
    /**
     * Read from the "upType" extra and defaults to 0 when missing, which keeps the layout's own
     * title and makes the second button do nothing.
     */
    int upType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_repair_success);
        initView();
    }

    private void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        upType=getIntent().getIntExtra("upType",0);
        rl_black = (RelativeLayout) findViewById(R.id.rl_black);
        tv_tit = (TextView) findViewById(R.id.tv_tit);
        if(upType==1){
            tv_tit.setText("我要买配件");
        }else if(upType==2){
            tv_tit.setText("我要修车/养车");
        }

        btn_back_home =  findViewById(R.id.btn_back_home);
        btn_vin =  findViewById(R.id.btn_vin);

        // Tapping the header area just closes the screen.
        rl_black.setOnClickListener((v)-> finish());
        btn_back_home.setOnClickListener(this);
        btn_vin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back_home:
                //回到首页
                startActivity(new Intent(CarRepairSuccessActivity.this,NewMainActivity.class));
                // Finishing after starting the main screen removes this page from the back stack.
                finish();

                break;
            case R.id.btn_vin:
                if(upType==2){
                    Intent intent = new Intent(this, WebViewActivity1.class);
                    // The session user id is appended to the page's hash query as userId.
                    intent.putExtra("webUrl", "https://image.partshop.example/sx/xiume.html#?userId=" + SESSION.getInstance().getUid());
                    startActivity(intent);
                }else if(upType==1){
                    startActivity(new Intent(CarRepairSuccessActivity.this, ImageOrderListActivity.class));
                }
                break;
        }
    }
}
