/*
 * Shows news article titles fetched through HomeModel and opens a tapped article in
 * HelpWebActivity. The model and its first request are made once per fragment instance. Each view
 * creation registers this fragment as a listener and binds a new adapter to the model's title
 * list, which is redrawn when an article response arrives.
 */
package com.braneza.ecmobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.activity.HelpWebActivity;
import com.braneza.ecmobile.adapter.NewsTitleAdapter;
import com.braneza.ecmobile.model.HomeModel;

import org.json.JSONObject;

/**
 * 新闻资讯tab
 */
public class G0_NewsAdvisoryFragment extends BaseFragment implements View.OnClickListener, BusinessResponse {

	private Context context;
	private ListView newsTitleListView;
	private NewsTitleAdapter newsTitleAdapter;
	
	private HomeModel homeModel;
	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
        context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// newsArticle is called only when the model is first created, so coming back to this view
		// does not send the request again.
		if(homeModel == null){
			homeModel = new HomeModel(getActivity());
			homeModel.newsArticle(0, 1);
		}
		homeModel.addResponseListener(this);
		
		view = inflater.inflate(R.layout.news_layout, null);
		
		newsTitleListView = (ListView)view.findViewById(R.id.news_title_list);
		
		newsTitleAdapter = new NewsTitleAdapter(getActivity(), homeModel.newsTitleList);
		newsTitleListView.setAdapter(newsTitleAdapter);
		newsTitleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, HelpWebActivity.class);
				// Positions map directly to list indexes. The id string is parsed to an int here,
				// so a non-numeric id throws NumberFormatException.
				intent.putExtra("id", Integer.parseInt(homeModel.newsTitleList.get(position).id));
				intent.putExtra("title", homeModel.newsTitleList.get(position).title);
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		// Only responses whose URL ends in /article trigger a redraw of the titles.
		if (url.endsWith("/article")) {
			newsTitleAdapter.notifyDataSetChanged();
		}
	}
}
