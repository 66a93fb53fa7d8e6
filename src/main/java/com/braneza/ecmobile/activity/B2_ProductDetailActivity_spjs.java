/*
 * Returns the 商品介绍 tab page: the shared ecm_page layout with the back arrow hidden, the tab title
 * and one fixed line of text, with no data loaded.
 */
package com.braneza.ecmobile.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.R;

//商品详情: 商品介绍 tab, page 0 of B2_ProductDetailActivity_mian's pager (added there by addTab)
public class B2_ProductDetailActivity_spjs extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false for attachToRoot leaves adding the view to container to the fragment
		// manager, which expects an unattached view.
		View view = inflater.inflate(R.layout.ecm_page, container, false);
		view.findViewById(R.id.top_view_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.top_view_text)).setText("商品介绍");
		((TextView) view.findViewById(R.id.ecm_page_text)).setText("商品名称、产地、适用车型等介绍以商品页为准");
		return view;
	}
}
