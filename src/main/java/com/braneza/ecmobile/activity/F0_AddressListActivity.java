/*
 * Lists the user's delivery addresses from AddressModel as one text row each and, when opened for
 * picking, hands the tapped row's consignee and phone back to the caller. onCreate registers this
 * activity as the model's listener and draws the list at once; each later model response redraws
 * it through OnMessageResponse. Row positions match addressList indexes because show adds rows in
 * list order.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.model.AddressModel;
import com.braneza.ecmobile.protocol.ADDRESS;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's addresses (consignee and phone). Started with "flag" 1 to pick one: the tapped
 * address returns as "names" and "phone" with RESULT_OK.
 */
public class F0_AddressListActivity extends Activity implements BusinessResponse {
	/**
	 * Holds the model's list from onCreate on; a tap's position indexes straight into it.
	 */
	private ArrayList<ADDRESS> addressList = new ArrayList<ADDRESS>();
	/**
	 * 1 turns taps into picks; any other value, including the default 0 when the extra is absent,
	 * makes taps do nothing.
	 */
	private int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("收货地址");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		flag = getIntent().getIntExtra("flag", 0);
		((ListView) findViewById(R.id.ecm_page_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (flag == 1) {
					Intent data = new Intent();
					data.putExtra("names", addressList.get(position).consignee);
					data.putExtra("phone", addressList.get(position).tel);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});
		AddressModel addressModel = new AddressModel(this);
		addressModel.addResponseListener(this);
		addressList = addressModel.getAddressList();
		// Runs right away, so whatever the model already holds is drawn before any response
		// arrives.
		show();
	}

	private void show() {
		ArrayList<String> rows = new ArrayList<String>();
		for (ADDRESS address : addressList) {
			rows.add(address.consignee + "  " + address.tel);
		}
		((ListView) findViewById(R.id.ecm_page_list)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Redraws from addressList as the field holds it; the model's list is not read again here.
		show();
	}
}
