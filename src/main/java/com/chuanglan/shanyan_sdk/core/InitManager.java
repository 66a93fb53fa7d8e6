package com.chuanglan.shanyan_sdk.core;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.AppSharePreferenceMgr;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;

import java.util.concurrent.ExecutorService;

/**
 * The helper's init: checks the app's pair (appId/appKey) and gathers the operators' keys, which
 * the helper keeps in its preferences ("cmccAppid", "cmccAppkey", "cuccAppid", "cuccAppkey",
 * "ctccAppid", "ctccAppkey"). The app's own pair signs in through the unified carrier SDK.
 */
public class InitManager {
    private static final InitManager instance = new InitManager();
    private static final String[] OPERATOR_KEYS = {"cmccAppid", "cmccAppkey", "cuccAppid", "cuccAppkey", "ctccAppid", "ctccAppkey"};

    private Context context;
    private String appId;
    private String appKey;
    private InitListener initListener;

    public interface InitListener {
        void onInitStart();

        void onInitFailed(int code, String desc, String traceId);

        void onInitSuccess(int code, String desc,
                           String cmccId, String cmccKey,
                           String cuccId, String cuccKey,
                           String ctccId, String ctccKey,
                           String unifiedId, String unifiedKey);
    }

    public static InitManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    /**
     * Runs the init on the executor. Fails with 1016/1017 for an empty appId/appKey and with 1002
     * while any operator key is missing; else succeeds with 1022 and all the keys.
     */
    public void startInit(ExecutorService executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                initListener.onInitStart();
                if (AppStringUtils.isEmpty(appId)) {
                    initListener.onInitFailed(1016, "AppId为空", "-1");
                    return;
                }
                if (AppStringUtils.isEmpty(appKey)) {
                    initListener.onInitFailed(1017, "AppKey为空", "-1");
                    return;
                }
                String[] keys = new String[OPERATOR_KEYS.length];
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = (String) AppSharePreferenceMgr.get(context, OPERATOR_KEYS[i], "");
                    if (AppStringUtils.isEmpty(keys[i])) {
                        initListener.onInitFailed(1002, "初始化失败：未取得运营商配置", "-1");
                        return;
                    }
                }
                initListener.onInitSuccess(1022, "初始化成功", keys[0], keys[1], keys[2], keys[3], keys[4], keys[5], appId, appKey);
            }
        });
    }
}
