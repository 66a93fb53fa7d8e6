/*
 * Shows replacement goods for one maintenance item. The ids from the intent drive a
 * modifyGoodsList request through getProtectModel, and this activity, registered as its listener,
 * fills the list when the reply arrives. The adapter receives messageHandler, and a message with
 * what 1 closes the screen with result code 2.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.adapter.shopsgenghuanAdapter;
import com.braneza.ecmobile.model.getProtectModel;

import org.json.JSONException;
import org.json.JSONObject;

public class genghuanbaoyangActivity extends Activity implements BusinessResponse{
	
	private ImageView huanhuis;
	private getProtectModel  getProtectmodel;
	public Handler messageHandler;
	private ListView genghuanbaoyang_listview;
	private shopsgenghuanAdapter getpro;
	private int protectId,goodsId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.genghuanbaoyangshangpin);
		Intent mintent = getIntent();
		// Both ids default to 0 when the extra is missing and are passed to both the request and
		// the adapter.
		protectId = mintent.getIntExtra("protectId", 0);
		goodsId = mintent.getIntExtra("goodsId", 0);
		System.out.println("id:" + protectId + "hah " + goodsId);
		getProtectmodel = new getProtectModel(this);
		getProtectmodel.modifyGoodsListModel(protectId,goodsId);
		getProtectmodel.addResponseListener(this);
		  genghuanbaoyang_listview = (ListView) findViewById(R.id.genghuanbaoyang_listview);
		huanhuis = (ImageView) findViewById(R.id.baoyang_manage2_back);
		huanhuis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
 		messageHandler = new Handler(){
 			@Override
 			public void handleMessage(Message msg) {
 				if (msg.what == 1) {
 					Intent intent = new Intent();
 					// The caller sees result code 2 with an empty intent only if it started this
 					// activity for a result.
 					setResult(2, intent);
 					finish();
 				}
 			}
 		};
	}
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Only replies whose URL ends with modifyGoodsList.htm build the list, and others are
		// ignored. Each such reply replaces the adapter, and the handler is set on the new one.
		if ( url.endsWith("modifyGoodsList.htm")) {
			getpro = new shopsgenghuanAdapter(this, getProtectmodel.pecommended_goods,protectId,goodsId);
	         genghuanbaoyang_listview.setAdapter(getpro);
	         getpro.parentHandler = messageHandler;
		
		}
	}
}
