/*
 * Sets up the About page from a view binding. It shows the app version after a fixed label and
 * sends taps on back, agreement and call through one onClick. Each tap also records a CLICK
 * behaviour, tagged with a page-action label and the class's simple name.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.databinding.ActivityAboutUsBinding;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.Utils;

/**
 * 关于我们：shows the installed version, opens the user agreement and calls customer service.
 */
public class AboutUsActivity extends RxBaseActivity implements View.OnClickListener {

    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, true);
        binding.tvVersion.setText("当前版本" + Utils.getAppVersionName());
        binding.ivBack.setOnClickListener(this);
        binding.ivAgreement.setOnClickListener(this);
        binding.tvCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, which works because onCreate registered this listener
        // only on these three binding views.
        if (v == binding.ivBack) {
            // finish() only schedules the close, so the behaviour record below is still saved.
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "关于我们-返回", true, getClass().getSimpleName());
        } else if (v == binding.ivAgreement) {
            startActivity(new Intent(this, UserAgreeMentActivity.class));
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "关于我们-用户协议", true, getClass().getSimpleName());
        } else if (v == binding.tvCall) {
            Utils.callPhone(this);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "关于我们-客服电话", true, getClass().getSimpleName());
        }
    }
}
