/*
 * Lets the user whose username is saved in the "users" preferences set a new password after
 * proving ownership with an SMS verification code. onCreate reads that username, shows it, and
 * wires the back, code-request and submit buttons plus watchers that recolor the submit button.
 * The code-request and submit buttons each create a fresh LoginModel and register this activity as
 * its listener, so both replies arrive in OnMessageResponse. That method tells the replies apart
 * by URL suffix and reads the status number from whichever model is currently held in users.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.MCrypt;
import com.braneza.BeeFramework.model.BusinessResponse;
import com.braneza.ecmobile.fragment.E0_ProfileFragment;
import com.braneza.ecmobile.model.LoginModel;
import com.braneza.ecmobile.util.CountDownButtonHelper;
import com.braneza.ecmobile.util.ct_EditTextWithDel;

import org.json.JSONException;
import org.json.JSONObject;

public class updatepassWordActivity extends Activity implements BusinessResponse {

	private String telRegex="[1][34578]\\d{9}";
	private ct_EditTextWithDel userName;
	private ct_EditTextWithDel password;
	private Button login;
	private ImageView huanhui;
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	private RelativeLayout Existing_accountnumber;
	private RelativeLayout tishimima;
	private Button huoquyanzhengma_filter;
	/**
	 * Username loaded once in onCreate; it is both displayed and sent as the account for the code
	 * request and the password update.
	 */
	private String name;
	private SharedPreferences auth_info;
	private TextView iphones;
	private String pwd;
	int count=60;
	/**
	 * Replaced on every button press, so a reply is judged by the status field of the model
	 * created most recently, not necessarily the one that issued it.
	 */
	private LoginModel users;
	private EditText yanzhengma_uid_edit;
	private String newpwd;
	private String querenpwd;
	private String yanzhengma;
	private RelativeLayout tishiyanzhengma;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatepassword);
		huanhui=(ImageView)findViewById(R.id.login_back);
		userName=(ct_EditTextWithDel)findViewById(R.id.login_name);
		password=(ct_EditTextWithDel)findViewById(R.id.login_password);
		login=(Button)findViewById(R.id.login_login);
		huoquyanzhengma_filter=(Button)findViewById(R.id.huoquyanzhengma_filter);
		yanzhengma_uid_edit=(EditText)findViewById(R.id.yanzhengma_uid_edit);
		tishimima=(RelativeLayout)findViewById(R.id.tishimima);
		tishiyanzhengma=(RelativeLayout)findViewById(R.id.tishiyanzhengma);
		iphones=(TextView)findViewById(R.id.iphones);
		auth_info = getSharedPreferences("users", MODE_PRIVATE);
		name = auth_info.getString("username", "");
		pwd= auth_info.getString("pwd", "");
		
		
		iphones.setText(name);

		userName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Gray unless all three fields are non-empty, then orange; the same test sits in
				// all three watchers so editing any field re-evaluates it. For example, a filled
				// new password and confirmation with an empty code field stays gray.
				if(userName.getText().toString().equals("")||password.getText().toString().equals("")||yanzhengma_uid_edit.getText().toString().equals("")){
					login.setBackgroundColor(getResources().getColor(R.color.ddd));
				} else {
					login.setBackgroundColor(getResources().getColor(R.color.ff7730));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same three-field test as the first watcher, run when the confirmation field
				// changes.
				if(userName.getText().toString().equals("")||password.getText().toString().equals("")||yanzhengma_uid_edit.getText().toString().equals("")){
					login.setBackgroundColor(getResources().getColor(R.color.ddd));
				} else {
					login.setBackgroundColor(getResources().getColor(R.color.ff7730));
				}
			}
			

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		yanzhengma_uid_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same test again, run when the verification code field changes.
				if(userName.getText().toString().equals("")||password.getText().toString().equals("")||yanzhengma_uid_edit.getText().toString().equals("")){
					login.setBackgroundColor(getResources().getColor(R.color.ddd));
				} else {
					login.setBackgroundColor(getResources().getColor(R.color.ff7730));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		huanhui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		huoquyanzhengma_filter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				users=new LoginModel(updatepassWordActivity.this);
				// Sends the stored username with the fixed argument 1; the reply is routed by its
				// URL ending in /user/send_mess_reg.
				users.send_mss_reg(1,name);
				users.addResponseListener(updatepassWordActivity.this);
				
				// Starts a countdown on the request button with the values 60 and 1. When it ends,
				// the listener relabels the button so another code can be requested.
				CountDownButtonHelper helper = new CountDownButtonHelper(huoquyanzhengma_filter, "", 60, 1);
				helper.setOnFinishListener(
						new CountDownButtonHelper.OnFinishListener() {
				    @Override
						public void finish() {
				        	huoquyanzhengma_filter.setText("重获验证码");
						}
			    });
				helper.start();
			}
		});

		 
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MCrypt mcrypt = new MCrypt();
				String psd_secret=null;
				// The userName field holds the new password and the password field holds the
				// confirmation. Only newpwd is encrypted and sent; querenpwd must match it.
				newpwd=userName.getText().toString();
				 querenpwd=password.getText().toString();
				  yanzhengma=yanzhengma_uid_edit.getText().toString();
				// Compared before any encryption, so a mismatch such as "abc" versus "abd" shows a
				// toast and sends nothing. Two empty fields are equal and pass this check.
				if(!newpwd.equals(querenpwd)){
					Toast.makeText(updatepassWordActivity.this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
					return;
				}
				  
				try {
					// If encryption throws, nothing is sent.
					psd_secret = MCrypt.bytesToHex(mcrypt.encrypt(newpwd));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(updatepassWordActivity.this,"密码加密失败",Toast.LENGTH_SHORT).show();
					return;
				}
				  users = new LoginModel(updatepassWordActivity.this);
				// The code is read from the field again here, giving the same text already stored
				// in yanzhengma.
				users.update_password(name,psd_secret,yanzhengma_uid_edit.getText().toString());
				users.addResponseListener(updatepassWordActivity.this);
				// Hidden as soon as the request is issued, before any reply arrives.
				tishimima.setVisibility(View.GONE);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only when the request code is -1 and data is present. It returns RESULT_OK with
		// login=true and closes this screen.
		if (requestCode == -1 && data != null) {
			Intent intent = new Intent();
			intent.putExtra("login", true);
			setResult(RESULT_OK, intent);
			finish();
			// Still runs after finish(), because finish() only schedules the activity's end and
			// does not leave this method.
			E0_ProfileFragment.isRefresh = true;
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
		// URLs are matched by suffix. Status 23 reveals the verification-code prompt, and any
		// other status changes nothing.
		if(url.endsWith("/user/send_mess_reg")){
			if(users.zhaungtai==23){
				tishiyanzhengma.setVisibility(View.VISIBLE);

			}

		}
		if(url.endsWith("user/update_password")){
			// Status 33 shows a wrong-code message, 24 a success message and 26 a failure message.
			// Any other value shows nothing.
			if(users.zhaungtai==33){
			Toast.makeText(this,"验证码错误",Toast.LENGTH_SHORT).show();

            }else if(users.zhaungtai==24){
				Toast.makeText(this,"恭喜你修改密码成功",Toast.LENGTH_SHORT).show();
				Intent mintent=new Intent(this,A0_SigninActivity.class);
				startActivityForResult(mintent, 1);
				finish();
				// These writes run after finish() for the same reason as above. They overwrite the
				// saved "pwd" with an empty string, so the old password is no longer kept in
				// preferences.
				SharedPreferences auth_personal_info = getSharedPreferences("users", MODE_PRIVATE);
				SharedPreferences.Editor editor =auth_personal_info.edit();
				editor.putString("pwd", "");
				editor.commit();
			}else if(users.zhaungtai==26){
				Toast.makeText(this,"修改密码失败",Toast.LENGTH_SHORT).show();

			}

		}
	}

}
