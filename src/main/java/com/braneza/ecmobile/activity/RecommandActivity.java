/*
 * Shows three options and routes each one by whether a user id is stored under "uid" in the
 * "userInfo" preferences, where an empty uid counts as not signed in. Two options open either
 * A0_SigninActivity or a signed-in screen and then close this one. The third starts
 * CaptureActivity for a result, and onActivityResult turns that result into a recommender id for
 * A0_SigninActivity. onResume re-reads uid so that a sign-in made on another screen takes effect
 * when this one returns.
 */
package com.braneza.ecmobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seltalio.dpt.R;

public class RecommandActivity extends Activity implements View.OnClickListener{
	
	private LinearLayout personal_info_layout;
	private LinearLayout saoyisao_layout;
	private LinearLayout search_recommander_layout;
	
	private String uid; //用户id
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommand_dialog);

		shared = getSharedPreferences("userInfo", MODE_PRIVATE);
		editor = shared.edit();
		// Defaults to "" when the key is absent, so every check below compares with the empty
		// string instead of null.
		uid = shared.getString("uid", "");
		
		personal_info_layout = (LinearLayout) findViewById(R.id.personal_info_layout);
		saoyisao_layout = (LinearLayout) findViewById(R.id.saoyisao_layout);
		search_recommander_layout = (LinearLayout) findViewById(R.id.search_recommanded_layout);
		
		personal_info_layout.setOnClickListener(this);
		saoyisao_layout.setOnClickListener(this);
		search_recommander_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.personal_info_layout:
			// With no stored uid the user goes to A0_SigninActivity with the push_buttom
			// animation; otherwise PersonalErweimaActivity opens with the uid passed as
			// "recommand_uid".
			if(uid.equals("")){
				Intent intent = new Intent(this, A0_SigninActivity.class);
				startActivity(intent);
				this.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);	
			}
			else{
				Intent personalErweimaIntent = new Intent(this, PersonalErweimaActivity.class);
				personalErweimaIntent.putExtra("recommand_uid", uid);
				startActivity(personalErweimaIntent);
			}
			// Runs after both branches, so this screen closes whichever target was opened.
			finish();
			break;
		case R.id.saoyisao_layout:
			// Only a user without a uid may start CaptureActivity. This screen does not finish
			// here, so the result can come back to onActivityResult.
			if(uid.equals(""))
			{
				Intent openCameraIntent = new Intent(this, CaptureActivity.class);     						
				startActivityForResult(openCameraIntent,0);
			}
			else
				Toast.makeText(this, "您已经注册并登录", Toast.LENGTH_SHORT).show();
			break;
		case R.id.search_recommanded_layout:
			if(uid.equals("")){
				Intent intent = new Intent(this, A0_SigninActivity.class);
				startActivity(intent);
				this.overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);	
			}
			else{
				Intent recommandedIntent = new Intent(this, RecommandedPersonActivity.class);
				startActivity(recommandedIntent);
			}
			finish();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// requestCode is not checked, so any RESULT_OK return takes this path.
		if(resultCode == RESULT_OK)
		{
			String scanResult = data.getExtras().getString("result");
			System.out.println(scanResult);
			String recommand_uid;
			// The id is whatever follows "recommand_id" plus one separator character; the key is
			// 12 characters long, so the id starts at index + 13. For example, "a?recommand_id=42"
			// gives index 2 and id "42". Text without the key, or with nothing after the
			// separator, gives "0".
			int id_index = scanResult.indexOf("recommand_id");
			System.out.println(id_index);
			if(id_index != -1 && scanResult.length() > id_index + 13)
				recommand_uid = scanResult.substring(id_index + 13, scanResult.length());
			else
				recommand_uid = "0";
			Intent  intent = new Intent(this, A0_SigninActivity.class);
        	intent.putExtra("recommand_uid", recommand_uid);
        	intent.putExtra("recommand_flag", 1);
        	System.out.println("recommand_uid" + recommand_uid);
        	startActivity(intent);
		}
	}

	/**
	 * Re-reads uid each time the screen comes back to the foreground, so onClick sees a sign-in
	 * that was completed on another screen.
	 */
	@Override
    protected void onResume() {
        super.onResume();
        //用户信息
        shared = getSharedPreferences("userInfo", MODE_PRIVATE);
        editor = shared.edit();
        uid = shared.getString("uid", "");
   }
}
