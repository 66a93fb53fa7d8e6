/*
 * Lists the user's cars from aichehuoqushujuModel in a pull-to-refresh XListViewCart through
 * aichebujuxiaAdapter, and lets the user set a default car, delete one or go add another. Row
 * actions come back from the adapter as messages to messageHandler, which calls the model. The
 * model's responses arrive in OnMessageResponse, which fetches the list again and rebuilds the
 * adapter. After onCreate, usercar refers to the model's list as of the last fetch, and the add
 * button refuses once that list holds five cars. The intent extras "youdongji" and "sangoudans"
 * control an extra fetch at start, the back target and what is passed on when adding.
 */
package com.braneza.ecmobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListViewCart;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.adapter.aichebujuxiaAdapter;
import com.braneza.ecmobile.model.aichehuoqushujuModel;
import com.braneza.ecmobile.protocol.USERCAR;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class addaicheActivity extends BaseActivity implements XListViewCart.IXListViewListenerCart,
		BusinessResponse {
	public ArrayList<USERCAR> usercar = new ArrayList<USERCAR>();
	private TextView shezhiTitle;
	public Handler handler;
	public Handler messageHandler;
	private FrameLayout null_char;
	private Button addchexing;
	private String flag;
	private View null_pagers_aiche;
	private RelativeLayout tishi;
	private XListViewCart xlistView;
	private ImageView huanhui;
	private aichehuoqushujuModel aichehuoqushujumodel;
	private aichebujuxiaAdapter aicheatapter;
	/**
	 * Holds the "youdongji" extra: a value of 2 triggers a second fetch at the end of onCreate,
	 * and the value is forwarded as "sangoudans" when adding a car.
	 */
	private int shuaxing;
	/**
	 * Holds the "sangoudans" extra; a value of 10 sends the back arrow to weixiubaoyangActivity
	 * instead of EcmobileMainActivity.
	 */
	private int sangoudans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addaiche);
		Intent mintent = getIntent();
		shuaxing = mintent.getIntExtra("youdongji", 0);
		sangoudans = mintent.getIntExtra("sangoudans", 0);
		null_char = (FrameLayout) findViewById(R.id.shop_car_null);
		aichehuoqushujumodel = new aichehuoqushujuModel(this);
		shezhiTitle = (TextView) findViewById(R.id.top_view_text);
		shezhiTitle.setText("爱车车型");
		null_pagers_aiche = findViewById(R.id.null_pagers_aiche);
		huanhui = (ImageView) findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (sangoudans == 10) {
					System.out.println("还是没进来啊萨瓦迪卡");
					Intent mintent = new Intent(addaicheActivity.this,
							weixiubaoyangActivity.class);
					startActivity(mintent);
					finish();
				} else {
					Intent mintent = new Intent(addaicheActivity.this,
							EcmobileMainActivity.class);
					startActivity(mintent);
					finish();
				}
			}
		});

		xlistView = (XListViewCart) findViewById(R.id.myaiche_car_list);
		xlistView.setPullLoadEnable(false);
		xlistView.setPullRefreshEnable(true);
		xlistView.setRefreshTime();
		xlistView.setXListViewListener(addaicheActivity.this, 1);
		// usercar is taken right after the request, so it is the model's list object at this
		// moment, and the adapter is built from it before any list response has been handled.
		aichehuoqushujumodel.getAicarList();
		usercar = aichehuoqushujumodel.usercar;
		aicheatapter = new aichebujuxiaAdapter(this, usercar);
		// These calls stop the list indicators, register this activity for model responses and
		// attach the adapter. The adapter's parentHandler is not set yet; that happens only when a
		// getUserCarList response arrives.
		onLoad();
		shuaxin();
		messageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// what 1 asks the model to make the car in msg.obj the default, and what 2 asks it
				// to delete that car; both read userCarId from the USERCAR in msg.obj.
				if (msg.what == 1) {
					USERCAR usercarsd = (USERCAR) msg.obj;
					aichehuoqushujumodel.myaicheDefault(usercarsd.userCarId);
				}
				if (msg.what == 2) {
					USERCAR usercars = (USERCAR) msg.obj;

					System.out.println("id进来了" + usercars.userCarId);
					aichehuoqushujumodel.myaicheDelete(usercars.userCarId);
				}

			}
		};
		addchexing = (Button) findViewById(R.id.addchexing);
		addchexing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				aicheatapter = new aichebujuxiaAdapter(addaicheActivity.this,
						aichehuoqushujumodel.usercar);
				// The limit uses the last list taken from the model. With five or more cars only a
				// toast is shown; otherwise myaichechexingActivity opens with baoyang 0 and this
				// screen's youdongji value under the name sangoudans.
				if (usercar.size() >= 5) {
					Toast.makeText(addaicheActivity.this,
							"只能添加五辆车，请先删除再进行添加", Toast.LENGTH_SHORT).show();
				} else {
					Intent mintent = new Intent(addaicheActivity.this,
							myaichechexingActivity.class);
					mintent.putExtra("baoyang", 0);
					mintent.putExtra("sangoudans", shuaxing);
					startActivity(mintent);
				}

			}
		});
		// A youdongji of 2 requests the list once more and attaches a new adapter built from it.
		if (shuaxing == 2) {
			System.out.println("进来了");
			aichehuoqushujumodel.getAicarList();
			usercar = aichehuoqushujumodel.usercar;
			aicheatapter = new aichebujuxiaAdapter(this, usercar);
			xlistView.setdapter(aicheatapter);
		}
	}

	// 刷新的函数
	public void shuaxin() {
		aichehuoqushujumodel.addResponseListener(this);
		xlistView.setdapter(aicheatapter);
	}

	/**
	 * Ends the pull-to-refresh and load-more indicators and updates the shown refresh time; it is
	 * called at start and after each list response.
	 */
	public void onLoad() {
		xlistView.stopRefresh();
		xlistView.stopLoadMore();
		xlistView.setRefreshTime();
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Only the list response re-attaches the adapter, wires its parentHandler to
		// messageHandler and toggles null_pagers_aiche on an empty list. Default and delete
		// responses instead fetch the list again and rebuild the adapter without setting
		// parentHandler.
		if (url.endsWith("getUserCarList.htm")) {
			shuaxin();
			onLoad();
			aicheatapter.parentHandler = messageHandler;
			if (usercar.size() == 0) {
				null_pagers_aiche.setVisibility(View.VISIBLE);
			} else {
				null_pagers_aiche.setVisibility(View.GONE);
			}
		} else if (url.endsWith("setUserCarDefault.htm")) {
			aichehuoqushujumodel.getAicarList();
			usercar = aichehuoqushujumodel.usercar;
			aicheatapter = new aichebujuxiaAdapter(this, usercar);
			xlistView.setdapter1(aicheatapter);
		} else if (url.endsWith("deleteUserCar.htm")) {

			aichehuoqushujumodel.getAicarList();
			usercar = aichehuoqushujumodel.usercar;
			aicheatapter = new aichebujuxiaAdapter(this, usercar);
			xlistView.setdapter1(aicheatapter);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Back is consumed and closes the screen. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Pull-to-refresh requests the list again and attaches a new adapter built from the model's
	 * list; onLoad stops the indicator once the list response arrives.
	 */
	@Override
	public void onRefresh(int id) {
		aichehuoqushujumodel.getAicarList();
		usercar = aichehuoqushujumodel.usercar;
		aicheatapter = new aichebujuxiaAdapter(this, usercar);
		xlistView.setdapter(aicheatapter);
	}

	/**
	 * Does the same as onRefresh; load-more is switched off in onCreate with
	 * setPullLoadEnable(false).
	 */
	@Override
	public void onLoadMore(int id) {
		aichehuoqushujumodel.getAicarList();
		usercar = aichehuoqushujumodel.usercar;
		aicheatapter = new aichebujuxiaAdapter(this, usercar);
		xlistView.setdapter(aicheatapter);

	}

}
