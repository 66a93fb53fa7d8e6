/*
 * Lists car brands for a filter search and opens the series picker for the chosen brand. onCreate
 * reads the current filter values from the starting intent, asks CarBrandSearchModel to load
 * brands, and binds FilterSearchCarBrandAdapter to the model's brand list. OnMessageResponse
 * refreshes the list when the brand request answers. A tap passes the brand and the received
 * filter values on to FilterSearchCarSeriesActivity.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.SysApplication;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.adapter.FilterSearchCarBrandAdapter;
import com.braneza.ecmobile.model.CarBrandSearchModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选搜索用 选择汽车品牌
 * 
 * 车型搜索用 选择汽车品牌
 */
public class FilterSearchCarBrandActivity extends Activity implements
		BusinessResponse {
	private ListView filterSearchCarBrandList;
	private Button filterSearchCarBrandButton;
	private Button btn_cancel;
	private CarBrandSearchModel carBrandSearchModel;
	private FilterSearchCarBrandAdapter filterSearchCarBrandAdapter;
	private Context context;
	
	/**
	 * Filter values from the previous screen; the three read in onCreate are passed on unchanged
	 * in the next intent.
	 */
	String filter_keywords;
	String filter_brand_id;
	String filter_car_id;
	String filter_category_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SysApplication.getInstance().addActivity(this);
		
		context = this;
		setContentView(R.layout.filter_search_car_layout);
		
		Intent intent = getIntent();
		filter_keywords = intent.getStringExtra("filter_keywords");
		filter_brand_id = intent.getStringExtra("filter_brand_id");
		filter_category_id = intent.getStringExtra("filter_category_id");
		Toast.makeText(context, "请稍后...", Toast.LENGTH_SHORT).show();
		
		filterSearchCarBrandList = (ListView) findViewById(R.id.filter_search_car_list);
		filterSearchCarBrandButton = (Button) findViewById(R.id.btn_filter_search_confirm);
		btn_cancel = (Button) findViewById(R.id.btn_filter_search_cancel);
		// Both buttons are hidden, so the only way to choose a brand is to tap a row.
		btn_cancel.setVisibility(View.GONE);
		filterSearchCarBrandButton.setVisibility(View.GONE);

		if (carBrandSearchModel == null) {
			carBrandSearchModel = new CarBrandSearchModel(context);
			carBrandSearchModel.searchCarBrand();
		}
		// This registration is what routes the model's answers to OnMessageResponse.
		carBrandSearchModel.addResponseListener(this);
		carBrandSearchModel.searchCarBrand();

		// The adapter receives the model's carBrandArrayList reference, so the refresh in
		// OnMessageResponse shows new rows only if the model fills that same list object.
		filterSearchCarBrandAdapter = new FilterSearchCarBrandAdapter(
				filterSearchCarBrandList, context,
				carBrandSearchModel.carBrandArrayList);
		filterSearchCarBrandList.setDividerHeight(0);
		filterSearchCarBrandList.setAdapter(filterSearchCarBrandAdapter);

		filterSearchCarBrandList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(context,
								FilterSearchCarSeriesActivity.class);
						// position indexes carBrandArrayList directly, which holds because no
						// header views are added to this ListView.
						intent.putExtra("brand_id", carBrandSearchModel.carBrandArrayList.get(position).getBrand_id());
						intent.putExtra("temp_title", carBrandSearchModel.carBrandArrayList.get(position).getBrand_name());
						intent.putExtra("filter_keywords", filter_keywords);
						intent.putExtra("filter_brand_id", filter_brand_id);
						intent.putExtra("filter_category_id", filter_category_id);
						
						startActivity(intent);
						overridePendingTransition(R.anim.my_scale_action,R.anim.my_alpha_action);
					}
				});
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Responses are matched by URL suffix; only the car brand response does any work, and the
		// keyword search branch is empty.
		if (url.endsWith("/searchKeywords")) {//商品搜索
			
		} else if (url.endsWith("/car&act=carBrand")) {//汽车品牌
			filterSearchCarBrandAdapter.notifyDataSetChanged();
		}
	}

}
