package com.seltalio.dpt.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a shared pool of background threads.
 */
public class ThreadUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    /**
     * Posts the task to the main thread; it runs after the current main-thread work, even when
     * called from the main thread.
     */
    public static void runOnMainThread(Runnable task) {
        sMainHandler.post(task);
    }

    public static void runOnSubThread(Runnable task) {
        sExecutor.execute(task);
    }
}
