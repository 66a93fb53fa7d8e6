/*
 * Builds the shop page entirely from intent extras, with no request of its own, and reuses the
 * shared page layout's button as the booking button. The booking intent carries only the shop id,
 * name and distance; address, business and services are not passed on.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltalio.dpt.R;

/**
 * One repair shop from the shop list: name ("mendian"), address ("mendiandizhi"), business
 * ("shanchang"), services ("fuwuxiangmu") and distance ("juli"). "预约保养" books maintenance at
 * this shop (maintenanceserviceActivity with the shop's id, name and distance).
 */
public class weixiuxiangqingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("门店详情");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// final so the button's listener can read the extras when tapped.
		final Intent mintent = getIntent();
		((TextView) findViewById(R.id.ecm_page_text)).setText(mintent.getStringExtra("mendian")
				+ "\n地址：" + mintent.getStringExtra("mendiandizhi")
				+ "\n擅长：" + mintent.getStringExtra("shanchang")
				+ "\n服务项目：" + mintent.getStringExtra("fuwuxiangmu")
				+ "\n距离：" + mintent.getDoubleExtra("juli", 0) + "km");
		Button yuyue = (Button) findViewById(R.id.ecm_page_button);
		yuyue.setText("预约保养");
		// The shared ecm_page layout's button is made visible and relabelled here.
		yuyue.setVisibility(View.VISIBLE);
		yuyue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(weixiuxiangqingActivity.this, maintenanceserviceActivity.class);
				it.putExtra("mendian_id", mintent.getStringExtra("mendian_id"));
				it.putExtra("mendian", mintent.getStringExtra("mendian"));
				// The distance goes on as a double, 0 when the extra was absent, and shows here as
				// e.g. 1.5km.
				it.putExtra("juli", mintent.getDoubleExtra("juli", 0));
				startActivity(it);
			}
		});
	}
}
