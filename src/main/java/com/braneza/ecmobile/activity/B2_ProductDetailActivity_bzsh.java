/*
 * Inflates the shared ecm_page layout as a fixed tab page: it hides the back arrow, sets the title
 * 包装售后 and a fixed after-sales notice, and fetches nothing.
 */
package com.braneza.ecmobile.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.R;

//商品详情: 包装售后 tab, page 2 of B2_ProductDetailActivity_mian's pager (added there by addTab)
public class B2_ProductDetailActivity_bzsh extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.ecm_page, container, false);
		view.findViewById(R.id.top_view_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.top_view_text)).setText("包装售后");
		((TextView) view.findViewById(R.id.ecm_page_text)).setText("商品出现质量问题，凭订单联系客服办理退换货");
		return view;
	}
}
