/*
 * Shows an order-review screen for a store service order and creates the order. onCreate reads the
 * product price, install fee and counts from the launching Intent and computes a total. It also
 * requests the address list and a ratio; OnMessageResponse handles their replies by URL suffix,
 * filling in the consignee and applying the ratio as a deduction. The consignee and store choices
 * come back through onActivityResult, and a store id must be set before submitting. After the
 * createOrder reply, a dialog opens either the pay screen or the order detail screen.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.MyDialog;
import com.braneza.ecmobile.model.AddressModel;
import com.braneza.ecmobile.model.getBIliModel;
import com.braneza.ecmobile.model.getProtectModel;
import com.braneza.ecmobile.model.selectStoresModel;
import com.braneza.ecmobile.protocol.ADDRESS;
import com.braneza.ecmobile.protocol.PROTECT_TYPE;
import com.braneza.ecmobile.protocol.SELECTSTORES;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

// 4s店生成订单
public class weixiubaoyangdingdanActivity extends Activity implements BusinessResponse{
	private TextView name,title;
	private TextView phoneNum;  // 收件人号码
	private String name_shouhuoren,phone_shouhuoren;  // 收货人的信息
	private AddressModel addressModel; // 地址列表的model
	private TextView balance_address;  // 显示地址用
	private int allshop_num,allfuwu_num;  // 商品数量
	private TextView shangping_jian,fuwu_xiang; // 商品件 服务项
	private LinearLayout shangpinqingdan_baoyang; // 商品清单（包养订单）
	public selectStoresModel storesmodel;
	/**
	 * Set once in onCreate as product price plus install fee plus freight minus deduction. The
	 * ratio deduction is later applied to this base, both on screen and in the pay Intent.
	 */
	private double shijijiage;  // 实际价格
	private LinearLayout mendianxuanzhe;
	private LinearLayout ct_check_out_list_ll_balance_submit;
	private TextView ct_check_out_list_tv_balance_total;
	private TextView anzhaungfeiprice, shangpingprice, yunfeiprice, hongbaodiyaprice;
	private double anzhuangfei; // 安装费
	private String mendin_name;  // 门店
	private double mendian_distanse;  // 距离
	private String shop_prices; // 商品的价格
	public ArrayList<SELECTSTORES> storemap = new ArrayList<SELECTSTORES>();
	private TextView gonglishu;
	public ArrayList<ADDRESS> addressList = new ArrayList<ADDRESS>();
	public ArrayList<PROTECT_TYPE> protect_type = new ArrayList<PROTECT_TYPE>();
	// 选择安装时间
	private TextView huodngtime;
	/**
	 * Holds the picked date, shared by the picker dialog and the install-time label; mMonth is
	 * zero-based as in Calendar.
	 */
	private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * SHOW_DATAPICK is the Message code saleHandler acts on; DATE_DIALOG_ID is the managed-dialog
     * id handled in onCreateDialog and onPrepareDialog.
     */
    private static final int SHOW_DATAPICK = 0;
    private static final int DATE_DIALOG_ID = 1;
    // 生成订单
    private getProtectModel getmodel;
    private MyDialog mDialog;
    private LinearLayout balance_invoice; // 点击发票 
    private LinearLayout balance_pay;   // 点击支付
    private LinearLayout balance_user;  // 更改收件人信息
    private LinearLayout anzhaungshijian;  // 安装时间
    
    private LinearLayout balance_dis; // 红包
    private getBIliModel bilimodle;
    
    private String orderSn;
    private ImageView huanhui;   // 返回键
    private PopupWindow popuwindows;
    private PopupWindow PopupWindow_boy;
    private String repairShopId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.weixiubaoyangdingdan);
    	title = (TextView) findViewById(R.id.top_view_text);
    	title.setText("订单审核");
    	Intent mintent = getIntent();
    	shop_prices = mintent.getStringExtra("shop_price");
    	repairShopId = mintent.getStringExtra("repairShopId");
    	anzhuangfei = mintent.getDoubleExtra("anzhuangfei", 0);
    	// This read replaces the value taken from the "repairShopId" extra just above, so the
    	// starting store id is the "mendian_id" extra, or null if it is absent.
    	repairShopId = mintent.getStringExtra("mendian_id");
    	mendin_name = mintent.getStringExtra("mendian");
    	mendian_distanse = mintent.getDoubleExtra("mendian_distanse", 0);
    	allfuwu_num = mintent.getIntExtra("all_fuwu_num", 0); // 获取服务项
    	allshop_num = mintent.getIntExtra("all_shop_num", 0);  // 获取商品数量
    	addressModel = new AddressModel(this);  // 获取地址列表
    	// The request is sent here; its reply is handled in the "/address/list" branch of
    	// OnMessageResponse once this activity is registered as listener.
    	addressModel.getAddressList();
    	addressModel.addResponseListener(this);
    	// 获取系统设置中的比例
    	bilimodle = new getBIliModel(this);
    	// The reply lands in the "getBIli.htm" branch, which turns the ratio into a deduction from
    	// shijijiage.
    	bilimodle.getBIli();
    	bilimodle.addResponseListener(this);
    	shangping_jian = (TextView) findViewById(R.id.shangping_jian);
    	fuwu_xiang = (TextView) findViewById(R.id.fuwu_xiang);
    	shangping_jian.setText(allshop_num+"");
    	fuwu_xiang.setText(allfuwu_num+"");
    	shangpinqingdan_baoyang = (LinearLayout) findViewById(R.id.shangpinqingdan_baoyang);
    	shangpinqingdan_baoyang.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mintent = new Intent(weixiubaoyangdingdanActivity.this,shopqingdanActivity.class);
				mintent.putExtra("allfuwu_num", allfuwu_num);
				mintent.putExtra("allshop_num", allshop_num);
				// Passes the total computed before any ratio deduction.
				mintent.putExtra("shijijiage", shijijiage);
				startActivity(mintent);
			}
		});
    	name = (TextView) findViewById(R.id.balance_name);
    	huodngtime = (TextView) findViewById(R.id.huodngtime);
    	// Fills huodngtime with today's date, so the order always carries a date even if the
    	// picker is never opened.
    	setDateTime();
    	phoneNum = (TextView) findViewById(R.id.balance_phoneNum);
    	balance_address = (TextView) findViewById(R.id.balance_address);
    	anzhaungshijian = (LinearLayout) findViewById(R.id.anzhaungshijian);
    	balance_address.setText("请选择安装门店");
    	gonglishu = (TextView) findViewById(R.id.gonglishu);
    	gonglishu.setVisibility(View.GONE);
    	// 价格
    	ct_check_out_list_ll_balance_submit = (LinearLayout) findViewById(R.id.ct_check_out_list_ll_balance_submit);
    	ct_check_out_list_tv_balance_total = (TextView) findViewById(R.id.ct_check_out_list_tv_balance_total);
    	shangpingprice = (TextView) findViewById(R.id.shangpingprice);
    	anzhaungfeiprice = (TextView)findViewById(R.id.anzhaungfeiprice);
    	anzhaungfeiprice.setText("¥"+anzhuangfei);
    	yunfeiprice = (TextView) findViewById(R.id.yunfeiprice);
    	hongbaodiyaprice = (TextView)findViewById(R.id.hongbaodiyaprice);
    	shangpingprice.setText(shop_prices+"");
    	System.out.println("商品价格"+shop_prices.substring(1));
    	// Each price text is parsed with its first character, the ¥ sign, dropped; for example
    	// "¥100.0" becomes 100.0.
    	double shop = Double.parseDouble(shop_prices.substring(1));
    	double anzhuangfeis = Double.parseDouble(anzhaungfeiprice.getText().toString().substring(1));
    	double yunfeis = Double.parseDouble(yunfeiprice.getText().toString().substring(1));
    	double hongbaofeiyong = Double.parseDouble(hongbaodiyaprice.getText().toString().substring(1));
    	// Example: product "¥100.0", install fee 20.0, and a layout showing "¥0" for freight and
    	// deduction give 100 + 20 + 0 - 0 = 120.0.
    	shijijiage = shop+anzhuangfeis+yunfeis-hongbaofeiyong;
    	
    	
    	ct_check_out_list_tv_balance_total.setText("¥"+shijijiage);
    	// 返回上一页
    	huanhui = (ImageView) findViewById(R.id.top_view_back);
    	huanhui.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
    	
    	// 安装时间
    	// 日期
    	anzhaungshijian.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The click posts to saleHandler, which opens the date dialog by id.
				Message msg = new Message();
				msg.what = SHOW_DATAPICK;
				saleHandler.sendMessage(msg);
			}
		});
    	
    	// 更改收件人信息
    	balance_user = (LinearLayout) findViewById(R.id.balance_user);
    	balance_user.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(weixiubaoyangdingdanActivity.this,F0_AddressListActivity.class);
		    	intent.putExtra("flag", 1);    // 1就是跳转不同的
		    	// Request code 1 matches the consignee branch of onActivityResult.
		    	startActivityForResult(intent, 1);
			}
		});
    	// 点击支付
    	balance_pay = (LinearLayout) findViewById(R.id.balance_pay);
    	balance_pay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
    	// 发票
    	balance_invoice = (LinearLayout) findViewById(R.id.balance_invoice);
    	balance_invoice.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
    	
    	// 红包
    	balance_dis = (LinearLayout) findViewById(R.id.balance_dis);
    	balance_dis.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Toast.makeText(weixiubaoyangdingdanActivity.this, "你暂时没有红包", Toast.LENGTH_SHORT).show();
			}
		});
    	
    	
    	// 门店选择
    	mendianxuanzhe = (LinearLayout) findViewById(R.id.mendianxuanzhe);
    	mendianxuanzhe.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
				Intent intent = new Intent(weixiubaoyangdingdanActivity.this,weixiubaoyangActivity.class);
				intent.putExtra("xunazhe", 1);
				// Request code 2 matches the store branch of onActivityResult, which sets
				// repairShopId.
				startActivityForResult(intent, 2);
			}
		});
    	
    	
    	// 生成订单
    	ct_check_out_list_ll_balance_submit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// repairShopId is null until a store id arrives from the Intent or from the store
				// picker.
				if(repairShopId==null)    // 那就是说没有选择门店啊
				{
					Toast.makeText(weixiubaoyangdingdanActivity.this, "请先选择安装门店", Toast.LENGTH_SHORT).show();
				}
				else     // 生成订单
				{
					System.out.println("门店的ID"+repairShopId);
					// A new model is built on every tap, and the order is sent with the store id
					// and the huodngtime text in year-month-day form.
					getmodel = new getProtectModel(weixiubaoyangdingdanActivity.this);
					getmodel.createOrder(repairShopId, huodngtime.getText().toString());
					getmodel.addResponseListener(weixiubaoyangdingdanActivity.this);
				}
			}
		});
    }
    

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// The reply is matched by URL suffix, so one callback serves all three requests. Only the
		// first address fills the consignee fields; an empty or null list leaves them unchanged.
		if (url.endsWith("/address/list")){
			addressList = addressModel.addressList;
			if (addressList != null && !addressList.isEmpty()) {
				name.setText(addressList.get(0).consignee+"");  // 收件人的名字
				phoneNum.setText(addressList.get(0).tel+"");
			}
		}
		if(url.endsWith("getBIli.htm"))
		{
			double bili = bilimodle.bili;
			// String.valueOf gives "NaN" only for a NaN double, so any other ratio, including 0,
			// goes to the else branch.
			if(String.valueOf(bili).equals("NaN"))  // 比例无效时不处理
			{
				
			}
			else
			{
				// Example: shijijiage 120.0 and ratio 0.1 show a total of "¥108.0" and a deduction
				// of "¥12.00". Only the deduction is formatted to two decimals.
				ct_check_out_list_tv_balance_total.setText("¥"+(shijijiage-shijijiage*bili));
    			DecimalFormat df = new DecimalFormat("######0.00");
    			hongbaodiyaprice.setText("¥"+df.format(shijijiage*bili));    // 红包抵用的钱
			}
		}
		if(url.endsWith("createOrder.htm"))   // 生成订单
		{
			 // Keeps the order number for the pay Intent built when the positive button is tapped.
			 orderSn = getmodel.orderSn;
			System.out.println("订单号："+orderSn);
			
			mDialog = new MyDialog(this, "提示 ！", "订单已生成成功，是否马上支付？");
    		mDialog.show();
    		mDialog.positive.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					// 跳转到支付页面
					Intent mintents = new Intent(weixiubaoyangdingdanActivity.this,payStyleActivity.class);
					// The amount sent on is the total shown: shijijiage less the bili deduction
					// once a valid ratio came.
					mintents.putExtra("price", (float)(Double.isNaN(bilimodle.bili) ? shijijiage : shijijiage - shijijiage * bilimodle.bili));   // 价格
					mintents.putExtra("good", "4s站订单");   // 商品信息
					mintents.putExtra("order_ids", orderSn);  // 订单编号
					mintents.putExtra("dageda", 9);
					startActivity(mintents);
				}
			});
    		mDialog.negative.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					// 我的包养订单
            		 Intent intent = new Intent(weixiubaoyangdingdanActivity.this,weixiubaoyangdingdanxiangqingActivity.class);
            		 // The "daifukuan" flag is passed to the order detail screen when the user
            		 // declines to pay now.
            		 intent.putExtra("flag", "daifukuan");
            		 startActivity(intent);
				}
			});
		}
	}
	
	
	// 收件人或门店选择的返回结果
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	// Code 1 comes from the consignee list; only its name and phone are shown, not kept in
    	// fields.
    	if (resultCode == RESULT_OK && (requestCode == 1)) {
    		String names = data.getStringExtra("names");
    		String phone = data.getStringExtra("phone");
    		name.setText(names+"");
    		phoneNum.setText(phone+"");
    	} 
    	// Code 2 comes from the store picker; storing repairShopId here is what lets the submit
    	// tap create an order. The distance is shown with a "km" suffix.
    	if(resultCode == RESULT_OK && (requestCode == 2)){
    		String mendian_name = data.getStringExtra("mendian");
    		double mendin_juli = data.getDoubleExtra("juli", 0);
    		repairShopId = data.getStringExtra("mendian_id");
    		gonglishu.setVisibility(View.VISIBLE);
    		gonglishu.setText(mendin_juli+"km");
    		balance_address.setText(""+mendian_name);
    	}
    }
	
	/**
	 * Created when the activity is built on the main thread, so handleMessage runs there and may
	 * open the dialog. Codes other than SHOW_DATAPICK are ignored.
	 */
	Handler saleHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case SHOW_DATAPICK:
				showDialog(DATE_DIALOG_ID);
				break;
			}
		}
	};
	
	private DatePickerDialog.OnDateSetListener mDateSetListener = 
			new DatePickerDialog.OnDateSetListener() {
				// Stores the chosen date so that onPrepareDialog reopens the picker on it, then
				// refreshes the label.
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					mYear = year;
					mMonth = monthOfYear;
					mDay = dayOfMonth;
					
					updateDisplay();
				}
			};
	/** Date */ 
	private void setDateTime() {
		// Starts from the device's current date in its default time zone.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDisplay();
	}
	private void updateDisplay() {
		// Month and day are zero-padded, and the month is shifted from zero-based; for example
		// mMonth 2 and mDay 5 give "-03-05" after the year.
		huodngtime.setText(new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1)<10?("0"+(mMonth + 1)+"-"):((mMonth + 1)+"-"))
				.append((mDay<10)?("0"+mDay):(mDay)));
	
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// Built only once per id by the managed-dialog mechanism, starting from the current
			// fields.
			return new DatePickerDialog(this,mDateSetListener,
						mYear, mMonth, mDay);
		}
		return null;
	}
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog)dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	};

}
