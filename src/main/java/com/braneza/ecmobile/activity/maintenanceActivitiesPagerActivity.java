/*
 * Requests the maintenance adverts with a default wxby_adRequest, turns each entry of the reply's
 * "data" array into an ImageView loaded by ImageLoader, and hands the views to a ViewPager through
 * Bee_PageAdapter. The pager gets its adapter only once the reply comes back, so it has no pages
 * until then.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.adapter.Bee_PageAdapter;
import com.braneza.ecmobile.protocol.ADS;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.wxby_adRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The maintenance offers: each advert of /home/wxby_ad is one page, showing its picture (ad_code).
 */
public class maintenanceActivitiesPagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_pager);
		((TextView) findViewById(R.id.top_view_text)).setText("保养活动");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		Map<String, String> params = new HashMap<String, String>();
		try {
			// The request carries only what a freshly built wxby_adRequest serializes; nothing
			// from the intent is added.
			params.put("json", new wxby_adRequest().toJson().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// Page order follows the order of the "data" array; a null reply or missing array
				// gives a pager with no pages.
				ArrayList<View> pages = new ArrayList<View>();
				JSONArray data = jo == null ? null : jo.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					ADS ads = new ADS();
					try {
						// A parse failure is printed and the page is still added with whatever
						// ad_code holds.
						ads.fromJson(data.optJSONObject(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					ImageView page = new ImageView(maintenanceActivitiesPagerActivity.this);
					// displayImage returns at once; the picture fills the page when loading
					// finishes, using the app-wide EcmobileApp.options.
					ImageLoader.getInstance().displayImage(ads.ad_code, page, EcmobileApp.options);
					pages.add(page);
				}
				((ViewPager) findViewById(R.id.ecm_pager)).setAdapter(new Bee_PageAdapter(pages));
			}
		};
		cb.url(ApiInterface.WXBY_AD).type(JSONObject.class).params(params);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}
}
