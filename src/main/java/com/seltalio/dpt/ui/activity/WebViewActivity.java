/*
 * Hosts a web page in a WebView and lets the page's scripts call native methods to close the
 * screen, start driving navigation, open an order list or pay for an order. Scripts reach the
 * methods marked as JavaScript interfaces under the name "android". Navigation combines the
 * position saved in shared preferences with a destination sent by the page and opens the AMap
 * route page, with this activity as the navigation callback. Payment runs in stages: orderPay
 * stores the pay type in payFlag, payOrder posts the order, and onNetWorkResponse branches on
 * payFlag to a zero-amount, WeChat or Alipay path. The zero-amount, pay-type-2, WXPayResult
 * success and Alipay "9000" outcomes all set result code 2002 with flag "await_ship" and reload
 * the page.
 */
package com.seltalio.dpt.ui.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.seltalio.dpt.bean.WXPayResult;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.ImageOrderListActivity;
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

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements NetWorker.OnNetWorkListener, INaviInfoCallback {
    private TextView title;
    private WebView webView;
    private ImageView back, web_back, goForward, reload;
    private LoadingDialog mPd;
    /**
     * Zero-based pay type, written by orderPay before the order request is posted and read later
     * when its response arrives, so it must not change in between: 0 takes the Alipay branch, 1
     * the WeChat branch and 2 the direct branch.
     */
    int payFlag = 0;
    /**
     * jindu and weidu hold the stored longitude and latitude, and jindu1 and weidu1 the page's
     * destination; 0.0 in any of them blocks navigation in locationMap.
     */
    Double jindu = 0.0;
    Double weidu = 0.0;
    Double jindu1 = 0.0;
    Double weidu1 = 0.0;
    /** 启动导航进度浮层 */
    private ProgressDialog mRouteCalculatorProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        StatusBarUtil.setTranslucentStatus(this, true);
        Logger.i("TAG","onCreate" + (Thread.currentThread() == Looper.getMainLooper().getThread()?"":""));
        mRouteCalculatorProgressDialog = new ProgressDialog(this);
        mRouteCalculatorProgressDialog.setCancelable(true);
        Intent intent = getIntent();
        String weburl = intent.getStringExtra("weburl");
        String webtitle = intent.getStringExtra("webtitle");
        title = (TextView) findViewById(R.id.top_view_text);
        title.setText(webtitle);
        back = (ImageView) findViewById(R.id.top_view_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When ISHASTITLE is true, both the top bar and the bottom bar of back, forward and reload
        // buttons are hidden, leaving the page alone on screen.
        if (intent.getBooleanExtra("ISHASTITLE", false)) {
            findViewById(R.id.nav).setVisibility(View.GONE);
            findViewById(R.id.bottom).setVisibility(View.GONE);
        }

        webView = (WebView) findViewById(R.id.webview_webView);
        // Exposes every method of this activity marked with @JavascriptInterface to page scripts
        // as window.android.
        webView.addJavascriptInterface(this,"android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the start page's site gets the bridge; links to other sites open outside.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(weburl).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        // An initial scale of 25 percent, together with the wide viewport and overview mode below,
        // starts the page zoomed out to fit the screen; built-in zoom lets the user enlarge it.
        webView.setInitialScale(25);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        if (!TextUtils.isEmpty(weburl)) {
            webView.loadUrl(weburl);
        }

        web_back = (ImageView) findViewById(R.id.web_back);
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack())
                    webView.goBack();
            }
        });
        goForward = (ImageView) findViewById(R.id.goForward);
        goForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward())
                    webView.goForward();
            }
        });
        reload = (ImageView) findViewById(R.id.reload);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate, so the page shows
        // fresh state after the user returns from a payment app or the navigation page.
        webView.reload();
    }

    //JS调用这个方法返回
    @JavascriptInterface
    public void returnBwack() {
        finish();
    }

    @JavascriptInterface
    public void locationMap(String mapData){
        // Any parse failure is swallowed and leaves the fields as they were, so a partial failure
        // can pair a freshly read start with a destination from an earlier call; missing
        // preferences default to "0" and so fail the check below.
        try {
            JSONObject jsonObject = new JSONObject(mapData);
            String latGps = shared.getString("latitude", "0");
            String lngGps = shared.getString("longitude", "0");
            jindu = Double.valueOf(lngGps);
            weidu = Double.valueOf(latGps);
            weidu1 = Double.valueOf(jsonObject.get("lat").toString());
            jindu1 = Double.valueOf(jsonObject.get("lng").toString());
        } catch (Exception e) {
        }
        // For example, with no saved position jindu and weidu become 0.0, the else branch runs and
        // navigation is not started.
        if (jindu != 0.0 && weidu != 0.0 && jindu1 != 0.0 && weidu1 != 0.0) {
            ToastUtil.showToast(this,"正在开启导航功能");
            startNavi();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "h5-导航-开启导航", true, getClass().getSimpleName());
        } else {
            ToastUtil.showToast(this,"");
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
        }
    }

    //启动导航
    private void startNavi() {
        // LatLng takes latitude first, so weidu and weidu1 come before jindu and jindu1; the start
        // is the saved position, the destination is the page's, and no waypoint is passed.
        Poi start = new Poi("",new LatLng(weidu,jindu),"");
        Poi end = new Poi("",new LatLng(weidu1,jindu1),"");
        AmapNaviParams naviParams = new AmapNaviParams(start,null,end, AmapNaviType.DRIVER,AmapPageType.NAVI);
        naviParams.setUseInnerVoice(true);
        naviParams.setTheme(AmapNaviTheme.BLUE);
        // Uses the application context to open the route page, and passes this activity to receive
        // the navigation callbacks further down.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(),naviParams, this);
    }

    //打开懒人订单列表或关闭页面
    @JavascriptInterface
    public void componentOrders(String mapData){
        // The "detail" extra from the launching intent decides whether this call opens the order
        // list on top of the page or just closes this screen.
        if (getIntent().getBooleanExtra("detail", false)){
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "首页-懒人订单列表", true, getClass().getSimpleName());
            startActivity(new Intent(this, ImageOrderListActivity.class));
        } else {
            finish();
        }
    }

    //支付
    @JavascriptInterface
    public void orderPay(String mapData){
        Logger.e("", mapData );
        try {
            JSONObject jsonObject = new JSONObject(mapData);
            // Converts the page's one-based sxPayType to payFlag, e.g. sxPayType 2 gives 1 and
            // later selects the WeChat branch; if the JSON is bad, nothing is posted and payFlag
            // keeps its old value.
            payFlag = jsonObject.getInt("sxPayType") - 1;
            payOrder(jsonObject);
        } catch (JSONException e) {
        }
    }

    private void payOrder(JSONObject jsonObject) {
        try {
            // The dialog is handed to NetWorker to show during the request; it cannot be
            // cancelled, and keylistener consumes the first back press, so the user cannot leave
            // the wait state by hand.
            LoadingDialog dialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getDialog().setOnKeyListener(keylistener);
            dialog.getDialog().setCancelable(false);

            String orderSn = jsonObject.getString("orderSn");
            JSONObject js = new JSONObject();
            js.putOpt("session", SESSION.getInstance().toJson());
            js.put("orderSn", orderSn);
            js.put("version", AliPayUtil.getSDKVersion(this));
            // paymentType is the zero-based payFlag as a string, not the sxPayType the page sent.
            js.put("paymentType", String.valueOf(payFlag));
            NetWorker.getInstance(this).setDialog(dialog).
                    doPost("", js.toString(), null, "" + this.toString());
        } catch (JSONException ignored) {
        }
        // The click is recorded even when building the request failed and nothing was posted.
        BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "", true, getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(WXPayResult payResult) {
        // Handles the WXPayResult event delivered on the main thread once WeChat reports back;
        // only success sets the result and reloads, and any other value only shows a toast.
        switch (payResult) {
            case success:
                ToastUtil.showToast(this, "");
                Intent intent = new Intent();
                intent.putExtra("flag", "await_ship");
                setResult(2002, intent);
                webView.reload();
                break;

            default:
                ToastUtil.showToast(this, "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the content and clears history and cache, then detaches the view from its
            // parent before destroy(); the field is set to null so that any later use fails
            // visibly instead of touching a destroyed WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNetWorkFailure(String requestFlag, String e, Bundle requestParams) {
        Toast.makeText(this, "", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onNetWorkResponse(String requestFlag, String response, Bundle requestParams) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + requestFlag);
        // Throws JSONException to the caller if the response lacks a status object; this is
        // checked before the flag, so it applies to every request.
        JSONObject status = new JSONObject(response).getJSONObject("status");
        // The handled branch returns false after its work; any other flag returns true straight
        // away.
        switch (requestFlag) {
            case "":
                if (status.getInt("succeed")==1){
                    try {
                        JSONObject order_info = new JSONObject(response).getJSONObject("order_info");
                        // An order amount of exactly 0 needs no payment provider and is treated as
                        // paid at once, whatever payFlag says.
                        if (order_info.getDouble("order_amount")==0) {
                            ToastUtil.showToast(this, "");
                            Intent intent = new Intent();
                            intent.putExtra("flag", "await_ship");
                            setResult(2002, intent);
                            webView.reload();
                        } else {
                            switch (payFlag){
                                case 1://微信支付
                                    JSONObject json = new JSONObject();
                                    json.put("orderSn", order_info.getString("payOrderSn"));
                                    json.put("description", "");
                                    // The amount string is Base64-encoded twice and its line
                                    // breaks are stripped, e.g. "12.50" is encoded, and the
                                    // encoded text's bytes are encoded again.
                                    json.put("totalAmount", Base64.encode(Base64.encode((order_info.getString("order_amount") + "").getBytes()).getBytes()).replace("\n", ""));
                                    if (TextUtils.equals(requestFlag, "")) {
                                        // The WeChat branch of onNetWorkResponseSuccess builds the
                                        // payment request from a WXInfoBean parsed out of a
                                        // response.
                                        NetWorker.getInstance(this).doPost("", json.toString(), null, "" + this.toString());
                                    }
                                    break;
                                case 0://支付宝支付
                                    // mPd is kept in a field rather than a local so that
                                    // mPayHandler can dismiss it when the Alipay result arrives.
                                    mPd = new LoadingDialog(this, getResources().getString(R.string.hold_on));
                                    mPd.setCanceledOnTouchOutside(false);
                                    mPd.getDialog().setOnKeyListener(keylistener);
                                    mPd.getDialog().setCancelable(false);
                                    mPd.show();
                                    // payV2 takes the server's orderInfoUrl and reports back
                                    // through mPayHandler messages.
                                    AliPayUtil.getInstance().payV2(order_info.getString("orderInfoUrl"), mPayHandler, this);
                                    break;
                                case 2:
                                    ToastUtil.showToast(this, "");
                                    Intent intent = new Intent();
                                    intent.putExtra("flag", "await_ship");
                                    setResult(2002, intent);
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
            default:
                return true;
        }
        return false;
    }

    @Override
    public void onNetWorkResponseSuccess(String requestFlag, String response, Bundle requestParams) {
        switch (requestFlag) {
            case "":
                //1.创建支付的api
                IWXAPI wxaip = WXAPIFactory.createWXAPI(this, KeyManager.getWXAppId());
                //2.注册app
                wxaip.registerApp(KeyManager.getWXAppId());
                //3.准备参数。
                PayReq request = new PayReq();
                // Gson maps the response onto WXInfoBean; each PayReq field is copied from its
                // data part, with appId taken from KeyManager rather than the response.
                WXInfoBean wxInfoBean = gson.fromJson(response, WXInfoBean.class);
                request.appId = KeyManager.getWXAppId();
                request.nonceStr = wxInfoBean.getData().getNoncestr();
                request.packageValue = wxInfoBean.getData().getPackageX();
                request.partnerId = wxInfoBean.getData().getPartnerid();
                request.prepayId = wxInfoBean.getData().getPrepayid();
                request.sign = wxInfoBean.getData().getSign();
                request.timeStamp = wxInfoBean.getData().getTimestamp();
                //4.调用微信支付的方法。
                if (!wxaip.sendReq(request)){
                    ToastUtil.showToast(this, "");
                }
                break;
        }
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The waiting dialog is dismissed first, whichever message arrives.
            if (mPd != null && mPd.isShowing()) {
                mPd.dismiss();
            }
            switch (msg.what) {
                case 1:
                    // Setting the pay flag before the status check makes a later 2222 message
                    // return early, so only the first of the two messages changes the result.
                    AliPayUtil.getInstance().setPay(true);
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" counts as success; every other status shows a toast
                    // and leaves the result and page unchanged.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(WebViewActivity.this, "");
                        Intent intent = new Intent();
                        intent.putExtra("flag", "await_ship");
                        setResult(2002, intent);
                        webView.reload();
                    } else {
                        ToastUtil.showToast(WebViewActivity.this, "");
                    }
                    break;
                case 2222:
                    // Acts only if no result has been recorded yet, then marks one, so this branch
                    // runs at most once until the flag is reset; its result carries flag
                    // "await_pay" instead of "await_ship".
                    if (AliPayUtil.getInstance().isPay()) return;
                    ToastUtil.showToast(WebViewActivity.this, "");
                    AliPayUtil.getInstance().setPay(true);
                    Intent intent = new Intent();
                    intent.putExtra("flag", "await_pay");
                    setResult(2002, intent);
                    webView.reload();
                default:
                    break;
            }
        }
    };

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Returns true only for the first back press (repeat count 0), which the dialog then
            // ignores; other keys and repeats are passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Only a failure to start navigation gets a message; the other navigation callbacks below
     * leave events to the route page and do nothing here.
     */
    @Override
    public void onInitNaviFailure() {
        ToastUtil.showToast(this, "");
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Returning null from these three view getters leaves the route page with its default layout
     * and no custom views.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }
}
