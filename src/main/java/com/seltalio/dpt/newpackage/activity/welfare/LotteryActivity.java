/*
 * Hosts a bundled lottery web page in a WebView and exposes this activity to the page's JavaScript
 * as the object "android", so the page can open native screens, ask for login, close itself or
 * start a share. Navigation requested by the page is gated on a logged-in uid from SESSION;
 * without one, LoginActivity is started for result, and a successful login reloads the page with
 * the userId. Sharing runs onShareKeyDown, then the platform popup, then onShareClick (fetches a
 * share link and starts the share), then onResult, then onShareComplete (reports the task and
 * calls back into the page). The page and these methods share the static WelfareUtil.activityId,
 * the id field and the url field. The static startLotteryActivity reports accumulated online time
 * before opening this screen.
 */
package com.seltalio.dpt.newpackage.activity.welfare;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.CouponActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.NewCarRepairActivity;
import com.seltalio.dpt.ui.activity.PartsActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;
import com.seltalio.dpt.utils.WelfareUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives share outcomes itself, because onShareClick passes this activity as the ShareAction
 * callback.
 */
public class LotteryActivity extends BaseActivity implements UMShareListener {
    private WebView webView;
    private String url;
    private static final String TAG = "LotteryActivity";
    private PopupWindow sharePop;
    /**
     * Id last passed in by onShareKeyDown; onShareComplete sends it with the task report.
     */
    private String id;
    /**
     * Request code for LoginActivity; onActivityResult forwards every other code to the share SDK.
     */
    private static final int LOGIN = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        StatusBarUtil.setTranslucentStatus(LotteryActivity.this, false);
        // The extra read here is replaced on the next line, so the page loaded is always the
        // bundled asset.
        url = getIntent().getStringExtra("webUrl");
        url = "file:///android_asset/lottery/luckDraw-xm.html#";
        if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            // The userId is appended after the '#' fragment marker, e.g. uid 42 gives
            // ".../luckDraw-xm.html#/?userId=42"; with no uid the bare fragment is loaded.
            url += "/?userId=" + SESSION.getInstance().getUid();
        }
        Logger.i(TAG, "onCreate: " + url);
        assignViews();
        WelfareUtil.queryWelfareInfo(null);
    }

    private void assignViews() {
        webView = findViewById(R.id.wv);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Only methods annotated @JavascriptInterface can be called through this "android" object,
        // and JavaScript must be enabled first for the page to reach it.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl(url);
    }

    /**
     * Called by the page to open the share popup for the given id.
     */
    @JavascriptInterface
    public void onShareKeyDown(String id) {
        // Bridge calls arrive off the main thread, so inflating views and showing the popup have
        // to be posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LotteryActivity.this.id = id;
                // The page's id becomes the shared activity id only when none is set yet, so an
                // earlier setActivityId or onNewsKeyDown value is kept.
                if (TextUtils.isEmpty(WelfareUtil.activityId)) {
                    WelfareUtil.activityId = id;
                }
                Logger.i(TAG, "onShareKeyDown: ");
                View contentView = View.inflate(LotteryActivity.this, R.layout.popupwindow_share, null);
                // throttleFirst keeps the first tap in each one-second window and drops the rest,
                // so a double tap cannot start two share requests; the same applies to each
                // platform button below.
                RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxpyq)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(empty -> {
                            onShareClick(contentView.findViewById(R.id.tv_umeng_wxpyq));
                        });
                RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxhy)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(empty -> {
                            onShareClick(contentView.findViewById(R.id.tv_umeng_wxhy));
                        });
                RxView.clicks(contentView.findViewById(R.id.tv_umeng_wxsc)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(empty -> {
                            onShareClick(contentView.findViewById(R.id.tv_umeng_wxsc));
                        });
                RxView.clicks(contentView.findViewById(R.id.tv_umeng_qq)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(empty -> {
                            onShareClick(contentView.findViewById(R.id.tv_umeng_qq));
                        });
                RxView.clicks(contentView.findViewById(R.id.tv_umeng_qqzone)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(empty -> {
                            onShareClick(contentView.findViewById(R.id.tv_umeng_qqzone));
                        });
                RxView.clicks(contentView.findViewById(R.id.tv_umeng_sina)).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(empty -> {
                            onShareClick(contentView.findViewById(R.id.tv_umeng_sina));
                        });
                contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sharePop != null && sharePop.isShowing()) {
                            sharePop.dismiss();
                        }
                    }
                });
                // A new popup is built on every call and replaces the field, so the close button
                // and onShareClick dismiss only the latest one.
                sharePop = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                sharePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                sharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                sharePop.setOutsideTouchable(true);
                sharePop.setFocusable(true);
                sharePop.setFocusable(true);
                // A non-null background drawable lets the outside-touchable popup close when the
                // user taps outside it.
                sharePop.setBackgroundDrawable(new BitmapDrawable());
                // Restores full opacity when the popup closes by any route, undoing the 0.6
                // dimming set after it is shown.
                sharePop.setOnDismissListener(() -> {
                    Utils.backgroundAlpha(1f, LotteryActivity.this);
                });
                sharePop.setAnimationStyle(R.style.AnimBottom);
                sharePop.showAtLocation((View) findViewById(R.id.wv), Gravity.BOTTOM, 0, 0);
                Utils.backgroundAlpha(0.6f, LotteryActivity.this);
            }
        });
    }

    /**
     * Lets the page overwrite the shared activity id, which goProductDetail later forwards.
     */
    @JavascriptInterface
    public void setActivityId(String activityId) {
        WelfareUtil.activityId = activityId;
    }

    /**
     * Opens the prize detail for the given product, marked as a prize with activity type "1" and
     * the current shared activity id; without a uid it asks for login instead.
     */
    @JavascriptInterface
    public void goProductDetail(String id) {
        Logger.i(TAG, "goProductDetail: ");
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
        } else {
            Intent intent = new Intent(this, WelfareProductDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("isPrize", true);
            intent.putExtra("activityId", WelfareUtil.activityId);
            intent.putExtra("activityType", "1");
            startActivity(intent);
        }
    }

    /**
     * Same login gate as goProductDetail, leading to the coupon list.
     */
    @JavascriptInterface
    public void goCoupon() {
        Logger.i(TAG, "goCoupon: ");
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
        } else {
            startActivity(new Intent(this, CouponActivity.class));
        }
    }

    /**
     * Same login gate, leading to NewCarRepairActivity.
     */
    @JavascriptInterface
    public void onSXDown() {
        Logger.i(TAG, "onSXDown: ");
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
        } else {
            startActivity(new Intent(this, NewCarRepairActivity.class));
        }
    }

    /**
     * One-argument overload so the page can pass a value; the type is ignored.
     */
    @JavascriptInterface
    public void onSXDown(String type) {
        onSXDown();
    }

    /**
     * Same login gate, leading to PartsActivity.
     */
    @JavascriptInterface
    public void onXJDown() {
        Logger.i(TAG, "onXJDown: ");
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
        } else {
            startActivity(new Intent(this, PartsActivity.class));
        }
    }

    /**
     * One-argument overload; the type is ignored.
     */
    @JavascriptInterface
    public void onXJDown(String type) {
        onXJDown();
    }

    /**
     * Stores the page's activity id in the shared field before closing, so screens that read
     * WelfareUtil.activityId see it after this one finishes.
     */
    @JavascriptInterface
    public void onNewsKeyDown(String activityId) {
        Logger.i(TAG, "onNewsKeyDown: ");
        WelfareUtil.activityId = activityId;
        finish();
    }

    /**
     * Starts login under the LOGIN request code, so a successful result reloads the page with the
     * userId.
     */
    @JavascriptInterface
    public void login() {
        Logger.i(TAG, "login: ");
        startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
    }


    @JavascriptInterface
    public void finishPage() {
        Logger.i(TAG, "finishPage: ");
        finish();
    }

    /**
     * Reports the finished share task for the id from onShareKeyDown; only a response whose code
     * is 1 makes the page run its onShareComplete() function.
     */
    private void onShareComplete() {
        WelfareUtil.onTaskFinish(null, new NetWorker.OnNetWorkListener() {
            @Override
            public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

            }

            @Override
            public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
                // A body that does not parse into AbstractBean, or an empty body giving null,
                // stops here before the page is notified.
                AbstractBean bean = BaseData.gson.fromJson(response, AbstractBean.class);
                if (bean.getCode() == 1) {
                    webView.loadUrl("javascript:onShareComplete()");
                }
                return false;
            }

            @Override
            public void onNetWorkFailure(String url, String response, Bundle bundle) {

            }
        }, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under other request codes belong to platform share screens and must reach
        // UMShareAPI, or the listener methods of this class would not be called for them.
        if (requestCode != LOGIN) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } else if (data != null && data.hasExtra("login") && data.getBooleanExtra("login", false) && !TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            // Appends to the current url, so ".../luckDraw-xm.html#" with uid 42 becomes
            // ".../luckDraw-xm.html#/?userId=42".
            url += "/?userId=" + SESSION.getInstance().getUid();
            webView.loadUrl(url);
        }

    }


    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and closes the activity only at its
        // first entry.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Closes the popup, maps the tapped button to a share platform, then fetches the share link
     * and shares it through the Umeng ShareAction.
     */
    public void onShareClick(View v) {
        final SHARE_MEDIA media;
        if (sharePop != null) {
            if (sharePop.isShowing()) {
                sharePop.dismiss();
            }
        }
        // Each popup button id maps to one SHARE_MEDIA value; any other view gives null.
        switch (v.getId()) {
            case R.id.tv_umeng_wxpyq:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_umeng_wxhy:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_umeng_wxsc:
                media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case R.id.tv_umeng_qq:
                media = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_umeng_qqzone:
                media = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_umeng_sina:
                media = SHARE_MEDIA.SINA;
                break;
            default:
                media = null;
                break;
        }
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

            }

            @Override
            public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
                // The link to share is read from data.shareAddress in the response; a body without
                // it throws JSONException before any share starts.
                UMWeb umWeb = new UMWeb(new JSONObject(response).getJSONObject("data").getString("shareAddress"));
                umWeb.setTitle("车辆配件低价拼，修么爱车管家");
                UMImage image = new UMImage(LotteryActivity.this, R.mipmap.fxlogo);
                image.compressStyle = UMImage.CompressStyle.SCALE;
                umWeb.setThumb(image);
                umWeb.setDescription("修么低价汽配商城，AI车生活从我开始~~");
                // Passing this activity as callback routes the outcome to onResult, onError or
                // onCancel below.
                new ShareAction(LotteryActivity.this).withMedia(umWeb).setPlatform(media)
                        .setCallback(LotteryActivity.this).share();
                return false;
            }

            @Override
            public void onNetWorkFailure(String url, String response, Bundle bundle) {
                //分享失败
            }
        }).setDialog(new LoadingDialog(this)).doGet("https://api.shop.example/pdd/ac/shareApp/getShareAddress/xm_share_address", null, "https://api.shop.example/pdd/ac/shareApp/getShareAddress/xm_share_address" + toString());

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        Logger.i(TAG, "onStart: ");
    }

    /**
     * A successful share triggers the task report in onShareComplete.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        onShareComplete();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Logger.e(TAG, "onError: ", t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Logger.i(TAG, "onCancel: ");
        ToastUtil.showToast(this, "分享已取消");
    }

    /**
     * Opens this screen, first reporting online time to the welfare endpoint when the user is
     * logged in.
     */
    public static void startLotteryActivity(Context context, String webUrl, SharedPreferences sp, SharedPreferences.Editor edit) {
        // Without a uid there is no time report and the screen opens at once.
        if (TextUtils.isEmpty(SESSION.getInstance().getUid())) {
            Intent intent = new Intent(context, LotteryActivity.class);
            intent.putExtra("webUrl", webUrl);
            context.startActivity(intent);
            return;
        }

        long lastTime = sp.getLong("lastTime", 0L);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SESSION.getInstance().getUid());
            // Seconds = (stored lastTime + now - startTime) / 1000, all in milliseconds; e.g.
            // lastTime 60000 with 30000 ms elapsed since startTime gives 90.
            jsonObject.put("seconds", (lastTime + new Date().getTime() - startTime) / 1000);
        } catch (JSONException e) {
            Logger.e(TAG, "startLotteryActivity: ", e);
        }
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public void onNetWorkResponseSuccess(String url, String response, Bundle bundle) throws JSONException {

            }

            @Override
            public boolean onNetWorkResponse(String url, String response, Bundle bundle) throws JSONException {
                // After any response the stored time is cleared and startTime reset to 0, so the
                // same interval is not reported again.
                edit.remove("lastTime");
                edit.commit();
                startTime = 0;
                Intent intent = new Intent(context, LotteryActivity.class);
                intent.putExtra("webUrl", webUrl);
                context.startActivity(intent);
                return false;
            }

            @Override
            public void onNetWorkFailure(String url, String response, Bundle bundle) {
                // On failure lastTime and startTime stay as they were, so that time is still
                // counted in the next report; the screen opens either way.
                Intent intent = new Intent(context, LotteryActivity.class);
                intent.putExtra("webUrl", webUrl);
                context.startActivity(intent);
            }
        }).doPostWithObject("https://api.shop.example/pdd/rp/welfare/online", jsonObject.toString(), null,
                "https://api.shop.example/pdd/rp/welfare/online");
    }
}
