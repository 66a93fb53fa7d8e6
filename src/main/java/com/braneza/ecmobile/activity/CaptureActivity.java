package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seltalio.dpt.R;

/**
 * Referral code entry for RecommandActivity. There is no camera code reader in this build: the
 * code's text is typed in, and "确定" returns it as the "result" extra with RESULT_OK. Back
 * returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("扫一扫");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		final EditText code = (EditText) findViewById(R.id.ecm_page_edit1);
		code.setHint("推荐码");
		code.setVisibility(View.VISIBLE);
		Button ok = (Button) findViewById(R.id.ecm_page_button);
		ok.setText("确定");
		ok.setVisibility(View.VISIBLE);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putExtra("result", code.getText().toString()));
				finish();
			}
		});
	}
}
