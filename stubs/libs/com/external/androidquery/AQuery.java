// Stand-in for android-query's AQuery (the copy the old com.braneza code kept under com.external); see the class comment.
package com.external.androidquery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.external.androidquery.callback.AjaxCallback;
import com.external.androidquery.callback.AjaxStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for android-query's AQuery (the copy the old com.braneza code kept under com.external),
 * only its ajax call: the request goes out on a background thread, one request after another in the
 * order they were made (a POST of the callback's params
 * as a form, a GET when it has none); the answer is read as the callback's type (JSONObject,
 * JSONArray or String) and handed to the callback on the main thread.
 */
public class AQuery {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor();

    protected final Context context;

    public AQuery(Context context) {
        this.context = context;
    }

    public <K> AQuery ajax(final AjaxCallback<K> cb) {
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                final String url = cb.getUrl();
                int code = AjaxStatus.NETWORK_ERROR;
                String message = "network error";
                K result = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    String form = form(cb.getParams());
                    if (form != null) {
                        conn.setDoOutput(true);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = conn.getOutputStream();
                        out.write(form.getBytes("UTF-8"));
                        out.close();
                    }
                    code = conn.getResponseCode();
                    message = conn.getResponseMessage();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    String body = in == null ? null : read(in);
                    if (code < 400 && body != null) {
                        result = convert(body, cb.getType());
                    }
                } catch (IOException | JSONException e) {
                    message = String.valueOf(e.getMessage());
                }
                final AjaxStatus status = new AjaxStatus(code, message);
                final K answer = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.callback(url, answer, status);
                    }
                });
            }
        });
        return this;
    }

    private static String form(Map<String, ?> params) throws IOException {
        if (params == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    @SuppressWarnings("unchecked")
    private static <K> K convert(String body, Class<K> type) throws JSONException {
        if (type == JSONObject.class) {
            return (K) new JSONObject(body);
        }
        if (type == JSONArray.class) {
            return (K) new JSONArray(body);
        }
        return (K) body;
    }
}
