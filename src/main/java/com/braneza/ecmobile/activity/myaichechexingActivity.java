/*
 * Drives a two-phase pick in one ListView: CarBrandSearchModel loads the brands and
 * OnMessageResponse draws their names, then a brand tap fetches that brand's series through a
 * direct query and redraws the same list with them. carSeriesInfo being null is the only signal of
 * which phase the list is in, so the click listener reads positions against the brand list before
 * the series reply and against the series lists after it.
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
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.bean.CarSeriesInfo;
import com.braneza.ecmobile.model.CarBrandSearchModel;
import com.braneza.ecmobile.protocol.ApiInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * First step of adding a car: the car brands, then the series of the brand tapped. The series
 * tapped opens the displacement step (fadongjipaiqiActivity) with the series name ("name"), id
 * ("card_id") and the brand logo ("url"); "baoyang", "ergoudan" and "sangoudans" go on as given.
 */
public class myaichechexingActivity extends Activity implements BusinessResponse {
	/**
	 * Its carBrandArrayList order is the row order of the brand phase, so click positions index it
	 * directly.
	 */
	private CarBrandSearchModel carBrandSearchModel;
	/**
	 * null while brands are shown; set by the series reply, after which taps open the next step.
	 */
	private CarSeriesInfo carSeriesInfo;
	/**
	 * Saved from the tapped brand before its series are fetched, so the logo passed on belongs to
	 * the series shown.
	 */
	private String brandLogo;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("选择车型");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		list = (ListView) findViewById(R.id.ecm_page_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Until a series reply arrives, another brand tap starts another series request.
				if (carSeriesInfo == null) {
					brandLogo = carBrandSearchModel.carBrandArrayList.get(position).getBrand_logo();
					series(carBrandSearchModel.carBrandArrayList.get(position).getBrand_id());
				} else {
					Intent mintent = new Intent(myaichechexingActivity.this, fadongjipaiqiActivity.class);
					// Copies every incoming extra, so values the caller gave travel on unchanged
					// beside the three added here.
					mintent.putExtras(getIntent());
					mintent.putExtra("name", carSeriesInfo.carSeriesName.get(position));
					mintent.putExtra("card_id", carSeriesInfo.carSeriesID.get(position));
					mintent.putExtra("url", brandLogo);
					startActivity(mintent);
				}
			}
		});
		carBrandSearchModel = new CarBrandSearchModel(this);
		carBrandSearchModel.addResponseListener(this);
		carBrandSearchModel.searchCarBrand();
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < carBrandSearchModel.carBrandArrayList.size(); i++) {
			names.add(carBrandSearchModel.carBrandArrayList.get(i).getBrand_name());
		}
		// Rows come from the model's list in index order, keeping positions aligned with
		// carBrandArrayList.
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.item_yangshi, R.id.items, names));
	}

	private void series(String brand_id) {
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// A fresh CarSeriesInfo on each reply drops any earlier series; names and IDs are
				// added pairwise so index i refers to one series.
				carSeriesInfo = new CarSeriesInfo();
				JSONArray data = jo == null ? null : jo.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					carSeriesInfo.carSeriesName.add(data.optJSONObject(i).optString("value"));
					carSeriesInfo.carSeriesID.add(data.optJSONObject(i).optString("car_id"));
				}
				list.setAdapter(new ArrayAdapter<String>(myaichechexingActivity.this, R.layout.item_yangshi, R.id.items, carSeriesInfo.carSeriesName));
			}
		};
		// The brand id is appended to the CARBRAND URL, e.g. id 12 gives CARBRAND + "&id=12"; no
		// params are set.
		cb.url(ApiInterface.CARBRAND + "&id=" + brand_id).type(JSONObject.class);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}
}
