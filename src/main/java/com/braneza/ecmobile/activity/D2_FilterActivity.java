/*
 * Brand picker: onCreate restores the incoming filter from the FILTER JSON extra, registers with
 * an AdvanceSearchModel and asks for the brands of predefine_category_id. The model's callback to
 * OnMessageResponse lists brandList's names. A tap copies the brand at that position into the
 * filter, keeping its other fields, and returns it as JSON under "filter" with RESULT_OK.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.model.AdvanceSearchModel;
import com.braneza.ecmobile.protocol.FILTER;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Brand filter for the product list. The current search comes as the "filter" JSON extra; the
 * brands of "predefine_category_id" are listed, and the one tapped is set as the filter's brand
 * and returned as "filter" with RESULT_OK.
 */
public class D2_FilterActivity extends Activity implements BusinessResponse {
	private AdvanceSearchModel advanceSearchModel;
	private FILTER filter = new FILTER();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("筛选");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// Any exception while reading the extra, including a missing or malformed one, is caught
		// and leaves the empty FILTER, so the screen still opens.
		try {
			filter.fromJson(new JSONObject(getIntent().getStringExtra(B1_ProductListActivity.FILTER)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ListView list = (ListView) findViewById(R.id.ecm_page_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position matches brandList because the adapter is built from brandList in
				// the same order.
				filter.brand_id = advanceSearchModel.brandList.get(position).brand_id;
				try {
					setResult(RESULT_OK, new Intent().putExtra("filter", filter.toJson().toString()));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				finish();
			}
		});
		advanceSearchModel = new AdvanceSearchModel(this);
		advanceSearchModel.addResponseListener(this);
		advanceSearchModel.getAllBrand(getIntent().getStringExtra("predefine_category_id"));
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// The names are rebuilt from the model's brandList on every answer; they are read from the
		// model, not from jo.
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < advanceSearchModel.brandList.size(); i++) {
			names.add(advanceSearchModel.brandList.get(i).brand_name);
		}
		((ListView) findViewById(R.id.ecm_page_list)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}
}
