package com.braneza.ecmobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;

/**
 * 商城 tab: leads to the goods by category (D0_CategoryFragment) or by brand
 * (pingpaifenleiFragment), each shown in place of this tab.
 */
public class shangchangFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ecm_page, container, false);
		view.findViewById(R.id.top_view_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.top_view_text)).setText("商城");
		Button category = (Button) view.findViewById(R.id.ecm_page_button);
		category.setText("商品分类");
		category.setVisibility(View.VISIBLE);
		category.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show(new D0_CategoryFragment());
			}
		});
		TextView brand = (TextView) view.findViewById(R.id.ecm_page_text);
		brand.setText("品牌分类");
		brand.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show(new pingpaifenleiFragment());
			}
		});
		return view;
	}

	private void show(Fragment fragment) {
		getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "shangcheng").commit();
	}
}
