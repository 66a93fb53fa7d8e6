/*
 * Shows one booking's tracking page in a WebView, loaded from ORDER_TRACKING_HTML with the order
 * number and the session user id as query parameters. Links followed inside the page stay in the
 * same WebView. The back arrow and the system back key both end in leave(), but the system key
 * first steps back through the page history. The WebView is destroyed with the activity.
 */
package com.seltalio.dpt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.databinding.ActivityOrderTrackBinding;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.utils.ApiInterface;
import com.seltalio.dpt.utils.StatusBarUtil;

/**
 * 预约保养详情: the detail page of one repair/maintenance booking, the web page at
 * ORDER_TRACKING_HTML for the order number "id" (sxSn). It uses the same web layout as
 * OrderTrackActivity. Opened from the order list ("fromList" true) it goes back to the list;
 * opened from a status notice or right after booking, leaving it opens the order list.
 */
public class RepairOrderDetailActivity extends BaseActivity {

    private ActivityOrderTrackBinding binding;
    private boolean fromList;

    /**
     * Only "id" is set, so "fromList" reads as false and leaving opens the order list.
     */
    public static void startActivity(Activity activity, String sxSn) {
        Intent intent = new Intent(activity, RepairOrderDetailActivity.class);
        intent.putExtra("id", sxSn);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this, true);
        String sxSn = getIntent().getStringExtra("id");
        // Defaults to false when the extra is absent, which makes leave() start
        // NewRepairOrderListActivity.
        fromList = getIntent().getBooleanExtra("fromList", false);
        binding.ivBack.setOnClickListener(v -> leave());

        WebView webView = binding.webviewWebView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the URL here and returning true keeps every followed link in this
                // WebView instead of handing it to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        String userId = SESSION.getInstance().getUid();
        // A null or empty id or uid is sent as an empty parameter, e.g. "sxSn=", so the page
        // always gets both keys.
        webView.loadUrl(Uri.parse(ApiInterface.ORDER_TRACKING_HTML).buildUpon()
                .appendQueryParameter("sxSn", TextUtils.isEmpty(sxSn) ? "" : sxSn)
                .appendQueryParameter("userId", TextUtils.isEmpty(userId) ? "" : userId)
                .build().toString());
    }

    private void leave() {
        if (!fromList) {
            startActivity(new Intent(this, NewRepairOrderListActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first page has no history, so back there calls leave() rather than goBack().
        if (binding.webviewWebView.canGoBack()) {
            binding.webviewWebView.goBack();
        } else {
            leave();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webviewWebView.destroy();
        super.onDestroy();
    }
}
