package com.braneza.ecmobile.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.seltalio.dpt.R;

/**
 * Page of one maintenance-list goods (extra "good_id"): the product page under the title 保养商品详情.
 */
public class baoyangxiangqingActivity extends B2_ProductDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.top_view_text)).setText("保养商品详情");
	}
}
