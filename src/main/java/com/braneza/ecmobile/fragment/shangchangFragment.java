/*
 * Offers two fixed rows on the shared page layout. Row 0 swaps in the category fragment and any
 * other row swaps in the brand fragment, replacing whatever occupies fragment_container under the
 * tag "shangcheng".
 */
package com.braneza.ecmobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
		ListView list = (ListView) view.findViewById(R.id.ecm_page_list);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[] { "商品分类", "品牌分类" }));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The transaction is not added to the back stack, so pressing back does not return
				// to this menu.
				getFragmentManager().beginTransaction()
						.replace(R.id.fragment_container, position == 0 ? new D0_CategoryFragment() : new pingpaifenleiFragment(), "shangcheng")
						.commit();
			}
		});
		return view;
	}
}
