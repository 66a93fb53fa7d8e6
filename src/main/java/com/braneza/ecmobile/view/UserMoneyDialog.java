/*
 * Alert dialog that displays three supplied strings (balance, frozen amount and points), each
 * inside a fixed label in its own TextView.
 */
package com.braneza.ecmobile.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.seltalio.dpt.R;

public class UserMoneyDialog extends AlertDialog {
	
	private String balance;
	private String frozen;
	private String integral;

	private TextView balance_tv;
	private TextView frozen_tv;
	private TextView integral_tv;
	
	public UserMoneyDialog(Context context, int theme,String balance,String frozen,String integral) {
		super(context, theme);
		this.balance=balance;
		this.frozen = frozen;
		this.integral = integral;
	}

	/**
	 * Leaves the three values null, so onCreate shows the text null in each label.
	 */
	public UserMoneyDialog(Context context) {
		super(context);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are looked up only after setContentView inflates the layout; before that,
		// findViewById returns null.
		this.setContentView(R.layout.user_money_layout);
		
		balance_tv=(TextView) findViewById(R.id.balance_tv);
		frozen_tv=(TextView) findViewById(R.id.frozen_tv);
		integral_tv=(TextView) findViewById(R.id.integral_tv);
		
		balance_tv.setText("可用余额为： "+balance+"元");
		frozen_tv.setText("暂不可用余额为： "+frozen+"元");
		integral_tv.setText("剩余积分为： "+integral+"分");
		
	}
	
	
}
