/*
 * Hosts a web page in a WebView and connects it to native features through a JavaScript object
 * named "android". The page can open a picker dialog whose choice is sent back through
 * getFeedType, read the session ids, ask for a photo, close the screen or open the main screen.
 * Photos from the camera or a selector are compressed and uploaded as multipart forms on OkHttp
 * threads. Each upload's state is tracked in imageUrlMap, and on success the server's path and URL
 * go back to the page through showImage. Back presses are first offered to the page's returnBack
 * function, which decides between closing and going back.
 */
package com.seltalio.dpt.newpackage.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.newpackage.view.WheelViewDialog;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryServiceActivity extends RxBaseActivity implements WheelViewDialog.OnAddressCListener {
    private WebView webview;
    private WebSettings webSettings;
    private final static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Maps a local photo path to its upload state: "0" while uploading, "-1" after any failure, or
     * the server URL on success. It is written from OkHttp callback threads as well as the main
     * thread.
     */
    private Map<String, String> imageUrlMap=new HashMap<>();
    /**
     * The file SelectPhoto.showDialog returns. onActivityResult reads it for request code 11 as
     * the photo just taken.
     */
    private File mPicture;
    /**
     * Local paths of every photo picked so far; SelectPhoto receives it together with imageUrlMap.
     */
    private ArrayList<String> mResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any result arrives, so that a camera result delivered after the activity
        // is recreated still finds its file.
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_history_service);

        StatusBarUtil.setTranslucentStatus(this, true);
        webview = (WebView) findViewById(R.id.webview_webView);
        initWebview();

    }

    private void initWebview() {
        webview.loadUrl("https://portal.example/xiuxiu_web/refundAfter.html");
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Both shouldOverrideUrlLoading overloads route to openUrl, so every framework
                // version applies the same navigation rule.
                if (Build.VERSION.SDK_INT >= 21) {
                    return openUrl(view, request.getUrl().toString());
                } else {
                    return openUrl(view, request.toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openUrl(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The progress dialog is tied to page loads: shown when a page starts, hidden when
                // it finishes or on an SSL error.
                showProgressDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideProgressDialog();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Pages with certificate errors are never loaded
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                hideProgressDialog();
            }

        };

        webSettings = webview.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface are reachable from the page, and this works
        // only because JavaScript was enabled on the line before.
        webview.addJavascriptInterface(new JsInterface(this), "android");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Every alert is confirmed at once without a dialog, including the one
                // onBackPressed raises below API 19. Returning true tells the WebView the alert
                // was handled.
                result.confirm();
                return true;
            }
        });
    }

    /**
     * An https link to the single host checked here is loaded inside the WebView. Any other URL
     * goes to the system via ACTION_VIEW, and if no app can open it the error is only logged. The
     * method always returns true, so the WebView never navigates by itself.
     */
    private boolean openUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("https".equalsIgnoreCase(uri.getScheme()) && "portal.example".equalsIgnoreCase(uri.getHost())) {
            view.loadUrl(url);
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Logger.d(getClass().getSimpleName(), "openUrl: " + e.getMessage());
            }
        }
        return true;
    }

    /**
     * WheelViewDialog calls this with the chosen text and its index, because jumpNext registers
     * this activity as the listener. The call is posted to the WebView because JavaScript must be
     * evaluated on the WebView's thread. The text is placed inside single quotes in the script.
     */
    @Override
    public void onClick(final String text, final int postion) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 19) {
                    // evaluateJavascript exists from API 19; its result is ignored here, and older
                    // versions fall back to a javascript: URL.
                    webview.evaluateJavascript("javascript:getFeedType('" + text + "',"+postion+")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    webview.loadUrl("javascript:getFeedType('" + text + "',"+postion+")");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.webview != null) {
            // The field is set to null after destroy so that returnPic, running later on a network
            // thread, can see the page is gone.
            this.webview.destroy();
            this.webview = null;
        }
    }


    private class JsInterface {
        private final Context content;

        public JsInterface(Context paramContext) {
            this.content = paramContext;
        }

        /**
         * Bridge methods run on a WebView background thread, so the dialog is built on the UI
         * thread. It offers seven fixed choices.
         */
        @JavascriptInterface
        public void jumpNext() {
            runOnUiThread(() -> {
                WheelViewDialog dialog = new WheelViewDialog(content, "请选择退货原因");
                dialog.setOnAddressCListener(HistoryServiceActivity.this);
                ArrayList<String> list = new ArrayList<>();
                list.add("质量问题");
                list.add("配件问题");
                list.add("少件/漏发");
                list.add("假货");
                list.add("包装/商品残破");
                list.add("发票原因");
                list.add("其他");
                dialog.setArrayList(list);
                dialog.show();
            });
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Both session values are returned as one string joined by a comma, "uid,sid".
            return SESSION.getInstance().getUid() + "," + SESSION.getInstance().getSid();
        }

        @JavascriptInterface
        public void selectPhoto(String id) {
            // An id that is not a number throws NumberFormatException here on the bridge thread,
            // before anything is posted.
            int position = Integer.parseInt(id);
            runOnUiThread(() -> showPhotoDiaLogger(position));
        }

        @JavascriptInterface
        public void finishPage() {
            finish();
        }

        @JavascriptInterface
        public void goHome() {
            startActivity(new Intent(HistoryServiceActivity.this, NewMainActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // With history, the page decides. evaluateJavascript hands back the result JSON-encoded,
        // so a number 1 arrives as "1" and closes the activity, while a string "1" arrives quoted
        // and goes back one page instead. Without history the activity just finishes.
        if (webview.canGoBack()){
            webview.post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= 19) {
                        webview.evaluateJavascript("javascript:returnBack()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (TextUtils.equals("1",value)){
                                    finish();
                                }else {
                                    webview.goBack();
                                }
                            }
                        });
                    } else {
                        webview.loadUrl("javascript:alert(returnBack())");
                    }
                }
            });
        }else {
            finish();
        }
    }

    private void showPhotoDiaLogger(int position) {
        mPicture = SelectPhoto.showDialog(this, imageUrlMap, mResults, position);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and so is any request code other than 11 and
        // 32.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: the photo is in the file mPicture points to, so its path is
                // recorded as pending and uploaded.
                case 11:
                    String path = mPicture.getAbsolutePath();
                    mResults.add(path);
                    imageUrlMap.put(path, "0");
                    upLoadImg(path);
                    break;
                case 732:
                    // Selector result: every returned path is marked pending and uploaded.
                    // upLoadImg compresses on this main thread and then only queues the request,
                    // so the lock is held just for that work.
                    ArrayList<String> pathList = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(pathList);
                    for (String picPath : pathList) {
                        imageUrlMap.put(picPath, "0");
                        synchronized (this) {
                            upLoadImg(picPath);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void upLoadImg(final String imgPath) {
        // A new client is built for each upload, with 3-minute connect and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)//设置连接超时时间
                .readTimeout(3, TimeUnit.MINUTES)//设置读取超时时间
                .build();
        // The compressed copy goes to the app cache's pic folder, named with the current
        // milliseconds followed by the original name, for example "<millis>photo.jpg". The first
        // argument to compressImage is the source path and the second the target path.
        String path = FileUtil.getOwnCache() + "/pic/" + System.currentTimeMillis() + new File(imgPath).getName();
        String file = Utils.compressImage(imgPath, path, 80);
        File f = new File(file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The form field is "img" with a fixed file name, and the part is always declared as
        // image/png whatever the source format.
        builder.addFormDataPart("img", "imageOrder.png", RequestBody.create(MEDIA_TYPE_PNG, f));
        okhttp3.Request request = new Request.Builder()
                .url("https://portal.example/picture/UEuploadParamImg.shtml")
                .post(builder.build())
                .build();
        okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread. The photo is marked failed and message 2 is sent to
                // mHandler.
                imageUrlMap.put(imgPath, "-1");
                mHandler.sendEmptyMessage(2);
                ToastUtil.showToast(HistoryServiceActivity.this, "网络异常");
                Logger.d("上传清单", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The server is expected to reply with status.succeed equal to 1 plus url and
                    // path fields. A missing key raises JSONException, which is handled as a
                    // failed upload. An IOException while reading the body leaves the map entry at
                    // "0".
                    String result = response.body().string();
                    Logger.d("上传清单", "run: " + result);
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject status = jsonObject.getJSONObject("status");
                    Message m = new Message();
                    if (status.getInt("succeed") == 1) {
                        String url = jsonObject.getString("url");
                        Logger.d("上传清单", "onResponse:  返回成功" + url);
                        imageUrlMap.put(imgPath, url);
                        // The page receives both the server path and the URL; the map keeps only
                        // the URL.
                        returnPic(jsonObject.getString("path"),jsonObject.getString("url"));
                    } else {
                        Logger.d("上传清单", "onFailure: 返回不成功");
                        imageUrlMap.put(imgPath, "-1");
                        ToastUtil.showToast(HistoryServiceActivity.this, "上传失败");
                    }
                } catch (JSONException e) {
                    Logger.d("上传清单", "onFailure: 解析失败");
                    imageUrlMap.put(imgPath, "-1");
                    ToastUtil.showToast(HistoryServiceActivity.this, "上传失败");
                }
            }
        });
    }

    /**
     * Posted to the WebView's thread because this is called from the OkHttp callback thread. A
     * page closed meanwhile (webview nulled in onDestroy) gets nothing.
     */
    private void returnPic(final String path,final String url) {
        // The field is read once into a local variable and checked, then checked again inside run,
        // because onDestroy may set it to null between posting and running.
        final WebView view = webview;
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (webview == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 19) {
                    // Path and URL are each placed inside single quotes as the two arguments of
                    // the page's showImage.
                    webview.evaluateJavascript("javascript:showImage('" + path + "','"+url+"')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    webview.loadUrl("javascript:showImage('" + path + "','"+url+"')");
                }
            }
        });
    }

}
