/*
 * Fills the shared ecm_page layout with static text for the 规格参数 tab, with the back arrow hidden;
 * no request is made and nothing depends on the goods shown.
 */
package com.braneza.ecmobile.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.R;

//商品详情: 规格参数 tab, page 1 of B2_ProductDetailActivity_mian's pager (added there by addTab)
public class B2_ProductDetailActivity_ggcs extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is not attached here, since the fragment manager adds what onCreateView returns
		// to container.
		View view = inflater.inflate(R.layout.ecm_page, container, false);
		view.findViewById(R.id.top_view_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.top_view_text)).setText("规格参数");
		((TextView) view.findViewById(R.id.ecm_page_text)).setText("规格、型号、参数以商品包装标示为准");
		return view;
	}
}
