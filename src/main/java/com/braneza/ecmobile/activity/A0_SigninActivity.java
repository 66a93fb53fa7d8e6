/*
 * Builds a sign-in form on the shared ecm_page layout by showing its two edit fields and button. A
 * tap with both fields filled calls signin, which hex-encodes the MCrypt-encrypted password, posts
 * name and password as the "json" parameter to USER_SIGNIN and handles the reply in a BeeCallback.
 * A reply whose status.succeed is 1 counts as success; anything else shows error_desc, or a
 * network message when no JSON came back.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.Utils.MCrypt;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SESSION;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in with phone number and password (sent encrypted, as registerActivity does). On success
 * the session goes to SESSION and to the "userInfo" preferences (uid, sid), the phone number to
 * "users" (username), and the screen returns RESULT_OK with an intent.
 * Started with "recommand_uid" (and "recommand_flag" 1) after a referral code was scanned.
 */
public class A0_SigninActivity extends Activity {
	private EditText userName, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ecm_page);
		((TextView) findViewById(R.id.top_view_text)).setText("登录");
		findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// The referral uid is shown only when recommand_flag is 1; a missing flag defaults to 0,
		// so a plain start shows no referrer.
		String recommand_uid = getIntent().getStringExtra("recommand_uid");
		if (getIntent().getIntExtra("recommand_flag", 0) == 1) {
			((TextView) findViewById(R.id.ecm_page_text)).setText("推荐人：" + recommand_uid);
		}
		userName = (EditText) findViewById(R.id.ecm_page_edit1);
		userName.setHint("手机号码");
		userName.setVisibility(View.VISIBLE);
		password = (EditText) findViewById(R.id.ecm_page_edit2);
		password.setHint("密码");
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		password.setVisibility(View.VISIBLE);
		Button login = (Button) findViewById(R.id.ecm_page_button);
		login.setText("登录");
		login.setVisibility(View.VISIBLE);
		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Empty fields stop here with a hint toast, and no request is sent.
				if (userName.getText().length() == 0 || password.getText().length() == 0) {
					Toast.makeText(A0_SigninActivity.this, "请输入手机号码和密码", Toast.LENGTH_SHORT).show();
				} else {
					signin(userName.getText().toString(), password.getText().toString());
				}
			}
		});
	}

	private void signin(final String name, String pwd) {
		String psd_secret = null;
		// Any exception from MCrypt, such as one from missing key settings, ends the sign-in here
		// with a toast, so no request is sent.
		try {
			psd_secret = MCrypt.bytesToHex(new MCrypt().encrypt(pwd));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(A0_SigninActivity.this, "密码加密失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// The request goes out as a single form parameter named json that holds the JSON text.
		try {
			JSONObject request = new JSONObject();
			request.put("name", name);
			request.put("password", psd_secret);
			params.put("json", request.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// A null jo, meaning no answer, leaves state null, which the else branch reports
				// as a network error.
				JSONObject state = jo == null ? null : jo.optJSONObject("status");
				if (state != null && state.optInt("succeed") == 1) {
					try {
						SESSION.getInstance().fromJson(jo.optJSONObject("data").optJSONObject("session"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// SESSION is filled first so its uid and sid can be stored; commit writes
					// synchronously before finish closes the screen.
					SharedPreferences.Editor editor = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
					editor.putString("uid", SESSION.getInstance().uid);
					editor.putString("sid", SESSION.getInstance().sid);
					editor.commit();
					getSharedPreferences("users", MODE_PRIVATE).edit().putString("username", name).commit();
					// RESULT_OK with an empty intent tells the screen that started this one that
					// sign-in succeeded.
					setResult(RESULT_OK, new Intent());
					finish();
				} else {
					Toast.makeText(A0_SigninActivity.this, state == null ? "网络错误" : state.optString("error_desc"), Toast.LENGTH_SHORT).show();
				}
			}
		};
		cb.url(ApiInterface.USER_SIGNIN).type(JSONObject.class).params(params);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}
}
