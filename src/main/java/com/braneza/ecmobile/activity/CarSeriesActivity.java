/*
 * Lists the series of one car brand: onCreate requests CARBRAND with the brand id appended as
 * &id=, and the BeeCallback fills carSeriesInfo's parallel name and id lists and then sets the
 * adapter. A tap reads the id at the same position, sets it as car_id on the filter from filter(),
 * and opens B1_ProductListActivity with that filter as JSON under its FILTER key.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.ecmobile.adapter.CarSeriesAdapter;
import com.braneza.ecmobile.bean.CarSeriesInfo;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.FILTER;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The car series of the brand in extra "brand_id" (from /car&act=carBrand). Tapping a series
 * opens the product list filtered by that car.
 */
public class CarSeriesActivity extends Activity {
	private CarSeriesInfo carSeriesInfo = new CarSeriesInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText(getIntent().getStringExtra("temp_title") == null ? "选择车系" : getIntent().getStringExtra("temp_title"));
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		final ListView list = (ListView) findViewById(R.id.ecm_page_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// filter() is protected, so a subclass may return a pre-filled filter; the
				// position indexes carSeriesID because names and ids are appended together, one
				// pair per series.
				FILTER filter = filter();
				filter.car_id = carSeriesInfo.carSeriesID.get(position);
				Intent it = new Intent(CarSeriesActivity.this, B1_ProductListActivity.class);
				try {
					it.putExtra(B1_ProductListActivity.FILTER, filter.toJson().toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				startActivity(it);
			}
		});
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// A null reply or a missing data array skips the loop, so the list gets an empty
				// adapter.
				JSONArray data = jo == null ? null : jo.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					carSeriesInfo.carSeriesName.add(data.optJSONObject(i).optString("value"));
					carSeriesInfo.carSeriesID.add(data.optJSONObject(i).optString("car_id"));
				}
				list.setAdapter(new CarSeriesAdapter(CarSeriesActivity.this, carSeriesInfo.carSeriesName));
			}
		};
		// ApiInterface.CARBRAND must already hold a query string, since the id is joined to it
		// with &.
		cb.url(ApiInterface.CARBRAND + "&id=" + getIntent().getStringExtra("brand_id")).type(JSONObject.class);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}

	/**
	 * The filter a chosen series is added to; here an empty one.
	 */
	protected FILTER filter() {
		return new FILTER();
	}
}
