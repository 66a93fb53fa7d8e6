package com.chuanglan.shanyan_sdk.core;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.L;

import java.util.concurrent.ExecutorService;

/**
 * Timing reports of each stage (init "1", pre-fetch "2", sign-in "3"). The provider's report
 * service is not part of this build: each report is written to the log on the thread pool.
 */
public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    private String appId;
    private ExecutorService threadPool;

    public static ReportManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appKey, ExecutorService threadPool) {
        this.appId = appId;
        this.threadPool = threadPool;
    }

    /** status is "1" for success, "0" for failure; stage is the stage's tag. */
    public void report(final String traceId, final String startTime, final String endTime, final String code,
                       final String desc, final String status, final String token, final String stage) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                long took = Long.parseLong(endTime) - Long.parseLong(startTime);
                L.e("ReportManager", "appId=" + appId + " trace=" + traceId + " stage=" + stage + " status=" + status
                        + " code=" + code + " desc=" + desc + " took=" + took + "ms");
            }
        });
    }
}
