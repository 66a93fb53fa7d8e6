/*
 * Posts the current session to the recommended-users endpoint and, when the reply arrives, shows
 * the count and a list that RecommandedPersonListAdapter builds from two parallel lists of ids and
 * names. The request body carries nothing but the session, so the server decides whose
 * recommendations come back.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.ecmobile.adapter.RecommandedPersonListAdapter;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SESSION;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users the signed-in user recommended, from /user/recommended: id and name of each.
 */
public class RecommandedPersonActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("我推荐的人");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		Map<String, String> params = new HashMap<String, String>();
		try {
			// Body is {"session":{...}} with no other keys.
			JSONObject request = new JSONObject();
			request.put("session", SESSION.getInstance().toJson());
			params.put("json", request.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// ids and names stay index-aligned: entry i of "data" fills slot i of both, and
				// three entries give the header 共推荐3人.
				ArrayList<String> ids = new ArrayList<String>();
				ArrayList<String> names = new ArrayList<String>();
				// A null reply or a missing "data" array leaves both lists empty, giving 共推荐0人 and
				// an empty list.
				JSONArray data = jo == null ? null : jo.optJSONArray("data");
				for (int i = 0; data != null && i < data.length(); i++) {
					// optString returns an empty string for a missing key, so an entry without
					// "user_name" still adds a row.
					ids.add(data.optJSONObject(i).optString("user_id"));
					names.add(data.optJSONObject(i).optString("user_name"));
				}
				((TextView) findViewById(R.id.ecm_page_text)).setText("共推荐" + ids.size() + "人");
				((ListView) findViewById(R.id.ecm_page_list)).setAdapter(new RecommandedPersonListAdapter(RecommandedPersonActivity.this, ids, names));
			}
		};
		cb.url(ApiInterface.USER_RECOMMAND).type(JSONObject.class).params(params);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}
}
