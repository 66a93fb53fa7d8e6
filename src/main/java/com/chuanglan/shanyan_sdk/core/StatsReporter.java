package com.chuanglan.shanyan_sdk.core;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.L;

import java.util.concurrent.ExecutorService;

/**
 * Failure counts per event for the provider's statistics. That service is not part of this
 * build: each event is written to the log on the thread pool.
 */
public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();

    private String appId;
    private ExecutorService threadPool;

    public static StatsReporter getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appKey, ExecutorService threadPool) {
        this.appId = appId;
        this.threadPool = threadPool;
    }

    public void report(final String event, final String code, final String desc) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                L.e("StatsReporter", "appId=" + appId + " event=" + event + " code=" + code + " desc=" + desc);
            }
        });
    }
}
