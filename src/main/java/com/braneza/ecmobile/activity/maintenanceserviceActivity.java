/*
 * Shows a maintenance-service cart for the user's car, for a store whose id, name and distance
 * come in the launching intent. On create it wires the buttons and, when a uid is stored, asks for
 * the default car. That reply fills the car header and requests the cart for the car's id, and the
 * cart reply fills the list, the counts and the total. Child screens opened with request codes 1,
 * 3, 4 and 9 report back through onActivityResult, which reloads the cart, the address list or the
 * chosen car. The list adapter posts messages to messageHandler to reload, swap or re-count items,
 * and every path shares usercarId and replaces getProtectmodel with a new model per request.
 */
package com.braneza.ecmobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.external.maxwin.view.XListView;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyDialog;
import com.braneza.BeeFramework.view.MyListView;
import com.braneza.BeeFramework.view.ToastView;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.adapter.baoyanggaiAdapter;
import com.braneza.ecmobile.adapter.getProtectCartAdapterNo1;
import com.braneza.ecmobile.model.AddressModel;
import com.braneza.ecmobile.model.aichehuoqushujuModel;
import com.braneza.ecmobile.model.getProtectModel;
import com.braneza.ecmobile.protocol.ADDRESS;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.braneza.ecmobile.protocol.RECOMMENDED_GOODS;
import com.braneza.ecmobile.protocol.USERCAR;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the pull-to-refresh listener for the cart list and as the receiver of model replies;
 * OnMessageResponse tells replies apart only by the ending of the request url.
 */
public class maintenanceserviceActivity extends BaseActivity implements XListView.IXListViewListener, BusinessResponse{
	private TextView mingcheng;
	private TextView mingcheng_wanshan;
	private TextView niankuanss;
	private TextView paiqilaingsss;
	private ImageView tupian_cars;
	private TextView service_num;       
	private TextView selectservce_num;
	private TextView baoyangpinglv;
	private TextView baoyangsmall_name;
	private TextView bianjizhuanhuan;
	private TextView heji_price;
	/**
	 * Install fee passed to the order screen; it is either summed from the cart reply or taken
	 * from a quantity-change reply, whichever came last.
	 */
	private double anzhuangfei;
	private LinearLayout tishiyu;
	private FrameLayout meiyoushangpingxianshi;
	private FrameLayout gongnegxianshi;
	
	
	private MyListView mlistviews;
	private ImageView baoyang_imgs;
	private Resources resource;
	/**
	 * Replaced by a new model before each cart, car-change or swap request; OnMessageResponse
	 * reads its fields, so they come from the most recently created model.
	 */
	private getProtectModel getProtectmodel;
	private LinearLayout update_tijiao;
	private LinearLayout xuanzhefuwu;
	private LinearLayout bianjibaoyang;
	/**
	 * Given to each new cart adapter as parentHandler, so item actions in the list come back here
	 * as messages 1 to 5.
	 */
	public Handler messageHandler;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public ArrayList<PROTECT_TYPE> protect_type = new ArrayList<PROTECT_TYPE>();
	private ArrayList<PROTECT_TYPE> protect_types = new ArrayList<PROTECT_TYPE>();
	private ArrayList<RECOMMENDED_GOODS> goods = new ArrayList<RECOMMENDED_GOODS>();
	//保养改信息
	private baoyanggaiAdapter baoyangs;
	//汽车布局获取数据
	private aichehuoqushujuModel aichebuju;
	private USERCAR usercar;
	private ImageView genghuanbaoyang;
	//取零件项目数量
	private getProtectCartAdapterNo1 getdapterlNo1;
	private int allfuwu_num;
	/**
	 * First holds the cart's total protect count shown in service_num, then is overwritten by the
	 * quantity parsed from messages 3 and 4.
	 */
	private int nums;
	private SharedPreferences shared;
	private TextView title;
	private SharedPreferences.Editor editor;
	/**
	 * An empty string means no signed-in user; it is read once in onCreate.
	 */
	private String uid;
	private ImageView huanhui;
	private MyDialog mDialog;
	public ArrayList<ADDRESS> addressList = new ArrayList<ADDRESS>();
	private  int querens =0;
	/**
	 * Stays null until the default-car reply or a car chosen on the request-1 screen sets it;
	 * every cart request sends its current value.
	 */
	private String usercarId;
	private boolean queren =true;
	private int sigoudan;
	private AddressModel addressModel;
	private double mendian_distanse;
	private String mendian_name;
	private String mendian_id;
	private int allshop_num;
	private View views;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintenanceservicemain);
		Intent mintent =getIntent();
		mendian_id = mintent.getStringExtra("mendian_id");
		mendian_name = mintent.getStringExtra("mendian");
		mendian_distanse = mintent.getDoubleExtra("juli", 0);
		// Defaults to 0 when absent; only the value 2 requests the cart right away, otherwise the
		// cart waits for the default-car reply.
		sigoudan = mintent.getIntExtra("sigoudan", 0);
		resource = getResources();
		shared = getSharedPreferences("userInfo", MODE_PRIVATE);
		editor = shared.edit();
		uid = shared.getString("uid", "");
		title = (TextView)findViewById(R.id.top_view_text);
		title.setText("保养服务");
		addressModel = new AddressModel(this);
		// Loaded once here and again only after a successful request-9 result; the submit button
		// checks its size.
		addressList = addressModel.getAddressList();
		service_num = (TextView)findViewById(R.id.service_num);
		selectservce_num = (TextView)findViewById(R.id.selectservce_num);
		mingcheng = (TextView)findViewById(R.id.mingcheng);
		paiqilaingsss = (TextView)findViewById(R.id.paiqilaingsss);
		niankuanss = (TextView)findViewById(R.id.niankuanss);
		mingcheng_wanshan = (TextView)findViewById(R.id.mingcheng_wanshan);
		tupian_cars = (ImageView)findViewById(R.id.tupian_cars);
		meiyoushangpingxianshi = (FrameLayout)findViewById(R.id.meiyoushangpingxianshi);
		gongnegxianshi = (FrameLayout)findViewById(R.id.gongnegxianshi);
		heji_price = (TextView)findViewById(R.id.heji_price);
		tishiyu = (LinearLayout)findViewById(R.id.tishiyu);
		// The response listener is added after the request call in this and every other request in
		// the class.
		if (sigoudan==2) {
			getProtectmodel = new getProtectModel(this);
			getProtectmodel.getProtectCartModel(usercarId);
			getProtectmodel.addResponseListener(this);
		}
		
		update_tijiao = (LinearLayout)findViewById(R.id.update_tijiao);
		update_tijiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// With no stored address, a dialog offers to add one: the positive button opens
				// the new-address screen with request 9, the negative button closes this screen as
				// well.
				if (addressList.size()==0) {
					mDialog = new MyDialog(maintenanceserviceActivity.this,"提示 ！", "亲，你还没有添加收货地址哦，是否马上添加？");
					mDialog.show();
					mDialog.positive.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							mDialog.dismiss();
							Intent mintent = new Intent(maintenanceserviceActivity.this,F1_NewAddressActivity.class);
							startActivityForResult(mintent, 9);
							
						}
					});
					mDialog.negative.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							mDialog.dismiss();
							finish();
						}
					});
					
				}else {
					// The shown total is passed as its text, including the currency sign, so the
					// order screen gets a string, not a number.
					Intent mintent = new Intent(maintenanceserviceActivity.this,weixiubaoyangdingdanActivity.class);
					mintent.putExtra("shop_price", heji_price.getText().toString());
					mintent.putExtra("mendian", mendian_name);
					mintent.putExtra("mendian_id", mendian_id);
					mintent.putExtra("mendian_distanse", mendian_distanse);
					mintent.putExtra("anzhuangfei", anzhuangfei);
					mintent.putExtra("all_fuwu_num", allfuwu_num);
					mintent.putExtra("all_shop_num", allshop_num);
					startActivity(mintent);
				}
			}
		});
		xuanzhefuwu = (LinearLayout)findViewById(R.id.xuanzhefuwu);
		xuanzhefuwu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Request 3; a result code of 2 from this screen reloads the cart.
				Intent mintent = new Intent(maintenanceserviceActivity.this,maintenanceActivity.class);
				startActivityForResult(mintent, 3);
			}
		});
		
		huanhui = (ImageView)findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		genghuanbaoyang = (ImageView)findViewById(R.id.update_mycar);
		genghuanbaoyang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads uid from preferences again on each click, so a sign-in made after onCreate
				// is seen here, unlike the uid field.
				if (shared.getString("uid", "").equals("")) { 
					Intent intent = new Intent(maintenanceserviceActivity.this, A0_SigninActivity.class);//登陆
					startActivity(intent);
					overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
					
					String nol = resource.getString(R.string.no_login);
					ToastView toast = new ToastView(maintenanceserviceActivity.this, nol);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else {
					// Request 1; a result code of 2 carries the chosen USERCAR under the
					// "userchar" extra.
					Intent mintent = new Intent(maintenanceserviceActivity.this,addaichebaocunActivity.class);
					mintent.putExtra("youdongji", 8);
					startActivityForResult(mintent, 1);
				}
			}
		});
		//读取默认爱车
		if (!uid.equals("")) {
			// Its reply arrives in OnMessageResponse under getDefaultCar.htm.
			aichebuju = new aichehuoqushujuModel(this);
			aichebuju.getmorenaicheInfo();	
			aichebuju.addResponseListener(this);
		}
		
		messageHandler = new Handler()
		{

			public void handleMessage(Message msg)
			{
				// Messages 1 and 5 both reload the cart for the current usercarId.
				if (msg.what == 1) {
					getProtectmodel = new getProtectModel(maintenanceserviceActivity.this);
					getProtectmodel.getProtectCartModel(usercarId);
					getProtectmodel.addResponseListener(maintenanceserviceActivity.this);
				}
				//更换
				if (msg.what == 2) {
					// arg1 is the protect id and arg2 the goods id; the swap screen opens with
					// request 4 and a modifyGoodsListModel request goes out at the same time on a
					// fresh model.
					int protectId = msg.arg1;
					int goodsId = msg.arg2;
					Intent mintent = new Intent(maintenanceserviceActivity.this,genghuanbaoyangActivity.class);
					mintent.putExtra("protectId", protectId);
					mintent.putExtra("goodsId", goodsId);
					startActivityForResult(mintent, 4);
					getProtectmodel = new getProtectModel(maintenanceserviceActivity.this);
					getProtectmodel.modifyGoodsListModel(protectId,goodsId);
					getProtectmodel.addResponseListener(maintenanceserviceActivity.this);
				}
				if (msg.what == 3) {
					System.out.println("进来了加");
					int protectId = msg.arg1;
					int goodsId = msg.arg2;
					// Messages 3 and 4 are handled the same way: obj carries the new quantity as a
					// string, and this code does not add or subtract itself. A non-numeric string
					// makes parseInt throw NumberFormatException.
					nums = Integer.parseInt((String)msg.obj);
					modifyGoodsNumber(protectId,goodsId,nums);
				}
				
				if (msg.what == 4) {
					System.out.println("进来了减");
					int protectId = msg.arg1;
					int goodsId = msg.arg2;
					nums = Integer.parseInt((String)msg.obj);
					modifyGoodsNumber(protectId,goodsId,nums);
				}
				
				if (msg.what == 5) {
					getProtectmodel = new getProtectModel(maintenanceserviceActivity.this);
					getProtectmodel.getProtectCartModel(usercarId);
					getProtectmodel.addResponseListener(maintenanceserviceActivity.this);
				}
			}
		};
		
	
	
}
	@Override
	public void onRefresh(int id) {
		getProtectmodel = new getProtectModel(this);
		getProtectmodel.getProtectCartModel(usercarId);
		getProtectmodel.addResponseListener(this);
	}

	@Override
	public void onLoadMore(int id) {
		
	}
	/**
	 * Uses its own model and an inline listener, so the reply is read from numberModel and
	 * getProtectmodel is left as it was.
	 */
	private void modifyGoodsNumber(int protectId, int goodsId, int number) {
		final getProtectModel numberModel = new getProtectModel(this);
		numberModel.modifyGoodsNumberModel(protectId,goodsId,number);
		numberModel.addResponseListener(new BusinessResponse() {
			@Override
			public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
				if (url.endsWith("modifyGoodsNumber.htm")) {
					// After a quantity change the shown total is price_get from this reply, and
					// the install fee comes from the same reply.
					heji_price.setText("¥"+numberModel.price_get);
					anzhuangfei = numberModel.anzhuangfei;
				}
			}
		});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a request-9 result with RESULT_OK reloads the addresses.
		if (resultCode == RESULT_OK && requestCode == 9) {
			addressModel = new AddressModel(this);
			addressList = addressModel.getAddressList();
			Toast.makeText(this, "恭喜你地址添加成功", Toast.LENGTH_SHORT).show();
		}
		// Results for requests 4, 3 and 1 act only when the child returns result code 2.
		if (resultCode==2) {
			if(requestCode==4){
				getProtectmodel = new getProtectModel(maintenanceserviceActivity.this);
				getProtectmodel.getProtectCartModel(usercarId);
				getProtectmodel.addResponseListener(maintenanceserviceActivity.this);
			}
			if(requestCode==3){
				System.out.println("刷新了");
				getProtectmodel = new getProtectModel(this);
				getProtectmodel.getProtectCartModel(usercarId);
				getProtectmodel.addResponseListener(this);
			}
			if(requestCode==1){
				usercar = (USERCAR)data.getSerializableExtra("userchar");
				// If the extra holds no car, the header and usercarId stay as they were.
				if (usercar!=null) {
					// usercarId is set before changeMyCar is sent, because that reply reloads the
					// cart using this id.
					usercarId = usercar.userCarId;
					getProtectmodel = new getProtectModel(this);
					getProtectmodel.getchangeMyCar(Integer.parseInt(usercar.userCarId));
					getProtectmodel.addResponseListener(this);
					mingcheng.setText(usercar.brandName);
					// This path adds the "L" and year suffixes; the default-car path shows carGas
					// and carYear bare.
					paiqilaingsss.setText(usercar.carGas+"L"); 
					niankuanss.setText(usercar.carYear+"款");
					// A distance of "0" hides the info frame and shows the tip and the empty-goods
					// frame; any other value shows the distance in kilometres.
					if (!usercar.drivingDistance.equals("0")) {
						tishiyu.setVisibility(View.GONE);
						gongnegxianshi.setVisibility(View.VISIBLE);
						meiyoushangpingxianshi.setVisibility(View.GONE);
						mingcheng_wanshan.setText(usercar.drivingDistance+"公里");
					}else {
						gongnegxianshi.setVisibility(View.GONE);
						tishiyu.setVisibility(View.VISIBLE);
						meiyoushangpingxianshi.setVisibility(View.VISIBLE);
					}
					// The brand icon path from the car is appended to a fixed base address and
					// loaded with the app's shared display options.
					imageLoader.displayImage("http://www.carservice.example/"+usercar.brandIcon, tupian_cars, EcmobileApp.options);
				}
			}
		}
	}
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// Each cart reply finds the list view again and builds a new adapter over the model's
		// list, so the previous adapter and its handler link are dropped.
		if (url.endsWith("getProtectCart.htm")) {
			protect_type = getProtectmodel.protect_type;
			mlistviews = (MyListView)findViewById(R.id.baoyang_listview);
			mlistviews.setXListViewListener(this, 1);
			mlistviews.setPullLoadEnable(false);
			mlistviews.setPullRefreshEnable(true);
			getdapterlNo1 = new getProtectCartAdapterNo1(this, getProtectmodel.protect_type);
			mlistviews.setAdapter(getdapterlNo1);
			getdapterlNo1.parentHandler= messageHandler;
			// currTotalProtectNumber goes to selectservce_num and totalProtectNumber to
			// service_num; goodsTotalNumber is only kept for the order screen.
			allfuwu_num = getProtectmodel.currTotalProtectNumber;
			selectservce_num.setText( new StringBuilder(String.valueOf(allfuwu_num)).toString());
			allshop_num = getProtectmodel.goodsTotalNumber;
			nums = getProtectmodel.totalProtectNumber;
			service_num.setText(new StringBuilder(String.valueOf(nums)).toString());
			heji_price.setText("¥"+getProtectmodel.zongjia);
			// The install fee is the sum of the cart's service fees until a quantity change
			// replies with it.
			anzhuangfei = 0;
			for (PROTECT_TYPE protect : getProtectmodel.protect_type) {
				anzhuangfei += protect.installFee;
			}
		}
		if (url.endsWith("modifyGoodsNumber.htm")) {
			// After a quantity change, the total shown is price_get rather than the full cart
			// total, and the install fee is the one in this reply.
			heji_price.setText("¥"+getProtectmodel.price_get);
			anzhuangfei = getProtectmodel.anzhuangfei;
		}
		// A car-change reply reloads the cart for usercarId, set just before the change was sent.
		if (url.endsWith("changeMyCar.htm")) {
			getProtectmodel = new getProtectModel(this);
			getProtectmodel.getProtectCartModel(usercarId);
			getProtectmodel.addResponseListener(this);
		}
		//默认爱车
		if (url.endsWith("getDefaultCar.htm")) {
			// A null car leaves the header at its layout defaults and no cart request is made.
			usercar=aichebuju.data;
			if (usercar!=null) {
				mingcheng.setText(usercar.brandName);
				paiqilaingsss.setText(usercar.carGas); 
				niankuanss.setText(usercar.carYear);
				if (!usercar.drivingDistance.equals("0")) {
					gongnegxianshi.setVisibility(View.VISIBLE);
					meiyoushangpingxianshi.setVisibility(View.GONE);
					tishiyu.setVisibility(View.GONE);
					mingcheng_wanshan.setText(usercar.drivingDistance+"公里");
				}else {
					gongnegxianshi.setVisibility(View.GONE);
					tishiyu.setVisibility(View.VISIBLE);
					meiyoushangpingxianshi.setVisibility(View.VISIBLE);
				}
				imageLoader.displayImage("http://www.carservice.example/"+usercar.brandIcon, tupian_cars, EcmobileApp.options);
				// usercarId is stored here so later reloads from refresh, messages and results use
				// the default car.
				usercarId = usercar.userCarId;
				getProtectmodel = new getProtectModel(this);
				System.out.println("usercarId"+usercarId);
				getProtectmodel.getProtectCartModel(usercar.userCarId);	
				getProtectmodel.addResponseListener(this);
			}
		}
	}

}
