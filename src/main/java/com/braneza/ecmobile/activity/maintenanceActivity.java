/*
 * Lets the user pick maintenance items and submit them for their default car. onCreate requests
 * the item list; when that response arrives, the list adapter receives messageHandler, and rows
 * post add or remove messages that update the id set. The add button fetches the default car. When
 * that response arrives, the collected ids and the car's userCarId are sent through
 * getProtectModel, maintenanceserviceActivity is started with sigoudan=2, and this screen
 * finishes.
 */
package com.braneza.ecmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListView;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyListView;
import com.braneza.ecmobile.adapter.getProtectListAdapter;
import com.braneza.ecmobile.adapter.getProtectListAdapterNo1;
import com.braneza.ecmobile.model.aichehuoqushujuModel;
import com.braneza.ecmobile.model.getProtectModel;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.braneza.ecmobile.protocol.USERCAR;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class maintenanceActivity extends BaseActivity implements XListView.IXListViewListener,BusinessResponse {

	private TextView title;
	private TextView baoyangtitle;
	private ImageView 	huanhui;

	private getProtectModel getProtectmodel;
	private getProtectListAdapterNo1 getprotectlistadapter;
	private View views;
	private View headView;
	private MyListView parentListView;
	private MyListView boyang_list;
	private getProtectListAdapter getProtectListadapter;
	private aichehuoqushujuModel aichebuju;
	private USERCAR usercar;
	
	public android.os.Handler messageHandler;
	private int protectId;
	/**保存addProtectId的序列,并去重*/
	private Set set;
	private int num;
	private ArrayList<PROTECT_TYPE> protect_types;
	private ArrayList protectIds;
	private ListView shop_allbaoyang;
	private Button addbaoyang;

	private int quxiaoprotectId;



	private boolean querens;
	private int dada;
	
	/**
	 * Creates the collections here so the handler and the response callback never see null.
	 */
	public maintenanceActivity(){
		querens=true;
		this.num=1;
		// As a set, it keeps each id once even when a row reports the same item twice.
		this.set = new HashSet<Integer>();
		this.protect_types = new ArrayList<PROTECT_TYPE>();
		this.protectIds = new ArrayList();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintenanceserives);
		title=(TextView) findViewById(R.id.top_view_text);
		title.setText("保养项目服务");
		
		//网络连接获取数据
		getProtectmodel=new getProtectModel(this);
		getProtectmodel.getProtectListModel();
		getProtectmodel.addResponseListener(this);
		
		huanhui=(ImageView) findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		addbaoyang=(Button)findViewById(R.id.addbaoyang);
		addbaoyang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				aichebuju=new aichehuoqushujuModel(maintenanceActivity.this);
				aichebuju.getmorenaicheInfo();
				aichebuju.addResponseListener(maintenanceActivity.this);
			}
		});
		
		messageHandler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				// msg.obj must hold an Integer for what 1, 2 and 3; any other type throws
				// ClassCastException in these casts.
				if(msg.what==1){
					protectId=(Integer) msg.obj;
					dada=msg.arg2;
					// Before the new id is added, arg2 of 9 drops id 5 and arg2 of 8 drops id 4.
					// Because the set is raw, the literal is boxed to Integer and matched by
					// equals.
					if(dada==9){
						set.remove(5);
					}
					if(dada==8){
						set.remove(4);
					}
					 set.add(protectId);
				}
				if(msg.what==2){
					quxiaoprotectId=(Integer) msg.obj;
					if(set.contains(quxiaoprotectId)){
						set.remove(quxiaoprotectId);
						System.out.println("数组的值为："+String.valueOf(set));
					}
					// num is decremented on every cancel message, even when the id was not in the
					// set.
					num=num-1;
				}
				if(msg.what==3){
					System.out.println("这里进来了");
					protectId=(Integer) msg.obj;
					 set.add(protectId);
					 System.out.println("数组的值为："+String.valueOf(set));
				}
				
			}
			
		};
	}

	@Override
	public void onRefresh(int id) {

	}

	@Override
	public void onLoadMore(int id) {

	}
	@Override
	public void OnMessageResponse(String url, JSONObject jo,
			AjaxStatus status) throws JSONException {
		// Responses are told apart by the end of the request URL. The list and adapter are built
		// only after the item data is loaded.
		if(url.endsWith("getProtectList.htm")){
			parentListView = (MyListView) findViewById(R.id.weixiubaoyangs_listview);
			parentListView.setXListViewListener(this, 1);
			parentListView.setPullLoadEnable(false);
			parentListView.setPullRefreshEnable(true);
			getprotectlistadapter=new getProtectListAdapterNo1(this,getProtectmodel.protect_type);
			parentListView.setAdapter(getprotectlistadapter);
			// parentHandler is assigned after setAdapter. Row messages posted before this line
			// would not reach messageHandler.
			getprotectlistadapter.parentHandler=messageHandler;
		}
		if(url.endsWith("getDefaultCar.htm")){
			// aichebuju is the model created by the last tap on the add button, so its data is the
			// car from that request.
			usercar=aichebuju.data;
			 Iterator iter=set.iterator();  
		        while (iter.hasNext()) {  
		            System.out.print(iter.next() + " ");  
		        } 
			// The set is sent as it stands. If no row was selected, an empty set goes out with the
			// car id.
			getProtectmodel.getaddProtectsModel(set, usercar.userCarId);
			Intent mintent=new Intent(this,maintenanceserviceActivity.class);
			mintent.putExtra("sigoudan", 2);
			startActivity(mintent);
			// finish() removes this screen, so back navigation from the service screen skips the
			// selection list.
			finish();
		}
	}

}
