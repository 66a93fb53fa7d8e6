/*
 * Shows a car-brand list loaded through CarBrandSearchModel and refreshes it when that model
 * reports the brand request as answered. The model is created and asked for brands once per
 * fragment instance. The list view, adapter and listeners are rebuilt on each view creation. A
 * letter side bar scrolls the list to the first brand of the touched letter, a row tap opens
 * CarSeriesActivity with that brand's id, and a home button swaps the shared container back to
 * B0_IndexFragment.
 */
package com.braneza.ecmobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.activity.CarSeriesActivity;
import com.braneza.ecmobile.adapter.CarBrandListAdapter;
import com.braneza.ecmobile.model.CarBrandSearchModel;
import com.braneza.ecmobile.view.SideBar;

import org.json.JSONObject;

public class F0_CarBrandFragment extends BaseFragment implements
		View.OnClickListener, BusinessResponse {

	private View view;

	private ListView carBrandListView;
	private CarBrandListAdapter carBrandListAdapter;
	private CarBrandSearchModel carBrandSearchModel;
	private Context context;

	private SideBar sideBar;
	private TextView dialog;

	/**
	 * Created on the first home-button tap and reused for later taps.
	 */
	B0_IndexFragment homeFragment;
	private ImageView huanhuitu;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The brand request is sent only when no model exists yet, so a recreated view keeps the
		// model and its already loaded list.
		if (carBrandSearchModel == null) {
			carBrandSearchModel = new CarBrandSearchModel(getActivity());
			carBrandSearchModel.searchCarBrand();
		}
		carBrandSearchModel.addResponseListener(this);
		view = inflater.inflate(R.layout.car_brand_layout, null);

		sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		dialog = (TextView) view.findViewById(R.id.dialog);
		huanhuitu = (ImageView) view.findViewById(R.id.huanhuis);
		// 返回首页按钮
		huanhuitu.setVisibility(View.VISIBLE);
		huanhuitu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (homeFragment == null) {
					homeFragment = new B0_IndexFragment();
				}
				FragmentTransaction localFragmentTransaction = getFragmentManager()
						.beginTransaction();
				localFragmentTransaction.replace(R.id.fragment_container,
						homeFragment, "tab_shouyes");
				localFragmentTransaction.commit();
			}
		});

		sideBar.setTextView(dialog);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = carBrandListAdapter
						.getPositionForSection(s.charAt(0));
				// -1 means no brand in the list starts with the touched letter, for example a
				// letter with no brands, so the current scroll position stays.
				if (position != -1) {
					carBrandListView.setSelection(position);
				}

			}
		});

		carBrandListView = (ListView) view.findViewById(R.id.car_brand_list);
		carBrandListView.setDividerHeight(0);
		carBrandListView.setCacheColorHint(0);

		// The adapter is handed the model's list field as it is now. The response handler only
		// calls notifyDataSetChanged, so new rows appear only if the model fills this same list
		// object.
		carBrandListAdapter = new CarBrandListAdapter(carBrandListView,
				getActivity(), carBrandSearchModel.carBrandArrayList);

		carBrandListView.setAdapter(carBrandListAdapter);

		carBrandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent carSeriesIntent = new Intent(getActivity(),
						CarSeriesActivity.class);
				// Row positions are mapped to list indexes minus one, so tapping row 3 reads the
				// brand at index 2.
				carSeriesIntent.putExtra("brand_id",
						carBrandSearchModel.carBrandArrayList.get(position - 1)
								.getBrand_id());
				startActivity(carSeriesIntent);

			}
		});

		return view;

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
		// Responses are matched by URL suffix, and any other request this listener hears is
		// ignored.
		if (url.endsWith("/car&act=carBrand")) {
			carBrandListAdapter.notifyDataSetChanged();
		}
	}
}
