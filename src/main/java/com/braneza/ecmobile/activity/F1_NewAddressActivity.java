/*
 * Collects a consignee, phone and address, rejects the form while any field is empty, and posts
 * the address with the current session as one JSON string under the "json" parameter. The server's
 * status object decides the outcome: succeed 1 closes the screen with RESULT_OK, anything else
 * keeps the form open and toasts the reason.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.seltalio.dpt.R;
import com.braneza.BeeFramework.model.BeeCallback;
import com.braneza.BeeFramework.model.BeeQuery;
import com.braneza.ecmobile.protocol.ApiInterface;
import com.braneza.ecmobile.protocol.SESSION;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New delivery address (consignee, phone, address), sent to /address/add with the session. On
 * success the screen closes with RESULT_OK.
 */
public class F1_NewAddressActivity extends Activity {
	/**
	 * Read only when the button is tapped, after onCreate has bound them.
	 */
	private EditText et_user, et_number, et_address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		et_user = (EditText) findViewById(R.id.et_user);
		et_number = (EditText) findViewById(R.id.et_number);
		et_address = (EditText) findViewById(R.id.et_address);
		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.updatemessgers).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Length checks only: a field holding just spaces passes and is sent.
				if (et_user.getText().length() == 0 || et_number.getText().length() == 0 || et_address.getText().length() == 0) {
					Toast.makeText(F1_NewAddressActivity.this, "请填写完整的收货信息", Toast.LENGTH_SHORT).show();
				} else {
					add();
				}
			}
		});
	}

	private void add() {
		Map<String, String> params = new HashMap<String, String>();
		try {
			JSONObject address = new JSONObject();
			address.put("consignee", et_user.getText().toString());
			address.put("tel", et_number.getText().toString());
			address.put("address", et_address.getText().toString());
			// Example body:
			// {"session":{...},"address":{"consignee":"A","tel":"123","address":"B"}}.
			JSONObject request = new JSONObject();
			request.put("session", SESSION.getInstance().toJson());
			request.put("address", address);
			params.put("json", request.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BeeCallback<JSONObject> cb = new BeeCallback<JSONObject>() {
			public void callback(String url, JSONObject jo, AjaxStatus status) {
				// A null reply leaves state null, which shows the network-error toast; a reply
				// without a "status" object is treated the same way.
				JSONObject state = jo == null ? null : jo.optJSONObject("status");
				// optInt yields 0 for a missing or non-numeric "succeed", so only an explicit 1
				// counts as success.
				if (state != null && state.optInt("succeed") == 1) {
					setResult(RESULT_OK);
					finish();
				} else {
					// optString gives an empty string when "error_desc" is missing, so that toast
					// can be blank.
					Toast.makeText(F1_NewAddressActivity.this, state == null ? "网络错误" : state.optString("error_desc"), Toast.LENGTH_SHORT).show();
				}
			}
		};
		cb.url(ApiInterface.ADDRESS_ADD).type(JSONObject.class).params(params);
		new BeeQuery<JSONObject>(this).ajax(cb);
	}
}
