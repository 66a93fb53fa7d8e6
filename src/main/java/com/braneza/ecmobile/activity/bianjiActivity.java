/*
 * Edits one saved car. The USERCAR in the "userchar" extra fills the brand, emission, model-year,
 * start-date, mileage and chassis fields. Other intent extras can replace the text of two of these
 * labels and supply ids. Tapping the date row posts a message to saleHandler, which opens a
 * DatePickerDialog whose listener writes the chosen date back through updateDisplay. Saving, from
 * the button or the back dialog, reads the fields and sends them through
 * aichehuoqushujuModel.addmycars. The reply comes back to OnMessageResponse, which shows a result
 * toast and opens the next screen chosen by dagoudan and baoyang.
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
import com.braneza.ecmobile.protocol.USERCAR;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BusinessResponse so that the model registered on each save can hand its reply to
 * OnMessageResponse.
 */
public class bianjiActivity extends BaseActivity implements BusinessResponse{
	private ImageView huanhui;
	private ImageView pinpai_tu;
	private LinearLayout tiaozhuanpaiqi;
	private LinearLayout tiaozhaunniankuan;
	private TextView shijian;
	private EditText chepaihao;
	private Button baocuncheixng;
	private TextView paizihao;
	private String pailiangkuan_jin;
	private TextView paiqiliang;
	private EditText lishu;
	private String lishus;
	private String niankuan_jin;
	private String chepaihaos;
	private String names;
	private USERCAR usercar;
	private TextView niankuan;
	private String niankuans;
	private String paiqiliangs;
	private String shijians;
	private String kuanshi;
	private boolean queren;
	/**
	 * The date shown in shijian and handed to the picker. mMonth is zero-based as in
	 * Calendar.MONTH, so updateDisplay adds one.
	 */
	private int mYear,mMonth,mDay;
	/**
	 * Ids from the pailiangs_id and niankuans_id extras, 0 when absent. Both are sent unchanged
	 * with every save.
	 */
	private int position ;
	private int positions ;
	private String lishu_int;
	private aichehuoqushujuModel addaiche;
	private ImageDownloader imageDownloader;
	private String photo_url;
	private String pingpaihao;
	private int card_id;
	private int card_idss;
	private String car_name;
	private int fadongjid;
	private String fadongjiID;
	private String niankuanID;
	private int niankuanid;
	private int chexing_id;
	private ListView carBrandListView;
	private int baoyang;
	private TextView pingpai;
	private TextView shezhiTitle;
	private int dagoudan;
	private LinearLayout riqis;
	private DatePicker dp;
	/**
	 * Copied from positions only when that is non-zero, otherwise left at 0. It is passed to
	 * addmycars as its second argument.
	 */
	private int yearId;
	private int idniankuan;
	private int idpaiqiliang;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * Runs when the user confirms a date in the picker. It stores the three parts and rewrites
	 * shijian, which is what the save sends as the start date.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() 
	{

	public void onDateSet(DatePicker view, int year,
	        int monthOfYear, int dayOfMonth) {
	       mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
	}
	};
	/**
	 * The id passed to showDialog. The handler calls showDialog with the literal 1, which matches
	 * it.
	 */
	private static final int DATE_DIALOG_ID = 1;
	/**
	 * The what-code posted on a date-row tap. The handler switches on the literal 0, which matches
	 * it.
	 */
	private static final int SHOW_DATAPICK = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.baocun);
		pingpai = (TextView) findViewById(R.id.paizihao);
		paiqiliang = (TextView)findViewById(R.id.xinghao);
		niankuan = (TextView) findViewById(R.id.kuanshi);
		pinpai_tu = (ImageView) findViewById(R.id.pingpai);
		tiaozhuanpaiqi = (LinearLayout) findViewById(R.id.fadongjitiaozhuan);
		tiaozhaunniankuan = (LinearLayout) findViewById(R.id.niancan);
		lishu = (EditText)findViewById(R.id.xingshilicheng);
		shijian = (TextView)findViewById(R.id.time);
		
		// Seeds mYear, mMonth and mDay with today and writes that date into shijian. The text is
		// replaced further down from usercar.startDriveTime, but the three fields keep today.
		setDateTime();
		chepaihao = (EditText) findViewById(R.id.car_chejia);
		// Mileage and chassis number each accept at most 9 characters.
		lishu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
		chepaihao.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
		
		dp = (DatePicker) findViewById(R.id.riqi);
		// The inline picker stays hidden; dates come from the dialog instead.
		dp.setVisibility(View.GONE);
		riqis = (LinearLayout) findViewById(R.id.riqis);
		// The message is handled only after this click returns, so the date fields below are set
		// first. The picker therefore opens on today's date; shijian changes only when a date is set.
		riqis.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Message msg = new Message();
				msg.what = SHOW_DATAPICK;
				
				saleHandler.sendMessage(msg);
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				
			}
		});
		
		shezhiTitle = (TextView) findViewById(R.id.top_view_text);
		shezhiTitle.setText("编辑车型");
		Intent mintent = getIntent();
		// baoyang and dagoudan default to 0 and only decide which screen opens after a save or a
		// discard.
		baoyang = mintent.getIntExtra("baoyang", 0);
		idniankuan = mintent.getIntExtra("idniankuan", 0);
		// usercar must be present, because its fields are read directly below.
		usercar = (USERCAR) mintent.getSerializableExtra("userchar");
		dagoudan = mintent.getIntExtra("dagoudan", 0);
		baocuncheixng = (Button)findViewById(R.id.baocuncheixng);
		baocuncheixng.setText("确认编辑");
		position =  mintent.getIntExtra("pailiangs_id", 0);
		positions =  mintent.getIntExtra("niankuans_id", 0);
        niankuans = mintent.getStringExtra("paiqiliang");
        paiqiliangs = mintent.getStringExtra("niankuan_xiugai");
		// The icon URL is a fixed host prefix followed by usercar.brandIcon.
		imageLoader.displayImage("http://www.autoparts.example/" + usercar.brandIcon, pinpai_tu,
				EcmobileApp.options);
		
		//手动修改车主的排气量
		 if(!niankuans.equals("")){
	        	niankuan.setText(niankuans);
	        }
		// card_idss is only set and logged here.
		if(position != 0){
	    	card_idss = position;
	    	System.out.println("排量"+card_idss);
	    }
		//手动修改车主的年款
       if(positions != 0){
       	yearId = positions;
       	System.out.println("年款"+yearId);
       }else{
       	niankuan.setText(usercar.carYear);
       }
       //手动修改车主的型号
       if(!paiqiliangs.equals("")){
       	paiqiliang.setText(paiqiliangs);
       }else{
       	paiqiliang.setText(usercar.carGas);
       } 
      pingpai.setText(usercar.brandName);
		// An unset date arrives as the four-letter string null. shijian then holds placeholder
		// text in the spec text colour until a date is picked, and save sends whatever shijian
		// shows.
		if (usercar.startDriveTime.equals("null")) {
			shijian.setText("未填写");
			shijian.setTextColor(getResources().getColor(R.color.spec_text_color));
		} else {
			shijian.setText(usercar.startDriveTime);

		}
		
		// A stored distance of "0" shows as an empty field, and saving turns an empty field back
		// into "0", so the value round-trips.
		if (usercar.drivingDistance.equals("0")) {
			lishu.setText("");

		} else {
			lishu.setText(usercar.drivingDistance);
		}
		chepaihao.setText(usercar.chassisNumber);
		// carIdOne and carIdTwo are kept as strings because they are passed to the chooser screens
		// as the card_id and card_idss string extras.
		fadongjid = usercar.carIdOne;
		niankuanid = usercar.carIdTwo;
	   fadongjiID = String.valueOf(fadongjid);
	   niankuanID = String.valueOf(niankuanid);
		
		// Only sends the request. The toast and leaving the screen happen later in
		// OnMessageResponse, once the editUserCar.htm reply arrives.
		baocuncheixng.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View arg0) {
				 // An empty mileage field is sent as "0".
				 lishus = lishu.getText().toString();
					
					if(lishus.equals("")){
						
					lishus = "0";	
					}
					 shijians = shijian.getText().toString();
					 chepaihaos = chepaihao.getText().toString();
					 pailiangkuan_jin = paiqiliang.getText().toString();
					 niankuan_jin = niankuan.getText().toString();
					 pingpaihao = pingpai.getText().toString();
					 // A fresh model is created per tap and registered with this activity, so the
					 // editUserCar.htm reply reaches OnMessageResponse.
					 addaiche = new aichehuoqushujuModel(bianjiActivity.this);
						addaiche.addResponseListener(bianjiActivity.this);
					   addaiche.addmycars(usercar.userCarId, yearId, pingpaihao, niankuan_jin, pailiangkuan_jin,photo_url, position, positions, lishus, shijians, chepaihaos);
			
	}
		});
		huanhui = (ImageView) findViewById(R.id.top_view_back);
		huanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
						// Back asks before leaving. The positive button repeats the save request
						// exactly as the save button does; the negative one opens a list screen
						// without saving. Neither path calls finish here.
						AlertDialog.Builder builder = new AlertDialog.Builder(bianjiActivity.this);
						builder.setTitle("你修改的内容还未进行保存");

						builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							    lishus = lishu.getText().toString();
								
								if(lishus.equals("")){
									
								lishus = "0";	
								}
								 shijians = shijian.getText().toString();
								 chepaihaos = chepaihao.getText().toString();
								 pailiangkuan_jin = paiqiliang.getText().toString();
								 niankuan_jin = niankuan.getText().toString();
								 pingpaihao = pingpai.getText().toString();
								 addaiche = new aichehuoqushujuModel(bianjiActivity.this);
									addaiche.addResponseListener(bianjiActivity.this);
								   addaiche.addmycars(usercar.userCarId, yearId, pingpaihao, niankuan_jin, pailiangkuan_jin,photo_url, position, positions, lishus, shijians, chepaihaos);
							}
						});

						builder.setNegativeButton("放弃修改", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 执行取消按钮响应事件
								if(baoyang==1){
									Intent mintent = new Intent(bianjiActivity.this,addaichebaocunActivity.class);
									mintent.putExtra("youdongji", 2);
									startActivity(mintent);
									
								
								}
								else
								{
									Intent mintent = new Intent(bianjiActivity.this,addaicheActivity.class);
									mintent.putExtra("youdongji", 2);
									startActivity(mintent);
								
								
								}
							}
						});
						AlertDialog dlg = builder.create();
						dlg.show();
				
			}
		});

		tiaozhuanpaiqi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the emission chooser with the brand name, the icon, the carIdOne string as
				// card_id, and the car record.
				Intent mintent = new Intent(bianjiActivity.this,fadongjibianjiActivity.class);
				mintent.putExtra("name", usercar.brandName);
				mintent.putExtra("card_id", fadongjiID);
				mintent.putExtra("url", usercar.brandIcon);
				Bundle bundle = new Bundle();
				bundle.putSerializable("userchar", usercar);
				mintent.putExtras(bundle);
				startActivity(mintent);
				
			}
		});

		tiaozhaunniankuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the model-year chooser directly with the current engine and year ids.
				// niankuan_xiugai is empty here, whereas the emission chooser fills it with the
				// chosen name.
				Intent mintent = new Intent(bianjiActivity.this,niankuanbianjiActivity.class);
				mintent.putExtra("url_photo", usercar.brandIcon);
				mintent.putExtra("car_name", car_name);
				mintent.putExtra("names", usercar.brandName);
				mintent.putExtra("card_id", fadongjiID);
				mintent.putExtra("card_idss", niankuanID);
				mintent.putExtra("niankuan_xiugai", "");
				Bundle bundle = new Bundle();
				bundle.putSerializable("userchar", usercar);
				mintent.putExtras(bundle);
				startActivity(mintent);
				
			}
		});
	}
	

	/**
	 * Loads today's date from the device calendar into the date fields and shows it.
	 */
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDisplay();
	}
	/**
	 * Formats the fields as year-month-day with a two-digit month and day. For example, month
	 * index 2 and day 7 give the suffix -03-07.
	 */
	private void updateDisplay() {
		
		shijian.setText( new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1)<10 ? "0"+(mMonth+1)+"-" : (mMonth + 1)+"-")
				.append((mDay<10) ? ("0"+mDay) : mDay));
		
	}
	
	/**
	 * showDialog calls this only the first time an id is used. It builds the picker from the
	 * current date fields, and any other id yields null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id)
		{

		case DATE_DIALOG_ID:
		dialog = new DatePickerDialog(this, mDateSetListener,mYear, mMonth,mDay); 
		
		break;
		

		}
		return dialog;
		
	}
	/**
	 * Runs before every showing of the cached dialog, so a reopened picker starts from the date
	 * fields, which a date-row tap resets to today.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
	switch(id)
	{

	case DATE_DIALOG_ID:
	((DatePickerDialog)dialog).updateDate(mYear, mMonth, mDay);
	break;

	}
	}
	/**
	 * Created with the activity on the main thread, so showDialog runs there. Only what-code 0 is
	 * handled.
	 */
	Handler saleHandler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			
			case 0:
				showDialog(1);
				break;
				
			}
		}
	};
	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Only edit replies are handled. Success needs a status object whose succeed is 1; a
		// missing status counts as failure.
		if (url.endsWith("editUserCar.htm")) {
			JSONObject state = jo.optJSONObject("status");
			if (state != null && state.optInt("succeed") == 1) {
				Toast toast = Toast.makeText(bianjiActivity.this,"编辑爱车成功", Toast.LENGTH_SHORT);
				toast.show();
			} else {
				Toast toast = Toast.makeText(bianjiActivity.this,"编辑爱车失败", Toast.LENGTH_SHORT);
				toast.show();
			}
			// Navigation runs after both success and failure. dagoudan 8 takes precedence over
			// baoyang, and only that branch finishes this screen.
			if(dagoudan==8){
				Intent mintent = new Intent(bianjiActivity.this,addaichebaocunActivity.class);
				mintent.putExtra("youdongji", 2);
				startActivity(mintent);
				finish();
			}
			else if(baoyang==1){
				Intent mintent = new Intent(bianjiActivity.this,addaichebaocunActivity.class);
				mintent.putExtra("youdongji", 2);
				startActivity(mintent);
			
			}
			else
			{
				Intent mintent = new Intent(bianjiActivity.this,addaicheActivity.class);
				mintent.putExtra("youdongji", 2);
				startActivity(mintent);
		
			}		

		}
		
	}
		
}
