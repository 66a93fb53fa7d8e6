/*
 * Fetches the model years for the displacement id in "card_idss" as a top-level JSON array, shows
 * them under a header built from the "names" and "car_name" extras, and on a tap starts
 * bianjiActivity with every incoming extra plus the year and both ids, then closes itself.
 * carYearName and carYearID are filled in step, so a tapped position selects one year's name and
 * id.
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
import com.braneza.ecmobile.protocol.ApiInterface;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Year step of editing a car: the model years of displacement "card_idss" (from carQuery). The
 * year tapped goes back to bianjiActivity with the car ("userchar"), the year ("paiqiliang", id
 * "niankuans_id") and the displacement as given ("niankuan_xiugai", id "pailiangs_id").
 */
public class niankuanbianjiActivity extends Activity {
	/**
	 * Display text per year, each with 款 appended; shares indexes with carYearID.
	 */
	private ArrayList<String> carYearName = new ArrayList<String>();
	private ArrayList<String> carYearID = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("选择年款");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		final Intent mintent = getIntent();
		((TextView) findViewById(R.id.ecm_page_text)).setText(mintent.getStringExtra("names") + " " + mintent.getStringExtra("car_name"));
		final ListView year_list = (ListView) findViewById(R.id.ecm_page_list);
		year_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent it = new Intent(niankuanbianjiActivity.this, bianjiActivity.class);
				// All extras of the incoming intent are copied first, so keys added below
				// overwrite any with the same name.
				it.putExtras(mintent.getExtras());
				it.putExtra("paiqiliang", carYearName.get(position));
				// The year id must be a decimal integer string, e.g. "215" becomes 215; anything
				// else makes Integer.parseInt throw NumberFormatException.
				it.putExtra("niankuans_id", Integer.parseInt(carYearID.get(position)));
				// card_idss arrives as a String and goes on as an int, under the same parse rule.
				it.putExtra("pailiangs_id", Integer.parseInt(mintent.getStringExtra("card_idss")));
				startActivity(it);
				// Finishing removes the year step, so back from bianjiActivity does not return to
				// it.
				finish();
			}
		});
		BeeCallback<JSONArray> cb = new BeeCallback<JSONArray>() {
			public void callback(String url, JSONArray data, AjaxStatus status) {
				for (int i = 0; data != null && i < data.length(); i++) {
					// A "value" of "A" is shown as "A款".
					carYearName.add(data.optJSONObject(i).optString("value") + "款");
					carYearID.add(data.optJSONObject(i).optString("car_id"));
				}
				year_list.setAdapter(new ArrayAdapter<String>(niankuanbianjiActivity.this, R.layout.item_yangshi, R.id.items, carYearName));
			}
		};
		// The reply is parsed as a JSONArray, so the endpoint must return an array at top level; a
		// null result leaves the list empty.
		cb.url(ApiInterface.CAREQUERY + "&id=" + mintent.getStringExtra("card_idss")).type(JSONArray.class);
		new BeeQuery<JSONArray>(this).ajax(cb);
	}
}
