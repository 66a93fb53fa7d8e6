/*
 * Shows a coupon campaign screen: onCreate reads the campaign code, requests its coupon list, and
 * NetWorker calls back into onNetWorkResponse or onNetWorkFailure, which tell requests apart by
 * comparing the tag with the request URL strings. A successful list response is parsed into
 * couponInfo before bindData fills the header, title and a paged coupon grid and wires the claim,
 * repair, share and customer-service buttons. Tapping claim disables the button and sends a claim
 * request; its response re-enables it and, on an exact success message, turns it into a link to
 * the coupon list. The share icon opens a bottom popup; picking a platform fetches a share
 * address, then runs a UMeng ShareAction that reports errors and cancels back to this activity.
 * btReceive is assigned in bindData, and the claim handlers and the popup anchor use it after
 * that.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.CouponCenterAdapter;
import com.seltalio.dpt.bean.CouponInfo;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.activity.CarrepairActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Constant;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 优惠券领取中心界面
 */
public class CouponCenterActivity extends BaseActivity implements NetWorker.OnNetWorkListener, UMShareListener {

    /**
     * Parsed list response; onNetWorkResponse assigns it before calling bindData(true), which
     * reads its data list.
     */
    private CouponInfo couponInfo;
    /**
     * Replaced by a new popup on every tap of the share icon; the close button and onShareClick
     * dismiss whichever popup was built last.
     */
    private PopupWindow mPopupWindow_fenxiang;
    /**
     * Points at the most recently created instance; this class assigns it in onCreate and clears
     * it in onDestroy while it still points at that instance.
     */
    public static CouponCenterActivity couponCenterActivity;
    /**
     * Header image URL read in bindData; this class never assigns it, and a null value skips the
     * image load.
     */
    public static String img_url;
    /**
     * Assigned only in bindData when the list is non-empty; the claim response and failure
     * handlers and the share popup anchor use it after that.
     */
    private Button btReceive;
    /**
     * Sent as discountActivityCode in the list request and as couponActiveCode in the claim
     * request; onCreate always overwrites the initial 1.
     */
    private int couponActiveCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        couponCenterActivity = this;
        assignViews();
        Intent intent = getIntent();
        // A missing "code" extra yields 0, not the field's initial value of 1.
        couponActiveCode = intent.getIntExtra("code",0);

        // Base URL and query string are passed separately; a loading dialog is shown while the
        // list request runs.
        NetWorker.getInstance(this).setDialog(new LoadingDialog(this)).doGet("https://app.partsmall.example/czCouponActive/getActivityCoupon.shtml?", "adaptivePlatform=1&discountActivityCode=" + couponActiveCode, null, "https://app.partsmall.example/czCouponActive/getActivityCoupon.shtml?" + toString());
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so it is cleared only
        // while it still points here.
        if (couponCenterActivity == this) {
            couponCenterActivity = null;
        }
        super.onDestroy();
    }

    void assignViews(){
        // The empty-state view stays visible until bindData succeeds with at least one coupon, so
        // failures and empty lists keep showing it.
        findViewById(R.id.null_view).setVisibility(View.VISIBLE);
        Window window = getWindow();
        // Lets the window draw its own status bar background, not a translucent one, and asks for
        // dark status bar icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        findViewById(R.id.top_view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * bindData(false) does nothing, leaving the empty-state view from assignViews on screen.
     */
    void bindData(boolean success){
        if(success){
            // Returning here skips all listener wiring, so btReceive is never assigned and the
            // share and other buttons stay inactive.
            if (couponInfo.getData().size() == 0) {
                ToastUtil.showToast(this, "暂无数据");
                return;
            }
            ImageView iv_pic = findViewById(R.id.iv_coupon_center_top);
            if(img_url != null){
                Glide.with(this).load(img_url).into(iv_pic);
            }
            findViewById(R.id.null_view).setVisibility(View.GONE);
            TextView tv_coupon_name = findViewById(R.id.tv_title);
            // The title comes from the first coupon; the size check above ensures index 0 exists.
            tv_coupon_name.setText(couponInfo.getData().get(0).getCouponActiveName());
            RecyclerView recyclerView = findViewById(R.id.rv_coupon);
            // Two rows by four columns paged horizontally, so eight coupons fill a page; for
            // example 10 coupons give two pages, the second holding 2.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Snaps scrolling to whole pages of the grid.
            PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
            pagerGridSnapHelper.attachToRecyclerView(recyclerView);
            btReceive = findViewById(R.id.bt_coupon_receive);
            btReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled until the claim response or failure handler re-enables it, which
                    // blocks duplicate claims from repeated taps.
                    btReceive.setEnabled(false);
                    // The claim uses the session user id; its result comes back under the
                    // receiveCoupon tag.
                    NetWorker.getInstance(CouponCenterActivity.this).setDialog(new LoadingDialog(CouponCenterActivity.this)).doGet("https://app.partsmall.example/czCouponActive/receiveCoupon.shtml?", "couponActiveCode=" + couponActiveCode + "&adaptivePlatform=1&userId=" + SESSION.getInstance().getUid(), null, "https://app.partsmall.example/czCouponActive/receiveCoupon.shtml?" + CouponCenterActivity.this.toString());
                }
            });
            recyclerView.setAdapter(new CouponCenterAdapter(couponInfo.getData(), CouponCenterActivity.this));
            //维修图标
            findViewById(R.id.iv_sx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CouponCenterActivity.this, CarrepairActivity.class);
                    startActivity(intent);
                }
            });
            //分享图标
            findViewById(R.id.iv_coupon_center_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds and shows a new popup on every tap.
                    initPopupWindow_fenxiang();
                }
            });
            //联系客服
            findViewById(R.id.bt_contact_customer_service).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CouponCenterActivity.this, ServiceCenterActivity.class));
                }
            });
        }
    }

    @Override
    public void onNetWorkFailure(String tag, String result, Bundle bundle) {
        // A failed list request leaves the empty state; a failed claim only frees the button
        // again.
        switch (tag){
            case "https://app.partsmall.example/czCouponActive/getActivityCoupon.shtml?":
                bindData(false);
                break;
            case "https://app.partsmall.example/czCouponActive/receiveCoupon.shtml?":
                btReceive.setEnabled(true);
                break;
        }
    }

    @Override
    public void onNetWorkResponseSuccess(String s, String s1, Bundle bundle) throws JSONException {

    }

    @Override
    public boolean onNetWorkResponse(String tag, String result, Bundle bundle) throws JSONException {
        // Success cases that were handled return false; every other path returns true.
        switch (tag){
            case "https://app.partsmall.example/czCouponActive/getActivityCoupon.shtml?":
                couponInfo = gson.fromJson(result, CouponInfo.class);
                // Only success == 1 binds data; any other value leaves the empty state.
                if (couponInfo.getSuccess() == 1){
                    bindData(true);
                    return false;
                }else {
                    bindData(false);
                }
                break;
            case "https://app.partsmall.example/czCouponActive/receiveCoupon.shtml?":
                // Re-enabled before the result is inspected, so the button becomes usable again
                // whatever the outcome.
                btReceive.setEnabled(true);
                if (new JSONObject(result).getInt("success") == 1) {
                    if (new JSONObject(result).has("message")) {
                        // Only this exact message switches the button to "去使用" and sends later
                        // taps to CouponActivity; any other message is shown as a toast and the
                        // button keeps its claim action.
                        if (new JSONObject(result).getString("message").equals("领取成功")) {
                            ToastUtil.showDoubleLineToast(CouponCenterActivity.this, "领取成功", "可在个人页面-优惠券管理中查询");
                            btReceive.setText("去使用");
                            btReceive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CouponCenterActivity.this, CouponActivity.class);
                                    intent.putExtra("activity", "CouponCenterActivity");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtil.showToast(this, new JSONObject(result).getString("message"));
                        }
                        return false;
                    }
                }
                // success != 1, or success without a message, shows nothing and returns true.
                return true;
        }
        // Reached by unknown tags and by a list response whose success flag is not 1.
        return true;
    }

    //分享的弹出栏
    private void initPopupWindow_fenxiang() {
        // Each share item is throttled so that only the first tap in any one-second window
        // triggers onShareClick.
        View view = View.inflate(this, R.layout.popupwindow_share, null);
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxpyq)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(view.findViewById(R.id.tv_umeng_wxpyq));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxhy)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(view.findViewById(R.id.tv_umeng_wxhy));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_wxsc)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(view.findViewById(R.id.tv_umeng_wxsc));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_qq)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(view.findViewById(R.id.tv_umeng_qq));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_qqzone)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(view.findViewById(R.id.tv_umeng_qqzone));
        });
        RxView.clicks(view.findViewById(R.id.tv_umeng_sina)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            onShareClick(view.findViewById(R.id.tv_umeng_sina));
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow_fenxiang != null) {
                    if (mPopupWindow_fenxiang.isShowing()) {
                        mPopupWindow_fenxiang.dismiss();
                    }
                }
            }
        });

        // Full screen width, height sized to the share layout.
        mPopupWindow_fenxiang = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow_fenxiang.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow_fenxiang.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置点击窗口外边窗口消失
        mPopupWindow_fenxiang.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        mPopupWindow_fenxiang.setFocusable(true);
        mPopupWindow_fenxiang.setFocusable(true);
        // A background drawable is set so that touching outside the popup can dismiss it.
        mPopupWindow_fenxiang.setBackgroundDrawable(new BitmapDrawable());
        // Dismissing restores the activity to full opacity, undoing the 0.4 dimming applied after
        // showAtLocation.
        mPopupWindow_fenxiang.setOnDismissListener(() -> Utils.backgroundAlpha(1f, CouponCenterActivity.this));
        mPopupWindow_fenxiang.setAnimationStyle(R.style.AnimBottom);
        // btReceive only supplies the window to show in; the popup sits at the bottom edge with no
        // offset.
        mPopupWindow_fenxiang.showAtLocation(btReceive,Gravity.BOTTOM, 0, 0);
        Utils.backgroundAlpha(0.4f, CouponCenterActivity.this);
    }

    public void onShareClick(View view) {
        // The popup is closed before the share request starts.
        if (mPopupWindow_fenxiang != null) {
            if (mPopupWindow_fenxiang.isShowing()) {
                mPopupWindow_fenxiang.dismiss();
            }
        }

        // An id outside the six items leaves this null and it is passed on as null.
        SHARE_MEDIA share_media = null;

        switch (view.getId()) {
            case R.id.tv_umeng_wxpyq:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc:
                share_media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                share_media = SHARE_MEDIA.SINA;
                break;

        }
        // Copied into an effectively final local so the anonymous listener below can use it.
        SHARE_MEDIA finalShare_media = share_media;
        // Records the click together with the chosen platform name.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-分享" + share_media, true, getClass().getSimpleName());

        // A separate listener handles the share-address request; its failure callback is empty, so
        // a failed request shows no message.
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public void onNetWorkFailure(String s, String s1, Bundle bundle) {

            }

            @Override
            public void onNetWorkResponseSuccess(String s, String s1, Bundle bundle) throws JSONException {

            }

            @Override
            public boolean onNetWorkResponse(String s, String s1, Bundle bundle) throws JSONException {
                Logger.i(getClass().getSimpleName(), "onNetWorkResponse: " + s);
                JSONObject jsonObject = new JSONObject(s1);
                // The shared link is data.shareAddress from the response; the title, thumbnail and
                // description are fixed.
                UMWeb web = new UMWeb(jsonObject.getJSONObject("data").getString("shareAddress"));
                web.setTitle("车辆配件低价拼，修么爱车管家");//标题
                UMImage umImage = new UMImage(CouponCenterActivity.this, R.mipmap.fxlogo);//资源文件

                // The thumbnail is compressed by scaling.
                umImage.compressStyle = UMImage.CompressStyle.SCALE;

                //缩略图
                web.setThumb(umImage);

                web.setDescription("机油AI推荐，全品类车商城，懒人买配件");//描述

                // This activity is the share callback, so onError and onCancel show toasts and
                // onStart and onResult do nothing.
                new ShareAction(CouponCenterActivity.this)
                        .withMedia(web)
                        .setPlatform(finalShare_media)
                        .setCallback(CouponCenterActivity.this)
                        .share();
                return false;
            }
        }).setDialog(new LoadingDialog(this)).doGet("https://api.partsmall.example/pdd/ac/shareApp/getShareAddress/xm_share_address", null, "https://api.partsmall.example/pdd/ac/shareApp/getShareAddress/xm_share_address" + toString());

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The platform's display name comes from Constant.getShareMap, looked up by the
        // SHARE_MEDIA value.
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享失败啦");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this, Constant.getShareMap().get(share_media) + " 分享取消了");
    }
}
