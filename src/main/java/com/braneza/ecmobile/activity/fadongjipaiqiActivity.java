/*
 * Shows the engine-displacement choices for one car. The brand name and image come from the
 * launching intent, and getCarEmissions fetches the rows by card_id on a worker thread before the
 * adapter is set on the UI thread. The rows are held in carEmissionsInfo as two parallel lists:
 * names shown in the list and ids picked by the same position. A tap opens shengcanyearActivity,
 * and the baoyang, ergoudan and sangoudans flags decide which extras go along and whether this
 * screen closes.
 */
package com.braneza.ecmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.bean.CarEmissionsInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class fadongjipaiqiActivity extends BaseActivity{

	private ListView carBrandListView;
	private ImageDownloader imageDownloader;
	
	private ListView paiqiliang_list;
	private ImageView huanhui;
	private TextView shezhiTitle;
	private ImageView pingpai_paiqiliang;
	private TextView paizihao;
	/**
	 * These flags come from the intent, and getIntExtra yields 0 when an extra is absent, so the
	 * tests for 10 and 8 below only match when the caller set them.
	 */
	private int baoyang,ergoudan,sangoudans;
	String url_photo;
	private String names;
	private String card_id;
	private String boundary = "*****";
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * It is created here so it is never null; getCarEmissions appends to this same instance and
     * returns it, so the assignment on the worker thread keeps the same object.
     */
    private CarEmissionsInfo carEmissionsInfo = new CarEmissionsInfo();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fadongjipaiqiliang);
		shezhiTitle = (TextView) findViewById(R.id.top_view_text);
		shezhiTitle.setText("发动机排气量");
		huanhui = (ImageView) findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		paizihao = (TextView) findViewById(R.id.paizihao_paiqiliang);
		

		Intent mintent = getIntent();
		baoyang = mintent.getIntExtra("baoyang", 0);
		ergoudan = mintent.getIntExtra("ergoudan", 0);
		sangoudans = mintent.getIntExtra("sangoudans", 0);
		System.out.println("萨瓦迪卡" +sangoudans);
		System.out.println("保养" +baoyang);
		names = mintent.getStringExtra("name");
		card_id = mintent.getStringExtra("card_id");
		System.out.println("发动机排气量" +card_id);
		
		url_photo = mintent.getStringExtra("url");
		
		pingpai_paiqiliang = (ImageView) findViewById(R.id.pingpai_paiqiliang);
		// The intent's url is treated as a path under the site root, which is prepended here
		// before the loader fetches it.
		imageLoader.displayImage("http://www.carparts.example/" + url_photo, pingpai_paiqiliang, EcmobileApp.options);
		
		paizihao.setText(names);
		paiqiliang_list = (ListView) findViewById(R.id.paiqixinghao_list);
		
		
		// This runs on a background thread and must finish before the adapter is built from
		// carEmissionsName on the UI thread. If the request fails, the list is shown empty.
		new Thread(new Runnable() {
			@Override
			public void run() {
				carEmissionsInfo = getCarEmissions(card_id);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						paiqiliang_list.setAdapter(new ArrayAdapter<String>(fadongjipaiqiActivity.this,R.layout.item_yangshi,R.id.items,carEmissionsInfo.carEmissionsName));
					}
				});
			}
		}).start();
		// Position indexes both carEmissionsName and carEmissionsID, which stay aligned because
		// getCarEmissions adds to them in pairs.
		paiqiliang_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				
				// sangoudans is tested first, so with sangoudans 10 and ergoudan 8 this branch
				// runs, only sangoudans is forwarded and this screen stays open.
				if (sangoudans == 10) {
					String card_idss = carEmissionsInfo.carEmissionsID.get(position);
					Intent mintent = new Intent(fadongjipaiqiActivity.this, shengcanyearActivity.class);
					mintent.putExtra("card_idss", card_idss);
					mintent.putExtra("car_name", carEmissionsInfo.carEmissionsName.get(position));
					mintent.putExtra("names", names);
					mintent.putExtra("url_photo", url_photo);
					mintent.putExtra("card_id", card_id);
					mintent.putExtra("sangoudans", sangoudans);
					mintent.putExtra("baoyang", baoyang);
					startActivity(mintent);
				} else if(ergoudan == 8){
					String card_idss = carEmissionsInfo.carEmissionsID.get(position);
					Intent mintent = new Intent(fadongjipaiqiActivity.this, shengcanyearActivity.class);
					mintent.putExtra("card_idss", card_idss);
					mintent.putExtra("car_name", carEmissionsInfo.carEmissionsName.get(position));
					mintent.putExtra("names", names);
					mintent.putExtra("url_photo", url_photo);
					mintent.putExtra("card_id", card_id);
					mintent.putExtra("ergoudan", ergoudan);
					mintent.putExtra("baoyang", baoyang);
					startActivity(mintent);
					finish();
				} else {
					String card_idss = carEmissionsInfo.carEmissionsID.get(position);
					Intent mintent = new Intent(fadongjipaiqiActivity.this, shengcanyearActivity.class);
					mintent.putExtra("card_idss", card_idss);
					mintent.putExtra("car_name", carEmissionsInfo.carEmissionsName.get(position));
					mintent.putExtra("names", names);
					mintent.putExtra("url_photo", url_photo);
					mintent.putExtra("card_id", card_id);
					mintent.putExtra("baoyang", baoyang);
					startActivity(mintent);
				}
				
			}
		});
	}


	  /**
	   * It blocks on network I/O, so it runs off the UI thread. On any exception the remaining
	   * steps are skipped, and the object is returned with whatever pairs were added before that,
	   * possibly none.
	   */
	  public CarEmissionsInfo getCarEmissions(String car_id){   
		  String postUrl = "http://www.carparts.example/ecmobile/?url=/car&act=carQuery&id=" +car_id;//请求路径

		  try {
			   URL url = new URL(postUrl); 
		   HttpURLConnection con = (HttpURLConnection)url.openConnection();
		   con.setDoOutput(true);  
		   con.setDoInput(true);  
		   con.setUseCaches(false);  // Post 请求不能使用缓存  
	        con.setRequestMethod("POST");	
	        con.setRequestProperty("Connection", "Keep-Alive");  
	        // 设置编码  
	        con.setRequestProperty("Charset", "UTF-8");  
	        con.setRequestProperty("Content-Type",  "multipart/form-data;boundary=" + boundary); 
	        // The policy is installed on the calling worker thread and, with penaltyLog, only logs
	        // disk and network access; the request still goes on.
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
	        .penaltyLog().build();
	        StrictMode.setThreadPolicy(policy);  
		   Reader is = new InputStreamReader(con.getInputStream(), "UTF-8");
		   StringBuffer b	= new StringBuffer();
			while (true) {
				// Each char of the UTF-8 reply is appended in turn.
				int ch	= is.read();
				if (ch != -1) {
					b.append((char)ch);	//通过循环读取返回的数据
				} else {
					break;
				}
			}
			// The trimmed reply must be a JSON array of objects. For example, an element with
			// value 1.6L and car_id 12 adds 1.6L to the names and 12 to the ids at the same index.
			JSONArray jsonArray = new JSONArray(b.toString().trim());
			int iSize = jsonArray.length();
			for (int i = 0; i < iSize; i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// get() throws when a key is missing, which ends the loop through the catch below.
				carEmissionsInfo.carEmissionsName.add(jsonObj.get("value").toString());
				carEmissionsInfo.carEmissionsID.add(jsonObj.get("car_id").toString());
			}
		  } catch (Exception e) {
		  
		}

		  return carEmissionsInfo;
	  }
}
