/*
 * Builds a JSON crash report and posts it through NetWorker, then passes the exception to the
 * handler that was the default when this object was created. If there was no earlier handler, it
 * ends the process instead. The report holds an app name, a client label, the session uid when one
 * is set, and the stack trace text. The network listener ignores every reply.
 */
package com.seltalio.dpt.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des: 自定义应用程序异常捕捉类
 */

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "MyUncaughtExceptionHand";

    /**
     * Read when the object is constructed, so the instance must be created before it replaces the
     * default handler if this field is to hold the earlier one.
     */
    private final Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Sends a JSON crash report for e, then passes e to the previous default handler, or ends the
     * process when there is none.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {

        //获取程序崩溃信息
        Throwable errorThrowable = e;
        StringWriter out = new StringWriter();// 将堆栈信息转换成字符串
        PrintWriter pw = new PrintWriter(out);
        while (errorThrowable != null) {
            errorThrowable.printStackTrace(pw);
            errorThrowable = errorThrowable.getCause();
        }
        String errorString = out.toString();
        pw.close();
        JSONObject log = new JSONObject();
        try {
            log.put("appName", "修么");
            log.put("client", "安卓");

            StringWriter writer = new StringWriter();
            PrintWriter pw1 = new PrintWriter(writer);
            e.printStackTrace(pw1);
            StringBuffer sb = writer.getBuffer();

            // TextUtils.isEmpty treats null and empty alike, so the userId field is left out when
            // the session has no uid.
            if (!TextUtils.isEmpty(SESSION.getInstance().getUid())) {
                log.put("userId", SESSION.getInstance().getUid());
            }
            log.put("excContent", sb.toString());
        } catch (Exception ee) {
            try {
                log.put("excContent", "嵌套异常" + ee.getMessage());
            } catch (JSONException jsonException) {
            }
        }


        NetWorker mNetWorker = NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String jsonBean, Bundle bundle) throws JSONException {
                return false;
            }

            @Override
            public void onNetWorkResponseSuccess(String url, String jsonBean, Bundle bundle) throws JSONException {

            }

            @Override
            public void onNetWorkFailure(String url, String jsonBean, Bundle bundle) {

            }
        });
        String requestUrl = "https://api.repairshop.example/pdd/ac/system/insertLog";
        mNetWorker.doPost2(requestUrl, log.toString(), null, "https://api.repairshop.example/pdd/ac/system/insertLog");

        // Chaining keeps the platform's usual crash handling; without an earlier handler the
        // process is killed and exit status 10 is requested.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }

    }

}
