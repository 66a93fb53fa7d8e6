/*
 * Shows the signed-in user's profile hub: a round avatar taken from the launching intent, the
 * stored phone number and rank name, and entries to edit profile info, change the phone number or
 * log out. onCreate binds the views and click handlers before onStart runs, and onStart shows the
 * logout row only while the session has a uid. Child screens are opened for a result.
 * onActivityResult then refreshes the phone text from shared preferences or reloads the avatar
 * from the returned intent. Confirming logout clears the session ids, the stored credentials and
 * the cart count, then finishes.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.MyDialog;
import com.seltalio.dpt.utils.GlideCircleTransform;
import com.seltalio.dpt.utils.SingleNum;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class UserCenterActivity extends RxBaseActivity {

    private ImageView ivBack;
    private ImageView ivHead;
    private TextView tvUserInfo;
    private RelativeLayout rlReplacePhone;
    private TextView tvReplacePhone;
    private RelativeLayout rlRank;
    private TextView tvRankName;
    private RelativeLayout rlLogout;
    /**
     * Request code for the phone change screen; the profile info screen uses the literal 101, and
     * onActivityResult tells the two apart by these values.
     */
    private final int REQUEST_REPLACE_PHONE = 1008;

    /**
     * Looks up each view and attaches its handler; it must run after setContentView and before
     * onStart reads rlLogout.
     */
    private void assignViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvUserInfo = (TextView) findViewById(R.id.tv_user_info);
        rlReplacePhone = (RelativeLayout) findViewById(R.id.rl_replace_phone);
        tvReplacePhone = (TextView) findViewById(R.id.tv_replace_phone);
        rlRank = (RelativeLayout) findViewById(R.id.rl_rank);
        tvRankName = (TextView) findViewById(R.id.tv_rank_name);
        rlLogout = (RelativeLayout) findViewById(R.id.rl_logout);

        // finish only schedules the close, so the click record that follows is still saved with
        // the path and this class name.
        ivBack.setOnClickListener(view -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                    path.toString(),
                    "用户信息-返回",
                    true
                    , this.getClass().getSimpleName());
        });

        tvUserInfo.setOnClickListener(view -> {
            // Request 101 brings back a new avatar URL in the userIcon extra.
            startActivityForResult(new Intent(this, UserInfoActivity.class), 101);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                    path.toString(),
                    "用户信息-个人信息",
                    true
                    , this.getClass().getSimpleName());
        });

        rlReplacePhone.setOnClickListener(view -> {
            // The new number is not read from the result intent; onActivityResult reloads it from
            // shared preferences instead.
            startActivityForResult(new Intent(this, ReplacePhoneActivity.class), REQUEST_REPLACE_PHONE);
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK,
                    path.toString(),
                    "用户信息-修改手机号",
                    true
                    , this.getClass().getSimpleName());
        });

        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoutDialog();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This check runs on every onStart, so the row is hidden or shown again whenever the
        // screen returns to view; an empty or null uid counts as signed out.
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            rlLogout.setVisibility(View.GONE);
        } else {
            rlLogout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        StatusBarUtil.setTranslucentStatus(this, true);
        assignViews();
        initView();
    }

    private void initView() {
        // Loads the userIcon extra cropped to a circle, and falls back to the default head
        // portrait when the load fails.
        Glide.with(this).load(getIntent().getStringExtra("userIcon"))
                .transform(new GlideCircleTransform(this))
                .error(R.mipmap.mine_pic_head_portrait).into(ivHead);
        // An empty string is the default for a key that was never stored, so the text shows blank
        // rather than null.
        tvReplacePhone.setText(shared.getString("phoneNumber", ""));
        tvRankName.setText(shared.getString("rank_name", ""));
    }

    //退出登录提示框
    private void showLogoutDialog() {
        Resources resources = getBaseContext().getResources();
        String exit = resources.getString(R.string.exit);
        String ensureExit = resources.getString(R.string.ensure_exit);
        final MyDialog mDialog = new MyDialog(this, exit, ensureExit);
        mDialog.show();
        mDialog.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In-memory session ids are cleared first; then the persisted uid, sid and phone
                // number are blanked in one commit, so a relaunch also starts signed out.
                SESSION.getInstance().setUid("");
                SESSION.getInstance().setSid("");
                mDialog.dismiss();
                editor.putString("uid", "");
                editor.putString("sid", "");
                editor.putString("phoneNumber", "");
                editor.commit();
                SingleNum singleNum = SingleNum.getInstance();
                // The cart count is reset to 0, and the same value is posted on EventBus so that
                // subscribers showing the cart number can update.
                singleNum.shopCartNumber = 0;
                MobclickAgent.onProfileSignOff();
                EventBus.getDefault().post(singleNum.shopCartNumber);
                finish();
            }
        });
        mDialog.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Only the cancel path records a behavior event here; confirming logout records
                // none.
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "设置-退出登录-取消", true, getClass().getSimpleName());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the current display untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REPLACE_PHONE:
                    tvReplacePhone.setText(shared.getString("phoneNumber", ""));
                    break;
                case 101:
                    // Same circular load as in initView, but using the userIcon extra returned by
                    // the profile info screen.
                    Glide.with(this).load(data.getStringExtra("userIcon"))
                            .transform(new GlideCircleTransform(this))
                            .error(R.mipmap.mine_pic_head_portrait).into(ivHead);
                    break;
            }
        }
    }
}
