/*
 * Shows a car model picked on earlier screens (brand image, brand name, displacement, year style)
 * and lets the user add mileage, a plate number and a date before saving it. The saving is done
 * through aichehuoqushujuModel.addmycar, with this activity registered to receive the server reply
 * in OnMessageResponse. After every save request the screen opens another activity, chosen by the
 * integer extras sangoudans, ergoudan and baoyang. The back button offers the same save, or a
 * discard. The date text starts at today, and a DatePickerDialog changes it; that dialog is
 * reached through a Handler message and the managed-dialog callbacks.
 */
package com.braneza.ecmobile.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.ImageDownloader;
import com.braneza.BeeFramework.activity.BaseActivity;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.EcmobileApp;
import com.braneza.ecmobile.model.aichehuoqushujuModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so the model created on save can report its result back to this
 * screen.
 */
public class baocunActivity extends BaseActivity implements BusinessResponse{
	private TextView pingpai,paiqiliang,niankuan;
	private aichehuoqushujuModel addaiche;
	private EditText chepaihao;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageDownloader imageDownloader;
	private TextView shijian;
	private LinearLayout tiaozhuanpaiqi,tiaozhaunniankuan,riqis;
	private EditText lishu;
	/**
	 * Id passed to showDialog, onCreateDialog and onPrepareDialog to identify the date picker
	 * dialog.
	 */
	static final private int DATE_DIALOG_ID = 1;
	private String names,kuanshi,photo_url,car_name,card_id,yearId,card_idss,lishus,shijians,chepaihaos;
	/**
	 * Integer extras read from the launching intent; their values only steer which screen follows
	 * a save or discard.
	 */
	private int card_ids,card_idd,ergoudan,sangoudans,baoyang;
	//取得當前的時間
	private int mYear;
	private int mMonth;
	private int mDay;
	private ListView carBrandListView;
	private Button baocuncheixng;
	private DatePicker dp;
	private ImageView pinpai_tu,huanhui;
	private TextView shezhiTitle;
	/**
	 * Message code that saleHandler turns into showDialog(DATE_DIALOG_ID).
	 */
	private static final int SHOW_DATAPICK = 0;  
	private String niankuan_jin;
	private int lishu_int;
	private boolean queren;
	private String pailiangkuan_jin;
	private String pingpaihao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baocun);
		pingpai = (TextView)findViewById(R.id.paizihao);
		paiqiliang= (TextView)findViewById(R.id.xinghao);
		niankuan= (TextView)findViewById(R.id.kuanshi);
		pinpai_tu = (ImageView)findViewById(R.id.pingpai);
		tiaozhuanpaiqi = (LinearLayout)findViewById(R.id.fadongjitiaozhuan);
		tiaozhaunniankuan = (LinearLayout)findViewById(R.id.niancan);
		lishu = (EditText)findViewById(R.id.xingshilicheng);
		shijian = (TextView)findViewById(R.id.time);
		// Must run after shijian is found, because updateDisplay writes the formatted date into
		// it.
		setDateTime();
		chepaihao = (EditText)findViewById(R.id.car_chejia);
		// Caps mileage and plate input at 9 characters each.
		lishu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});  
		chepaihao.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});  
		dp = (DatePicker)findViewById(R.id.riqi);
		// The inline picker stays hidden; dates are chosen through the DatePickerDialog instead.
		dp.setVisibility(View.GONE);
		riqis = (LinearLayout)findViewById(R.id.riqis);
		// Tapping the date row posts SHOW_DATAPICK to saleHandler rather than opening the dialog
		// directly.
		riqis.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Message msg = new Message();
				msg.what = SHOW_DATAPICK;
				saleHandler.sendMessage(msg);
			}
		});
		Intent mintent = getIntent();
		// getIntExtra returns 0 when an extra is absent, so none of the special navigation
		// branches fire by default.
		baoyang = mintent.getIntExtra("baoyang", 0);
		ergoudan = mintent.getIntExtra("ergoudan", 0);
		sangoudans = mintent.getIntExtra("sangoudans", 0);
		System.out.println("萨瓦迪卡"+sangoudans);
		System.out.println("保养"+baoyang+"大狗蛋"+ergoudan);
		names = mintent.getStringExtra("names");
		kuanshi = mintent.getStringExtra("kuanshi");
		photo_url = mintent.getStringExtra("photo_url");
		car_name = mintent.getStringExtra("car_name");
		card_id = mintent.getStringExtra("card_id");
		card_idss = mintent.getStringExtra("card_idss");
		yearId = mintent.getStringExtra("yearId");
		// Integer.valueOf throws NumberFormatException if card_idss or yearId is missing or not
		// numeric, so the launching screen must supply both as digit strings.
		card_ids = Integer.valueOf(card_idss);//厂商
		card_idd = Integer.valueOf(yearId);//该车型的id
		baocuncheixng = (Button)findViewById(R.id.baocuncheixng);//保存车型
		shezhiTitle = (TextView)findViewById(R.id.top_view_text);
		shezhiTitle.setText("添加车型");
		// The image address is a fixed host prefix followed by the photo_url extra.
		imageLoader.displayImage(
				"http://www.autostore.example/" + photo_url,
				pinpai_tu,
				EcmobileApp.options);
		pingpai.setText(names);//品牌名
		// Displayed as the extra followed by "L", e.g. car_name "1.6" shows "1.6L"; this displayed
		// text, suffix included, is what gets saved.
		paiqiliang.setText(car_name+"L");
		niankuan.setText(kuanshi);	
			baocuncheixng.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					lishus = lishu.getText().toString();
					// An empty mileage field is sent as "0" instead of an empty string.
					if(lishus.equals("")){
						lishus = "0";
					}
				   shijians = shijian.getText().toString();
				   chepaihaos = chepaihao.getText().toString();
				   pailiangkuan_jin = paiqiliang.getText().toString();
				   niankuan_jin = niankuan.getText().toString();
				   pingpaihao = pingpai.getText().toString();
				   // A new model is built on each tap, with the values read from the views just
				   // above rather than from the intent extras.
				   addaiche = new aichehuoqushujuModel(baocunActivity.this);
				   addaiche.addmycar(Integer.valueOf(yearId),pingpaihao,niankuan_jin,pailiangkuan_jin,photo_url,Integer.valueOf(card_id),card_ids,lishus,shijians,chepaihaos);//车型id，品牌名，款式
				   addaiche.addResponseListener(baocunActivity.this);
					// Branch order sets precedence: sangoudans 10 wins over ergoudan 8, which wins
					// over baoyang 1; otherwise addaicheActivity opens. Every branch passes
					// youdongji 2.
					if(sangoudans == 10){
						Intent mintent = new Intent(baocunActivity.this,addaicheActivity.class);
						mintent.putExtra("youdongji", 2);
						System.out.println("阿西吧"+sangoudans);
						mintent.putExtra("sangoudans", sangoudans);
						startActivity(mintent);
					}
					else if(ergoudan == 8){
						System.out.println("在漫天风沙里");
						Intent mintent = new Intent(baocunActivity.this,addaichebaocunActivity.class);
						mintent.putExtra("youdongji", 2);
						startActivity(mintent);
						// Only this branch closes the current screen; the others leave it on the
						// back stack.
						finish();
					}else if(baoyang == 1){
						Intent mintent = new Intent(baocunActivity.this,addaichebaocunActivity.class);
						mintent.putExtra("youdongji", 2);
						startActivity(mintent);
					}else{
					Intent mintent = new Intent(baocunActivity.this,addaicheActivity.class);
					mintent.putExtra("youdongji", 2);
					startActivity(mintent);
					}
				}
			});
			huanhui = (ImageView)findViewById(R.id.top_view_back);
			huanhui.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// Leaving by the back icon always asks first whether to save or discard.
					AlertDialog.Builder builder = new AlertDialog.Builder(baocunActivity.this);
					builder.setTitle("你修改的内容还未进行保存");
					builder.setPositiveButton("保存", new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Same save sequence and navigation as the save button above.
							lishus = lishu.getText().toString();
							if(lishus.equals("")){
								lishus = "0";
							}
							System.out.println("现在的里数是："+lishus);
						   shijians = shijian.getText().toString();
						   chepaihaos = chepaihao.getText().toString();
						   pailiangkuan_jin = paiqiliang.getText().toString();
						   niankuan_jin = niankuan.getText().toString();
						   pingpaihao = pingpai.getText().toString();
						   System.out.println("公里数："+lishus);
						   addaiche = new aichehuoqushujuModel(baocunActivity.this);
						   addaiche.addmycar(Integer.valueOf(yearId),pingpaihao,niankuan_jin,pailiangkuan_jin,photo_url,Integer.valueOf(card_id),card_ids,lishus,shijians,chepaihaos);//车型id，品牌名，款式
						   addaiche.addResponseListener(baocunActivity.this);
							if(sangoudans == 10){
								Intent mintent = new Intent(baocunActivity.this,addaicheActivity.class);
								mintent.putExtra("youdongji", 2);
								System.out.println("阿西吧"+sangoudans);
								mintent.putExtra("sangoudans", sangoudans);
								startActivity(mintent);
							}
							else if(ergoudan == 8){
								Intent mintent = new Intent(baocunActivity.this,addaichebaocunActivity.class);
								mintent.putExtra("youdongji", 2);
								startActivity(mintent);
								finish();
							}else if(baoyang == 1){
								Intent mintent = new Intent(baocunActivity.this,addaichebaocunActivity.class);
								mintent.putExtra("youdongji", 2);
								startActivity(mintent);
							}else{
							Intent mintent = new Intent(baocunActivity.this,addaicheActivity.class);
							mintent.putExtra("youdongji", 2);
							startActivity(mintent);
							}
						}
					});
					// Discard sends nothing to the server and ignores sangoudans.
					builder.setNegativeButton("放弃修改", new android.content.DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// With ergoudan 8 the screen just closes and no new activity is
							// started.
							if(ergoudan == 8){
								finish();
							}
							else if(baoyang == 1){
								Intent mintent = new Intent(baocunActivity.this,addaichebaocunActivity.class);
								mintent.putExtra("youdongji", 2);
								startActivity(mintent);
							}else{
							Intent mintent = new Intent(baocunActivity.this,addaicheActivity.class);
							mintent.putExtra("youdongji", 2);
							startActivity(mintent);
							}
						}		
					});
					AlertDialog dlg = builder.create();
					dlg.show();
				}
			});
			tiaozhuanpaiqi.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// Opens the displacement choice screen, passing the brand name, card_id and
					// image path.
					Intent mintent = new Intent(baocunActivity.this,fadongjipaiqiActivity.class);
					mintent.putExtra("name", names);
					mintent.putExtra("card_id", card_id);
					mintent.putExtra("url", photo_url);
					startActivity(mintent);
				}
			});
			tiaozhaunniankuan.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// Opens the year choice screen with the brand, displacement and id extras it
					// needs.
					Intent mintent = new Intent(baocunActivity.this,shengcanyearActivity.class);
					mintent.putExtra("card_idss", card_idss);
					mintent.putExtra("car_name", car_name);
					mintent.putExtra("names", names);
					mintent.putExtra("url_photo", photo_url);
					mintent.putExtra("card_id", card_id);
					startActivity(mintent);
				}
			});
	}
	 /**
	  * Called when the user confirms a date in the dialog; stores the parts and refreshes the
	  * text.
	  */
	 private DatePickerDialog.OnDateSetListener mDateSetListener =
	            new DatePickerDialog.OnDateSetListener() {

	                public void onDateSet(DatePicker view, int year,
	                                      int monthOfYear, int dayOfMonth) {
	                    mYear = year;
	                    mMonth = monthOfYear;
	                    mDay = dayOfMonth;
	                    updateDisplay();
	                }
	            };
	   /**
	    * Seeds the date fields from the device clock so the date text is never blank at start.
	    */
	   private void setDateTime() {
			final Calendar c = Calendar.getInstance();
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);
			updateDisplay();
		}
	   private void updateDisplay() {
			// Pads month and day to two digits; e.g. mMonth 2 and mDay 5 print as "-03-05" after
			// the year.
			shijian.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append(
					(mDay < 10) ? "0" + mDay : mDay));
		}
	    @Override
	    protected Dialog onCreateDialog(int id) {
	        Dialog dialog = null;
	        switch (id) {
	        case DATE_DIALOG_ID:
	            dialog = new DatePickerDialog(this,
	                        mDateSetListener,
	                        mYear, mMonth, mDay);
	           break;
	        }
	        return dialog;
	    }
	    @Override
	    protected void onPrepareDialog(int id, Dialog dialog) {
	        switch (id) {
	            case DATE_DIALOG_ID:
	                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
	                break;
	        }
	    }
	    /**
	     * Created on the main thread, so handleMessage runs there and may show the dialog.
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
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Responses are told apart only by the URL ending; addUserCar is sent to editUserCar.htm.
		if(url.endsWith("editUserCar.htm"))
		{System.out.println("这里进来了");
			// A missing status object or a missing succeed value (read as 0) is reported as a
			// failure toast.
			JSONObject state = jo.optJSONObject("status");
			if(state != null && state.optInt("succeed") == 1){
				Toast.makeText(baocunActivity.this, "添加爱车成功", Toast.LENGTH_SHORT).show();
			} else{
				Toast.makeText(baocunActivity.this, "添加爱车失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
