package com.seltalio.dpt.utils.crashlog;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Crash log base: once init(context) has installed it, an uncaught exception is written to a file
 * in the "crash" folder of the app's files (device, version and stack trace), the file is handed
 * to sendCrashLogToServer, and the exception then goes on to the handler that was installed
 * before.
 */
public abstract class AppCrashLog implements Thread.UncaughtExceptionHandler {

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Called by init before the handler is installed.
     */
    public abstract void initParams();

    /**
     * Delivers a written crash log; implementations may delete the file when it has been sent.
     */
    public abstract void sendCrashLogToServer(File file);

    public void init(Context context) {
        mContext = context.getApplicationContext();
        initParams();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File file = writeLog(thread, ex);
        if (file != null) {
            sendCrashLogToServer(file);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private File writeLog(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        pw.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        pw.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")");
        try {
            String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            pw.println("version: " + versionName);
        } catch (Exception ignored) {
            // Without a package info the log still has the stack trace.
        }
        pw.println("thread: " + thread.getName());
        ex.printStackTrace(pw);
        pw.close();

        File dir = new File(mContext.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".log");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(writer.toString().getBytes("UTF-8"));
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
