/*
 * Builds the "mine" tab of the app. It shows the user's name, rank, avatar, balance and
 * order-count badges, and links to order, after-sales, coupon, address, enquiry, share and
 * settings screens. When the tab is resumed or shown, a logged-in user triggers three requests
 * through NetWorker: balance, user info and the order counts. Replies come back through the
 * OnNetWorkListener callbacks, which switch on the url to fill the views. A logged-out user gets
 * guest defaults instead. Most entries check for an empty SESSION uid first and open LoginActivity
 * in that case. The two for-result login routes are finished in onActivityResult.
 */
package com.seltalio.dpt.newpackage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Balance;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.UserInfo;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.CouponActivity;
import com.seltalio.dpt.newpackage.activity.EvaluateActivity;
import com.seltalio.dpt.newpackage.activity.FeedbackActivity;
import com.seltalio.dpt.newpackage.activity.GroupOnOrderActivity;
import com.seltalio.dpt.newpackage.activity.HistoryServiceActivity;
import com.seltalio.dpt.newpackage.activity.ImageOrderListActivity;
import com.seltalio.dpt.newpackage.activity.ServiceCenterActivity;
import com.seltalio.dpt.newpackage.activity.UserCenterActivity;
import com.seltalio.dpt.ui.activity.AddressListActivity;
import com.seltalio.dpt.ui.activity.CollectActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.NewRepairOrderListActivity;
import com.seltalio.dpt.ui.activity.PropertyActivity;
import com.seltalio.dpt.ui.activity.SettingActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Constant;
import com.seltalio.dpt.utils.GlideCircleTransform;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.jakewharton.rxbinding.view.RxView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的 页面
 */
public class MineFragment extends RxBaseFragment
        implements View.OnClickListener, NetWorker.OnNetWorkListener,
        SpringView.OnFreshListener, UMShareListener {
    /**
     * Request code for the login started from the avatar, name and rank views; onActivityResult
     * then opens the user center.
     */
    private static final int REQUEST_LOGIN_CODE = 11;//登录请求
    /**
     * Request code for the login started from the order rows; onActivityResult then opens
     * HistoryActivity with the current orderFlag.
     */
    private static final int REQUEST_ORDER_CODE = 31;

    /**
     * The three url constants serve as request urls and as the keys that onNetWorkResponseSuccess
     * switches on, so a new request needs both a call and a matching case.
     */
    private static final String BALANCE_URL = "https://repair.example/pdd/rp/sxOrderBt/getBalance";
    private static final String ORDER_COUNT_URL = "https://repair.example/pdd/sx/getUserOrderCount";
    private static final String USER_CAR_INFO_URL = "https://app.example/user/ownerCarinfo.shtml";

    /**
     * Assigned in assignViews; the scroll listener there uses its own local lookup of the same
     * view.
     */
    private ScrollView scrollView;

    /**
     * Badge containers for pending order counts; initUserInfo shows them for a nonzero count and
     * hides them with GONE otherwise.
     */
    private RelativeLayout rlMineHistoryWaitPay;
    private RelativeLayout rlMineHistoryWaitShip;
    private RelativeLayout rlMineHistoryWaitReceipt;
    private RelativeLayout rlMineHistoryService;
    private RelativeLayout rlMineEvaluate;//评论需要 评论的数量
    private TextView tvTopName;
    private TextView tvMineEvaluate;
    private TextView tvMineHistoryWaitPay;
    private TextView tvMineHistoryService;
    private TextView tvMineHistoryWaitShip;
    private TextView tvMineHistoryWaitReceipt;
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvOtherName;
    private ImageView ivHeadIcon;
    private ImageView ivUser;
    private ImageView ivNavMessageDot;
    private CardView cvMoney;
    private LinearLayout llToolbar;
    /**
     * Balance text; set to "0.00" for guests or a null balance, otherwise to the BigDecimal string
     * from the balance reply.
     */
    TextView tvBalance;

    //新加接单
    private TextView tv_yijiedan; //已接单
    /**
     * The two receiving-order entries; both open the same repair order list.
     */
    private TextView tv_daijiedan;// 待接单
    /**
     * Badges for received and waiting orders; these use INVISIBLE rather than GONE, so they keep
     * their layout space when hidden.
     */
    private RelativeLayout rl_cr_yjd;
    private RelativeLayout rl_cr_djd;

    /**
     * Pull-to-refresh container; each network callback calls onFinishFreshAndLoad on it to end the
     * refresh animation.
     */
    private SpringView springview;
    /**
     * Avatar url from the last user-info reply, passed as the "userIcon" extra when the user
     * center opens; null until that reply has arrived.
     */
    private String mUserIcon;
    /**
     * Share popup, rebuilt on each share tap; the close button and onShareClick dismiss it only if
     * it is showing.
     */
    private PopupWindow mPopupWindow_fenxiang;
    private String TAG = getClass().getSimpleName();
    /**
     * Client used only for the balance GET: it retries failed connections and allows 60 seconds
     * each for connect, read and write.
     */
    OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent for the host activity, so the header layout and toolbar
        // fade sit under it.
        StatusBarUtil.setTranslucentStatus(getActivity(), false);
    }

    @Override
    protected void initData(boolean isSavedInstanceStateNull) {

    }

    /**
     * Looks up every view, wires click listeners and sets up the scroll animation; it must run
     * before onResume or onHiddenChanged touch these fields, or they would be null.
     */
    private void assignViews() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        //评论-已评论/未评论
        rlMineEvaluate = (RelativeLayout) findViewById(R.id.rl_mine_evaluate);
        tvMineEvaluate = (TextView) findViewById(R.id.tv_mine_evaluate);

        //接单
        tv_yijiedan = (TextView) findViewById(R.id.tv_yijiedan);
        tv_daijiedan = (TextView) findViewById(R.id.tv_daijiedan);

        ivUser = (ImageView) findViewById(R.id.iv_user);
        ivNavMessageDot = (ImageView) findViewById(R.id.iv_nav_message_dot);

        //springview
        springview = (SpringView) findViewById(R.id.springview);
        //用户头像，名字，等级
        ivHeadIcon = (ImageView) findViewById(R.id.iv_head_icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTopName = (TextView) findViewById(R.id.tv_top_name);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        //待付款
        rlMineHistoryWaitPay = (RelativeLayout) findViewById(R.id.rl_mine_history_wait_pay);
        tvMineHistoryWaitPay = (TextView) findViewById(R.id.tv_mine_history_wait_pay);
        //待发货，待收货
        rlMineHistoryWaitShip = (RelativeLayout) findViewById(R.id.rl_mine_history_wait_ship);
        tvMineHistoryWaitShip = (TextView) findViewById(R.id.tv_mine_history_wait_ship);
        rlMineHistoryWaitReceipt = (RelativeLayout) findViewById(R.id.rl_mine_history_wait_receipt);
        tvMineHistoryWaitReceipt = (TextView)findViewById(R.id.tv_mine_history_wait_receipt);
        //售后服务
        rlMineHistoryService = (RelativeLayout) findViewById(R.id.rl_mine_history_service);
        tvMineHistoryService = (TextView) findViewById(R.id.tv_mine_history_service);
        tvOtherName = (TextView) findViewById(R.id.tv_other_name);
        cvMoney = (CardView) findViewById(R.id.cv_money);

        rl_cr_yjd = (RelativeLayout) findViewById(R.id.rl_cr_yjd);
        rl_cr_djd = (RelativeLayout) findViewById(R.id.rl_cr_djd);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        // Avatar, name, alternate name, rank text and the user-info icon all go to the same
        // onClick case, which opens the user center or login.
        ivHeadIcon.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvOtherName.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
        cvMoney.setOnClickListener(this);
        findViewById(R.id.iv_nav_message).setOnClickListener(this);
        findViewById(R.id.iv_nav_setting).setOnClickListener(this);
        View ivUserInfo = findViewById(R.id.iv_user_info);
        ivUserInfo.setOnClickListener(this);
        findViewById(R.id.rl_history_service).setOnClickListener(this); //售后服务
        findViewById(R.id.rl_group_on).setOnClickListener(this);//拼件单
        findViewById(R.id.rl_evaluate).setOnClickListener(this);//评论
        findViewById(R.id.tv_address).setOnClickListener(this);//地址管理
        findViewById(R.id.tv_coupon).setOnClickListener(this);//优惠券管理
        findViewById(R.id.tv_enquiry1).setOnClickListener(this);
        findViewById(R.id.tv_enquiry2).setOnClickListener(this);
        findViewById(R.id.tv_enquiry3).setOnClickListener(this);//咨询
        findViewById(R.id.tv_collection).setOnClickListener(this);//我的收藏
        //接单
        findViewById(R.id.tv_yijiedan).setOnClickListener(this);
        findViewById(R.id.tv_daijiedan).setOnClickListener(this);

        findViewById(R.id.tv_service_center).setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_share_app).setOnClickListener(this);
        llToolbar = (LinearLayout) findViewById(R.id.ll_toolbar);

        //订单布局设置
        OrderClick orderClick = new OrderClick();
        findViewById(R.id.rl_myorder).setOnClickListener(orderClick);//我的所有订单
        findViewById(R.id.rl_wait_pay).setOnClickListener(orderClick);
        findViewById(R.id.rl_wait_ship).setOnClickListener(orderClick);
        findViewById(R.id.rl_wait_receipt).setOnClickListener(orderClick);
        // The fragment is the refresh listener, so a pull calls onRefresh, which reloads user info
        // and balance.
        springview.setHeader(new DefaultHeader(mActivity));
        springview.setListener(MineFragment.this);

        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        // On each scroll, the header is animated from the scroll position y. A fade offset from 0
        // to 1 reaches 1 once y passes h, the status bar height plus 74 dp in pixels.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Scroll distance in pixels from the top of the content.
                float y = scrollView.getScrollY();
                //最多上移74
                tvOtherName.setTranslationY(-(y >= 74 ? 74 : (y <= 0 ? springview.getScrollY() : y)));
                // Rank, avatar and user-info icon track the springview pull only at the top; past
                // that, their vertical position stays where it was last set.
                if (y <= 0) {
                    tvInfo.setTranslationY(-springview.getScrollY());
                    ivHeadIcon.setTranslationY(-springview.getScrollY());
                    ivUserInfo.setTranslationY(-springview.getScrollY());
                }
                float statusBarHeight = Utils.getStatusBarHeight(mActivity);
                float dip2px = Utils.dip2px(mActivity, 74);
                // Example: a status bar of 75 px and 74 dp of 225 px give h = 300; at y = 150,
                // localY = 150 and offset = 1 - 150/300 = 0.5.
                float h = statusBarHeight + dip2px;
                float localY = h - y;
                float offset;
                // Scrolled beyond h, localY is negative and the offset is pinned at 1 (fully
                // collapsed).
                if (localY < 0) {
                    offset = 1;
                } else {
                    offset = 1 - localY / h;
                }
                //0-1真实偏移
                llToolbar.setAlpha(offset);
                // The rank text fades the other way, starting at 0.8 at the top; at offset 0.5 it
                // is 0.3.
                tvInfo.setAlpha(1 - offset - 0.2f);
                // The rank text flips about its X axis at offset * 225 degrees, capped at 90. It
                // is edge-on from offset 0.4 on (0.4 * 2.5 * 90 = 90), so at offset 0.5 it is
                // already at 90.
                tvInfo.setRotationX(((offset * 2.5f) * 90) >= 90 ? 90 : ((offset * 2.5f) * 90));
                // The alternate name shrinks with 1 - offset but never below 0.8, so from offset
                // 0.2 on it stays at 80 percent.
                tvOtherName.setScaleX((1 - offset) < 0.8f ? 0.8f : (1 - offset));
                tvOtherName.setScaleY((1 - offset) < 0.8f ? 0.8f : (1 - offset));
                // The avatar slides left and the user-info icon slides right by the full scroll
                // distance, moving them off the sides as the page scrolls.
                ivHeadIcon.setTranslationX(-y);
                ivUserInfo.setTranslationX(y);

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the page layout without attaching it; the base fragment adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void init() {
        // The base fragment's setup hook; all view lookup and wiring happens in assignViews.
        assignViews();
    }

    @Override
    protected void initView() {

    }

    /**
     * Routes each tapped view. Most entries that need an account first check the SESSION uid: if
     * empty they open login, otherwise the target screen. Most cases then log a click behavior
     * with a label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_history_service://售后服务
                // An empty uid is the only check for being logged out; this login is not
                // for-result, so the user has to tap again after logging in.
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {//未登录
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, HistoryServiceActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-售后服务", true,getClass().getSimpleName());
                break;
            case R.id.rl_group_on://拼件单
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, GroupOnOrderActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-拼件单", true,getClass().getSimpleName());
                break;
            case R.id.rl_evaluate://评论
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, EvaluateActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-评论", true,getClass().getSimpleName());
                break;
            case R.id.tv_address://地址管理
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, AddressListActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-地址管理", true,getClass().getSimpleName());
                break;
            case R.id.tv_coupon://优惠券管理
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, CouponActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-优惠券管理", true,getClass().getSimpleName());
                break;
            case R.id.tv_enquiry1://咨询-待报价 点击跳转到富文本列表页
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    Intent intent1 = new Intent(mActivity, ImageOrderListActivity.class);
                    //0未报价 1已报价 2 已下单
                    intent1.putExtra("isFeedback", 0);
                    startActivity(intent1);
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-待报价", true,getClass().getSimpleName());
                break;
            case R.id.tv_enquiry2://咨询-已报价 点击跳转到富文本列表页
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    Intent intent2 = new Intent(mActivity, ImageOrderListActivity.class);
                    intent2.putExtra("isFeedback", 1);
                    startActivity(intent2);
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-已报价", true,getClass().getSimpleName());
                break;
            case R.id.tv_enquiry3://咨询-已下单
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {//0未报价 1已报价 2 已下单
                    Intent intent3 = new Intent(mActivity, ImageOrderListActivity.class);
                    intent3.putExtra("isFeedback", 2);
                    startActivity(intent3);
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-已下单", true,getClass().getSimpleName());
                break;
            // Both receiving-order entries open the same list and, unlike most cases, log no
            // behavior.
            case R.id.tv_yijiedan:
            case R.id.tv_daijiedan:
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NewRepairOrderListActivity.class));
                }
                break;
            case R.id.tv_collection://我的收藏
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, CollectActivity.class));
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-我的收藏", true,getClass().getSimpleName());
                break;
            // Service center, settings and feedback open without a login check.
            case R.id.tv_service_center://服务中心
                startActivity(new Intent(mActivity, ServiceCenterActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-服务中心", true,getClass().getSimpleName());
                break;
            case R.id.iv_nav_setting:
            case R.id.tv_setting:
                startActivity(new Intent(mActivity, SettingActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-设置", true,getClass().getSimpleName());
                break;
            case R.id.tv_feedback://意见反馈
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-意见反馈", true,getClass().getSimpleName());
                break;
            case R.id.tv_share_app://APP分享
                // Builds and shows a new share popup each time; the platform choice and the share
                // call happen in onShareClick.
                initPopupWindow_fenxiang();
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-APP分享", true,getClass().getSimpleName());
                break;
            case R.id.tv_name:
            case R.id.iv_head_icon:
            case R.id.tv_other_name:
            case R.id.tv_info:
            case R.id.iv_user_info://查看用户信息
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {//未登录
                    // For-result login, so that after a successful login onActivityResult goes
                    // straight on to the user center.
                    startActivityForResult(new Intent(mActivity, LoginActivity.class), REQUEST_LOGIN_CODE);
                } else {
                    Intent intent = new Intent(mActivity, UserCenterActivity.class);
                    // mUserIcon may still be null if no user-info reply has arrived yet.
                    intent.putExtra("userIcon", mUserIcon);
                    startActivity(intent);
                }
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-用户信息", true,getClass().getSimpleName());
                break;
            // The balance card opens the property screen after a login check and logs no behavior.
            case R.id.cv_money://零钱
                if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, PropertyActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Inflates the share sheet, binds one button per platform and shows it at the bottom of the
     * window with the rest of the screen dimmed to 0.4 alpha.
     */
    private void initPopupWindow_fenxiang() {
        View contentView = View.inflate(mActivity, R.layout.popupwindow_share, null);
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap does not start two shares.
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxpyq)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(contentView.findViewById(R.id.tv_umeng_wxpyq));
        });
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxhy)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(contentView.findViewById(R.id.tv_umeng_wxhy));
        });
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxsc)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(contentView.findViewById(R.id.tv_umeng_wxsc));
        });
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_qq)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(contentView.findViewById(R.id.tv_umeng_qq));
        });
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_qqzone)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(contentView.findViewById(R.id.tv_umeng_qqzone));
        });
        RxView.clicks(contentView.findViewById(R.id.tv_umeng_sina)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(contentView.findViewById(R.id.tv_umeng_sina));
        });
        // The close button dismisses the popup; the dismiss listener below then restores full
        // window alpha.
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
                    mPopupWindow_fenxiang.dismiss();
                }
            }
        });
        mPopupWindow_fenxiang = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch enabled, so a tap outside or Back dismisses the sheet.
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //点击外部可关闭
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        // An outside touch dismisses a PopupWindow only when it has a background drawable, so this
        // empty drawable is needed for the setOutsideTouchable call above to work.
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopupWindow_fenxiang.setOnDismissListener(() -> Utils.backgroundAlpha(1f, mActivity));
        //弹出窗体动画效果
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);
        // The dot view only supplies a window token; Gravity.BOTTOM places the sheet at the bottom
        // of the screen.
        mPopupWindow_fenxiang.showAtLocation((View) findViewById(R.id.iv_nav_message_dot), Gravity.BOTTOM, 0, 0);
        Utils.backgroundAlpha(0.4f, mActivity);
    }

    /**
     * 分享的 点击事件
     *
     * @param view 被点击的分享平台按钮
     */
    public void onShareClick(View view) {
        // Closes the sheet before sharing, so the share SDK's own screens are not shown behind it.
        if (mPopupWindow_fenxiang != null && mPopupWindow_fenxiang.isShowing()) {
            mPopupWindow_fenxiang.dismiss();
        }
        // The id of the tapped button picks the SHARE_MEDIA platform; the constant's name is also
        // added to the behavior label.
        SHARE_MEDIA shareMedia = null;
        switch (view.getId()) {
            case R.id.tv_umeng_wxpyq://朋友圈
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy://微信好友
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc://收藏
                shareMedia = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq://QQ
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone://QQ空间
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina://新浪
                shareMedia = SHARE_MEDIA.SINA;
                break;
        }
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-APP分享-" + shareMedia, true,getClass().getSimpleName());

        // A web link card with a fixed title, description and scaled app-logo thumbnail; share
        // results come back through the UMShareListener methods below, since the fragment is the
        // callback.
        UMWeb web = new UMWeb("http://image.example/h5/share_app.html");
        web.setTitle("车辆配件低价拼，修么爱车管家");//    标题
        UMImage thumb = new UMImage(mActivity, R.drawable.share_app_logo);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(thumb);//    缩略图
        web.setDescription("机油AI推荐，全品车商城，懒人买配件");//    描述

        new ShareAction(mActivity).withMedia(web)//单个传入
                .setPlatform(shareMedia)
                .setCallback(this)
                .share();
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    /**
     * The failure and cancel toasts take the platform's display name from Constant.getShareMap;
     * the start and result callbacks do nothing.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(mActivity, Constant.getShareMap().get(share_media) + " 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(mActivity, Constant.getShareMap().get(share_media) + " 分享取消了");
    }

    /**
     * Refreshes the page each time it resumes while not hidden. A logged-out user is reset to
     * guest defaults; a logged-in user triggers balance, user-info and order-count requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        // hidden is false until onHiddenChanged reports otherwise, so the first resume always
        // refreshes.
        if (!hidden) {
            //判断用户是否登录
            Logger.e("sadasd", SESSION.getInstance().getUid());
            if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {//未登录
                // Guest state: the three name views show the guest label, balance is "0.00", rank
                // and order badges are hidden, and the avatar gets the default picture.
                tvName.setText("游客");
                tvTopName.setText("游客");
                tvOtherName.setText("游客");
                tvBalance.setText("0.00");
                tvInfo.setVisibility(View.GONE);//等级
                rlMineHistoryWaitPay.setVisibility(View.GONE);
                rlMineHistoryWaitShip.setVisibility(View.GONE);
                rlMineHistoryWaitReceipt.setVisibility(View.GONE);
                rlMineEvaluate.setVisibility(View.GONE);
                rl_cr_djd.setVisibility(View.INVISIBLE);
                rl_cr_yjd.setVisibility(View.INVISIBLE);

                Glide.with(this).load(R.mipmap.mine_pic_head_portrait).into(ivHeadIcon);
            } else {
                NetWorker.getInstance(this)
                        .newGet2(mOkHttpClient, BALANCE_URL, new String[]{SESSION.getInstance().getUid(),}, null, BALANCE_URL + toString());
                getUserInfo();
                NetWorker.getInstance(this)
                        .doParaPost(ORDER_COUNT_URL, SESSION.getInstance().getUid(), null, ORDER_COUNT_URL + toString());

            }
        }

    }

    /**
     * Requests user info, shown with a loading dialog, and the balance when logged in. Otherwise
     * it only stops the refresh animation, because no callback would arrive to stop it.
     */
    private void getUserInfo() {
        if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            //请求用户信息
            NetWorker.getInstance(this).setDialog(new LoadingDialog(getActivity()))
                    .doPost(USER_CAR_INFO_URL, SESSION.getInstance().toJson2().toString(), null, USER_CAR_INFO_URL + toString());
            NetWorker.getInstance(this)
                    .newGet2(mOkHttpClient, BALANCE_URL, new String[]{SESSION.getInstance().getUid(),}, null, BALANCE_URL + toString());
        } else {
            if (springview != null) {
                springview.onFinishFreshAndLoad();
            }
        }
    }

    /**
     * The share SDK gets every result first, before the RESULT_OK check, since share flows may
     * return other result codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LOGIN_CODE://用户登录之后
                Intent intent1 = new Intent(mActivity, UserCenterActivity.class);
                intent1.putExtra("userIcon", mUserIcon);
                startActivity(intent1);
                break;
            case REQUEST_ORDER_CODE:
                // orderFlag keeps the value from the last OrderClick; it starts as "all", so a
                // first-time login from an order row opens the full list.
                Intent intent = new Intent(mActivity, HistoryActivity.class);
                intent.putExtra("flag", orderFlag);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    /**
     * Tracks the last onHiddenChanged value so onResume skips its refresh while another tab is
     * showing.
     */
    private boolean hidden = false;

    /**
     * On failure only the refresh animation is stopped; the views keep their previous values.
     */
    @Override
    public void onNetWorkFailure(String url, String t, Bundle bundle) {
        if (springview != null) {
            springview.onFinishFreshAndLoad();
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String t, Bundle bundle) throws JSONException {
        Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + url);
        if (springview != null) {
            springview.onFinishFreshAndLoad();
        }
        return true;
    }

    /**
     * Fills the views for a successful reply, chosen by url; a url matching none of the three
     * constants is ignored.
     */
    @Override
    public void onNetWorkResponseSuccess(String url, String t, Bundle bundle) throws JSONException {
        switch (url) {
            case USER_CAR_INFO_URL:
                Logger.i(TAG, "onNetWorkResponseSuccess: " + t);
                // Parses the whole reply into UserInfo with the inherited gson and passes it to
                // initUserInfo.
                UserInfo userInfo = gson.fromJson(t, UserInfo.class);
                initUserInfo(userInfo);
                break;
            case BALANCE_URL://余额
                // A null balance in the data block shows "0.00". Otherwise the BigDecimal's own
                // string is shown, keeping its scale: 12.50 shows "12.50" and 12.5 shows "12.5".
                if (BaseData.gson.fromJson(t, Balance.class).getData().getBalance() == null) {
                    tvBalance.setText("0.00");
                } else {
                    BigDecimal balance = BaseData.gson.fromJson(t, Balance.class).getData().getBalance();
                    TextView tv_ye = (TextView) findViewById(R.id.tv_balance);
                    tv_ye.setText(balance.toString());
                }
                break;
            case ORDER_COUNT_URL: //订单数量
                try {
                    // Reads data.watingOrder and data.getORder. A count above 0 shows its badge
                    // with the number; 0 or less hides it.
                    JSONObject jsonObject1 = new JSONObject(t);
                    JSONObject dataObject = jsonObject1.getJSONObject("data");
                    int watingOrder = dataObject.getInt("watingOrder");//待接单
                    TextView djdTv = (TextView) findViewById(R.id.tv_cr_djd);
                    if (watingOrder > 0) {
                        rl_cr_djd.setVisibility(View.VISIBLE);
                        djdTv.setText(watingOrder + "");
                    } else {
                        rl_cr_djd.setVisibility(View.INVISIBLE);
                    }


                    // If a key is missing, getJSONObject or getInt throws and the catch drops the
                    // rest. So a missing "getORder" still leaves the waiting badge already
                    // updated.
                    int getORder = dataObject.getInt("getORder");//已接单
                    TextView yjdTv = (TextView) findViewById(R.id.tv_cr_yjd);
                    if (getORder > 0) {
                        rl_cr_yjd.setVisibility(View.VISIBLE);
                        yjdTv.setText(getORder + "");
                    } else {
                        rl_cr_yjd.setVisibility(View.INVISIBLE);
                    }

                } catch (JSONException e) {

                }


                break;
        }
    }

    /**
     * Copies the profile reply into the header and badges and stores rank_name and rank_level in
     * the shared preferences.
     */
    private void initUserInfo(UserInfo fromJson) {
        UserInfo.DataBean data = fromJson.getData();
        // The first load fills the small user image; the circular avatar is loaded at the end,
        // only when order_num is present.
        Glide.with(this)
                .load(data.getUserIcon())
                .error(R.mipmap.mine_pic_head_portrait)
                .into(ivUser);
        // The plain name view is hidden once logged in; the nickname shows in the top and
        // alternate name views.
        tvName.setVisibility(View.GONE);
        tvName.setText(data.getNickName());
        tvTopName.setText(data.getNickName());
        tvOtherName.setText(data.getNickName());
        tvInfo.setVisibility(View.VISIBLE);
        tvInfo.setText(data.getRank_name());
        UserInfo.DataBean.OrderNumBean order_num = data.getOrder_num();
        shared.edit().putString("rank_name", data.getRank_name()).putInt("rank_level", data.getRank_level()).apply();
        // With no order_num block the method returns here. The pending badges and evaluate badge
        // keep their earlier state, and mUserIcon and the circular avatar are not updated.
        if (order_num == null) {
            return;
        }
        // Each count uses the same rule: nonzero shows the container with the number, zero hides
        // it with GONE. For example, an await_pay of 3 shows "3".
        if (order_num.getAwait_pay() != 0) {
            //待付款
            rlMineHistoryWaitPay.setVisibility(View.VISIBLE);
            tvMineHistoryWaitPay.setText(order_num.getAwait_pay() + "");
        } else {
            rlMineHistoryWaitPay.setVisibility(View.GONE);
        }

        if (order_num.getAwait_ship() != 0) {
            //待发货
            rlMineHistoryWaitShip.setVisibility(View.VISIBLE);
            tvMineHistoryWaitShip.setText(order_num.getAwait_ship() + "");
        } else {
            rlMineHistoryWaitShip.setVisibility(View.GONE);
        }

        if (order_num.getShipped() != 0) {
            //待收货
            rlMineHistoryWaitReceipt.setVisibility(View.VISIBLE);
            tvMineHistoryWaitReceipt.setText(order_num.getShipped() + "");
        } else {
            rlMineHistoryWaitReceipt.setVisibility(View.GONE);
        }

        // Pending-evaluation count, read from data rather than order_num, but still reached only
        // when order_num is not null.
        if (data.getNotEvalCount() != 0) {
            //待评论
            rlMineEvaluate.setVisibility(View.VISIBLE);
            tvMineEvaluate.setText(data.getNotEvalCount() + "");
        } else {
            rlMineEvaluate.setVisibility(View.GONE);
        }

        Logger.i(TAG, "initUserInfo: " + data.getUserIcon());
        // Stored for the "userIcon" extra passed to the user center.
        mUserIcon = data.getUserIcon();
        Glide.with(this)
                .load(data.getUserIcon())
                .transform(new GlideCircleTransform(mActivity))
                .error(R.mipmap.mine_pic_head_portrait)
                .into(ivHeadIcon);
    }

    @Override
    public void onRefresh() {
        BehaviorUtilKt.saveBehavior(BehaviorName.SCROLL, path.toString(), "我的-刷新", true,getClass().getSimpleName());
        getUserInfo();
    }

    @Override
    public void onLoadmore() {

    }

    /**
     * List filter passed to HistoryActivity; set by OrderClick and reused after the order-row
     * login.
     */
    private String orderFlag = "all";

    /**
     * Does the same refresh as onResume when the tab becomes visible and records the state for
     * onResume's check; the two blocks need to be changed together.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i(TAG, "onHiddenChanged: " + hidden);
        this.hidden = hidden;
        if (!hidden) {
            //判断用户是否登录
            Logger.e("sadasd", SESSION.getInstance().getUid());
            if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {//未登录
                tvName.setText("游客");
                tvTopName.setText("游客");
                tvOtherName.setText("游客");
                tvBalance.setText("0.00");
                tvInfo.setVisibility(View.GONE);//等级
                rlMineHistoryWaitPay.setVisibility(View.GONE);
                rlMineHistoryWaitShip.setVisibility(View.GONE);
                rlMineHistoryWaitReceipt.setVisibility(View.GONE);
                rlMineEvaluate.setVisibility(View.GONE);
                rl_cr_djd.setVisibility(View.INVISIBLE);
                rl_cr_yjd.setVisibility(View.INVISIBLE);

                Glide.with(this).load(R.mipmap.mine_pic_head_portrait).into(ivHeadIcon);
            } else {
                NetWorker.getInstance(this)
                        .newGet2(mOkHttpClient, BALANCE_URL, new String[]{SESSION.getInstance().getUid(),}, null, BALANCE_URL + toString());
                getUserInfo();
                NetWorker.getInstance(this)
                        .doParaPost(ORDER_COUNT_URL, SESSION.getInstance().getUid(), null, ORDER_COUNT_URL + toString());

            }
        }
    }

    /**
     * Opens the order history filtered by the tapped row, or first asks for a for-result login.
     * After login, onActivityResult opens the list with the current orderFlag.
     */
    private class OrderClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                // startActivityForResult on the fragment itself, so the result comes back to
                // MineFragment.onActivityResult and not only to the activity.
                MineFragment.this.startActivityForResult(new Intent(mActivity, LoginActivity.class), REQUEST_ORDER_CODE);
                getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
            } else {
                Intent intent = new Intent(MineFragment.this.getActivity(), HistoryActivity.class);
                // Maps rows to flags: wait_pay to "await_pay", wait_ship to "await_ship",
                // wait_receipt to "shipped", and the all-orders row or any other id to "all".
                switch (v.getId()) {
                    case R.id.rl_wait_pay:
                        orderFlag = "await_pay";
                        break;
                    case R.id.rl_wait_ship:
                        orderFlag = "await_ship";
                        break;
                    case R.id.rl_wait_receipt:
                        orderFlag = "shipped";
                        break;
                    case R.id.rl_myorder://全部订单
                    default:
                        orderFlag = "all";
                        break;
                }
                intent.putExtra("flag", orderFlag);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                // The behavior label ends with the chosen flag, for example "我的-订单-shipped".
                BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "我的-订单-" + orderFlag, true,getClass().getSimpleName());
            }
        }
    }
}
