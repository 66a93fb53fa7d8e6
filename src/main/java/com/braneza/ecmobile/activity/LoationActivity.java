package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.ecmobile.protocol.SELECTSTORES;

import java.util.ArrayList;

/**
 * Where the repair shops are: the current position (extras "jindu" longitude, "weidu" latitude)
 * and each shop of the "store" list with its address and distance. No map is drawn.
 */
public class LoationActivity extends Activity {

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("门店位置");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.ecm_page_text)).setText("当前位置：" + getIntent().getDoubleExtra("weidu", 0) + ", " + getIntent().getDoubleExtra("jindu", 0));
		ArrayList<String> rows = new ArrayList<String>();
		ArrayList<SELECTSTORES> stores = (ArrayList<SELECTSTORES>) getIntent().getSerializableExtra("store");
		for (int i = 0; stores != null && i < stores.size(); i++) {
			rows.add(stores.get(i).repairShopName + "\n" + stores.get(i).repairShopAddress + "  " + stores.get(i).distance + "km");
		}
		((ListView) findViewById(R.id.ecm_page_list)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
