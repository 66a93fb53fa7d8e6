/*
 * Sends HTTP requests through OkHttp and passes each result to a listener through
 * ThreadUtil.runOnMainThread, showing a loading dialog while the call runs when one is set. A
 * caller first picks the listener with getInstance(listener), optionally adds a dialog with
 * setDialog, and then calls one request method. The keyed methods store that listener in
 * listenerMap under the caller's key, while newPost and newGet3 keep it in a local variable. Each
 * completion dismisses the dialog stored for its URL and gives the raw body to onNetWorkResponse.
 * It then checks a success flag in the JSON, either status.succeed or code depending on the
 * method, and either calls onNetWorkResponseSuccess or toasts the server's error text. Transport
 * failures go to onNetWorkFailure, and exceptions while handling a response are recorded through
 * BehaviorUtilKt.saveBehavior.
 */
package com.seltalio.dpt.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.R;
import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.ui.view.LoadingDialog;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ThreadUtil;
import com.seltalio.dpt.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorker {

    /**
     * Public form-urlencoded media type with a UTF-8 charset. The form requests in this class take
     * their content type from FormBody rather than from this constant.
     */
    public static final MediaType FORM_CONTENT_TYbhbhbPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * The single instance, built eagerly when the class is initialised. Both getInstance overloads
     * return it, so every caller shares the OkHttpClient, both maps and the dialog state.
     */
    private static NetWorker sNetWorker = new NetWorker();
    /**
     * Maps each caller-supplied key to its listener. A keyed request fills the entry, and that
     * request's callback reads and removes it. Keys must differ between requests in flight: a
     * repeated key makes the later put replace the earlier listener, and whichever call finishes
     * first takes it. The other call then finds null and makes no listener calls, and on a
     * transport failure it shows no toast.
     */
    private HashMap<String,OnNetWorkListener> listenerMap = new HashMap<>();
    /**
     * Current listener, set by getInstance(listener). The keyed methods copy it into listenerMap
     * when the call is made. newPost and newGet3 capture it in a local when the call is made, so
     * a getInstance in between does not redirect their result.
     */
    private static OnNetWorkListener onNetWork;
    /**
     * Built once in the constructor and used by every request method except newPost, newGet3 and
     * newGet2, which run on the client passed to them.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Read while the class is initialised, because sNetWorker is built in a static field
     * initialiser. SeltalioOwnApp.sContent must therefore already be set the first time NetWorker
     * is touched. The application context is used for toasts so that no Activity is held.
     */
    private Context applicationContext = SeltalioOwnApp.sContent.getApplicationContext();
    /**
     * The dialog the next request shows. Only getInstance(listener), which clears it, and
     * setDialog, which sets it, write this field. setDialog must therefore come after
     * getInstance(listener) in the chain, or the dialog is gone before the request runs. It stays
     * set afterwards, so later requests made through getInstance() show it again.
     */
    private static LoadingDialog mLoadingDialog;
    private String TAG = "NetWorker";
    /**
     * Records which dialog was shown for each URL, so that URL's callback can find and dismiss it
     * after mLoadingDialog has moved on to another dialog. Callbacks remove an entry only when its
     * dialog is still showing. Like listenerMap this is a plain HashMap: callbacks reach it from
     * runnables given to ThreadUtil.runOnMainThread, and the request methods reach it from
     * whichever thread calls them.
     */
    private final Map<String, LoadingDialog> mLoadingDialogMap = new HashMap<>();
    /**
     * Cleared and refilled with the single dialog on each setDialog call.
     */
    private   ArrayList<LoadingDialog> loadingDialogs=new ArrayList<>();

    /**
     * Stores the listener for the next request in the static onNetWork field and clears
     * mLoadingDialog, so each caller starts without a dialog unless it calls setDialog afterwards.
     * A typical chain is getInstance(listener).setDialog(dialog).doGet(url, bundle, key).
     */
    public static NetWorker getInstance(OnNetWorkListener onNetWorkListener) {
        onNetWork = onNetWorkListener;
        mLoadingDialog = null;
        return sNetWorker;
    }

    /**
     * Returns the singleton without touching the listener or the dialog. A request made through it
     * therefore uses whatever the last getInstance(listener) and setDialog left behind.
     */
    public static NetWorker getInstance() {
        return sNetWorker;
    }

    /**
     * Makes loadingDialog the one the next request shows and returns the singleton for chaining. A
     * null argument turns the dialog off, because every request method checks mLoadingDialog for
     * null before showing it.
     */
    public NetWorker setDialog(LoadingDialog loadingDialog) {
        loadingDialogs.clear();
        loadingDialogs.add(loadingDialog);
        mLoadingDialog = loadingDialog;
        return sNetWorker;
    }

    /**
     * Runs once, from the static initialiser of sNetWorker. Connect, read and write timeouts are
     * each 60 seconds, every request passes through a LoggingInterceptor, and OkHttp may retry a
     * request after a connection failure.
     */
    private NetWorker() {
        LoggingInterceptor httpInterceptor = new LoggingInterceptor();
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpInterceptor)
                .retryOnConnectionFailure(true)// 设置开启重连
                .build();
    }

    /**
     * Exposes the shared client, for example to pass to newPost, newGet3 or newGet2 so that they
     * use the same timeouts and interceptor.
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }



    /**
     * POSTs jsonString as the single url-encoded form field json, and judges the reply by its
     * status object. For example, {"status":{"succeed":1}} calls other and then
     * onNetWorkResponseSuccess, while {"status":{"succeed":0,"error_desc":"E"}} toasts E and calls
     * no further listener method. A body without status, or an exception from the listener, ends
     * in the catch, which records and logs the error without a toast.
     */
    public void doPost(final String url, String jsonString, final Bundle bundle,final String key) {
        // A dialog already stored for this URL and still showing is dismissed before the new call.
        // The map entry is kept here and is overwritten below only if a dialog is shown again.
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()){
            mLoadingDialogMap.get(url).dismiss();
        }

        // The dialog is shown only if it is not already on screen. A dialog still open for another
        // URL is therefore not stored under this URL, and dismissing it stays with the request
        // that first showed it.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }
        // Copies the listener current at call time. The callbacks look it up by key, so a later
        // getInstance(listener) does not redirect this result.
        listenerMap.put(key,onNetWork);
        Logger.i(TAG, "doPost: " + url + jsonString);
        // FormBody url-encodes the value, so the server receives the JSON text encoded inside the
        // json field of a form body.
        FormBody requestBody = new FormBody.Builder()
                .add("json", jsonString)
                .build();
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // enqueue runs the call on OkHttp's own threads and invokes exactly one of onFailure or
        // onResponse.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Passes the rest to ThreadUtil.runOnMainThread, so the dialog, both maps and the
                // listener are touched there rather than on OkHttp's callback thread.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }
                        OnNetWorkListener listener=listenerMap.get(key);
                        // The entry is removed before the null check, so a request stored with a
                        // null listener still frees its key. With no listener there is neither a
                        // toast nor a callback.
                        listenerMap.remove(key);if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            Logger.e(TAG, "run: " + url + e.getMessage());
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the OkHttp thread because string() blocks until the
                // whole body has arrived and consumes it; only the finished text is handed on.
                // onResponse also fires for non-2xx HTTP codes, so an error page reaches the JSON
                // parsing below, and if it is not JSON it ends in the catch.
                final String res = response.body().string();
                Logger.i(TAG, "onResponse: url" + url + "," + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }
                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            // b starts as true, so with no listener the status is still checked
                            // and a server error is still toasted.
                            boolean b = true;
                            if (listener != null) {
                                // The listener sees the raw body first. Returning false skips
                                // status parsing, other, the error toast and
                                // onNetWorkResponseSuccess, leaving the body to the listener
                                // alone. An exception thrown here is caught below and recorded.
                                b = listener.onNetWorkResponse(url, res, bundle);
                            }
                            if (b) {
                                JSONObject jsonStatus = new JSONObject(res).
                                        getJSONObject("status");
                                // getInt also converts a numeric string, so "succeed":"1" counts
                                // as success. Any other value, such as 0 or 2, takes the error
                                // branch.
                                int succeed = jsonStatus.getInt("succeed");
                                if (succeed == 1) {
                                    NetWorker.this.other(res, url, bundle);
                                    if (listener != null && b) {
                                        listener.onNetWorkResponseSuccess(url, res, bundle);
                                    }
                                } else {
                                    // getString throws when error_desc is missing. That exception
                                    // lands in the catch and is recorded instead of toasted.
                                    String error_desc = jsonStatus.getString("error_desc");
                                    ToastUtil.showToast(applicationContext, error_desc);
                                }
                            }
                        } catch (Exception e) {
                            // Records the failure as an ERROR behaviour with the URL and exception
                            // message. The listener gets no call here, since only onFailure calls
                            // onNetWorkFailure.
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            Logger.e(TAG, "doPost: " + url,e);
                        }
                    }
                });

            }
        });

    }

    /**
     * POSTs an empty form to url + "/" + para, so the parameter travels in the path: url
     * "base/item" with para "12" requests "base/item/12". The dialog entry and the action passed
     * to the listener use url without para, so two calls with the same url and different para
     * share one dialog entry. Result handling matches doPost, including a catch that records the
     * error without a toast.
     */
    public void doParaPost(final String url, final String para, final Bundle bundle,final String key) {
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()){
            mLoadingDialogMap.get(url).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }
        listenerMap.put(key,onNetWork);
        Logger.i(TAG, "doParaPost: " + url + "/" + para);
        // An empty FormBody still makes this a POST, with a form content type and a zero-length
        // body.
        FormBody requestBody = new FormBody.Builder()
                .build();
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url + "/" + para)
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);
                        if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            Logger.e(TAG, "run: " + url);
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                Logger.i(TAG, "onResponse: url" + url + "," + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }
                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            boolean b = true;
                            if (listener != null) {
                                b = listener.onNetWorkResponse(url, res, bundle);
                            }
                            if (b) {
                                JSONObject jsonStatus = new JSONObject(res).
                                        getJSONObject("status");
                                int succeed = jsonStatus.getInt("succeed");
                                if (succeed == 1) {
                                    NetWorker.this.other(res, url, bundle);
                                    if (listener != null && b) {
                                        listener.onNetWorkResponseSuccess(url, res, bundle);
                                    }
                                } else {
                                    String error_desc = jsonStatus.getString("error_desc");
                                    ToastUtil.showToast(applicationContext, error_desc);
                                }
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            Logger.d(TAG, "******" + url + ":" + e.getMessage() + "******");
                        }
                    }
                });

            }
        });
    }

    /**
     * Sends the same request as doParaPost, an empty form POST to url + "/" + para. The body goes
     * only to onNetWorkResponse, and its return value is ignored. Nothing parses the status, so
     * other and onNetWorkResponseSuccess are never called and no server error is toasted; reading
     * the body is entirely the listener's job.
     */
    public void doNewsDetailPost(final String url, final String para, final Bundle bundle,final String key) {
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
            mLoadingDialogMap.get(url).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }
        listenerMap.put(key,onNetWork);
        Logger.i(TAG, "doPost: " + url);
        Logger.i(TAG, "doPost: " + para);
        FormBody requestBody = new FormBody.Builder()
                .build();
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url + "/" + para)
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }
                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);
                        if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            Logger.e(TAG, "run: " + url);
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                Logger.i(TAG, "onResponse: url" + url + "," + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }
                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            if (listener != null) {
                                // The return value is discarded, unlike in the other methods,
                                // where it decides whether the status is handled.
                                listener.onNetWorkResponse(url, res, bundle);
                            }
                        } catch (Exception e) {
                            // Only a listener exception can reach this catch, since nothing in
                            // this callback parses the body.
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            Logger.d(TAG, "******" + url + ":" + e.getMessage() + "******");
                        }
                    }
                });

            }
        });
    }

    /**
     * POSTs jsonString as the raw request body with content type application/json; charset=utf-8,
     * rather than wrapping it in a form field as doPost does. Unlike most keyed methods, it does
     * not first dismiss a dialog already stored for this URL. Status handling follows doPost, and
     * the response log also repeats the request JSON.
     */
    public void doPostWithObject(final String url, final String jsonString, final Bundle bundle,final String key) {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }

        listenerMap.put(key,onNetWork);
        Logger.i(TAG, "doPostWithObject: " + url + jsonString);
        // The charset in the media type tells OkHttp how to encode jsonString into bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .post(body)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        // Checks the map before removing. When no listener is stored, the key
                        // stays in the map and nothing is toasted, and unlike the other failure
                        // handlers nothing is logged.
                        if (listenerMap.get(key) != null) {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                Logger.i(TAG, "onResponse:url" + url + " json " + jsonString + " response " + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            boolean b = true;
                            if (listener != null) {
                                b = listener.onNetWorkResponse(url, res, bundle);
                            }
                            if (b) {
                                JSONObject jsonStatus = new JSONObject(res).
                                        getJSONObject("status");
                                int succeed = jsonStatus.getInt("succeed");
                                if (succeed == 1) {
                                    NetWorker.this.other(res, url, bundle);
                                    if (listener != null) {
                                        listener.onNetWorkResponseSuccess(url, res, bundle);
                                    }
                                } else {
                                    String error_desc = jsonStatus.getString("error_desc");
                                    ToastUtil.showToast(applicationContext, error_desc);
                                }
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            Logger.e(TAG, "run: " + url + jsonString, e);
                        }
                    }
                });

            }
        });
    }

    /**
     * GET for url. Status handling is the same as doPost, and any exception additionally shows the
     * seltalio_error toast.
     */
    public void doGet(final String url, final Bundle bundle,final String key) {
        // A dialog still showing for this URL is closed before the new request, so the dialog is
        // shown afresh below.
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing() ) {
            mLoadingDialogMap.get(url).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url,mLoadingDialog);
        }
        listenerMap.put(key,onNetWork);
        Logger.i(TAG, "doGet: " + url);
        // No method is set, so the builder sends a GET.
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }
                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);
                        if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                Logger.i(TAG, "onResponse:url" + url + " response " + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }
                        // The listener is removed before the try, so its key is freed even when
                        // the parsing below throws.
                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);
                        try {
                            boolean b = true;
                            // Logs the static listener current now. If another
                            // getInstance(listener) ran meanwhile, it can differ from the keyed
                            // listener used below.
                            Logger.i(TAG, "onResponse:url" + url + "onNetWork "+onNetWork);
                            if (listener != null) {
                                b = listener.onNetWorkResponse(url, res, bundle);
                                Logger.i(TAG, "onResponse:url" + url + "b " + b);
                            }
                            if (b) {
                                JSONObject jsonStatus = new JSONObject(res).
                                        getJSONObject("status");
                                int succeed = jsonStatus.getInt("succeed");
                                if (succeed == 1) {
                                    NetWorker.this.other(res, url, bundle);
                                    if ((listener != null) && b) {
                                        listener.onNetWorkResponseSuccess(url, res, bundle);
                                    }
                                } else {
                                    String error_desc = jsonStatus.getString("error_desc");
                                    ToastUtil.showToast(applicationContext, error_desc);
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "run: ", e);
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            // Besides recording the error, this shows seltalio_error, so a
                            // non-JSON body or a missing status reaches the user as a generic
                            // error.
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });

            }
        });
    }


    /**
     * GETs port + para joined with no separator, so para must carry its own slash or query mark:
     * port "base/list?page=" with para "2" requests "base/list?page=2". The dialog entry and the
     * action passed to the listener use port alone. A JSON body without a status object ends
     * quietly after onNetWorkResponse, while a body that is not JSON shows seltalio_error.
     */
    public void doGet(final String port, String para, final Bundle bundle,final String key) {
        if (mLoadingDialogMap.get(port) != null && mLoadingDialogMap.get(port).isShowing()) {
            mLoadingDialogMap.get(port).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.setUrl(port);
            mLoadingDialog.show();
            mLoadingDialogMap.put(port, mLoadingDialog);
        }
        listenerMap.put(key,onNetWork);
        Logger.i(TAG, "doGet: " + port+para);
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(port+para)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(port) != null && mLoadingDialogMap.get(port).isShowing()) {
                            mLoadingDialogMap.get(port).dismiss();
                            mLoadingDialogMap.remove(port);
                        }
                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);
                        if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            listener.onNetWorkFailure(port, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                Logger.i(TAG, "onResponse: url" + port+para + " response " + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(port) != null && mLoadingDialogMap.get(port).isShowing()) {
                            mLoadingDialogMap.get(port).dismiss();
                            mLoadingDialogMap.remove(port);
                        }

                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            boolean b = true;
                            if (listener != null) {
                                b = listener.onNetWorkResponse(port, res, bundle);
                            }
                            // b gates only the status handling here; the listener has already seen
                            // the body either way.
                            if (b) {
                                //noinspection ConstantConditions
                                if (new JSONObject(res).has("status")) {
                                    JSONObject jsonStatus = new JSONObject(res).getJSONObject("status");
                                    int succeed = jsonStatus.getInt("succeed");
                                    if (succeed == 1) {
                                        NetWorker.this.other(res, port, bundle);
                                        if (listener != null) {
                                            listener.onNetWorkResponseSuccess(port, res, bundle);
                                        }
                                    } else {
                                        String error_desc = jsonStatus.getString("error_desc");
                                        ToastUtil.showToast(applicationContext, error_desc);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "run: ", e);
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",port,false,e.getMessage());
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });

            }
        });
    }


    /**
     * POSTs para as a raw JSON body, like doPostWithObject, but judges success by top-level
     * fields. {"code":1} calls other and onNetWorkResponseSuccess, and any other code toasts the
     * message field. A missing code or message, or a body that is not JSON, is recorded and shows
     * seltalio_error.
     */
    public void doPost2(final String url, String para, final Bundle bundle,final String key) {
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
            mLoadingDialogMap.get(url).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }
        listenerMap.put(key,onNetWork);
        Logger.i(TAG, "doPost2: " + url + para);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), para);
        final okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .post(body)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);
                        if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                // Logs the HTTP status code as well, though the JSON handling below does not look
                // at it.
                Logger.i(TAG, "onResponse: url" + url + " para " + para + " code " + response.code() + " response " + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.i(TAG, "runasdasd: "+mLoadingDialogMap.containsKey(url));
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {

                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            boolean b = true;
                            if (listener != null) {
                                b = listener.onNetWorkResponse(url, res, bundle);
                            }

                            // Parsed before b is checked. A non-JSON body therefore ends in the
                            // catch and shows seltalio_error even when the listener returned
                            // false.
                            JSONObject object = new JSONObject(res);
                            if (b) {
                                int code=object.getInt("code");
                                if (code == 1){
                                    NetWorker.this.other(res,url,bundle);
                                    if (listener != null && b) {
                                        listener.onNetWorkResponseSuccess(url, res, bundle);
                                    }
                                }else {
                                    String message = object.getString("message");
                                    ToastUtil.showToast(applicationContext,message);
                                }
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing. Every success path calls it just before onNetWorkResponseSuccess inside the
     * try, so a JSONException from it would land in that try's catch and skip the success
     * callback.
     */
    private void other(String res,String url,Bundle bundle) throws JSONException {}

    /**
     * Form POST whose fields come from map, with success judged by code and message as in
     * doPost2(String). map must not be null, since its keySet is iterated. Iteration follows the
     * map's own order, so for a HashMap the field order is not fixed.
     */
    public void doPost2(final String url, Map<String, String> map, final Bundle bundle, final String key) {
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
            mLoadingDialogMap.get(url).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }
        listenerMap.put(key,onNetWork);

        FormBody.Builder  formBodyBuilder=new FormBody.Builder();
        // Used only for the log line below. Pairs are joined without a separator, so fields a=1
        // and c=3 log as a:1c:3.
        String values="";
        for (String i:map.keySet()){
            // Null or empty values are left out: {"a":"1","b":""} sends only a=1.
            if (TextUtils.isEmpty(map.get(i))) {
                continue;
            }
            formBodyBuilder.add(i,map.get(i));
            values+=i+":"+map.get(i);
        }
        Logger.i(TAG, "doPost2: url:" + url);
        Logger.i(TAG, "doPost2: "+values);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .post(formBodyBuilder.build())
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                Logger.i(TAG, "onResponse: url" + url + " / " + res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            boolean b = true;
                            if (listener != null) {
                                b = listener.onNetWorkResponse(url, res, bundle);
                            }
                            if (b) {
                                JSONObject jsonObject = new JSONObject(res);
                                int code = jsonObject.getInt("code");
                                if (code == 1) {
                                    NetWorker.this.other(res, url, bundle);
                                    if (listener != null && b) {
                                        listener.onNetWorkResponseSuccess(url, res, bundle);
                                    }
                                } else {
                                    String message = jsonObject.getString("message");
                                    ToastUtil.showToast(applicationContext, message);
                                }
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });

            }
        });
    }

    /**
     * GET with para appended as path segments, with success judged by code alone. Code 1 calls
     * other and onNetWorkResponseSuccess. Any other code, or a body without code, ends quietly
     * with no toast and no listener call after onNetWorkResponse. The dialog entry and the action
     * given to the listener are url without the segments.
     */
    public void doGet2(final String url, String[] para, final Bundle bundle, final String key) {
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
            mLoadingDialogMap.get(url).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }
        listenerMap.put(key,onNetWork);

        // Non-empty parameters are appended as path segments
        String requestUrl = url;
        // For example, para {"a", "", "b"} builds "/a/b" and requests url + "/a/b". A null or
        // empty array, or one whose entries are all empty, leaves url unchanged.
        if (para!=null&&para.length>0){
            StringBuffer sb = new StringBuffer();
            for (String i:para){
                if (!TextUtils.isEmpty(i)){
                    // Values are appended as given, with no encoding, so a slash or question mark
                    // inside one changes the URL structure.
                    sb.append("/"+i);
                }
            }
            String suffix = sb.toString();
            // The split test matters only for a suffix made entirely of slashes. An empty suffix
            // splits into one element and appends nothing anyway. para {"/"} builds "//", which
            // split reduces to zero elements, so url is kept.
            if (suffix.split("/").length>0){
                requestUrl = url+suffix;
            }
        }
        Logger.i(TAG, "doGet2: "+requestUrl);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(requestUrl)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        try {
                            OnNetWorkListener listener=listenerMap.get(key);
                            listenerMap.remove(key);
                            boolean b=true;
                            if (listener != null) {
                                b = listener.onNetWorkResponse(url, res, bundle);
                            }
                            if (b) {
                                JSONObject object = new JSONObject(res);
                                // There is no else branch, so a missing code or a code other than
                                // 1 is dropped without a toast.
                                if (object.has("code")){
                                    int code = object.getInt("code");
                                    if (code == 1){
                                        NetWorker.this.other(res,url,bundle);
                                        if (listener != null && b) {
                                            listener.onNetWorkResponseSuccess(url, res, bundle);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });

            }
        });
    }

    /**
     * 使用新的okHttpClient
     */
    public void newPost(OkHttpClient client, final String url, Map<String, String> map, final Bundle bundle) {
        // Form POST through the given client, sending every map entry as a field, including empty
        // strings, unlike doPost2(Map). A dialog stored for url is not dismissed first. The
        // response is parsed whatever onNetWorkResponse returns; its result only decides whether
        // onNetWorkResponseSuccess follows code 1. A code other than 1 toasts message even when
        // the listener returned false.
        final OnNetWorkListener onNetWork = NetWorker.onNetWork;
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }

        FormBody.Builder formBody = new FormBody.Builder();
        // map must not be null. The loop variable key is a form field name, not a listenerMap key;
        // this method does not use listenerMap.
        for (String key:map.keySet()){
            formBody.add(key,map.get(key));
        }
        final okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(formBody.build()).build();
        // The call uses the given client's own timeouts and interceptors, not those set in the
        // constructor, unless the caller passes getOkHttpClient().
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        // onNetWork is the listener captured when the request was made.
                        if (onNetWork != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            onNetWork.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        try {
                            boolean b = true;
                            if (onNetWork != null) {
                                b = onNetWork.onNetWorkResponse(url, res, bundle);
                            }
                            JSONObject object = new JSONObject(res);
                            int code=object.getInt("code");
                            if (code == 1){
                                NetWorker.this.other(res,url,bundle);
                                if (onNetWork != null && b) {
                                    onNetWork.onNetWorkResponseSuccess(url, res, bundle);
                                }
                            }else {
                                String message = object.getString("message");
                                ToastUtil.showToast(applicationContext,message);
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });
            }
        });
    }


    /**
     * 使用新的okHttpClient
     */
    public void newGet3(OkHttpClient client, final String url, String[] para, final Bundle bundle) {
        // GET through the given client, with para appended as path segments the same way as
        // doGet2. The result goes to the listener captured at the call, as in newPost.
        final OnNetWorkListener onNetWork = NetWorker.onNetWork;
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }

        String curlUrl = url;
        if (para!=null&&para.length>0){
            StringBuffer sb = new StringBuffer();
            for (String i:para){
                if (!TextUtils.isEmpty(i)){
                    sb.append("/"+i);
                }
            }
            String suffix = sb.toString();
            if (suffix.split("/").length>0){
                curlUrl = url+suffix;
            }
        }
        // The request carries the segments, while the dialog entry and the listener calls still
        // use url.
        okhttp3.Request request = new okhttp3.Request.Builder().url(curlUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        if (onNetWork != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            onNetWork.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        try {
                            boolean b = true;
                            if (onNetWork != null) {
                                b = onNetWork.onNetWorkResponse(url, res, bundle);
                            }
                            // As in newPost, parsing happens even when the listener returned
                            // false, and a code other than 1 toasts message. A body without code
                            // makes getInt throw and shows seltalio_error.
                            JSONObject object = new JSONObject(res);
                            int code=object.getInt("code");
                            if (code == 1){
                                NetWorker.this.other(res,url,bundle);
                                if (onNetWork != null && b) {
                                    onNetWork.onNetWorkResponseSuccess(url, res, bundle);
                                }
                            }else {
                                String message = object.getString("message");
                                ToastUtil.showToast(applicationContext,message);
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });
            }
        });
    }

    /**
     * 使用新的okHttpClient
     */
    public void  newGet2(OkHttpClient client, final String url, String[] para, final Bundle bundle, final String key) {
        // Keyed GET through the given client, with para appended as path segments as in doGet2.
        // Unlike doGet2, the body is parsed even when onNetWorkResponse returns false, so a
        // non-JSON body then shows seltalio_error. A missing code, or a code other than 1, ends
        // quietly.
        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
            mLoadingDialogMap.get(url).dismiss();
        }

        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.setUrl(url);
            mLoadingDialog.show();
            mLoadingDialogMap.put(url, mLoadingDialog);
        }

        // Uses listenerMap like doGet2, unlike newGet3, which keeps its listener in a local.
        listenerMap.put(key,onNetWork);

        String requestUrl = url;
        String suffix="";
        if (para!=null&&para.length>0){
            StringBuffer sb = new StringBuffer();
            for (String i:para){
                if (!TextUtils.isEmpty(i)){
                    sb.append("/"+i);
                }
            }
            suffix = sb.toString();
            if (suffix.split("/").length>0){
                requestUrl = url+suffix;
            }
        }
        Logger.i(TAG, "newGet2: "+requestUrl);
        okhttp3.Request request = new okhttp3.Request.Builder().url(requestUrl).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Logs the failure with its exception before touching the dialog, and logs
                        // it even when no listener is stored.
                        Logger.e(TAG, "run: "+url,e );
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        OnNetWorkListener listener=listenerMap.get(key);
                        listenerMap.remove(key);if (listener != null) {
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.net_error));
                            listener.onNetWorkFailure(url, e.getMessage(), bundle);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String res = response.body().string();
                Logger.i(TAG, "onResponse: "+url+res);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingDialogMap.get(url) != null && mLoadingDialogMap.get(url).isShowing()) {
                            mLoadingDialogMap.get(url).dismiss();
                            mLoadingDialogMap.remove(url);
                        }

                        try {
                            OnNetWorkListener listener = listenerMap.get(key);
                            listenerMap.remove(key);
                            boolean b = true;
                            if (listener != null) {
                                b = listener.onNetWorkResponse(url, res, bundle);
                            }
                            // Parsed outside any check of b, so the listener's answer affects only
                            // the success callback.
                            JSONObject object = new JSONObject(res);
                            if (object.has("code")){
                                int code = object.getInt("code");
                                if (code == 1){
                                    NetWorker.this.other(res,url,bundle);
                                    if (listener != null && b) {
                                        listener.onNetWorkResponseSuccess(url, res, bundle);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            BehaviorUtilKt.saveBehavior(BehaviorName.ERROR,"",url,false,e.getMessage());
                            ToastUtil.showToast(applicationContext, applicationContext.getString(R.string.seltalio_error));
                        }
                    }
                });

            }
        });
    }

    /**
     * Callbacks for one request, each invoked from a runnable given to ThreadUtil.runOnMainThread.
     * action is the url the request method received, without any appended para or segments, or
     * port for doGet(port, para).
     */
    public interface OnNetWorkListener {
        /**
         * Receives the raw body of each response first, whatever its HTTP code. In most methods,
         * returning false skips the built-in status check. doPost2(String) still parses the body
         * first. In newPost, newGet3 and newGet2 the body is checked anyway, and false only
         * suppresses onNetWorkResponseSuccess. doNewsDetailPost ignores the value.
         */
        boolean onNetWorkResponse(String action, String response, Bundle bundle) throws JSONException;

        /**
         * Called only after the body parsed with a success flag of 1 (status.succeed or code,
         * depending on the method) and other returned without throwing. doNewsDetailPost never
         * calls it.
         */
        void onNetWorkResponseSuccess(String action, String response, Bundle bundle) throws JSONException;

        /**
         * Called only for transport failures, with the IOException message, which may be null,
         * right after the net_error toast. HTTP error codes and unparsable bodies never come here.
         */
        void onNetWorkFailure(String action, String message, Bundle bundle);
    }

}
