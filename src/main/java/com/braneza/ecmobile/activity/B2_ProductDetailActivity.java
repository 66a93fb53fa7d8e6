/*
 * Shows one goods item on ecm_page: onCreate registers itself with a GoodDetailModel and asks it
 * for the id in extra good_id. The model calls OnMessageResponse back with the reply, whose data
 * object fills the text with name and price. The 图文详情 button opens the detail tab screen without
 * passing the id.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.model.GoodDetailModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product page for the goods in extra "good_id": name and price from the goods reply, and a
 * button to the detail tabs (B2_ProductDetailActivity_mian).
 */
public class B2_ProductDetailActivity extends Activity implements BusinessResponse {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("商品详情");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		Button more = (Button) findViewById(R.id.ecm_page_button);
		more.setText("图文详情");
		more.setVisibility(View.VISIBLE);
		more.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(B2_ProductDetailActivity.this, B2_ProductDetailActivity_mian.class));
			}
		});
		GoodDetailModel goodDetailModel = new GoodDetailModel(this);
		goodDetailModel.addResponseListener(this);
		// good_id arrives as a String extra and must be decimal digits, because Integer.parseInt
		// throws otherwise.
		goodDetailModel.fetchGoodDetail(Integer.parseInt(getIntent().getStringExtra("good_id")));
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		JSONObject data = jo.optJSONObject("data");
		// A reply without a data object leaves the text unchanged.
		if (data != null) {
			((TextView) findViewById(R.id.ecm_page_text)).setText(data.optString("goods_name") + "\n￥" + data.optString("shop_price"));
		}
	}
}
