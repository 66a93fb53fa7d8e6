/*
 * Fetches one article by the int "id" extra and renders its HTML body in the page's WebView, with
 * the caller's "title" extra as the heading. The request is built from articleRequest, and the
 * reply's "data" object feeds the view only when present.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.articleRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One news article: "title" is shown at the top, the article with int extra "id" is fetched from
 * /article and its "content" (HTML) shown below.
 */
public class HelpWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_web);
		((TextView) findViewById(R.id.top_view_text)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// final so the callback, which runs after onCreate has returned, can reach the view.
		final WebView webView = (WebView) findViewById(R.id.ecm_web_view);
		articleRequest request = new articleRequest();
		// A missing "id" extra requests article 0.
		request.article_id = getIntent().getIntExtra("id", 0);
		Map<String, String> params = new HashMap<String, String>();
		try {
			params.put("json", request.toJson().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				JSONObject data = jo == null ? null : jo.optJSONObject("data");
				// No "data" object leaves the WebView blank; a missing "content" loads an empty
				// string.
				if (data != null) {
					// With a null base URL, relative links and images in the HTML have no base to
					// resolve against.
					webView.loadDataWithBaseURL(null, data.optString("content"), "text/html", "utf-8", null);
				}
			}
		};
		cb.url(ApiInterface.ARTICLE).type(JSONObject.class).params(params);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}
}
