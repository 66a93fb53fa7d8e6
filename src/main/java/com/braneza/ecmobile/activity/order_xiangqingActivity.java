/*
 * Shows the status passed in by the caller at once, then posts the session and the int "orderId"
 * extra to the order-detail endpoint and, when "data" comes back, replaces the header with order
 * number, status, amount and shop and lists the goods with dingdanxiangqingAdapter. The status is
 * never read from the reply; the caller's "zhuangtai" is reused in both texts.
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
import com.braneza.ecmobile.adapter.dingdanxiangqingAdapter;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.ORDER_XIANGQING;
import com.braneza.ecmobile.protocol.SESSION;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maintenance order detail: the order with int extra "orderId" from getOrderDetails.htm, its
 * status as the list showed it (extra "zhuangtai"), amount, shop and goods.
 */
public class order_xiangqingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("订单详情");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// final because the callback reuses it after onCreate has returned.
		final String zhuangtai = getIntent().getStringExtra("zhuangtai");
		((TextView) findViewById(R.id.ecm_page_text)).setText("订单状态：" + zhuangtai);
		Map<String, String> params = new HashMap<String, String>();
		try {
			JSONObject request = new JSONObject();
			request.put("session", SESSION.getInstance().toJson());
			// A missing extra sends orderId 0.
			request.put("orderId", getIntent().getIntExtra("orderId", 0));
			params.put("json", request.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// Without a reply or a "data" object the screen keeps only the status line and no
				// list.
				if (jo == null || jo.optJSONObject("data") == null) {
					return;
				}
				// Example header: orderSn "1001", amount 50 and shop "S" give 订单号：1001, 订单状态：…,
				// 订单金额：￥50, 门店：S on separate lines; a null repairShop drops the shop line.
				ORDER_XIANGQING order = new ORDER_XIANGQING();
				try {
					// A parse error is printed and the order is still shown from its fields as
					// they stand.
					order.fromJson(jo.optJSONObject("data"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				((TextView) findViewById(R.id.ecm_page_text)).setText("订单号：" + order.orderSn + "\n订单状态：" + zhuangtai
						+ "\n订单金额：￥" + order.orderAmount + (order.repairShop == null ? "" : "\n门店：" + order.repairShop.repairShopName));
				((ListView) findViewById(R.id.ecm_page_list)).setAdapter(new dingdanxiangqingAdapter(order_xiangqingActivity.this, order.subGoods, order.bili));
			}
		};
		cb.url(ApiInterface.HUOQUDINGDANXIANGQINGLIEBIAO).type(JSONObject.class).params(params);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}
}
