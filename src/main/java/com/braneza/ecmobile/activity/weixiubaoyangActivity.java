/*
 * Lists repair shops for the user to pick from, ordered by a sort filter and tied to the device's
 * location and a chosen city. An AMap location request stores the first fix in weidu and jindu and
 * then, if both are non-zero, asks cityListModel for the city list. The cityList.htm response
 * fills the province and city lists and starts the first shop query, and each
 * getRepairShopList.htm response refreshes the adapter and pull-to-load-more. The sort tabs, the
 * city picker, pull-to-refresh and load-more all reuse the shared filter and coordinates to query
 * again. Tapping a shop either returns it to the caller or opens its detail screen.
 */
package com.braneza.ecmobile.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.LocationSource;
import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListView;
import com.external.maxwin.view.XListViewCart;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyProgressDialog;
import com.braneza.ecmobile.EcmobileManager;
import com.braneza.ecmobile.adapter.cityAdaoter;
import com.braneza.ecmobile.adapter.cityMapAdapter;
import com.braneza.ecmobile.adapter.selectStoresAdapter;
import com.braneza.ecmobile.model.REPAIR_SHOP_FILTER;
import com.braneza.ecmobile.model.cityListModel;
import com.braneza.ecmobile.model.selectStoresModel;
import com.braneza.ecmobile.protocol.PAGINATED;
import com.braneza.ecmobile.protocol.PIOVINCE;
import com.braneza.ecmobile.protocol.SELECTSTORES;
import com.braneza.ecombile.sqlite.MyDatabase;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class weixiubaoyangActivity extends BaseActivity  implements   AMapLocationListener ,XListViewCart.IXListViewListenerCart,BusinessResponse,XListView.IXListViewListener{
	private ImageView map;
	// 列表显示
	private XListView select_stores_list;
	//返回
	private ImageView huanhui;
	private ImageView tubiao;
	private LocationSource.OnLocationChangedListener mListener;
	private LocationManagerProxy mLocationManagerProxy; 
	/**
	 * Latitude and longitude of the last AMap fix; both stay 0.0 until
	 * onLocationChanged(AMapLocation) runs, and every shop and city query sends them.
	 */
	private double weidu;
	private double jindu;
	//加载框
	private MyProgressDialog pd;
	//筛选器
	private LinearLayout xiaoliang;
	private LinearLayout fujing;
	private LinearLayout pingjia;
	private TextView xiaoliang_text;
	private TextView fujin_text;
	private TextView pingjia_text;
	// 区域
	private LinearLayout diqu;
	private String ids; 
	private String ids_name;
	public selectStoresModel storesmodel;
	private selectStoresAdapter storesadapter;
	private SELECTSTORES data;
	//数据库
	private MyDatabase myDB;
	// 地域布局
	
	private FrameLayout map_listview;
	/**
	 * True while the region panel (map_listview) is hidden. The diqu click toggles it, and any
	 * sort tab or city pick sets it back to true and hides the panel. The int read from the
	 * "xunazhe" extra defaults to 0; only the value 1 makes a shop tap hand the shop back to the
	 * caller instead of opening its details.
	 */
	private boolean querens=true;
	
	/*
	 * 判断是那个界面进的来
	 */
	private int dada;
	/*
	 * 区域
	 */
	private TextView diqu_text;
	private ListView lv;
	private ListView lv_right;
	/**
	 * Replaced on each shop-list response by storesmodel.storemap; the map button sends whatever
	 * list it holds at that moment.
	 */
	public ArrayList<SELECTSTORES> storemap=new ArrayList<SELECTSTORES>();  
	private ImageView city_img;
	private ArrayList<PIOVINCE> citys = new ArrayList<PIOVINCE>();
	private int provinceCount=0;
	private int cityCount=0;
	private boolean isSetAdapter = true;  
	private cityListModel citymodel;
	/**
	 * Tab indexes for selectedTab. It compares SALES_ASC (3) by name and tests 2 and 1 as
	 * literals.
	 */
	public final static int PRICE_DESC_INT = 1;
	public final static int PRICE_ASC_INT = 2;
	public final static int SALES_ASC = 3;
	REPAIR_SHOP_FILTER filter = new REPAIR_SHOP_FILTER();//筛选条件
	private View null_pagermendian;
	private int yanshe;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.weixinbaoyang);
		map=(ImageView) findViewById(R.id.servic_telenum);
		//由进入的页面决定点击门店后是否返回上一页
	    dada=getIntent().getIntExtra("xunazhe", 0);
		// Sort key used until a tab, city pick or cityList response replaces it.
		filter.sort_by = "default";
		// Asks for "lbs" updates every 3000 ms or 10 m. onLocationChanged(AMapLocation) removes
		// the listener after the first fix, so only one fix is ever used.
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		//定位监听事件
		mLocationManagerProxy.requestLocationData(
				"lbs",3000, 10, this);
		//设置允许使用gps定位
		mLocationManagerProxy.setGpsEnable(true);
		
		map_listview=(FrameLayout) findViewById(R.id.map_listview);
		
		/**
		 * 为空时候的布局VIEW
		 */
		null_pagermendian=findViewById(R.id.null_pagers_mendian);
		// Also calls left_city, so a first city request goes out with weidu and jindu still 0.0,
		// before any location fix.
		ct_cityANDtitle();
		xiaoliang=(LinearLayout)findViewById(R.id.xiaoliang);
		fujing=(LinearLayout)findViewById(R.id.fujing);
		pingjia=(LinearLayout)findViewById(R.id.pingjia);
		/**
		 * 地区名称
		 */
		diqu_text=(TextView) findViewById(R.id.diqu_text);
		lv_right = (ListView) findViewById(R.id.ct_listview_you);
		xiaoliang_text=(TextView)findViewById(R.id.xiaoliang_text);
		fujin_text=(TextView)findViewById(R.id.fujin_text);
		pingjia_text=(TextView)findViewById(R.id.pingjia_text);
		lv = (ListView) findViewById(R.id.ct_listview_left);
		lv_right = (ListView) findViewById(R.id.ct_listview_you);
		 huanhui=(ImageView)findViewById(R.id.top_view_backsss_weixiu);
		 huanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
				
			}
		});
		//按销量排序
		xiaoliang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 3 equals SALES_ASC, so this takes selectedTab's first branch.
				selectedTab(3);
			}
		});
		fujing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectedTab(1);
				
				
			}
		});
		//按价格排序
		pingjia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				selectedTab(2);
				
			}
		});
		//列表显示
		select_stores_list=(XListView) findViewById(R.id.select_stores_list);
		select_stores_list.setPullLoadEnable(true); //加载更多
		select_stores_list.setPullRefreshEnable(true);//刷新数据	
		mHandler = new Handler();
		// This activity receives the list's onRefresh and onLoadMore callbacks.
		select_stores_list.setXListViewListener(this,1);
		select_stores_list.setRefreshTime();
		//创建门店列表
		this.storesmodel=new selectStoresModel(this);
		// The adapter gets storesmodel.stores, and OnMessageResponse only calls
		// notifyDataSetChanged after a load to redraw it.
		this.storesadapter=new selectStoresAdapter(this, storesmodel.stores);//显示数据的
		select_stores_list.setAdapter(storesadapter);
		// Registers this activity so OnMessageResponse is called when a shop query finishes.
		storesmodel.addResponseListener(this);
		//门店详情
		select_stores_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 
				// Clicked positions are one ahead of the model list, so position 1 reads stores
				// index 0. Picking mode returns the shop name, distance and id with RESULT_OK and
				// closes the screen.
				if(dada==1){
							//返回到那个页面
							Intent intent=new Intent();
							//传值到上一个页面
							intent.putExtra("mendian", storesmodel.stores.get(position - 1).repairShopName);
							intent.putExtra("juli", storesmodel.stores.get(position - 1).distance);
							intent.putExtra("mendian_id", storesmodel.stores.get(position - 1).repairShopId);
							System.out.println("门店的id"+storesmodel.stores.get(position - 1).repairShopId);
							weixiubaoyangActivity.this.setResult(RESULT_OK,intent);
							//关闭页面
							finish();
														
				}else{
				// Browsing mode opens the detail screen. It passes the shop's own coordinates as
				// "weidu1"/"jindu1" and the user's fix as "weidu"/"jindu".
				Intent mintent=new Intent(weixiubaoyangActivity.this,weixiuxiangqingActivity.class);
				mintent.putExtra("mendian",storesmodel.stores.get(position-1).repairShopName);
				mintent.putExtra("mendian_id",storesmodel.stores.get(position-1).repairShopId);
				mintent.putExtra("shanchang",storesmodel.stores.get(position-1).repairShopBussiness);
				mintent.putExtra("mendiandizhi",storesmodel.stores.get(position-1).repairShopAddress);
				mintent.putExtra("mendian_imgone", storesmodel.stores.get(position-1).repairShopImage1);
				mintent.putExtra("mendina_imgtwo", storesmodel.stores.get(position-1).repairShopImage2);
				mintent.putExtra("weidu1",storesmodel.stores.get(position-1).latitude);
				mintent.putExtra("jindu1",storesmodel.stores.get(position-1).longitude);
				mintent.putExtra("fuwuxiangmu",storesmodel.stores.get(position-1).repairShopType);
				mintent.putExtra("juli",storesmodel.stores.get(position-1).distance);//距离
				System.out.println("距离"+storesmodel.stores.get(position-1).distance);
				mintent.putExtra("weidu", weidu);
				mintent.putExtra("jindu", jindu);
				weixiubaoyangActivity.this.startActivity(mintent);
				}
			}
		});
		/**
		 * 地图显示
		 */
		map.setVisibility(View.VISIBLE);
        map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Sends the last loaded shop list and the current fix to the map screen.
				Intent mintent=new Intent(weixiubaoyangActivity.this,LoationActivity.class);
				Bundle mBundle = new Bundle();	
				mBundle.putSerializable("store", storemap);
				mintent.putExtras(mBundle);
				mintent.putExtra("jindu", jindu);//当前的位置
				mintent.putExtra("weidu",weidu);
				weixiubaoyangActivity.this.startActivity(mintent);
				
			}
		});
	}
	//获取城市数据
	public void left_city()  
	{
	
		// Each call builds a new cityListModel and starts a request before registering this
		// listener. The cityList.htm branch of OnMessageResponse reads the result from the field
		// citymodel.
		citymodel = new cityListModel(this);
		citymodel.getStoresList(jindu, weidu);
	    citymodel.addResponseListener(this);
		
	}
	/**
	 *切换标签 
	 */
	void selectedTab(int index) {
		
		// The chosen tab gets temp_filter_text_color and the other two get the filter_text_color
		// state list. Then filter.sort_by is set and the shop list is reloaded with the current
		// fix. Example: selectedTab(2) highlights pingjia_text and sorts by PRICE_ASC_INT.
		isSetAdapter = true;  
		Resources resource = getBaseContext().getResources();	
	    ColorStateList selectedTextColor = resource.getColorStateList(R.color.filter_text_color);
		if(index == SALES_ASC)
		{
			xiaoliang_text.setTextColor(getResources().getColor(R.color.temp_filter_text_color));
			fujin_text.setTextColor(selectedTextColor);
			pingjia_text.setTextColor(selectedTextColor);
			filter.sort_by = selectStoresModel.SALES_ASC;
			storesmodel.getStoresList(filter, jindu, weidu);//加载门店列表
			// An open region panel is collapsed so the reloaded list is visible.
			if(querens==false){
				 city_img.setBackgroundResource(R.drawable.adress);
		    diqu_text.setTextColor(selectedTextColor);
			map_listview.setVisibility(View.GONE);
			querens=true;
			}
	
		}else if(index==2)
		 {
			xiaoliang_text.setTextColor(selectedTextColor); 
			fujin_text.setTextColor(selectedTextColor);
			pingjia_text.setTextColor(getResources().getColor(R.color.temp_filter_text_color));
			filter.sort_by = selectStoresModel.PRICE_ASC_INT;
			storesmodel.getStoresList(filter, jindu, weidu);//加载门店列表	
			if(querens==false){
				city_img.setBackgroundResource(R.drawable.adress);
				diqu_text.setTextColor(selectedTextColor);
				map_listview.setVisibility(View.GONE);
				 querens=true;
				}
		}else if(index==1){
			xiaoliang_text.setTextColor(selectedTextColor); 
			 fujin_text.setTextColor(getResources().getColor(R.color.temp_filter_text_color));
			 pingjia_text.setTextColor(selectedTextColor);
			 filter.sort_by = selectStoresModel.PRICE_DESC_INT;
			 storesmodel.getStoresList(filter, jindu, weidu);//加载门店列表	
			 if(querens==false){
					city_img.setBackgroundResource(R.drawable.adress);
					diqu_text.setTextColor(selectedTextColor);
					map_listview.setVisibility(View.GONE);
					 querens=true;
					}
		
		}
	}
	//刷新 时间更新
	public void onLoad() 
	{
		// Ends both the pull-to-refresh and load-more indicators and updates the refresh time
		// shown on the list.
		select_stores_list.stopRefresh();
		select_stores_list.stopLoadMore();
		select_stores_list.setRefreshTime();
	}
	//地区数据
	 public void ct_cityANDtitle( ){
		 // 地区顶部效果
		    city_img=(ImageView)findViewById(R.id.biaohsi);
		    /**
			 * 获取城市
			 */
		   left_city();		    
		    // Tapping the region header toggles the province/city panel and swaps the arrow image
		    // and the title color to match.
		    diqu=(LinearLayout) findViewById(R.id.diqu);
		    diqu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 Resources resource = weixiubaoyangActivity.this.getBaseContext().getResources();
					 if(querens==true){
						 querens=false;
						 city_img.setBackgroundResource(R.drawable.diqizhankai);
						 diqu_text.setTextColor(getResources().getColor(R.color.temp_filter_text_color));
						 map_listview.setVisibility(View.VISIBLE);
						 
						
					 }else{
						 ColorStateList selectedTextColor = resource.getColorStateList(R.color.spec_text_color);
						 querens=true;
						 city_img.setBackgroundResource(R.drawable.adress);
						 diqu_text.setTextColor(selectedTextColor);
						 
						 map_listview.setVisibility(View.GONE);
					 }
					// 添加过度动画
					 if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 5) {          
				    	 // Runs only when Build.VERSION.SDK, a string, parses to 5 or more.
				    	 weixiubaoyangActivity.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				     } 
					 
				}
			});
	 }
	 private int provinceIndex;
	 private int cityIndex;
	 private cityMapAdapter adapter;
	 private String [][] provinces;  
	 private cityAdaoter dapters; 
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)throws JSONException {
		// Responses are told apart by URL suffix. Shop-list results update the list, and city-list
		// results build the region picker.
		if(url.endsWith("getRepairShopList.htm"))
		{
			
			storesmodel.addResponseListener(this);  
			storesadapter.notifyDataSetChanged();
			// Keeps the map button's data in step with the list just loaded.
			storemap=storesmodel.storemap;
			PAGINATED paginated = new PAGINATED();
    		paginated.fromJson(jo.optJSONObject("paginated"));	
			// more == 0 means the last page has arrived, so pull-to-load-more is turned off. Any
			// other value turns it back on.
			if (paginated.more == 0) 
			{
				select_stores_list.setPullLoadEnable(false);   
			}
			else
			{
				select_stores_list.setPullLoadEnable(true);  
			}
		}
		
		else if(url.endsWith("cityList.htm"))
		{
			
			System.out.println("进来了");
			// Reads the province and city that cityListModel marks as selected, then shows that
			// city's name in the header.
			provinceIndex = citymodel.provinceIndex;
			cityIndex = citymodel.cityIndex;
			// 右侧列表显示的是当前省份的城市
			id = provinceIndex;
			citys = citymodel.citys;
			diqu_text.setText(citys.get(provinceIndex).sons.get(cityIndex).regionName);
			adapter = new cityMapAdapter(this,citys,provinceIndex);
			lv.setAdapter(adapter);
			dapters = new cityAdaoter(this,citys.get(provinceIndex).sons,cityIndex);			
			lv_right.setAdapter(dapters);
			// Loads the first shop list with PRICE_DESC_INT, the same sort the fujing tab (index
			// 1) uses.
			filter.sort_by = selectStoresModel.PRICE_DESC_INT;	
			storesmodel.getStoresList(filter, jindu, weidu);//加载门店列表	
			int[] is = new int[citys.size()];
			// 点击切换省份
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {				
					// Switching province rebuilds the right-hand list with its first city (index
					// 0) marked, but it does not reload shops.
					id=position;
					System.out.println("item"+id);
					adapter.setSelectItem(position);
					adapter.notifyDataSetChanged();					
					dapters = new cityAdaoter(weixiubaoyangActivity.this,citys.get(id).sons,0);
					lv_right.setAdapter(dapters);				
				}
			});
			// 点击切换城市
			lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
				public void onItemClick(AdapterView<?> adapter, View v, int positions, long arg3) {
				// Picking a city marks it, shows its name, closes the panel and reloads shops for
				// that city. The city's int regionId is passed as a string, so regionId 110
				// becomes "110".
				dapters = new cityAdaoter(weixiubaoyangActivity.this,citys.get(id).sons,positions);
				lv_right.setAdapter(dapters);	
				// 切换城市名称
				diqu_text.setText(citys.get(id).sons.get(positions).regionName);
				Resources resource = getBaseContext().getResources();										
					 ColorStateList selectedTextColor = resource.getColorStateList(R.color.temp_filter_text_color);			
					 city_img.setBackgroundResource(R.drawable.adress);
					 querens=true;
					 city_img.setBackgroundResource(R.drawable.xiabu);
					 diqu_text.setTextColor(getResources().getColor(R.color.temp_filter_text_color));
					 
						map_listview.setVisibility(View.GONE);
						filter.sort_by = selectStoresModel.SALES_ASC;
						int cityId=citys.get(id).sons.get(positions).regionId;
				        String citysId= Integer.toString(cityId);
				        
						storesmodel.getStoresLists(filter, jindu, weidu,citysId);//加载门店列表	
					
				}
				});
			}
		} 
	/**
	 * Province index that the right-hand city list comes from. It starts at 1 and is overwritten
	 * by each cityList.htm response and each province tap.
	 */
	private int id = 1;	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with a slide animation; every other key goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);  
			return false ;
			}else{
				return super.onKeyDown(keyCode, event);
			}
	}
	@Override
	public void onRefresh(int id) {
		// The reload runs 2000 ms later with the current filter and fix. onLoad runs right away,
		// so the refresh indicator stops before that request is sent.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {	
	      		isSetAdapter = true; 
				storesmodel.getStoresList(filter, jindu, weidu);
			}
		}, 2000);
		onLoad();			
	}
	@Override
	public void onLoadMore(int id) {
		// Fetches the next page 1000 ms later through fetchPreSearchMore. As in onRefresh, onLoad
		// runs immediately.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isSetAdapter = true;
				storesmodel.fetchPreSearchMore(filter, jindu, weidu);//加载更多门店
			}
		}, 1000);
		onLoad();		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			//	filter
			case 1:
					
					// Request code 1 carries a JSON filter in the "filter" extra. A missing Intent
					// or extra is ignored, and malformed JSON is only logged.
					if(data != null )
					{
						String filter_string = data.getStringExtra("filter");
						if(filter_string != null)
						{		
							try
							{
								JSONObject filterJSONObject = new JSONObject(filter_string);
								// The local filter hides the field of the same name. Only sort_by
								// is copied into the field, while the fetch below uses the whole
								// parsed filter.
								REPAIR_SHOP_FILTER filter = new REPAIR_SHOP_FILTER();
								filter.fromJson(filterJSONObject);
								this.filter.sort_by = filter.sort_by;
								storesmodel.fetchPreSearchMore(filter, jindu, weidu);//刷新门店	
							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}
						}
					}
				break;
			default:
					break;
		}
		
	}
	@Override
	protected void onResume(){
		super.onResume();
		// Umeng session and "FilterPage" tracking start only when a Umeng key is set. onPause ends
		// them under the same check, so the calls stay paired.
		if(EcmobileManager.getUmengKey(this) != null){
			MobclickAgent.onResume(this, EcmobileManager.getUmengKey(this),""); 
	    	MobclickAgent.onPageStart("FilterPage");
		}
	}
	@Override
	protected void onPause(){
		super.onPause();
		if(EcmobileManager.getUmengKey(this) != null){	
			MobclickAgent.onPageEnd("FilterPage");
			MobclickAgent.onPause(this); 
		}
	}
	@Override
	protected void onDestroy(){
		// Stops location updates before the activity is torn down, so no fix reaches a destroyed
		// screen.
		destroyLocManager();
		super.onDestroy();
	}
	/**** 定位完成之后监听事件  2****/
	@Override
	public void onLocationChanged(Location location) {
	   	 // The AMapLocation overload does the real work; this one only logs.
	   	 Log.e("onLocationChanged", "Location");
		
	}
	@Override
	public void onProviderDisabled(String provider) {
		
	}
	@Override
	public void onProviderEnabled(String provider) {
	    	 Log.e("onStatusChanged", "onStatusChanged");
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	/**定位完成之后监听事件  1  高德定位的回调方法
		 * */
	@Override
	public void onLocationChanged(AMapLocation location) {
		Log.e("onLocationChanged", "AMapLocation");
		String str = ("高德定位:混合定位方式:" + location.getProvider() + " | " + "纬度:"
				+ location.getLatitude() + " | " + "经度:" + location.getLongitude()
				+ " | " + "反地理编码:" + location.getAddress());
	    System.out.println(str);
		  // Stores the fix, then unregisters right away so later updates are not used.
		  weidu=location.getLatitude();//最新位置的纬度
		    		
		 jindu=location.getLongitude();//最新位置的经度
		 System.out.println("jindu"+jindu+"为对哦"+weidu);
		 mLocationManagerProxy.removeUpdates(this);//注销
		 
		 // A fix with either coordinate exactly 0 does not trigger a city request. Example:
		 // latitude 0.0 with longitude 116.4 is skipped.
		 if(jindu !=0  && weidu !=0){
		
		 left_city();//获取城市数据   
		 }
	}
	/**
	 * 停止位置
	 */
	public void destroyLocManager() {   
		// Unregisters and destroys the proxy only if it exists. Setting the field to null
		// afterwards makes a second call do nothing.
		if (mLocationManagerProxy != null) {
			mLocationManagerProxy.removeUpdates(this);
			mLocationManagerProxy.destroy();
			
		}
		mLocationManagerProxy = null;

	}
}
