/*
 * Builds the tracking-page URL from three intent extras and shows it in an in-app WebView with
 * JavaScript and DOM storage turned on. Links inside the page load in the same WebView, and Back
 * walks that history before closing the screen. The WebView is destroyed together with the
 * activity.
 */
package com.seltalio.dpt.newpackage.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.databinding.ActivityOrderTrackBinding;
import com.seltalio.dpt.utils.ApiInterface;
import com.seltalio.dpt.utils.StatusBarUtil;

/**
 * 查看物流：shows the order-tracking page for one shipment. The caller passes the logistics
 * number ("logisticssn"), the number of items ("number") and the product image ("img"); the page
 * receives them as query parameters.
 */
public class OrderTrackActivity extends RxBaseActivity {

    private ActivityOrderTrackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, true);
        binding.ivBack.setOnClickListener(v -> {
            finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, path.toString(), "查看物流-返回", true, getClass().getSimpleName());
        });

        String logisticssn = getIntent().getStringExtra("logisticssn");
        // When the extra is absent this is 0, and it is still sent as number=0.
        int number = getIntent().getIntExtra("number", 0);
        String img = getIntent().getStringExtra("img");

        WebView webView = binding.webviewWebView;
        WebSettings webSettings = webView.getSettings();
        // These settings are applied before the loadUrl call below, so the first load already runs
        // with them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links followed inside the tracking page stay in this screen.
                view.loadUrl(request.getUrl().toString());
                // Returning true cancels the original navigation; the loadUrl call above has
                // already started the same URL in this WebView.
                return true;
            }
        });

        Uri.Builder builder = Uri.parse(ApiInterface.ORDER_TRACKING_HTML).buildUpon();
        // A null or empty extra becomes an empty value, so all three parameters are always
        // present. appendQueryParameter percent-encodes each value, for example the slashes and
        // colons of an image address.
        builder.appendQueryParameter("logisticssn", TextUtils.isEmpty(logisticssn) ? "" : logisticssn);
        builder.appendQueryParameter("number", String.valueOf(number));
        builder.appendQueryParameter("img", TextUtils.isEmpty(img) ? "" : img);
        webView.loadUrl(builder.build().toString());
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside the tracking page before leaving.
        if (binding.webviewWebView.canGoBack()) {
            binding.webviewWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources; it must not be used after this call.
        binding.webviewWebView.destroy();
        super.onDestroy();
    }
}
