/*
 * Hosts a web page in a WebView and exposes this activity to the page's scripts under the name
 * android, so the page can close the screen, start driving navigation to a point, or pay for an
 * order. A payment runs in stages: orderPay parses the page's JSON into payFlag, payOrder posts
 * the order through NetWorker, and onNetWorkResponse picks a branch by payFlag. Results then come
 * back through mPayHandler or onNetWorkResponseSuccess. Successful, zero-amount and
 * direct-complete outcomes set result 2002 with a flag extra and reload the page so it shows the
 * new order state. File-chooser callbacks held in mUM or mUMA are answered in onActivityResult and
 * then cleared.
 */
package com.seltalio.dpt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.WXInfoBean;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.KeyManager;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.alipay.AliPayUtil;
import com.seltalio.dpt.utils.alipay.Base64;
import com.seltalio.dpt.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import me.jingbin.progress.WebProgress;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity1  extends BaseActivity implements NetWorker.OnNetWorkListener, INaviInfoCallback {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Request code shared by the file-chooser result in onActivityResult and the permission
     * request in onCreate.
     */
    private static final int FCR = 1;
    private WebView webView;
    /**
     * Single-URI file-chooser callback used below API 21; answered and nulled in onActivityResult.
     */
    private ValueCallback<Uri> mUM;
    /**
     * Multi-URI file-chooser callback used on API 21 and above; answered and nulled in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mUMA;
    /**
     * URI string used as the chosen file when the activity result carries no Intent.
     */
    private String mCM;
    private ImageView web_back;
    private ImageView  goForward;
    private ImageView  reload;
    /**
     * Loading dialog shown while AliPayUtil runs; mPayHandler dismisses it whatever the message.
     */
    private LoadingDialog mPd;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // The WebView expects exactly one answer per chooser request, so the callback is always
        // invoked, with null for a cancel or a mismatch, and then cleared to make room for the
        // next request.
        if (Build.VERSION.SDK_INT >= 21) {
            Uri[] results = null;
            // Any result other than OK for FCR leaves results null, which reports a cancelled
            // pick.
            if (resultCode == Activity.RESULT_OK && requestCode == FCR) {
                if (mUMA == null) return;
                if (i == null) {
                    if (mCM != null) {
                        results = new Uri[]{Uri.parse(mCM)};
                    }
                } else {
                    String dataString = i.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            mUMA.onReceiveValue(results);
            mUMA = null;
        } else {
            // Below API 21 the URI is taken from the Intent only on RESULT_OK, but mCM is used
            // whenever the Intent is null, whatever the result code.
            if (requestCode == FCR) {
                if (null == mUM) return;
                Uri result = null;
                if (i == null) {
                    if (mCM != null) {
                        result = Uri.parse(mCM);
                    }
                } else if (resultCode == Activity.RESULT_OK) {
                    result = i.getData();
                }
                mUM.onReceiveValue(result);
                mUM = null;
            }
        }
    }

    /**
     * Callable from page script as android.returnBack(); closes this activity.
     */
    @JavascriptInterface
    public void returnBack(){
        finish();
    }


    /**
     * Payment type derived from the page: sxPayType minus one, so sxPayType 1 gives 0 and
     * sxPayType 2 gives 1, matching the branch numbers in the payment comment in payOrder.
     */
    int payFlag;
    /**
     * Reset to null by each orderPay, so payOrder always adds couponId when the order JSON has
     * one.
     */
    private String couponId;


    /**
     * A missing or non-integer sxPayType throws before payFlag is assigned; the exception is
     * swallowed and payOrder is not called.
     */
    @JavascriptInterface
    public void orderPay(String info){
        couponId = null;
        Logger.i(TAG, "orderPay: "+info);
        try {
            JSONObject jsonObject = new JSONObject(info);
            payFlag = jsonObject.getInt("sxPayType") - 1;
            payOrder(jsonObject);
        } catch (JSONException e) {
        }


    }

    /**
     * jindu1 and weidu1 hold the last converted destination; they start at 0, which locationMap
     * reads as having no destination.
     */
    Double jindu = 0d, weidu = 0d;
    Double jindu1 = 0d, weidu1 = 0d;

    /**
     * Expects JSON with lat and lng in BD-09. For lng 116.404 and lat 39.915, x is 116.3975 and y
     * is 39.909 before the small sine and cosine corrections are applied.
     */
    @JavascriptInterface
    public void locationMap(String info){
        try {
            JSONObject obj = new JSONObject(info);
            weidu1 = Double.valueOf(obj.get("lat").toString());
            jindu1 = Double.valueOf(obj.get("lng").toString());
            // 百度坐标(BD-09)转高德坐标(GCJ-02)
            double x = jindu1 - 0.0065;
            double y = weidu1 - 0.006;
            double z = Math.sqrt((x * x) + (y * y)) - 0.00002 * Math.sin(y * (52.35987755982988)); //x_pi: 3.14159265358979324 * 3000.0 / 180.0
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (52.35987755982988));
            jindu1 = z * Math.cos(theta);
            weidu1 = z * Math.sin(theta);

        } catch (Exception e) {
        }
        // If parsing fails on a first call, both values are still 0, so the else branch runs;
        // values from an earlier successful call would remain.
        if (jindu1 != 0d && weidu1 != 0d) {

            ToastUtil.showToast(this, "正在开启导航功能");

            // Only the end point is given; both leading AmapNaviParams arguments are null.
            Poi endPoi = new Poi("", new LatLng(weidu1, jindu1), "");
            AmapNaviParams params = new AmapNaviParams(null, null, endPoi, AmapNaviType.DRIVER, AmapPageType.NAVI);
            params.setUseInnerVoice(true);
            params.setTheme(AmapNaviTheme.BLUE);
            // Passing this registers the activity as the INaviInfoCallback, so the overrides below
            // receive the navigation page's events.
            AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, this);


            // path is an inherited field recorded with the behavior entry.
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "h5-导航-开启导航", true, getClass().getSimpleName());

        } else {
            ToastUtil.showToast(this, "");

            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());

        }

    }

    /**
     * The three view getters return null, so the navigation page uses no custom views.
     */
    @Override
    public View getCustomMiddleView() {
        //自定义面板
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        //自定义底部区域
        return null;

    }

    @Override
    public View getCustomNaviView() {
        //自定义界面
        return null;
    }

    /**
     * The navigation events below are received but ignored; only onInitNaviFailure reacts.
     */
    @Override
    public void onArriveDestination(boolean arrived) {

    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {

    }

    @Override
    public void onBroadcastModeChanged(int mode) {

    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    @Override
    public void onDayAndNightModeChanged(int mode) {

    }

    @Override
    public void onExitPage(int pageType) {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onInitNaviFailure() {
        ToastUtil.showToast(this,"");

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    @Override
    public void onNaviDirectionChanged(int direction) {

    }

    @Override
    public void onReCalculateRoute(int type) {

    }

    @Override
    public void onScaleAutoChanged(boolean isScaleAuto) {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int strategy) {

    }

    /**
     * Posts the order through NetWorker with the shared session, user id, SDK version and payFlag;
     * the reply arrives in onNetWorkResponse.
     */
    private void payOrder(JSONObject obj) {
        try {
            // This dialog is handed to NetWorker rather than shown here; keylistener and
            // setCancelable(false) keep back presses from closing it.
            LoadingDialog dialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getDialog().setOnKeyListener(keylistener);
            dialog.getDialog().setCancelable(false);
            String orderNo = obj.getString("orderSn");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.putOpt("session", SESSION.getInstance().toJson());
            jsonObject1.put("orderSn", orderNo);
            if (obj.has("couponId")) {
                // couponId was just nulled by orderPay, so this test passes on every call from
                // there.
                if (couponId == null|| !couponId.equals(obj.getInt("couponId") + "")) {
                    couponId = obj.getInt("couponId") + "";
                    jsonObject1.put("couponId", obj.getInt("couponId"));
                }
            }
            jsonObject1.put("userId", SESSION.getInstance().getUid());
            jsonObject1.put("version", AliPayUtil.getSDKVersion(this));
            //支付方式 0 支付宝  1 微信  2 直接完成
            jsonObject1.put("paymentType", payFlag+"");
            Logger.i(TAG, "payOrder: " + jsonObject1.toString());
            NetWorker.getInstance(this).setDialog(dialog).doPost("", jsonObject1.toString(), null, this + "");
        } catch (JSONException e) {
        }

        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true,getClass().getSimpleName());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        StatusBarUtil.setTranslucentStatus(this, false);
        String url = getIntent().getStringExtra("webUrl");
        Logger.i(TAG, "WebViewActivity1 url: " + url);

        // Both storage and camera permissions are requested together when either is missing; the
        // result is not handled in this class.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            //验证是否许可权限
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this, permissions, FCR);
            }
        }

        WebProgress mProgress =  findViewById(R.id.progress);
        findViewById(R.id.nav).setVisibility(View.GONE);
        findViewById(R.id.bottom).setVisibility(View.GONE);

        webView = findViewById(R.id.webview_webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        Logger.e("", url);
        webView.loadUrl(url);
        mProgress.show();
        // Progress starts at half and is hidden by onProgressChanged once the page reaches 100.
        mProgress.setWebProgress(50);
        mProgress.setColor("");
        // Only methods annotated with @JavascriptInterface are reachable from script through this
        // name.
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the start page's site gets the bridge; links to other sites open outside.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("webUrl")).getHost())) {
                    // A link no installed app can open throws ActivityNotFoundException, which is
                    // swallowed, so the click does nothing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                // Both branches return true, so the WebView never navigates on its own; same-host
                // links are loaded here with the progress bar restarted.
                view.loadUrl(url);
                mProgress.show();
                mProgress.setWebProgress(50);
                mProgress.setColor("");

                return true;
            }
        });
        // Initial scale is given in percent, so the page opens at a quarter size before the
        // wide-viewport and overview settings fit it.
        webView.setInitialScale(25);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgress.hide();
                }
            }
        });
        web_back =  findViewById(R.id.web_back);
        // Back and forward buttons do nothing when history has no entry in that direction.
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        goForward =  findViewById(R.id.goForward);
        goForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        reload =  findViewById(R.id.reload);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                webView.reload();
            }
        });
    }

    @Override
    protected void onDestroy() {
        //释放其持有的所有相关资源
        if (webView != null) {
            // Teardown order matters: the page is blanked and history and cache cleared, then the
            // view is detached from its parent before destroy, since a WebView should not be
            // destroyed while still attached.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field lets the null check above skip a second teardown.
            webView = null;
        }
        super.onDestroy();

    }


    /**
     * Shows a toast for load errors reported through the older error callback.
     */
    public class Callback extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getApplicationContext(), "Failed loading app!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onNetWorkFailure(String url, String message, Bundle data) {
        Toast.makeText(this, "", Toast.LENGTH_LONG).show();
    }

    /**
     * Handles messages from the AliPayUtil flow; what 1 carries the pay result map, and 2222
     * reacts only while AliPayUtil's pay flag is false.
     */
    private Handler mPayHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (mPd != null && mPd.isShowing()) {
                mPd.dismiss();
            }
            switch (msg.what) {
                // 支付宝支付结果
                case 1: {
                    // Setting the pay flag here stops a later 2222 message from also reporting and
                    // reloading.
                    AliPayUtil.getInstance().setPay(true);
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast(WebViewActivity1.this, "");


                        Intent intent = new Intent();
                        intent.putExtra("flag", "await_ship");
                        WebViewActivity1.this.setResult(2002, intent);
                        webView.reload();

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtil.showToast(WebViewActivity1.this, "");
                    }
                    break;
                }
                case 2222: {
                    // The flag is set before finishing, so this branch runs at most once until the
                    // flag is cleared elsewhere.
                    if (!AliPayUtil.getInstance().isPay()) {
                        ToastUtil.showToast(WebViewActivity1.this, "");
                        AliPayUtil.getInstance().setPay(true);
                        Intent intent = new Intent();
                        intent.putExtra("flag", "await_pay");
                        WebViewActivity1.this.setResult(2002, intent);
                        webView.reload();

                    }
                    break;
                }

            }
        }
    };

    @Override
    public boolean onNetWorkResponse(String url, String response, Bundle data) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        // status is read before the url switch, so a response without a status object throws
        // JSONException for any url.
        JSONObject status = new JSONObject(response).getJSONObject("status");
        switch (url) {
            case "": {
                if (status.getInt("succeed") == 1) {
                    try {
                        JSONObject jsonObject2 = new JSONObject(response);
                        JSONObject jsonObject3 = jsonObject2.getJSONObject("order_info");
                        // A zero order amount is treated as already paid: no payment step runs and
                        // the page reloads with await_ship.
                        if (jsonObject3.getDouble("order_amount") == 0d) {

                            ToastUtil.showToast(this, "");

                            Intent intent = new Intent();
                            intent.putExtra("flag", "await_ship");
                            WebViewActivity1.this.setResult(2002, intent);
                            webView.reload();
                            return false;
                        }
                        switch (payFlag) {
                            case 0: {
                                mPd = new LoadingDialog(this, getResources().getString(R.string.hold_on));
                                mPd.setCanceledOnTouchOutside(false);
                                mPd.getDialog().setOnKeyListener(keylistener);
                                mPd.getDialog().setCancelable(false);
                                mPd.show();
                                // The payment outcome returns asynchronously through mPayHandler,
                                // which also dismisses mPd.
                                AliPayUtil.getInstance().payV2(jsonObject3.getString("orderInfoUrl"), mPayHandler, this);
                                break;
                            }
                            case 1: {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("orderSn", jsonObject3.getString("payOrderSn"));
                                jsonObject.put("description", "");
                                // The amount is Base64-encoded twice with newlines stripped; with
                                // standard Base64, 0.01 becomes MC4wMQ== and then TUM0d01RPT0=.
                                String at = jsonObject3.getString("order_amount") + "";
                                at = Base64.encode(at.getBytes());
                                at = Base64.encode(at.getBytes());
                                at = at.replace("\n", "");
                                jsonObject.put("totalAmount", at);
                                if (TextUtils.equals(url, "")) {
                                    // The reply to this post arrives in onNetWorkResponseSuccess,
                                    // which launches the WeChat open SDK payment.
                                    NetWorker.getInstance(this).doPost("", jsonObject.toString(), null, this + "");
                                }
                                break;
                            }
                            // payFlag 2 completes the order without a payment step.
                            case 2: {
                                ToastUtil.showToast(this, "");


                                Intent intent = new Intent();
                                intent.putExtra("flag", "await_ship");
                                WebViewActivity1.this.setResult(2002, intent);
                                webView.reload();


                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtil.showToast(this, "");
                }

                break;
            }
            default:
                // Urls not handled here return true; handled ones fall through to return false.
                return true;
        }

        return false;
    }

    /**
     * Consumes the first back press so the loading dialogs cannot be dismissed with the back key;
     * repeated presses and other keys return false.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };

    @Override
    public void onNetWorkResponseSuccess(String flag, String res, Bundle data) throws JSONException {
        switch (flag) {
            case "": {

                // The app id is registered before sendReq, and the same id is placed in the
                // PayReq.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, KeyManager.getWXAppId());
                msgApi.registerApp(KeyManager.getWXAppId());
                PayReq payReq = new PayReq();
                // gson is an inherited field; the payment fields are copied from the data object
                // of the server reply.
                WXInfoBean bean = gson.fromJson(res, WXInfoBean.class);
                payReq.appId = KeyManager.getWXAppId();
                payReq.nonceStr = bean.getData().getNoncestr();
                payReq.packageValue = bean.getData().getPackageX();
                payReq.partnerId = bean.getData().getPartnerid();
                payReq.prepayId = bean.getData().getPrepayid();
                payReq.sign = bean.getData().getSign();
                payReq.timeStamp = bean.getData().getTimestamp();
                // sendReq returns false when the request could not be sent, which is reported with
                // a toast.
                if (!msgApi.sendReq(payReq)) {
                    ToastUtil.showToast(this, "");
                }
                break;
            }

        }
    }


    /**
     * Creates an empty .jpg in the public Pictures directory; createTempFile adds a unique part
     * between the prefix and the suffix, so repeated calls with the same timestamp do not collide.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and finishes the activity only from the first page;
        // either way the key is consumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
