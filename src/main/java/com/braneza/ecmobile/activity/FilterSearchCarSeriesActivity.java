package com.braneza.ecmobile.activity;

import com.braneza.ecmobile.protocol.FILTER;

/**
 * Car series step of the product search filter: like CarSeriesActivity (brand "brand_id", title
 * "temp_title"), but the chosen car is added to the search passed on from FilterSearchCarBrandActivity
 * ("filter_keywords", "filter_brand_id", "filter_category_id").
 */
public class FilterSearchCarSeriesActivity extends CarSeriesActivity {

	@Override
	protected FILTER filter() {
		FILTER filter = new FILTER();
		filter.keywords = getIntent().getStringExtra("filter_keywords");
		filter.brand_id = getIntent().getStringExtra("filter_brand_id");
		filter.category_id = getIntent().getStringExtra("filter_category_id");
		return filter;
	}
}
