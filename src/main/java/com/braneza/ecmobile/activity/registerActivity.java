/*
 * Phone-number registration screen: the user enters a phone number, a password and a verification
 * code, asks the server to text a code, then submits the registration. Both requests go through a
 * LoginModel that is created fresh on each click and stored in users. OnMessageResponse later
 * tells the two calls apart by URL suffix and reads users.zhaungtai to choose a toast or a next
 * step. Three text watchers recolour the submit button whenever any field changes, and a
 * successful registration or the existing-account row opens A0_SigninActivity with a bottom slide
 * animation.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.MCrypt;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.BeeFramework.view.ToastView;
import com.braneza.ecmobile.model.LoginModel;
import com.braneza.ecmobile.util.CountDownButtonHelper;
import com.braneza.ecmobile.util.ct_EditTextWithDel;

import org.json.JSONException;
import org.json.JSONObject;

public class registerActivity extends Activity implements BusinessResponse {
	private ImageView huanhui;
	private ct_EditTextWithDel userName;
	private ct_EditTextWithDel password;
	private Button login;
	private Button huoquyanzhengma_filter;
	private EditText yanzhengma_uid_edit;
	private RelativeLayout Existing_accountnumber;
	private LoginModel users;
	private String name;
	private String pwd;
	private String yanzhengma;
	/**
	 * Exactly 11 digits, starting with 1 and then one of 3, 4, 5, 7 or 8: 13812345678 matches,
	 * while 12812345678 and 1381234567 do not.
	 */
	private String telRegex = "[1][34578]\\d{9}";
	int count =60;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zhuchejiemian);
		huanhui = (ImageView) findViewById(R.id.login_back);
		userName = (ct_EditTextWithDel) findViewById(R.id.login_name);
		password = (ct_EditTextWithDel) findViewById(R.id.login_password);
		login = (Button) findViewById(R.id.login_login);
		huoquyanzhengma_filter= (Button) findViewById(R.id.huoquyanzhengma_filter);
		yanzhengma_uid_edit= (EditText) findViewById(R.id.yanzhengma_uid_edit);
		Existing_accountnumber= (RelativeLayout) findViewById(R.id.Existing_accountnumber);
		Existing_accountnumber.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(registerActivity.this, A0_SigninActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_buttom_in,R.anim.push_buttom_out);
			
			}
		});
		// This watcher and the two below share the same check: the button takes colour ddd while
		// any of the three fields is empty and ff7730 once all are filled. Only the colour
		// changes; the click handler still runs its own validation.
		userName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (userName.getText().toString().equals("")|| password.getText().toString().equals("")||yanzhengma_uid_edit.getText().toString().equals("")) {
					login.setBackgroundColor(getResources().getColor(R.color.ddd));
				} else {
					login.setBackgroundColor(getResources().getColor(R.color.ff7730));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (userName.getText().toString().equals("") || password.getText().toString().equals("") ||yanzhengma_uid_edit.getText().toString().equals("")) {

					login.setBackgroundColor(getResources().getColor(R.color.ddd));
				} else {

					login.setBackgroundColor(getResources().getColor(R.color.ff7730));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		yanzhengma_uid_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (userName.getText().toString().equals("") || password.getText().toString().equals("") ||yanzhengma_uid_edit.getText().toString().equals("")) {
					
					login.setBackgroundColor(getResources().getColor(R.color.ddd));
				} else {

					login.setBackgroundColor(getResources().getColor(R.color.ff7730));
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		huanhui.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				finish();
			}
		});
		/**
		 * 获取验证码
		 */
		huoquyanzhengma_filter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				name = userName.getText().toString();
				// The code is requested only for a number that passes telRegex; otherwise a
				// centred ToastView is shown and no request is made.
				if (name.length() == 0 || !name.matches(telRegex)) {
					ToastView toast = new ToastView(registerActivity.this, "请输入有效的手机号码");
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					// The listener is added right after the call, on the model just stored in
					// users, so OnMessageResponse reads the status of the newest model.
					users = new LoginModel(registerActivity.this);
					users.send_mss_reg(0, userName.getText().toString());

					users.addResponseListener(registerActivity.this);
				}

			}
		});
		/**
		 * 注册
		 */
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				 // Checks run in order and stop at the first failure: phone format, then a
				 // password length of 6 to 20 characters, then a non-empty code. A 5-character
				 // password gets the too-short message, and a 21-character one the too-long
				 // message.
				 MCrypt mcrypt = new MCrypt(); 
				 String psd_secret = null;
				name = userName.getText().toString();
				pwd = password.getText().toString();
				yanzhengma=yanzhengma_uid_edit.getText().toString();
				if (name.length() == 0 || !name.matches(telRegex)) {
					ToastView toast = new ToastView(registerActivity.this, "请输入有效的手机号码");
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (pwd.length() < 6) {
					ToastView toast = new ToastView(registerActivity.this, "密码过短");
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if (pwd.length() > 20) {
					ToastView toast = new ToastView(registerActivity.this, "密码过长");
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else if(yanzhengma.equals("")){ 
					ToastView toast = new ToastView(registerActivity.this, "请输入验证码");
				     toast.setGravity(Gravity.CENTER, 0, 0);
					     toast.show();
			}
				 else { 
					  try { 
					   // The password is encrypted with MCrypt and sent as a hex string. If
					   // encryption throws, a toast is shown and the method returns before any
					   // request is made.
					   psd_secret = MCrypt.bytesToHex( mcrypt.encrypt(pwd) ); 
					  } 
					  catch(Exception e) { 
					   e.printStackTrace(); 
					   Toast.makeText(registerActivity.this, "密码加密失败", Toast.LENGTH_SHORT).show();
					   return;
					  } 
					// reg_app receives the raw phone text, the hex password and the raw code text.
					// The watchers ensure none of these was empty when the button turned orange.
					users = new LoginModel(registerActivity.this);
					users.reg_app(userName.getText().toString(), psd_secret, yanzhengma_uid_edit.getText().toString());
					users.addResponseListener(registerActivity.this);
				}
			}
		});
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {

		// Responses are routed by URL suffix. The numeric result is read from users.zhaungtai
		// rather than from jo, and a code not handled below shows nothing.
		if (url.endsWith("/user/send_mess_reg")) {
			
			// Status 23 means the code was sent: a toast appears and the button runs a countdown
			// built with 60 and 1, while other statuses start no countdown.
			if (users.zhaungtai ==23) {
				Toast.makeText(registerActivity.this, "验证码已发送到你的手机，请注意查收", Toast.LENGTH_SHORT).show();
				CountDownButtonHelper helper = new CountDownButtonHelper(huoquyanzhengma_filter, "", 60, 1);
			     helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {  
			            @Override  
			            public void finish() {  
			            	// When the countdown ends, the button text is changed to the retry
			            	// label.
			            	huoquyanzhengma_filter.setText("重获验证码");  
			            }  
			        });  
			        helper.start();  
				
			} else if( users.zhaungtai == 33){
				Toast.makeText(registerActivity.this, "验证码填写错误", Toast.LENGTH_SHORT).show();

				
			}else if( users.zhaungtai == 25){
				Toast.makeText(registerActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
			
			}else if( users.zhaungtai == 27){
				Toast.makeText(registerActivity.this, "对不起亲你的手机号码已经注册过", Toast.LENGTH_SHORT).show();
	 }
		} 

		
		else if (url.endsWith("/user/reg_app")) {
			
			// Status 29 opens the sign-in screen. This activity is not finished, so it stays on
			// the back stack.
			if (users.zhaungtai == 29) {
				Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(this, A0_SigninActivity.class);
				startActivity(intent); 
				overridePendingTransition(R.anim.push_buttom_in,R.anim.push_buttom_out);
			}
			else if( users.zhaungtai == 8){
				Toast.makeText(registerActivity.this, "处理注册失败", Toast.LENGTH_SHORT).show();
			}else if( users.zhaungtai == 5){
				Toast.makeText(registerActivity.this, "不是手机号，重新输入", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
