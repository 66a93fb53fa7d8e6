package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltalio.dpt.R;

/**
 * The user's referral code, from the "recommand_uid" extra, in the form that RecommandActivity
 * reads back from a scan ("recommand_id=" followed by the uid).
 */
public class PersonalErweimaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("我的推荐码");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.ecm_page_text)).setText("recommand_id=" + getIntent().getStringExtra("recommand_uid"));
	}
}
