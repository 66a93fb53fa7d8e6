package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.seltalio.dpt.R;

/**
 * Payment of an order: order number ("order_ids"), goods ("good") and amount ("price"). No
 * payment app is reachable from this screen, so paying reports that the payment did not complete
 * and the order stays unpaid.
 */
public class payStyleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("支付方式");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.ecm_page_text)).setText("订单编号：" + getIntent().getStringExtra("order_ids")
				+ "\n商品：" + getIntent().getStringExtra("good")
				+ "\n金额：￥" + getIntent().getFloatExtra("price", 0));
		Button pay = (Button) findViewById(R.id.ecm_page_button);
		pay.setText("支付宝支付");
		pay.setVisibility(View.VISIBLE);
		pay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Toast.makeText(payStyleActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
