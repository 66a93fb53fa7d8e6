/*
 * Loads the categories once per view creation. It keeps two parallel lists filled from the same
 * reply: names go to the list adapter and ids stays in the field, so the position a tap reports
 * picks the matching id. A tap builds a FILTER with that category id, puts it into the intent as
 * JSON text, and opens the product list.
 */
package com.braneza.ecmobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.FILTER;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分类: the top categories of /category; tapping one opens the product list of that category.
 */
public class D0_CategoryFragment extends BaseFragment {
	/**
	 * Entry i is the id of row i; rebuilt on each reply.
	 */
	private ArrayList<String> ids = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ecm_page, container, false);
		view.findViewById(R.id.top_view_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.top_view_text)).setText("商品分类");
		final ListView list = (ListView) view.findViewById(R.id.ecm_page_list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				FILTER filter = new FILTER();
				filter.category_id = ids.get(position);
				Intent it = new Intent(getActivity(), B1_ProductListActivity.class);
				// If the filter cannot be turned into JSON, the product list still opens, only
				// without the filter extra.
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
				ArrayList<String> names = new ArrayList<String>();
				// Cleared before refilling so ids stays aligned with the new names instead of
				// growing after old entries.
				ids.clear();
				// A null reply, or one without a data array, leaves both lists empty and shows an
				// empty list. A missing id or name becomes an empty string through optString.
				JSONArray data = jo == null ? null : jo.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					ids.add(data.optJSONObject(i).optString("id"));
					names.add(data.optJSONObject(i).optString("name"));
				}
				// The reply can arrive after the fragment is detached; then no adapter is set.
				if (getActivity() != null) {
					list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
				}
			}
		};
		cb.url(ApiInterface.CATEGORY).type(JSONObject.class);
		// Sent without parameters, unlike the model requests that carry a session.
		new BeeQuery<JSONObject>(getActivity()).ajax(cb);
		return view;
	}
}
