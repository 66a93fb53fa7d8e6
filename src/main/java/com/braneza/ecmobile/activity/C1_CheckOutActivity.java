package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.adapter.Ct_CheckOutAdapterBoy;
import com.braneza.ecmobile.model.ShoppingCartModel;
import com.braneza.ecmobile.protocol.GOODS_LIST;

import java.util.ArrayList;
import java.util.Set;

/**
 * Order check: the cart goods chosen in the cart. The extras hold "list", whose single element is
 * the set of chosen rec_ids; those goods are listed with their count.
 */
public class C1_CheckOutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("确认订单");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		Set<?> chosen = (Set<?>) ((ArrayList<?>) getIntent().getExtras().get("list")).get(0);
		ArrayList<GOODS_LIST> goods = new ArrayList<GOODS_LIST>();
		for (GOODS_LIST one : ShoppingCartModel.getInstance().goods_list) {
			if (chosen.contains(one.rec_id)) {
				goods.add(one);
			}
		}
		((TextView) findViewById(R.id.ecm_page_text)).setText("共" + goods.size() + "件商品");
		((ListView) findViewById(R.id.ecm_page_list)).setAdapter(new Ct_CheckOutAdapterBoy(this, goods));
	}
}
