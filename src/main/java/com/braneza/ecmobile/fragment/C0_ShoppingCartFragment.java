/*
 * Builds the cart tab on the shared page layout, hiding the back control and showing the checkout
 * button. The ShoppingCartModel made in onCreateView takes this fragment as listener. onResume
 * asks that model for the cart list. OnMessageResponse fills in the total line and the goods list
 * once the /cart/list reply arrives. onCreateView has to run before onResume, since onResume uses
 * the model it creates.
 */
package com.braneza.ecmobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.fragment.BaseFragment;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.activity.C0_ShoppingCartActivity;
import com.braneza.ecmobile.adapter.Ct_CheckOutAdapterBoy;
import com.braneza.ecmobile.model.ShoppingCartModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车 tab: the goods in the cart and their total, reloaded each time the tab shows; "去结算"
 * opens the cart screen where goods are chosen and ordered.
 */
public class C0_ShoppingCartFragment extends BaseFragment implements BusinessResponse {
	private View view;
	private ShoppingCartModel shoppingCartModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.ecm_page, container, false);
		view.findViewById(R.id.top_view_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.top_view_text)).setText("购物车");
		Button checkout = (Button) view.findViewById(R.id.ecm_page_button);
		checkout.setText("去结算");
		checkout.setVisibility(View.VISIBLE);
		checkout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), C0_ShoppingCartActivity.class));
			}
		});
		shoppingCartModel = new ShoppingCartModel(getActivity());
		// Registered before onResume sends its first request, so that reply reaches
		// OnMessageResponse.
		shoppingCartModel.addResponseListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requested on every resume, so the tab shows the cart as it stands each time it comes
		// back.
		shoppingCartModel.cartList();
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Only the cart list reply is handled, matched by the url ending. A null getActivity means
		// the fragment is detached, and then the views are left alone. An empty goods_list gives
		// the empty-cart text instead of the total.
		if (url.endsWith("/cart/list") && getActivity() != null) {
			((TextView) view.findViewById(R.id.ecm_page_text)).setText(shoppingCartModel.goods_list.size() == 0 ? "购物车还是空的"
					: "合计：" + shoppingCartModel.total.goods_price);
			((ListView) view.findViewById(R.id.ecm_page_list)).setAdapter(new Ct_CheckOutAdapterBoy(getActivity(), shoppingCartModel.goods_list));
		}
	}
}
