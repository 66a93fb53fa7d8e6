/*
 * Shows the user agreement layout with a translucent status bar; the back button closes the screen
 * and records a click behavior tagged with the current path and this class's simple name.
 */
package com.seltalio.dpt.newpackage.activity;

import android.os.Bundle;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.utils.StatusBarUtil;

public class UserAgreeMentActivity extends RxBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree_ment);
        StatusBarUtil.setTranslucentStatus(this, true);
        findViewById(R.id.iv_back)
                .setOnClickListener(view -> {
                    // finish only schedules the close, so the behavior record after it still runs.
                    this.finish();
                    BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                            path.toString(),
                            "用户协议-返回",
                            true
                            , this.getClass().getSimpleName());
                });
    }
}
