/*
 * Shows a title and body, taken from the title and context extras, in the ct_all_dialog layout,
 * and closes when the confirm view is tapped. onTouchEvent reports every touch that reaches the
 * activity as handled.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seltalio.dpt.R;

public class ct_all_dialog_activity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ct_all_dialog);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The starting intent must carry an extras bundle, because the bundle is read here without
		// a check.
		String title = bundle.getString("title");
		String context = bundle.getString("context");
		TextView ct_all_dialog_tv_title = (TextView) findViewById(R.id.ct_all_dialog_tv_title);
		TextView ct_all_dialog_tv_context = (TextView) findViewById(R.id.ct_all_dialog_tv_context);
		ct_all_dialog_tv_title.setText(title);
		ct_all_dialog_tv_context.setText(context);
		
		findViewById(R.id.ct_all_dialog_tv_queding).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	
	public boolean onTouchEvent(MotionEvent event) {
		// 消费所有触摸事件
		return true;
	}
}
