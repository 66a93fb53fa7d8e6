/*
 * Renders the "html" extra directly in the WebView with JavaScript turned on; nothing is fetched
 * here.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltalio.dpt.R;

/**
 * Shows the payment page that /order/pay returned, given as the "html" extra.
 */
public class PayWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_web);
		((TextView) findViewById(R.id.top_view_text)).setText("支付");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.ecm_web_view);
		// Enabled before loading so scripts in the payment page run from the start.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
	}
}
