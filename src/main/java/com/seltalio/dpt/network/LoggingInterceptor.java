package com.seltalio.dpt.network;

import com.seltalio.dpt.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, url, body) and its response (code, time, body) through Logger. The
 * response body is peeked, so the caller still reads it in full.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";
    private static final long MAX_LOGGED_BODY = 64 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Logger.i(TAG, "--> " + request.method() + " " + request.url() + bodyText(request.body()));
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000;
        Logger.i(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) "
                + response.peekBody(MAX_LOGGED_BODY).string());
        return response;
    }

    /**
     * Form and JSON bodies as text; multipart uploads only by their size.
     */
    private static String bodyText(RequestBody body) throws IOException {
        if (body == null) {
            return "";
        }
        if (body.contentType() != null && "multipart".equals(body.contentType().type())) {
            return " (" + body.contentLength() + "-byte multipart body)";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return " " + buffer.readUtf8();
    }
}
