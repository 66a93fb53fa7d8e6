/*
 * Order summary screen: it shows the service count, goods count and actual price passed in the
 * Intent, and asks getProtectModel for the goods list. When the showGoods.htm response arrives, it
 * fills two lists, one with the model's protects and one with its subGoods, both priced with the
 * model's bili value. The back icon only finishes the activity.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.adapter.gongshifeiAdapter;
import com.braneza.ecmobile.adapter.shangpingqingdanAdapter;
import com.braneza.ecmobile.model.getProtectModel;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.braneza.ecmobile.protocol.RECOMMENDED_GOODS;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class shopqingdanActivity extends Activity implements BusinessResponse {
	private getProtectModel getmodel;
	private ListView shop_listview;
	public List<RECOMMENDED_GOODS> pecommended_goods;
	public List<PROTECT_TYPE> protect_type = new ArrayList<PROTECT_TYPE>();
	private TextView fuwu_nums;
	private TextView shops_nums;
	private int all_fuwu_num;
	private int all_shop_num;
	private ListView fuwuxiangmu_listview;
	private gongshifeiAdapter gongshifeiadpter;
	private double shijijiage;
	private TextView shijijiage_qingdan;
	private ImageView huanhui;
	private shangpingqingdanAdapter dingdanadpter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.qingdanliebiao);
		Intent mintent = getIntent();
		// The request is started before the views are bound, and the listener is added after the
		// call. The response handler relies on both ListViews, which are assigned further down in
		// this method.
		getmodel = new getProtectModel(this);
		getmodel.showGoods();
		getmodel.addResponseListener(this);
		// Missing counts default to 0 and a missing price to 0.0. The price is shown through
		// double-to-string concatenation, so 128.0 displays as "¥128.0".
		all_fuwu_num= mintent.getIntExtra("allfuwu_num", 0);
		all_shop_num=mintent.getIntExtra("allshop_num", 0);
		shijijiage=mintent.getDoubleExtra("shijijiage", 0.0);
		shop_listview=(ListView) findViewById(R.id.shop_listview);
		fuwuxiangmu_listview=(ListView) findViewById(R.id.fuwuxiangmu_listview);
		shops_nums=(TextView) findViewById(R.id.shops_nums);
		fuwu_nums=(TextView) findViewById(R.id.fuwu_nums);
		shijijiage_qingdan=(TextView) findViewById(R.id.shijijiage_qingdan);
		shops_nums.setText(all_shop_num+"");
		fuwu_nums.setText(all_fuwu_num+"");
		shijijiage_qingdan.setText("¥"+shijijiage);
		huanhui=(ImageView) findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Only showGoods.htm responses are handled, and the same bili value is given to both
		// adapters.
		if (url.endsWith("showGoods.htm")) {
			gongshifeiadpter=new gongshifeiAdapter(shopqingdanActivity.this, getmodel.qingdan_data.protects, getmodel.bili);
			fuwuxiangmu_listview.setAdapter(gongshifeiadpter);
			dingdanadpter=new shangpingqingdanAdapter(shopqingdanActivity.this, getmodel.qingdan_data.subGoods, getmodel.bili);
			shop_listview.setAdapter(dingdanadpter);
		}
		
	}
}
