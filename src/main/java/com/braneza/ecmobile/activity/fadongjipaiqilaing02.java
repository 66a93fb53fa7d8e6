/*
 * Lists the engine displacements for one car without the maintenance flags. The name, card_id and
 * image url come from the intent, and getCarEmissions fetches the rows on a worker thread before
 * the adapter is set on the UI thread. Names and ids are kept as parallel lists in
 * carEmissionsInfo, so a tapped position selects the matching id. That id is sent on with the
 * name, card_id and url_photo.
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

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Same displacement list as fadongjipaiqiActivity, but the image url is used as given and rows
 * open shengcanyearActivity.
 */
public class fadongjipaiqilaing02 extends BaseActivity {

	private ListView carBrandListView;
	private ImageDownloader imageDownloader;

	private ListView paiqiliang_list;
	private ImageView huanhui;
	private TextView shezhiTitle;
	private ImageView pingpai_paiqiliang;
	private TextView paizihao;
	String url_photo;
	private String names;
	private String card_id;
	private String boundary = "*****";
	protected ImageLoader imageLoader = ImageLoader.getInstance();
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
		card_id = mintent.getStringExtra("card_id");
		url_photo = mintent.getStringExtra("url");
		System.out.println("zaide haaha" + url_photo);
		pingpai_paiqiliang = (ImageView) findViewById(R.id.pingpai_paiqiliang);
		imageLoader.displayImage(url_photo, pingpai_paiqiliang,
				EcmobileApp.options);

		paizihao.setText(names);
		paiqiliang_list = (ListView) findViewById(R.id.paiqixinghao_list);

		// The rows are loaded on a background thread, and the adapter is built from
		// carEmissionsName on the UI thread after that. If the request fails, the list stays empty.
		new Thread(new Runnable() {

			@Override
			public void run() {
				carEmissionsInfo = getCarEmissions(card_id);
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						paiqiliang_list.setAdapter(new ArrayAdapter<String>(fadongjipaiqilaing02.this,
								R.layout.item_yangshi, R.id.items,
								carEmissionsInfo.carEmissionsName));
					}
				});
			}
		}).start();
		// Every tap opens the next screen and leaves this list open, and no flags are forwarded.
		paiqiliang_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Position indexes carEmissionsName as shown by the adapter, and the same index in
				// carEmissionsID gives that row's id.
				String card_idss = carEmissionsInfo.carEmissionsID.get(position);
				Intent mintent = new Intent(fadongjipaiqilaing02.this, shengcanyearActivity.class);
				mintent.putExtra("card_idss", card_idss);
				mintent.putExtra("car_name",
						carEmissionsInfo.carEmissionsName.get(position));
				mintent.putExtra("names", names);
				mintent.putExtra("url_photo", url_photo);
				mintent.putExtra("card_id", card_id);
				startActivity(mintent);
			}
		});
	}



	/**
	 * This blocking HTTP call appends each name and id pair to carEmissionsInfo and returns that
	 * object. Exceptions are swallowed, so the result holds whatever pairs were added before the
	 * failure.
	 */
	public CarEmissionsInfo getCarEmissions(String car_id) {
		String postUrl = "http://www.carparts.example/ecmobile/?url=/car&act=carQuery&id="
				+ car_id;// 请求路径

		// Both are declared outside the try so the finally block can reach them, and they stay
		// null if the URL or connection step throws, hence the null checks there.
		HttpURLConnection con = null;
		Reader is = null;
		try {
			URL url = new URL(postUrl);
			con = (HttpURLConnection) url.openConnection();
			con.setDoOutput(true);
			con.setDoInput(true);
			con.setUseCaches(false); // Post 请求不能使用缓存
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			// 设置编码
			con.setRequestProperty("Charset", "UTF-8");
			con.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);
			// The policy applies to the worker thread that calls this method, and penaltyLog only
			// records violations while the request goes on.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()
					.penaltyLog().build();
			StrictMode.setThreadPolicy(policy);
			is = new InputStreamReader(con.getInputStream(), "UTF-8");
			StringBuffer b = new StringBuffer();
			while (true) {
				int ch = is.read();
				if (ch != -1) {
					b.append((char) ch); // 通过循环读取返回的数据
				} else {
					break;
				}
			}
			// The trimmed text must parse as a JSON array whose objects carry value and car_id;
			// otherwise the parse throws and nothing is added.
			JSONArray jsonArray = new JSONArray(b.toString().trim());
			int iSize = jsonArray.length();
			for (int i = 0; i < iSize; i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				carEmissionsInfo.carEmissionsName.add(jsonObj.get("value")
						.toString());
				carEmissionsInfo.carEmissionsID.add(jsonObj.get("car_id")
						.toString());
			}
		} catch (Exception e) {

		} finally {
			// Close failures are ignored so that disconnect still runs and the method still
			// returns the object.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}

		return carEmissionsInfo;
	}
}
