/*
 * Shows the user's cars from aichehuoqushujuModel in an XListViewCart through aichebujuxiaAdapter1
 * so that the caller can receive one car as a result. Choosing a car (message what 1) makes it the
 * default, returns it to the caller under result code 2 and closes the screen, while message what
 * 2 deletes the car. Model responses arrive in OnMessageResponse, which fetches the list again and
 * rebuilds the adapter. The "youdongji" extra, kept in shuaxing, is passed to every adapter and
 * decides the add-car path.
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
import com.braneza.ecmobile.adapter.aichebujuxiaAdapter1;
import com.braneza.ecmobile.model.aichehuoqushujuModel;
import com.braneza.ecmobile.protocol.USERCAR;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class addaichebaocunActivity extends BaseActivity implements
		XListViewCart.IXListViewListenerCart, BusinessResponse {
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
	private aichebujuxiaAdapter1 aicheatapter;
	/**
	 * Holds the "youdongji" extra: a value of 2 adds a second fetch at the end of onCreate, and 8
	 * makes the add button close this screen after opening myaichechexingActivity.
	 */
	private int shuaxing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addaiche);
		Intent mintent = getIntent();
		shuaxing = mintent.getIntExtra("youdongji", 0);
		System.out.println("刷新" + shuaxing);
		null_char = (FrameLayout) findViewById(R.id.shop_car_null);
		aichehuoqushujumodel = new aichehuoqushujuModel(this);
		shezhiTitle = (TextView) findViewById(R.id.top_view_text);
		shezhiTitle.setText("爱车车型");
		null_pagers_aiche = findViewById(R.id.null_pagers_aiche);
		huanhui = (ImageView) findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The back arrow only finishes, so the caller sees no result set here.
				addaichebaocunActivity.this.finish();
			}
		});

		xlistView = (XListViewCart) findViewById(R.id.myaiche_car_list);
		xlistView.setPullLoadEnable(false);
		xlistView.setPullRefreshEnable(true);
		xlistView.setRefreshTime();
		xlistView.setXListViewListener(addaichebaocunActivity.this, 1);
		// usercar is taken right after the request, so it is the model's list object at this
		// moment, and the adapter is built from it before any list response is handled.
		aichehuoqushujumodel.getAicarList();
		usercar = aichehuoqushujumodel.usercar;
		aicheatapter = new aichebujuxiaAdapter1(this, usercar, shuaxing);
		// Registers this activity for model responses and attaches the adapter; the adapter's
		// parentHandler is only assigned once a getUserCarList response arrives.
		onLoad();
		shuaxin();
		messageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Selecting a car asks the model to make it the default, then puts the USERCAR
				// into the result bundle as a Serializable under "userchar" so the caller can read
				// the chosen car in its onActivityResult.
				if (msg.what == 1) {
					USERCAR usercarsd = (USERCAR) msg.obj;
					aichehuoqushujumodel.myaicheDefault(usercarsd.userCarId);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("userchar", usercarsd);
					intent.putExtras(bundle);
					// setResult must come before finish for the caller to receive code 2 and the
					// car.
					setResult(2, intent);
					finish();

				}
				// what 2 deletes the car by its userCarId; the screen stays open, and the list is
				// rebuilt when the delete response reaches OnMessageResponse.
				if (msg.what == 2) {
					USERCAR usercars = (USERCAR) msg.obj;

					aichehuoqushujumodel.myaicheDelete(usercars.userCarId);
				}

			}
		};
		addchexing = (Button) findViewById(R.id.addchexing);
		addchexing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				aicheatapter = new aichebujuxiaAdapter1(
						addaichebaocunActivity.this,
						aichehuoqushujumodel.usercar, shuaxing);
				// Five or more cars in the last list taken from the model block adding with a
				// toast. With shuaxing 8, myaichechexingActivity gets baoyang 1 and ergoudan 8 and
				// this screen closes; otherwise it gets baoyang 1 only and this screen stays open
				// beneath it.
				if (usercar.size() >= 5) {
					Toast.makeText(addaichebaocunActivity.this,
							"只能添加五辆车，请先删除再进行添加", Toast.LENGTH_SHORT).show();
				} else if (shuaxing == 8) {
					Intent mintent = new Intent(addaichebaocunActivity.this,
							myaichechexingActivity.class);
					mintent.putExtra("baoyang", 1);
					mintent.putExtra("ergoudan", 8);
					startActivity(mintent);
					finish();
				} else {
					Intent mintent = new Intent(addaichebaocunActivity.this,
							myaichechexingActivity.class);
					mintent.putExtra("baoyang", 1);
					startActivity(mintent);
				}

			}
		});
		// A youdongji of 2 requests the list once more and attaches a new adapter built from it.
		if (shuaxing == 2) {
			aichehuoqushujumodel.getAicarList();
			usercar = aichehuoqushujumodel.usercar;
			aicheatapter = new aichebujuxiaAdapter1(this, usercar, shuaxing);
			xlistView.setdapter1(aicheatapter);
		}
	}

	// 刷新的函数
	public void shuaxin() {
		aichehuoqushujumodel.addResponseListener(this);
		xlistView.setdapter1(aicheatapter);
	}

	/**
	 * Ends the refresh and load-more indicators and updates the shown refresh time; it runs at
	 * start and after each list response.
	 */
	public void onLoad() {
		xlistView.stopRefresh();
		xlistView.stopLoadMore();
		xlistView.setRefreshTime();
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// messageHandler is attached to the adapter only in this branch, which also shows
		// null_pagers_aiche for an empty list and hides it otherwise. Default and delete responses
		// request the list again and rebuild the adapter without setting parentHandler.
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
			aicheatapter = new aichebujuxiaAdapter1(this, usercar, shuaxing);
			xlistView.setdapter1(aicheatapter);
		} else if (url.endsWith("deleteUserCar.htm")) {
			aichehuoqushujumodel.getAicarList();
			usercar = aichehuoqushujumodel.usercar;
			aicheatapter = new aichebujuxiaAdapter1(this, usercar, shuaxing);
			xlistView.setdapter1(aicheatapter);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Back is consumed and closes the screen. Other keys go to the default handling.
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
	 * Pull-to-refresh fetches the list again and attaches a new adapter; onLoad stops the
	 * indicator once the list response arrives.
	 */
	@Override
	public void onRefresh(int id) {
		aichehuoqushujumodel.getAicarList();
		usercar = aichehuoqushujumodel.usercar;
		aicheatapter = new aichebujuxiaAdapter1(this, usercar, shuaxing);
		xlistView.setdapter1(aicheatapter);
	}

	/**
	 * Does the same as onRefresh; load-more is switched off in onCreate with
	 * setPullLoadEnable(false).
	 */
	@Override
	public void onLoadMore(int id) {
		aichehuoqushujumodel.getAicarList();
		usercar = aichehuoqushujumodel.usercar;
		aicheatapter = new aichebujuxiaAdapter1(this, usercar, shuaxing);
		xlistView.setdapter1(aicheatapter);

	}

}
