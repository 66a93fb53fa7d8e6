/*
 * Production-year picker for a car chosen on earlier screens: it reads car ids, names and a photo
 * path from the launching Intent and shows the brand image and labels. A background thread then
 * POSTs a carQuery request for the card_idss id and parses a JSON array into two index-aligned
 * lists of year labels and year ids. The ListView adapter is set on the UI thread after the thread
 * finishes. Tapping a row forwards the car data and the chosen year to baocunActivity, with extras
 * that depend on the sangoudans and ergoudan flags.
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
import android.widget.Toast;

import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.protocol.USERCAR;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class shengcanyearActivity extends BaseActivity{
	private ImageView huanhui;
	private TextView shezhiTitle;
	private ListView year_list;
	/**
	 * Used only to build the Content-Type header; nothing is written to the request body.
	 */
	private String boundary = "*****";
	/**
	 * Filled in parallel from the same JSON element, so a list position indexes both carYearName
	 * and carYearID.
	 */
	private ArrayList<String> carYearName = new ArrayList<String>();
	private ArrayList<String> carYearID = new ArrayList<String>();
	private TextView xinghao;
	private ImageView pingpai_year;
	private String photo_url;
	private ImageDownloader imageDownloader;
	private TextView biaoshi;
	private String card_id;
	private String names;
	private String card_ids;
	private String car_name;
	private USERCAR carTwoId;
	private int baoyang;
	private int ergoudan;
	private int sangoudans;
	protected ImageLoader imageLoader = ImageLoader.getInstance();;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shengcanyear);

		shezhiTitle = (TextView) findViewById(R.id.top_view_text);
		shezhiTitle.setText("生产年份");
		huanhui = (ImageView) findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
		year_list=(ListView) findViewById(R.id.year_list);
		Intent mintent = getIntent();
		// These flags default to 0 when absent; the item click handler compares sangoudans with 10
		// and ergoudan with 8.
		baoyang = mintent.getIntExtra("baoyang", 0);
		ergoudan = mintent.getIntExtra("ergoudan", 0);
		sangoudans=mintent.getIntExtra("sangoudans", 0);
		System.out.println("萨瓦迪卡"+sangoudans);
		System.out.println("保养"+baoyang+"二狗蛋"+ergoudan);
		card_ids = mintent.getStringExtra("card_idss");
		card_id = mintent.getStringExtra("card_id");
		names = mintent.getStringExtra("names");
		photo_url = mintent.getStringExtra("url_photo");
		carTwoId = new USERCAR();
		// Integer.parseInt throws NumberFormatException if card_idss is missing or not numeric,
		// which aborts onCreate.
		carTwoId.carIdTwo = Integer.parseInt(card_ids);
		pingpai_year=(ImageView) findViewById(R.id.pingpai_year);
		pingpai_year.setTag(photo_url);
		// photo_url is treated as a path relative to the site root; the view tag also holds the
		// same path.
		imageLoader.displayImage("http://www.autoparts.example/" + photo_url, pingpai_year, EcmobileApp.options);
		car_name = mintent.getStringExtra("car_name");
		xinghao=(TextView) findViewById(R.id.fadongjixinghao);
		xinghao.setText(car_name);
		biaoshi=(TextView) findViewById(R.id.paizihao_year);
		biaoshi.setText(names);
		System.out.println("年款的Id"+card_ids);
		// The id is appended to the query string as received, without encoding.
		String postUrl = "http://www.autoparts.example/ecmobile/?url=/car&act=carQuery&id="+card_ids;
		// The request runs on a background thread. The adapter is set on the UI thread once the
		// lists are filled.
		new Thread(new Runnable() {
			public void run() {
				try {
					URL url = new URL(postUrl);
					HttpURLConnection con = (HttpURLConnection) url.openConnection();

					con.setDoOutput(true);
					con.setDoInput(true);
					con.setUseCaches(false);
					con.setRequestMethod("POST");

					con.setRequestProperty("Connection", "Keep-Alive");
					con.setRequestProperty("Charset", "UTF-8");
					con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
					// This StrictMode policy applies to the worker thread and only logs
					// violations, so the network read below is not blocked.
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
					StrictMode.setThreadPolicy(policy);
					// The response is read one character at a time into a buffer and then parsed
					// as a whole.
					Reader is = new InputStreamReader(con.getInputStream(), "UTF-8");
					int ch;
					StringBuffer b = new StringBuffer();
					while ((ch = is.read()) != -1) {
						b.append((char) ch);
					}
					/**
					 * Json数组解析
					 */
					JSONArray jsonArray = new JSONArray(b.toString().trim());
					int iSize = jsonArray.length();
					for (int i = 0; i < iSize; i++) {
						JSONObject jsonObj = jsonArray.getJSONObject(i);
						carYearName.add(unicodeToString(jsonObj.get("value").toString()) + "款");
						carYearID.add(jsonObj.get("car_id").toString());
					}
				} catch (Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(shengcanyearActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
				// The lists are handed to the adapter only after the worker has finished adding to
				// them.
				runOnUiThread(new Runnable() {
					public void run() {
						year_list.setAdapter(new ArrayAdapter<String>(shengcanyearActivity.this,R.layout.item_yangshi, R.id.items , carYearName)); 
					}
				});
			}
		}).start();
		// All three branches send the same base extras. sangoudans == 10 is checked first and also
		// passes sangoudans; otherwise ergoudan == 8 passes ergoudan and finishes this screen;
		// otherwise only baoyang is added.
		year_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(sangoudans==10){
					String kuanshi = carYearName.get(position);
					Intent mintent = new Intent(shengcanyearActivity.this, baocunActivity.class);
					mintent.putExtra("photo_url", photo_url);
					mintent.putExtra("car_name", car_name);
					mintent.putExtra("names", names);
					mintent.putExtra("card_id", card_id);
					mintent.putExtra("card_idss", card_ids);
					mintent.putExtra("yearId", carYearID.get(position));
					mintent.putExtra("kuanshi", kuanshi);
					mintent.putExtra("sangoudans", sangoudans);
					mintent.putExtra("baoyang", baoyang);
					startActivity(mintent);
				}else if(ergoudan==8){
					String kuanshi = carYearName.get(position);
					Intent mintent = new Intent(shengcanyearActivity.this, baocunActivity.class);
					mintent.putExtra("photo_url", photo_url);
					mintent.putExtra("car_name", car_name);
					mintent.putExtra("names", names);
					mintent.putExtra("card_id", card_id);
					mintent.putExtra("card_idss", card_ids);
					mintent.putExtra("yearId", carYearID.get(position));
					mintent.putExtra("kuanshi", kuanshi);
					mintent.putExtra("ergoudan", ergoudan);
					mintent.putExtra("baoyang", baoyang);
					startActivity(mintent);
					finish();
				}
				else{
				String kuanshi = carYearName.get(position);
				Intent mintent = new Intent(shengcanyearActivity.this, baocunActivity.class);
				mintent.putExtra("photo_url", photo_url);
				mintent.putExtra("car_name", car_name);
				mintent.putExtra("names", names);
				mintent.putExtra("card_id", card_id);
				mintent.putExtra("card_idss", card_ids);
				mintent.putExtra("yearId", carYearID.get(position));
				mintent.putExtra("kuanshi", kuanshi);
				mintent.putExtra("baoyang", baoyang);
				startActivity(mintent);
			}
		}
		});				 
	}
	
	public static String unicodeToString(String str) {
		Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
		Matcher matcher = pattern.matcher(str);
		char ch;
		while (matcher.find()) {
			ch = (char) Integer.parseInt(matcher.group(2), 16);
			str = str.replace(matcher.group(1), ch + "");
		}
		return str;
	}
}
