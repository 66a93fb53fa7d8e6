/*
 * Shows the coupon help screen with a translucent status bar; its back button closes the screen
 * and then records a click behavior tagged with the current path.
 */
package com.seltalio.dpt.newpackage.activity;

import android.os.Bundle;
import android.view.View;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.StatusBarUtil;

public class CouponHelpActivity extends RxBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_help);
		StatusBarUtil.setTranslucentStatus(this,true);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,BaseData.path.toString(),"优惠券说明-返回",true,getClass().getSimpleName());
			}
		});
	}
}
