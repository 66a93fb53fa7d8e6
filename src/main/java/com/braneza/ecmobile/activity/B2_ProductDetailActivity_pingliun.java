/*
 * Shows a product's review screen: a title bar whose back image closes the activity, seven
 * ImageView filter buttons with paired TextViews, and a ListView. onCreate inflates the layout,
 * then ct_findById looks up the views and registers the activity as click listener for the seven
 * images, then ct_titleAndback sets the title. After that, onClick is the only behavior: it swaps
 * background drawables on the images to mark which one was tapped.
 */
package com.braneza.ecmobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;

import org.json.JSONException;
import org.json.JSONObject;

//商品详情-评论列表
public class B2_ProductDetailActivity_pingliun extends BaseActivity implements
		BusinessResponse, View.OnClickListener {

	private ImageView back;
	private TextView title;
	/**
	 * Seven image buttons; each one's id is a case in onClick, and every case resets the
	 * backgrounds of all seven.
	 */
	private ImageView ct_pinglun_imgv_c6_2, ct_pinglun_imgv_c1,
			ct_pinglun_imgv_c2, ct_pinglun_imgv_c3, ct_pinglun_imgv_c4,
			ct_pinglun_imgv_c5, ct_pinglun_imgv_c7;
	private TextView ct_pinglun_tv_c6_2, ct_pinglun_tv_c1, ct_pinglun_tv_c2,
			ct_pinglun_tv_c3, ct_pinglun_tv_c4, ct_pinglun_tv_c5,
			ct_pinglun_tv_c7;
	private ListView ct_pinglun_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ct_product_detile_pinglun);
		// ct_findById must run before any click can arrive, because onClick reads all seven image
		// fields it assigns.
		ct_findById();
		ct_titleAndback();
	}

	private void ct_findById() {
		ct_pinglun_imgv_c6_2 = (ImageView) findViewById(R.id.ct_pinglun_imgv_c6_2);
		ct_pinglun_imgv_c1 = (ImageView) findViewById(R.id.ct_pinglun_imgv_c1);
		ct_pinglun_imgv_c2 = (ImageView) findViewById(R.id.ct_pinglun_imgv_c2);
		ct_pinglun_imgv_c3 = (ImageView) findViewById(R.id.ct_pinglun_imgv_c3);
		ct_pinglun_imgv_c4 = (ImageView) findViewById(R.id.ct_pinglun_imgv_c4);
		ct_pinglun_imgv_c5 = (ImageView) findViewById(R.id.ct_pinglun_imgv_c5);
		ct_pinglun_imgv_c7 = (ImageView) findViewById(R.id.ct_pinglun_imgv_c7);

		// The activity itself handles these clicks, so adding an eighth image means adding a case
		// in onClick and a background reset for it in every existing case.
		ct_pinglun_imgv_c6_2.setOnClickListener(this);
		ct_pinglun_imgv_c1.setOnClickListener(this);
		ct_pinglun_imgv_c2.setOnClickListener(this);
		ct_pinglun_imgv_c3.setOnClickListener(this);
		ct_pinglun_imgv_c4.setOnClickListener(this);
		ct_pinglun_imgv_c5.setOnClickListener(this);
		ct_pinglun_imgv_c7.setOnClickListener(this);

		ct_pinglun_tv_c6_2 = (TextView) findViewById(R.id.ct_pinglun_tv_c6_2);
		ct_pinglun_tv_c1 = (TextView) findViewById(R.id.ct_pinglun_tv_c1);
		ct_pinglun_tv_c2 = (TextView) findViewById(R.id.ct_pinglun_tv_c2);
		ct_pinglun_tv_c3 = (TextView) findViewById(R.id.ct_pinglun_tv_c3);
		ct_pinglun_tv_c4 = (TextView) findViewById(R.id.ct_pinglun_tv_c4);
		ct_pinglun_tv_c5 = (TextView) findViewById(R.id.ct_pinglun_tv_c5);
		ct_pinglun_tv_c7 = (TextView) findViewById(R.id.ct_pinglun_tv_c7);

		ct_pinglun_list = (ListView) findViewById(R.id.ct_pinglun_list);
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {

	}

	@Override
	public void onClick(View v) {
		// Each case sets all seven backgrounds instead of only the clicked and previous ones, so
		// no field needs to remember the last selection. The clicked image gets its drawable
		// ending in _2 and the others their _1 drawable, except c7: it gets ct_pinglun_c7_2
		// whenever another image is clicked and ct_pinglun_c7_1 when it is clicked itself. For
		// example, a click on c3 leaves c3 on ct_pinglun_c3_2, c1 on ct_pinglun_c1_1 and c7 on
		// ct_pinglun_c7_2.
		switch (v.getId()) {
		case R.id.ct_pinglun_imgv_c6_2:
			ct_pinglun_imgv_c6_2.setBackgroundResource(R.drawable.ct_pinglun_c6_2);
			ct_pinglun_imgv_c1.setBackgroundResource(R.drawable.ct_pinglun_c1_1);
			ct_pinglun_imgv_c2.setBackgroundResource(R.drawable.ct_pinglun_c2_1);
			ct_pinglun_imgv_c3.setBackgroundResource(R.drawable.ct_pinglun_c3_1);
			ct_pinglun_imgv_c4.setBackgroundResource(R.drawable.ct_pinglun_c4_1);
			ct_pinglun_imgv_c5.setBackgroundResource(R.drawable.ct_pinglun_c5_1);
			ct_pinglun_imgv_c7.setBackgroundResource(R.drawable.ct_pinglun_c7_2);
			break;
		case R.id.ct_pinglun_imgv_c1:
			ct_pinglun_imgv_c6_2.setBackgroundResource(R.drawable.ct_pinglun_c6_1);
			ct_pinglun_imgv_c1.setBackgroundResource(R.drawable.ct_pinglun_c1_2);
			ct_pinglun_imgv_c2.setBackgroundResource(R.drawable.ct_pinglun_c2_1);
			ct_pinglun_imgv_c3.setBackgroundResource(R.drawable.ct_pinglun_c3_1);
			ct_pinglun_imgv_c4.setBackgroundResource(R.drawable.ct_pinglun_c4_1);
			ct_pinglun_imgv_c5.setBackgroundResource(R.drawable.ct_pinglun_c5_1);
			ct_pinglun_imgv_c7.setBackgroundResource(R.drawable.ct_pinglun_c7_2);
			break;
		case R.id.ct_pinglun_imgv_c2:
			ct_pinglun_imgv_c6_2.setBackgroundResource(R.drawable.ct_pinglun_c6_1);
			ct_pinglun_imgv_c1.setBackgroundResource(R.drawable.ct_pinglun_c1_1);
			ct_pinglun_imgv_c2.setBackgroundResource(R.drawable.ct_pinglun_c2_2);
			ct_pinglun_imgv_c3.setBackgroundResource(R.drawable.ct_pinglun_c3_1);
			ct_pinglun_imgv_c4.setBackgroundResource(R.drawable.ct_pinglun_c4_1);
			ct_pinglun_imgv_c5.setBackgroundResource(R.drawable.ct_pinglun_c5_1);
			ct_pinglun_imgv_c7.setBackgroundResource(R.drawable.ct_pinglun_c7_2);
			break;
		case R.id.ct_pinglun_imgv_c3:
			ct_pinglun_imgv_c6_2.setBackgroundResource(R.drawable.ct_pinglun_c6_1);
			ct_pinglun_imgv_c1.setBackgroundResource(R.drawable.ct_pinglun_c1_1);
			ct_pinglun_imgv_c2.setBackgroundResource(R.drawable.ct_pinglun_c2_1);
			ct_pinglun_imgv_c3.setBackgroundResource(R.drawable.ct_pinglun_c3_2);
			ct_pinglun_imgv_c4.setBackgroundResource(R.drawable.ct_pinglun_c4_1);
			ct_pinglun_imgv_c5.setBackgroundResource(R.drawable.ct_pinglun_c5_1);
			ct_pinglun_imgv_c7.setBackgroundResource(R.drawable.ct_pinglun_c7_2);
			break;
		case R.id.ct_pinglun_imgv_c4:
			ct_pinglun_imgv_c6_2.setBackgroundResource(R.drawable.ct_pinglun_c6_1);
			ct_pinglun_imgv_c1.setBackgroundResource(R.drawable.ct_pinglun_c1_1);
			ct_pinglun_imgv_c2.setBackgroundResource(R.drawable.ct_pinglun_c2_1);
			ct_pinglun_imgv_c3.setBackgroundResource(R.drawable.ct_pinglun_c3_1);
			ct_pinglun_imgv_c4.setBackgroundResource(R.drawable.ct_pinglun_c4_2);
			ct_pinglun_imgv_c5.setBackgroundResource(R.drawable.ct_pinglun_c5_1);
			ct_pinglun_imgv_c7.setBackgroundResource(R.drawable.ct_pinglun_c7_2);
			break;
		case R.id.ct_pinglun_imgv_c5:
			ct_pinglun_imgv_c6_2.setBackgroundResource(R.drawable.ct_pinglun_c6_1);
			ct_pinglun_imgv_c1.setBackgroundResource(R.drawable.ct_pinglun_c1_1);
			ct_pinglun_imgv_c2.setBackgroundResource(R.drawable.ct_pinglun_c2_1);
			ct_pinglun_imgv_c3.setBackgroundResource(R.drawable.ct_pinglun_c3_1);
			ct_pinglun_imgv_c4.setBackgroundResource(R.drawable.ct_pinglun_c4_1);
			ct_pinglun_imgv_c5.setBackgroundResource(R.drawable.ct_pinglun_c5_2);
			ct_pinglun_imgv_c7.setBackgroundResource(R.drawable.ct_pinglun_c7_2);
			break;
		// Here c7 gets its _1 drawable, and the other six also get their _1 drawables.
		case R.id.ct_pinglun_imgv_c7:
			ct_pinglun_imgv_c6_2.setBackgroundResource(R.drawable.ct_pinglun_c6_1);
			ct_pinglun_imgv_c1.setBackgroundResource(R.drawable.ct_pinglun_c1_1);
			ct_pinglun_imgv_c2.setBackgroundResource(R.drawable.ct_pinglun_c2_1);
			ct_pinglun_imgv_c3.setBackgroundResource(R.drawable.ct_pinglun_c3_1);
			ct_pinglun_imgv_c4.setBackgroundResource(R.drawable.ct_pinglun_c4_1);
			ct_pinglun_imgv_c5.setBackgroundResource(R.drawable.ct_pinglun_c5_1);
			ct_pinglun_imgv_c7.setBackgroundResource(R.drawable.ct_pinglun_c7_1);
			break;
		// Only the seven images register this listener, so any other id changes no background.
		default:
			break;
		}
	}

	/**
	 * Called after ct_findById in onCreate. The back image gets its own anonymous listener, so its
	 * clicks never reach the switch in onClick.
	 */
	private void ct_titleAndback() {
		title = (TextView) findViewById(R.id.top_view_text);
		title.setText("商品评价");
		back = (ImageView) findViewById(R.id.top_view_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
