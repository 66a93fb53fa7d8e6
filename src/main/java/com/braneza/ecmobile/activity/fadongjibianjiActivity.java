/*
 * Lists the emission options for one car id and hands the chosen one to niankuanbianjiActivity.
 * onCreate reads the brand name, icon path, card_id and the USERCAR from the intent. A worker
 * thread then calls getCarEmissions, which fetches a JSON array from the car query endpoint and
 * appends each entry's value and car_id to the two lists of carEmissionsInfo. The adapter is set
 * on the UI thread from the name list. A row tap looks up the same index in both lists and
 * forwards it with the brand data and the car record.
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
import com.braneza.ecmobile.protocol.USERCAR;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class fadongjibianjiActivity extends BaseActivity {

	private ImageView huanhui;
	private TextView paizihao;
	private ImageView pingpai_paiqiliang;
	private TextView shezhiTitle;
	private String names;
	private String card_id;
	private ListView paiqiliang_list;
	private USERCAR usercar;
	private ListView carBrandListView;
	/**
	 * Only named in the Content-Type header; getCarEmissions writes no request body.
	 */
	private String boundary = "*****";
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageDownloader imageDownloader;
	String url_photo;
	/**
	 * Shared by the worker thread, which fills it, and the UI thread, which shows it. Entry i of
	 * carEmissionsName is paired with entry i of carEmissionsID.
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
		names = mintent.getStringExtra("name");
		usercar = (USERCAR) mintent.getSerializableExtra("userchar");
		// The id sent in the query, and passed on unchanged to the next screen.
		card_id = mintent.getStringExtra("card_id");
		System.out.println("发动机排气量" + card_id + "进来了" + usercar.brandName);

		url_photo = mintent.getStringExtra("url");
		pingpai_paiqiliang = (ImageView) findViewById(R.id.pingpai_paiqiliang);
		imageLoader.displayImage("http://www.autoparts.example/" + url_photo,
				pingpai_paiqiliang, EcmobileApp.options);

		paizihao.setText(names);
		paiqiliang_list = (ListView) findViewById(R.id.paiqixinghao_list);
		// The lookup runs on a background thread, and the adapter is set on the UI thread once it is
		// done. The list stays empty if it fails.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// getCarEmissions appends to this same object and returns it, so the assignment
				// keeps the instance that the row listener reads.
				carEmissionsInfo = getCarEmissions(card_id);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						paiqiliang_list.setAdapter(new ArrayAdapter<String>(fadongjibianjiActivity.this,
								R.layout.item_yangshi, R.id.items,
								carEmissionsInfo.carEmissionsName));
					}
				});
			}
		}).start();
		// Registered before the list loads. The tapped position indexes the name list and the id
		// list at the same index.
		paiqiliang_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				String card_idss = carEmissionsInfo.carEmissionsID
						.get(position);
				Intent mintent = new Intent(fadongjibianjiActivity.this,niankuanbianjiActivity.class);
				mintent.putExtra("card_idss", card_idss);
				mintent.putExtra("car_name", carEmissionsInfo.carEmissionsName.get(position));
				mintent.putExtra("names", names);
				mintent.putExtra("url_photo", url_photo);
				System.out.println("进来了：" + card_id);
				mintent.putExtra("card_id", card_id);
				Bundle bundle = new Bundle();
				// niankuan_xiugai repeats the chosen name, while bianjiActivity's year row sends
				// an empty string under this key.
				mintent.putExtra("niankuan_xiugai", carEmissionsInfo.carEmissionsName.get(position));
				bundle.putSerializable("userchar", usercar);
				mintent.putExtras(bundle);
				startActivity(mintent);

			}
		});
	}

	/**
	 * @param car_id 字符串
	 * @return 发动机排气量及car_id
	 */

	public CarEmissionsInfo getCarEmissions(String car_id) {
		// The id is appended to the query string as given. The request is a POST with no body. The
		// whole reply is read and parsed as a JSON array, and each object's value and car_id
		// strings are appended to carEmissionsInfo. Repeated calls keep adding to the same lists.
		String postUrl = "http://www.autoparts.example/ecmobile/?url=/car&act=carQuery"
				+ "&id=" + car_id;
		try {
			// 定义URL
			URL url = new URL(postUrl);
			// 通过HttpURLConnection连接服务器地址
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// 允许输出
			con.setDoOutput(true);
			// 允许读
			con.setDoInput(true);
			// 设置请求不使用缓存
			con.setUseCaches(false);
			// 设置提交方式
			con.setRequestMethod("POST");
			// 设置持久连接
			con.setRequestProperty("Connection", "Keep-Alive");
			// 设置字符集
			con.setRequestProperty("Charset", "UTF-8");

			con.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);

			// The policy applies to the calling thread, here the worker, and only logs detected
			// disk or network use.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()
					.penaltyLog().build();
			StrictMode.setThreadPolicy(policy);

			// getInputStream sends the request. An error status or a failed connection throws and
			// ends in the empty catch below.
			Reader is = new InputStreamReader(con.getInputStream(), "UTF-8");
			StringBuffer b = new StringBuffer();

			int ch;

			// The reply is read as UTF-8 text, one char at a time.
			while ((ch = is.read()) != -1) {
				b.append((char) ch);
			}
			// Leading and trailing whitespace is dropped before parsing. A reply that is not a
			// JSON array throws and adds nothing.
			JSONArray jsonArray = new JSONArray(b.toString().trim());

			int iSize = jsonArray.length();

			for (int i = 0; i < iSize; ++i) {
				// A missing value or car_id key throws, ending the loop with the entries added so
				// far.
				JSONObject jsonObj = jsonArray.getJSONObject(i);

				carEmissionsInfo.carEmissionsName.add(jsonObj
						.get("value").toString());
				carEmissionsInfo.carEmissionsID.add(jsonObj.get("car_id")
						.toString());
			}
		} catch (Exception e) {

		}
		// Returns the shared object even after an exception, holding whatever entries were added
		// before it. After a failed request the list shows nothing.
		return carEmissionsInfo;
	}

}
