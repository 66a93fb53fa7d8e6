/*
 * Shows a progress page while the recommendation is fetched, then hands the result on. On creation
 * it posts the JSON answers from its Intent to the recommendation service and loads a local HTML
 * page in a WebView. The page's script reaches the OilJsInterface methods through the name
 * "android": it reads the vehicle text and asks either to exit or to view the result. A reply with
 * code 1 is stored raw in mString; lookResult passes it to OilDetailActivity and returns RESULT_OK
 * so the calling questionnaire closes as well.
 */
package com.seltalio.dpt.newpackage.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OilProgressActivity extends RxBaseActivity implements NetWorker.OnNetWorkListener {

    /**
     * Raw response body, set only when the reply's code is 1; while it is null, lookResult does
     * nothing.
     */
    private String mString;
    private String mChexing  ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_progress);
        // Cancelled is the default, so leaving by any path other than lookResult keeps the caller
        // open.
        setResult(RESULT_CANCELED);
        StatusBarUtil.setTranslucentStatus(this,false);
        mChexing=getIntent().getStringExtra("chexing");
        initWebview();
        // The request runs alongside the page load, so the page can ask for the result before the
        // reply arrives.
        NetWorker.getInstance(this).doPost2("https://service.example/pdd/ml/machineOil/getRecommendMachineOil", getIntent().getStringExtra("json"), Bundle.EMPTY, "https://service.example/pdd/ml/machineOil/getRecommendMachineOil" + toString());
    }

    private void initWebview() {
        WebView webView = findViewById(R.id.webview_webView);
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(true);//设置webSettings
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//扩大比例的缩放,屏幕自适应,适应html里面的<meta>标签使用，使webview缩放到适合小屏幕尺寸
        webSettings.setJavaScriptEnabled(true);     //支持js
        webSettings.setDomStorageEnabled(true);
        /**
        * webview和android交互
        * */
        webView.addJavascriptInterface(new OilJsInterface(this), "android");
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts from the page are confirmed at once with no dialog, so the script
                // continues without user input.
                result.confirm();
                return true;
            }
        });
        try {
            webView.loadUrl("file:///android_asset/oil/oilAi.html");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                    // Any URL containing common.js or zepto.js is served from the matching file
                    // under the assets js folder; if opening it throws, the request falls through
                    // to default loading.
                    if (url.contains("common.js")) {
                        try {
                            return new WebResourceResponse("application/x-javascript", "utf-8", getBaseContext().getAssets().open("js/common.js"));
                        } catch (
                                IOException e) {
                        }
                    }
                    if (url.contains("zepto.js")) {
                        try {
                            return new WebResourceResponse("application/x-javascript", "utf-8", getBaseContext().getAssets().open("js/zepto.js"));
                        } catch (
                                IOException e) {
                        }
                    }

                    return super.shouldInterceptRequest(view, url);
                }

                // On API 21 and up, WebView calls this request-based overload, which applies the
                // same substring rules to the request URL.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        //过滤加载js，使用本地js
                        if (webResourceRequest.getUrl().toString().contains("common.js")) {
                            try {
                                return new WebResourceResponse("application/x-javascript", "utf-8", getBaseContext().getAssets().open("js/common.js"));
                            } catch (
                                    IOException e) {
                            }
                        }
                        if (webResourceRequest.getUrl().toString().contains("zepto.js")) {
                            try {
                                return new WebResourceResponse("application/x-javascript", "utf-8", getBaseContext().getAssets().open("js/zepto.js"));
                            } catch (
                                    IOException e) {
                            }
                        }
                    }
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onNetWorkResponse(String url, String message, Bundle bundle) throws JSONException {
        Logger.i(this.getClass().getSimpleName(), "onNetWorkResponse: " + url);
        // Returns false after handling the recommendation URL and true for any other URL.
        switch (url) {
            case "https://service.example/pdd/ml/machineOil/getRecommendMachineOil":
                JSONObject jsonObject = new JSONObject(message);
                // A code of 1 keeps the body for lookResult; any other code shows the server's
                // message field and closes, leaving the result RESULT_CANCELED.
                if (jsonObject.getInt("code") == 1) {
                    mString = message;
                }else {
                    ToastUtil.showToast(this,new JSONObject(message).getString("message"));
                    finish();
                }
                return false;
        }
        return true;
    }

    @Override
    public void onNetWorkFailure(String url, String message, Bundle bundle) {

    }

    @Override
    public void onNetWorkResponseSuccess(String url, String message, Bundle bundle) throws JSONException {

    }

    /**
     * JS调用android的方法
     */
    private class OilJsInterface {
        /**
         * Used as the Intent context when the detail screen is opened.
         */
        private final Activity activity;

        OilJsInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public String getCarInfo(){
            return mChexing;
        }


        @JavascriptInterface
        public void exitAnimate() {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "机油Ai分析-返回", true, this.getClass().getSimpleName());
            finish();
        }

        @JavascriptInterface
        public void lookResult() {
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(), "机油Ai分析-查看结果", true, this.getClass().getSimpleName());
            // If the reply has not arrived, or it failed, the click is only logged.
            if (mString == null) {
                return;
            }
            Intent intent = new Intent(activity, OilDetailActivity.class);
            intent.putExtra("data", mString);
            startActivity(intent);
            // RESULT_OK is set before finish so OilAI2Activity also closes, leaving
            // OilDetailActivity on top.
            setResult(RESULT_OK);
            finish();
        }
    }
}
