/*
 * Shows a return-application web page in a WebView and connects it to native screens through
 * methods exposed to page scripts as "android". Through them the page opens a wheel dialog of
 * return reasons, opens a photo picker, reads the session ids and the order data passed in at
 * launch, and closes the screen. A chosen reason goes back to the page through getFeedType. Each
 * shot or picked image is compressed, uploaded as multipart form data and tracked in imageUrlMap
 * by local path ("0" while loading, "-1" on failure, otherwise the returned URL), and on success
 * is handed to the page's showImage. Back presses let the page's returnBack decide between closing
 * and going back.
 */
package com.seltalio.dpt.newpackage.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.newpackage.utils.SelectPhoto;
import com.seltalio.dpt.newpackage.view.WheelViewDialog;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.utils.FileUtil;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.StatusBarUtil;
import com.seltalio.dpt.utils.ToastUtil;
import com.seltalio.dpt.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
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

public class RefundProductActivity extends RxBaseActivity implements WheelViewDialog.OnAddressCListener {
    private WebView webview;
    private String mData;
    /**
     * Synchronized because the upload callbacks write to it from OkHttp threads while the main
     * thread adds new entries.
     */
    private Map<String, String> imageUrlMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Holds the local path of every image shot or picked on this screen, and is passed to
     * SelectPhoto along with imageUrlMap.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Set by each showPhotoDialog call and read when the camera result (request 11) arrives.
     */
    private File mPicture;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPicture is restored before anything else so a camera result delivered after the
        // activity is recreated can still find its file.
        if (savedInstanceState != null) {
            mPicture = (File) savedInstanceState.getSerializable("mPicture");
        }
        setContentView(R.layout.activity_refund_product);
        StatusBarUtil.setTranslucentStatus(this, true);
        webview = (WebView) findViewById(R.id.webview_webView);
        // Handed to the page unchanged through getOrder. It is null when the intent has no "data"
        // extra.
        mData = getIntent().getStringExtra("data");
        initWebview();
    }

    private void initWebview() {
        webview.loadUrl("https://app.store.example/xiuxiu_web/appApplicationRefund.html");
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Any link that is not HTTPS on the page's own host goes to the system as
                // ACTION_VIEW. If no app can open it, the exception is swallowed, and returning
                // true still keeps the WebView where it is.
                if (!"https".equals(webResourceRequest.getUrl().getScheme())
                        || !"app.store.example".equals(webResourceRequest.getUrl().getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, webResourceRequest.getUrl()));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // Same-host HTTPS links are loaded in this WebView, so the progress dialog below
                // runs again for each of them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.loadUrl(webResourceRequest.getUrl().toString());
                } else {
                    webView.loadUrl(webResourceRequest.toString());
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Paired with the hide in onPageFinished, so the dialog covers each page load from
                // its start to its end.
                showProgressDialog();
            }


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideProgressDialog();
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the load on a certificate error. The progress dialog is
                // hidden here as well so that a refused page does not leave it on screen.
                handler.cancel();// 默认的处理方式，WebView变成空白页
                super.onReceivedSslError(view, handler, error);
                hideProgressDialog();
            }
        };
        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);//设置支持 javascript 脚本
        // Page scripts reach JsInterface as window.android. Only its methods marked
        // @JavascriptInterface can be called.
        webview.addJavascriptInterface(new JsInterface(this), "android");
        webSettings.setSupportZoom(true);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }
        });
    }

    /**
     * Its methods are called on the WebView's script thread, not the main thread, so the dialog
     * work is posted through runOnUiThread.
     */
    private class JsInterface {
        private Activity mActivity;

        public JsInterface(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void jumpNext() {
            runOnUiThread(() -> {
                WheelViewDialog wheelViewDialog = new WheelViewDialog(mActivity, "请选择退货原因");
                // A pick in the wheel calls onClick with the reason text and its index, and
                // onClick forwards both to the page.
                wheelViewDialog.setOnAddressCListener(RefundProductActivity.this::onClick);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("质量问题");
                arrayList.add("配件问题");
                arrayList.add("少件/漏发");
                arrayList.add("假货");
                arrayList.add("包装/商品残破");
                arrayList.add("发票原因");
                arrayList.add("其他");
                wheelViewDialog.setArrayList(arrayList);
                wheelViewDialog.show();
            });
            // Logged on the script thread right after the dialog is posted, so the record is
            // written even before the dialog appears.
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                    "询价退货申请-选择退货原因", true, getClass().getSimpleName());
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Joins uid and sid with a comma, e.g. uid 123 and sid abc give "123,abc". The page
            // splits on that comma.
            return SESSION.getInstance().getUid() + "," + SESSION.getInstance().getSid();
        }

        @JavascriptInterface
        public void selectPhoto(String type) {
            // The page must pass a decimal integer string. Anything else, such as "a", throws
            // NumberFormatException before any dialog is posted.
            int position = Integer.parseInt(type);
            runOnUiThread(() -> RefundProductActivity.this.showPhotoDialog(position));
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                    "询价退货申请-选择图片", true, getClass().getSimpleName());
        }

        @JavascriptInterface
        public void finishPage() {
            RefundProductActivity.this.finish();
            BehaviorUtilKt.saveBehavior(BehaviorName.CLICK, BaseData.path.toString(),
                    "询价退货申请-返回", true, getClass().getSimpleName());
        }

        @JavascriptInterface
        public String getOrder() {
            return mData;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The field is set to null so that returnPic, which checks it, skips posting to a
            // destroyed WebView.
            webview.destroy();
            webview = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When the WebView has history, the page decides. A returnBack() result of 1 closes the
        // screen, and any other result steps back one entry. evaluateJavascript hands back JSON
        // text, so a number 1 arrives as "1", but a string '1' arrives with quotes and goes back.
        if (webview.canGoBack()) {
            webview.post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webview.evaluateJavascript("javascript:returnBack()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (TextUtils.equals("1", value)) {
                                    RefundProductActivity.this.finish();
                                } else {
                                    webview.goBack();
                                }
                            }
                        });
                    } else {
                        // Below KitKat the call runs through a javascript: URL, which gives back
                        // no value, so this branch neither finishes nor goes back on the native
                        // side.
                        webview.loadUrl("javascript:alert(returnBack())");
                    }
                }
            });
        } else {
            finish();
        }
    }


    @Override
    public void onClick(String province, int which) {
        webview.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webview.evaluateJavascript("javascript:getFeedType('" + province + "'," + which + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    webview.loadUrl("javascript:getFeedType('" + province + "'," + which + ")");
                }
            }
        });
    }

    private void showPhotoDialog(final int type) {
        // SelectPhoto returns the file the camera will write into. Keeping it here lets request 11
        // read that path back.
        mPicture = SelectPhoto.showDialog(this, imageUrlMap, mResults, type);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes into mPicture's file; kept so its result is read after a recreation.
        outState.putSerializable("mPicture", mPicture);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so no entry is added to mResults or
        // imageUrlMap.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11://拍摄照片
                    // The path comes from mPicture, which was set by showPhotoDialog or restored
                    // in onCreate. It is recorded as loading ("0") before its upload starts.
                    String filePath = mPicture.getAbsolutePath();
                    mResults.add(filePath);//将拍好的路径给mResults
                    imageUrlMap.put(filePath, "0");//填入map集合，0==加载中
                    upLoadImg(filePath);
                    break;

                case 732://选择图片
                    // The picker returns its paths under "selector_results". Each path is marked
                    // as loading and uploaded in its own request.
                    ArrayList<String> paths = data.getStringArrayListExtra("selector_results");
                    mResults.addAll(paths);
                    //paths是选中图片的路径的数组
                    for (String path : paths) {
                        imageUrlMap.put(path, "0");
                        // The lock covers only the compression and the enqueue. Each upload then
                        // runs on OkHttp's threads after the lock is released.
                        synchronized (this) {
                            upLoadImg(path);
                        }
                    }
                    break;
            }
        }
    }

    private void upLoadImg(final String imgPath) {
        // A new client is built for each image, with three-minute connect and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)//设置连接超时时间
                .readTimeout(3, TimeUnit.MINUTES)//设置读取超时时间
                .build();
        String path = FileUtil.getOwnCache() + "/pic/";
        // Putting the current milliseconds before the file name gives each compressed copy its own
        // name in the cache, e.g. ".../pic/" + millis + "IMG_1.jpg".
        String newPath = path + System.currentTimeMillis() + new File(imgPath).getName();
        // The upload uses the path returned by compressImage, not newPath, at quality 80.
        String realPath = Utils.compressImage(imgPath, newPath, 80);
        File file = new File(realPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Sent as form field "img" with a fixed file name and the PNG media type.
        builder.addFormDataPart("img", "imageOrder.png", RequestBody.create(MEDIA_TYPE_PNG, file));
        Request request = new Request.Builder()
                .url("https://app.store.example/picture/UEuploadParamImg.shtml")
                .post(builder.build())
                .build();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp thread. The map entry for imgPath ends as the returned
        // URL on success and as "-1" otherwise.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                imageUrlMap.put(imgPath, "-1");//上传失败
                mHandler.sendEmptyMessage(2);
                ToastUtil.showToast(RefundProductActivity.this, getString(R.string.net_error));
                Logger.d("上传清单", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once, so the string is kept for both the log and
                    // the parsing.
                    String str = response.body().string();
                    Logger.d("上传清单", "run: " + str);
                    JSONObject jsonObject = new JSONObject(str);
                    JSONObject status = jsonObject.getJSONObject("status");
                    Message msg = new Message();
                    // Success requires status.succeed == 1. If status, url or path is missing, a
                    // JSONException is thrown and the failure branch below runs.
                    if (status.getInt("succeed") == 1) {//上传成功
                        String url = jsonObject.getString("url");
                        Logger.d("上传清单", "onResponse:  返回成功" + url);
                        imageUrlMap.put(imgPath, url);//填入上传后的地址
                        returnPic(jsonObject.getString("path"),jsonObject.getString("url"));
                    } else {//上传失败
                        Logger.d("上传清单", "onFailure: 返回不成功");
                        imageUrlMap.put(imgPath, "-1");//上传失败
                        ToastUtil.showToast(RefundProductActivity.this, "上传失败");
                    }
                } catch (JSONException e) {
                    Logger.d("上传清单", "onFailure: 解析失败");
                    imageUrlMap.put(imgPath, "-1");//上传失败
                    ToastUtil.showToast(RefundProductActivity.this, "上传失败");
                }
            }
        });
    }
    //返回路径
    private void returnPic(final String path, final String url) {
        // The field is captured first and checked again inside run, because onDestroy may set it
        // to null after the post is queued.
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Both values are put into single quotes as the first and second arguments of
                    // showImage. The result is ignored.
                    webview.evaluateJavascript("javascript:showImage('" + path + "','" + url + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } else {
                    webview.loadUrl("javascript:showImage('" + path + "','" + url + "')");
                }
            }
        });
    }


}
