/*
 * Coordinates a phone-number one-tap login in three stages (initialization, number pre-fetch and
 * login) by handing each stage to the InitManager, PreLoginManager and LoginManager singletons and
 * reacting to their listener callbacks. set() must run first: it stores the context and
 * credentials, creates the executors and registers the listeners that move initStatus between 0, 1
 * and 2. PreInitiaStart() and LoginStart() read that status. When initialization is missing, they
 * set a request flag and start it, and the init-success callback resumes whichever request is
 * pending. Results reach the app through listeners that run on the main thread, and stage outcomes
 * are reported through StatsReporter and ReportManager.
 */
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.core.ConfigManager;
import com.chuanglan.shanyan_sdk.core.InitManager;
import com.chuanglan.shanyan_sdk.core.LoginManager;
import com.chuanglan.shanyan_sdk.core.PreLoginManager;
import com.chuanglan.shanyan_sdk.core.ReportManager;
import com.chuanglan.shanyan_sdk.core.StatsReporter;
import com.chuanglan.shanyan_sdk.core.UiUtils;
import com.chuanglan.shanyan_sdk.listener.OnClickFinishListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.ShanyanInitListener;
import com.chuanglan.shanyan_sdk.listener.ShanyanPreInitiaListener;
import com.chuanglan.shanyan_sdk.utils.AppNetworkMgr;
import com.chuanglan.shanyan_sdk.utils.AppSharePreferenceMgr;
import com.chuanglan.shanyan_sdk.utils.AppStringUtils;
import com.chuanglan.shanyan_sdk.utils.AppSysMgr;
import com.chuanglan.shanyan_sdk.utils.L;
import com.chuanglan.shanyan_sdk.utils.MultiClickUtilstwo;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OneKeyLoginManager {
    /**
     * Created lazily by getInstance() and shared by every caller, so all the state below is
     * process-wide.
     */
    private static OneKeyLoginManager instance;
    private Context context;
    /**
     * Obtained in set(). setAuthRegisterViewConfig() and applyAuthThemeConfig() use it, so both
     * depend on set() having run.
     */
    private AuthnHelper authnHelper;
    /**
     * Three-thread pool handed to StatsReporter and ReportManager for their reporting work.
     */
    private ExecutorService threadPool;
    /**
     * Init, the pre-fetch decision and the login decision all run on this one thread, so each
     * check of initStatus and the request flags sees the effect of the task queued before it.
     */
    private ExecutorService singleExecutor;
    /**
     * Operator name, id and key for the current SIM, refilled by refreshOperatorInfo() before each
     * pre-fetch or login call. They stay null when the operator is not CMCC, CUCC or CTCC.
     */
    private String operatorName = null;
    private String operatorAppId = null;
    private String operatorAppKey = null;
    private String unifiedAppId;
    private String unifiedAppKey;
    private String cmccAppId;
    private String cmccAppKey;
    private String cuccAppId;
    private String cuccAppKey;
    private String ctccAppId;
    private String ctccAppKey;
    /**
     * Set to 1 by onInitStart and 2 by onInitSuccess, and reset to 0 by onInitFailed, by set(),
     * and by LoginStart when cached carrier keys are missing.
     */
    private int initStatus = 0;                  // 初始化状态：0未初始化，1初始化中，2初始化完成
    /**
     * While this is true, LoginStart only marks loginRequested, and the pre-fetch callbacks call
     * LoginStart again when they finish.
     */
    private boolean preLoginRunning = false;     // 预登录是否正在进行
    private boolean preInitiaRequested = false;  // 标记是否请求过预初始化
    /**
     * Starts true, so a cache hit in preInitiaByTime before any pre-fetch has finished reports
     * 1022.
     */
    private boolean preLoginSuccess = true;      // 预取号是否成功
    private boolean loginRequested = false;      // 标记是否请求过登录
    private ShanyanInitListener shanyanInitListener;
    private ShanyanPreInitiaListener shanyanPreInitiaListener;

    private OnClickFinishListener onClickFinishListener = null;


    private OneKeyLoginListener oneKeyLoginListener;
    private String appId;
    private String appKey;
    /**
     * Epoch milliseconds kept as strings and passed to ReportManager. Each stays "0" until its
     * stage first starts or ends.
     */
    private String initStartTime = "0";
    private String initEndTime = "0";
    private String preStartTime = "0";
    private String preEndTime = "0";
    private String loginStartTime = "0";
    private String loginEndTime = "0";
    /**
     * Compared against the cached "timeend" preference to decide whether a CMCC or CUCC pre-fetch
     * is still valid.
     */
    private long currentTime;
    private long firstTime;
    /**
     * Stays "-1" until a pre-fetch succeeds with operator "CUCC". It is then passed as the last
     * argument of startLogin.
     */
    private String cuccExtra = "-1";
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;


    private AuthThemeConfig authThemeConfig = null;


    /**
     * Counts onLoginStart calls. It is used only in log lines.
     */
    private int loginCount = 0;

    /**
     * VALUE_2 tags pre-fetch reports and VALUE_3 tags login reports as the last argument of
     * ReportManager.report. Init reports pass the literal "1".
     */
    private static final String VALUE_1 = "1";
    private static final String VALUE_2 = "2";
    private static final String VALUE_3 = "3";
    private static final String VALUE_4 = "4";

    /**
     * The stored theme only takes effect when setOneKeyLoginListener runs applyAuthThemeConfig(),
     * so it must be set before that call.
     */
    public void setAuthThemeConfig(AuthThemeConfig authThemeConfig) {
        this.authThemeConfig = authThemeConfig;
    }


    /**
     * The first check skips locking once the instance exists. The second check, inside the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * The callback object is built once. It is unregistered before being registered so that
     * repeated setOneKeyLoginListener calls do not add it more than once.
     */
    private void registerLifecycleCallbacks() {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // On every resume of the carrier auth page, the whole decor view tree is
                    // walked and each CheckBox is set to GONE. Running on each resume also covers
                    // views rebuilt while the page was paused.
                    if (activity instanceof LoginAuthActivity) {
                        List<View> allViews = getAllChildViews(activity.getWindow().getDecorView());
                        for (View child : allViews) {
                            if (child instanceof CheckBox) {
                                // 隐藏授权页中的 CheckBox
                                View checkBox = child;
                                checkBox.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
        }
        // The context given to set() must be the Application itself. Otherwise this cast throws,
        // and setOneKeyLoginListener reports the exception as 1014.
        Application application = (Application) context;
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Walks the tree depth-first in pre-order and returns every descendant but not v itself.
     * Example: a decor view holding A, which holds B, yields [A, B]. A view that is not a
     * ViewGroup yields an empty list.
     */
    private static List<View> getAllChildViews(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View vv = vg.getChildAt(i);
                out.add(vv);
                out.addAll(getAllChildViews(vv));
            }
        }
        return out;
    }

    /**
     * sdk 初始化
     */
    public void init() {
        // Queues initialization on singleExecutor, which is null until set() has created it.
        InitManager.getInstance().startInit(singleExecutor);
    }

    // ─── 线程切换 ──────────────────────────────────────────────────────────────

    /**
     * 将任务投递到主线程执行
     */
    private void runOnMainThread(Runnable task) {
        // Runs the task at once when already on the main looper. Otherwise it is posted, so
        // listener callbacks always execute on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    // ─── 回调通知辅助方法 ────────────────────────────────────────────────────────

    /**
     * 通知初始化状态回调
     */
    private void notifyInitStatus(final int code, final String desc) {
        // The listener is checked when the notice is sent. With no listener set, the result is
        // dropped.
        if (shanyanInitListener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    shanyanInitListener.getInitStatus(code, desc);
                }
            });
        }
    }

    /**
     * 通知预取号状态回调
     */
    private void notifyPreInitStatus(final int code, final String message) {
        if (shanyanPreInitiaListener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    shanyanPreInitiaListener.getPreInitiaStatus(code, message);
                }
            });
        }
    }

    /**
     * 通知登录状态回调
     */
    private void notifyLoginStatus(final int code, final String result) {
        // Login results from LoginManager and init failures that occur while a login is pending
        // both arrive here.
        if (oneKeyLoginListener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    oneKeyLoginListener.getPhoneCode(code, result);
                }
            });
        }
    }

    // ─── 初始化 ────────────────────────────────────────────────────────────────

    /**
     * 执行 SDK 初始化（设置回调、预加载配置等）
     *
     * @param context application 级别的 Context
     * @param appId   开发者 APP_ID
     * @param appKey  开发者 APP_KEY
     */
    public void set(Context context, String appId, String appKey) {
        // Every step is inside one try block and an exception is only printed, so a failure midway
        // leaves the later fields null. The executors are created before the reporters that
        // receive threadPool. The listeners are registered before PreLoginManager starts.
        try {
            this.appId = appId;
            this.appKey = appKey;
            this.context = context;
            // Resetting to 0 makes the next pre-fetch or login start initialization again. Each
            // call also creates fresh executors.
            this.initStatus = 0;
            this.authnHelper = AuthnHelper.getInstance(context);
            this.threadPool = Executors.newFixedThreadPool(3);
            this.singleExecutor = Executors.newSingleThreadExecutor();
            StatsReporter.getInstance().init(context, appId, appKey, threadPool);
            ReportManager.getInstance().init(context, appId, appKey, threadPool);
            InitManager.getInstance().init(context, appId, appKey);

            ConfigManager.getInstance().init(context);

            registerInitListener();
            registerPreLoginListener();
            registerLoginListener();
            PreLoginManager.getInstance().init(context, authnHelper);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setShanyanInitListener(ShanyanInitListener shanyanInitListener) {
        this.shanyanInitListener = shanyanInitListener;
    }


    public void setAuthRegisterViewConfig(final View view, final String viewTag, boolean isClickSubmit) {
        // The root view id is 1 when isClickSubmit is true and 0 otherwise. The click forwards the
        // original view and tag to onClickFinishListener, read at click time, so that listener can
        // be set later.
        authnHelper.addAuthRegistViewConfig(viewTag, new AuthRegisterViewConfig.Builder().setView(view).setRootViewId(isClickSubmit ? 1 : 0).setCustomInterface(new CustomInterface() {
            @Override
            public void onClick(Context context) {
                if (onClickFinishListener != null) {
                    onClickFinishListener.onClick(view, viewTag);
                }
            }
        }).build());
    }

    public void setOnClickFinishListener(OnClickFinishListener onClickFinishListener) {
        this.onClickFinishListener = onClickFinishListener;
    }


    public void setShanyanPreInitiaListener(ShanyanPreInitiaListener shanyanPreInitiaListener) {
        this.shanyanPreInitiaListener = shanyanPreInitiaListener;
    }

    public void setOneKeyLoginListener(int timeOut, OneKeyLoginListener mOneKeyLoginListener) {
        try {
            this.oneKeyLoginListener = mOneKeyLoginListener;
            // The timeout is kept only within 1 to 10 and otherwise becomes 10. For example, 0 or
            // 15 both set 10.
            if (timeOut >= 1 && timeOut <= 10) {
                LoginManager.getInstance().setTimeOut(timeOut);
            } else {
                LoginManager.getInstance().setTimeOut(10);
            }
            // Checkbox hiding and the theme are applied here, so neither takes effect until a
            // login listener has been set.
            registerLifecycleCallbacks();
            applyAuthThemeConfig();
        } catch (Exception e) {
            e.printStackTrace();
            // The error goes through LoginManager's failure path, which reaches onLoginFailed
            // below and so the app's login listener.
            LoginManager.getInstance().notifyLoginFailed(1014, "setOneKeyLoginListener()" + e.toString());
        }

    }

    /**
     * 应用授权页主题配置，未设置时使用默认配置
     */
    private void applyAuthThemeConfig() {
        // Nothing is applied while authnHelper is still null, for example if set() failed.
        if (authnHelper != null) {
            if (authThemeConfig != null) {
                authnHelper.setAuthThemeConfig(authThemeConfig);
            } else {
                // Default theme used when none was supplied. The slogan offset is the screen
                // height from UiUtils minus 115.
                AuthThemeConfig authThemeConfig = new AuthThemeConfig.Builder()//一键登录授权页 导航栏配置
                        .setNavColor(Color.parseColor("#ffffff"))//设置 导航栏背景颜色
                        .setNavText("免密登录")//设置 导航栏标题栏文本内容
                        .setNavTextColor(Color.parseColor("#080808"))//设置导航栏标题颜色
                        .setNavReturnImgPath("left")//设置导航栏返回按钮样式图片
                        .setLogoImgPath("preoperaicon")//设置一键登陆授权页logo图片
                        .setLogoWidthDip(70)//设置logo图片宽度 单位dip(dp值类型)
                        .setLogoHeightDip(70)//设置logo图片高度 单位dip(dp值类型)
                        .setLogoOffsetY(100)//设置logo相对于statusBar_Y轴偏移量 单位dip(dp值类型)
                        .setLogoHidden(false)//设置logo是否隐藏
                        .setNumberColor(Color.parseColor("#000000"))//设置 手机号码字体颜色
                        .setNumFieldOffsetY(140)//设置号码栏相对于statusBar_Y轴偏移量 单位dip(dp值类型)
                        .setSwitchAccTextColor(Color.parseColor("#000000"))//设置切换账号按钮字体颜色
                        .setSwitchAccHidden(true)//设置切换账号 是否隐藏
                        .setLogBtnText("本机号码一键登录")//设置登录按钮文字
                        .setLogBtnTextColor(Color.parseColor("#ffffff"))//设置登陆按钮文字的颜色
                        .setLogBtnImgPath("onekeybackground")//设置登陆按钮图片
                        .setLogBtnOffsetY(210)//设置登录按钮相对于statusBar_Y轴偏移量 单位dip(dp值类型)
                        .setClauseColor(Color.parseColor("#000000"), Color.parseColor("#2076f6"))//设置协议文本颜色
                        .setPrivacyOffsetY(60)//设置隐私条款相对于statusBar_Y轴偏移量 单位dip(dp值类型)
                        .setSloganTextColor(Color.parseColor("#000000"))//运营商标识字体颜色
                        .setSloganOffsetY(UiUtils.getScreenHeight(context, true) - 115)//运营商标识相对于statusBar_Y轴偏移量 单位dip(dp值类型)
                        .build();
                authnHelper.setAuthThemeConfig(authThemeConfig);

            }
        }


    }

    // ─── 预初始化 ─────────────────────────────────────────────────────────────

    /**
     * 手动预初始化
     */
    public void PreInitiaStart() {
        try {
            int code;
            String msg;
            // The checks run in order and the first failure picks the code. For example, with the
            // permission granted and a SIM present but neither mobile data nor Wi-Fi on, the
            // result is 1008.
            if (!UiUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                code = 1030;
                msg = "无READ_PHONE_STATE权限";
            } else if (!AppNetworkMgr.hasSimCard(context)) {
                code = 1009;
                msg = "未检测到SIM卡";
            } else if (!AppNetworkMgr.getMobileDataState(context, null)
                    && !AppNetworkMgr.isWifiByType(context)) {
                code = 1008;
                msg = "未开启网络";
            } else if (AppSysMgr.getOperatorType(context).equals("Unknown_Operator")) {
                code = 1020;
                msg = "非三大运营商，无法使用一键登录功能";
            } else {
                // Reached only when every check passes. The return skips the failure notice below.
                preInitiaByTime();
                return;
            }
            // Precondition failures go straight to the pre-fetch listener and are not reported,
            // matching the codes the init and pre-fetch callbacks exclude from reporting.
            notifyPreInitStatus(code, msg);
        } catch (Exception e) {
            e.printStackTrace();
            PreLoginManager.getInstance().notifyPreLoginFailed(1014, "PreInitiaStart()" + e.toString());
        }
    }

    /**
     * 根据运营商及缓存的过期时间判断预取号是否需要执行
     */
    private void preInitiaByTime() {
        // The action is decided when this runs on singleExecutor. With status 2, it starts the
        // pre-fetch. With status 0, it flags the request and starts init. With status 1, it only
        // flags the request, and onInitSuccess later calls PreInitiaStart again through
        // startAfterInit.
        final Runnable preInitRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (initStatus == 2) {
                        // Cleared so that a later init success does not restart this pre-fetch.
                        preInitiaRequested = false;
                        refreshOperatorInfo();
                        PreLoginManager.getInstance().startPreLogin(operatorName, operatorAppId, operatorAppKey);
                    } else if (initStatus == 0) {
                        preInitiaRequested = true;
                        InitManager.getInstance().startInit(singleExecutor);
                    } else if (initStatus == 1) {
                        preInitiaRequested = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PreLoginManager.getInstance().notifyPreLoginFailed(1014, "PreInitiaStartMethod()" + e.toString());
                }
            }
        };

        try {
            String currentOper = AppSysMgr.getOperatorType(context);

            // The current operator is stored only when none is saved yet, so on a first run the
            // comparison below matches.
            if (AppStringUtils.isEmpty((String) AppSharePreferenceMgr.get(context, "operatorType", new String()))) {
                AppSharePreferenceMgr.put(context, "operatorType", currentOper);
            }

            // A SIM from a different operator than the saved one always triggers a new pre-fetch,
            // whatever the cache time says.
            if (currentOper != null && !currentOper.equals(AppSharePreferenceMgr.get(context, "operatorType", new String()))) {
                singleExecutor.execute(preInitRunnable);
            } else {
                // CMCC and CUCC reuse the last result until the cached "timeend". With the default
                // of 1L, any real current time is later, so the pre-fetch runs.
                currentTime = System.currentTimeMillis();
                if (currentOper != null && currentOper.equals("CMCC")) {
                    if (currentTime > (Long) AppSharePreferenceMgr.get(context, "timeend", 1L)) {
                        singleExecutor.execute(preInitRunnable);
                    } else {
                        // On a cache hit, the last outcome recorded in preLoginSuccess is reported
                        // without any network work.
                        if (!preLoginSuccess) {
                            notifyPreInitStatus(1023, "预取号失败");
                        } else {
                            notifyPreInitStatus(1022, "预取号成功");
                        }
                    }
                } else if (currentOper != null && currentOper.equals("CUCC")) {
                    if (currentTime > (Long) AppSharePreferenceMgr.get(context, "timeend", 1L)) {
                        singleExecutor.execute(preInitRunnable);
                    } else {
                        if (!preLoginSuccess) {
                            notifyPreInitStatus(1023, "预取号失败");
                        } else {
                            notifyPreInitStatus(1022, "预取号成功");
                        }
                    }
                } else {
                    // Any other operator type pre-fetches on every call.
                    singleExecutor.execute(preInitRunnable);
                }
                // These lines only log the cached durations and the time elapsed past "timeend".
                L.e("PreInitiaStart", "cmccTime=" + AppSharePreferenceMgr.get(context, "cmccPreFlag", 8L) + "cuccTime=" + AppSharePreferenceMgr.get(context, "cuccPreFlag", 1800L) + "ctccTime=" + AppSharePreferenceMgr.get(context, "ctccPreFlag", 60L));
                L.e("PreInitiaStart", "timeend-timestart=" + (currentTime - (Long) AppSharePreferenceMgr.get(context, "timeend", 1L)));
            }
        } catch (Exception e) {
            // An exception here is routed through PreLoginManager's failure path, which reaches
            // onPreLoginFailed below.
            e.printStackTrace();
            L.e("PreInitiaStart", "e=" + e.toString());
            PreLoginManager.getInstance().notifyPreLoginFailed(1014, "PreInitiaStartMethod()" + e.toString());
        }
        L.e("PreInitiaStart", "timeend=" + currentTime + "timestart=" + AppSharePreferenceMgr.get(context, "timeend", 1L));
    }

    // ─── 一键登录 ──────────────────────────────────────────────────────────────

    public void LoginStart() {
        // The credential checks run on the caller's thread before anything is queued. Codes 1016
        // and 1017 are excluded from reporting in onLoginFailed.
        if (AppStringUtils.isEmpty(appId)) {
            LoginManager.getInstance().notifyLoginFailed(1016, "AppId为空");
            return;
        }
        if (AppStringUtils.isEmpty(appKey)) {
            LoginManager.getInstance().notifyLoginFailed(1017, "AppKey为空");
            return;
        }
        Runnable loginRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The six carrier keys come from preferences, while the unified key pair comes
                    // from memory, where startAfterInit sets it.
                    String cmccAppIdTmp = (String) AppSharePreferenceMgr.get(context, "cmccAppid", new String());
                    String cmccAppKeyTmp = (String) AppSharePreferenceMgr.get(context, "cmccAppkey", new String());
                    String ctccAppIdTmp = (String) AppSharePreferenceMgr.get(context, "ctccAppid", new String());
                    String ctccAppKeyTmp = (String) AppSharePreferenceMgr.get(context, "ctccAppkey", new String());
                    String cuccAppIdTmp = (String) AppSharePreferenceMgr.get(context, "cuccAppid", new String());
                    String cuccAppKeyTmp = (String) AppSharePreferenceMgr.get(context, "cuccAppkey", new String());
                    boolean keysValid = !AppStringUtils.isEmpty(cmccAppIdTmp)
                            && !AppStringUtils.isEmpty(cmccAppKeyTmp)
                            && !AppStringUtils.isEmpty(ctccAppIdTmp)
                            && !AppStringUtils.isEmpty(ctccAppKeyTmp)
                            && !AppStringUtils.isEmpty(cuccAppIdTmp)
                            && !AppStringUtils.isEmpty(cuccAppKeyTmp)
                            && !AppStringUtils.isEmpty(unifiedAppId)
                            && !AppStringUtils.isEmpty(unifiedAppKey);

                    // If any key is missing, the SDK is treated as uninitialized. The login is
                    // marked pending and the pre-fetch flag is cleared, so startAfterInit resumes
                    // this login rather than a pre-fetch.
                    if (!keysValid) {
                        initStatus = 0;
                        loginRequested = true;
                        preInitiaRequested = false;
                        InitManager.getInstance().startInit(singleExecutor);
                        return;
                    }

                    if (initStatus == 2) {
                        // A running pre-fetch defers the login. The pre-fetch callbacks see
                        // loginRequested and call LoginStart again.
                        if (!preLoginRunning) {
                            loginRequested = false;
                            refreshOperatorInfo();
                            // When this returns true, the login proceeds. When it returns false,
                            // the login fails with 1031 and never reaches LoginManager.
                            boolean notFastClick = MultiClickUtilstwo.isFastClick(context);
                            if (notFastClick) {
                                LoginManager.getInstance().startLogin(operatorName, operatorAppId, operatorAppKey, cuccExtra);
                            } else {
                                LoginManager.getInstance().notifyLoginFailed(1031, "请求太过频繁");
                            }
                        } else {
                            loginRequested = true;
                        }
                    } else if (initStatus == 1) {
                        // Status 1 means init is in progress, so the login waits for onInitSuccess
                        // to resume it.
                        loginRequested = true;
                    } else if (initStatus == 0) {
                        loginRequested = true;
                        preInitiaRequested = false;
                        InitManager.getInstance().startInit(singleExecutor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoginManager.getInstance().notifyLoginFailed(1014, "LoginStart()" + e.toString());
                }
            }
        };
        // Queued behind any init or pre-fetch task already on the same single thread.
        singleExecutor.execute(loginRunnable);
    }

    // ─── 内部辅助方法 ──────────────────────────────────────────────────────────

    /**
     * 初始化完成后，存储各运营商密钥并按需触发后续流程
     */
    private void startAfterInit(String cmccId, String cmccKey,
                                String cuccId, String cuccKey,
                                String ctccId, String ctccKey,
                                String unifiedId, String unifiedKey) {
        // The keys are kept in memory for refreshOperatorInfo() and the key check in LoginStart.
        unifiedAppId = unifiedId;
        unifiedAppKey = unifiedKey;
        cmccAppId = cmccId;
        cmccAppKey = cmccKey;
        cuccAppId = cuccId;
        cuccAppKey = cuccKey;
        ctccAppId = ctccId;
        ctccAppKey = ctccKey;

        // 统一SDK初始化
        LoginManager.getInstance().init(context, unifiedId, unifiedKey, authnHelper);

        // A pending pre-fetch wins. If both flags are set, only PreInitiaStart runs here, and the
        // login follows from the pre-fetch callback because loginRequested stays true.
        if (preInitiaRequested) {
            PreInitiaStart();
        } else if (loginRequested) {
            LoginStart();
        }
    }

    /**
     * 根据当前运营商类型，设置对应的 appId / appKey
     */
    private void refreshOperatorInfo() {
        // Cleared first so an operator outside the three cases leaves all three fields null.
        operatorName = null;
        operatorAppId = null;
        operatorAppKey = null;
        switch (AppSysMgr.getOperatorType(context)) {
            case "CMCC":
                operatorName = "CMCC";
                operatorAppId = cmccAppId;
                operatorAppKey = cmccAppKey;
                break;
            case "CUCC":
                operatorName = "CUCC";
                operatorAppId = cuccAppId;
                operatorAppKey = cuccAppKey;
                break;
            case "CTCC":
                operatorName = "CTCC";
                operatorAppId = ctccAppId;
                operatorAppKey = ctccAppKey;
                break;
        }
    }

    // ─── 监听器注册 ────────────────────────────────────────────────────────────

    /**
     * 注册 SDK 初始化流程监听（InitManager 内部完成）
     */
    private void registerInitListener() {
        InitManager.getInstance().setInitListener(new InitManager.InitListener() {
            @Override
            public void onInitStart() {
                initStatus = 1;
                initStartTime = System.currentTimeMillis() + "";
            }

            @Override
            public void onInitFailed(int code, String desc, String traceId) {
                L.e("setLoginStatuslistener", "InitFailEnd------失败---->");
                initStatus = 0;
                initEndTime = System.currentTimeMillis() + "";
                // A failure reaches exactly one listener, chosen in the order login, pre-fetch,
                // init.
                if (loginRequested) {
                    notifyLoginStatus(code, desc);
                } else if (preInitiaRequested) {
                    notifyPreInitStatus(code, desc);
                } else {
                    notifyInitStatus(code, desc);
                }

                // Codes 1008, 1009, 1020 and 1030 are the local precondition codes, so they are
                // not reported.
                if (code != 1008 && code != 1009 && code != 1020 && code != 1030) {
                    StatsReporter.getInstance().report("LOGIN", code + "", desc);
                    ReportManager.getInstance().report(traceId, initStartTime, initEndTime, code + "", desc, "0", "", "1");
                }
            }

            @Override
            public void onInitSuccess(int code, String desc,
                                      String cmccId, String cmccKey,
                                      String cuccId, String cuccKey,
                                      String ctccId, String ctccKey,
                                      String unifiedId, String unifiedKey) {
                L.e("setLoginStatuslistener", "InitSuccessEnd------成功---->");
                initStatus = 2;
                initEndTime = System.currentTimeMillis() + "";

                // The init listener is notified unless both a login and a pre-fetch are pending.
                // For example, with only a login pending it is still notified.
                if (!loginRequested || !preInitiaRequested) {
                    notifyInitStatus(code, desc);
                }
                // Success reports use "-1" where the failure report passes the traceId.
                ReportManager.getInstance().report("-1", initStartTime, initEndTime, code + "", desc, "1", "", "1");
                // This may restart the pending pre-fetch or login now that status is 2.
                startAfterInit(cmccId, cmccKey, cuccId, cuccKey, ctccId, ctccKey, unifiedId, unifiedKey);
            }
        });
    }

    /**
     * 注册预取号流程监听（PreLoginManager 内部完成）
     */
    private void registerPreLoginListener() {
        PreLoginManager.getInstance().setPreLoginListener(new PreLoginManager.PreLoginListener() {
            @Override
            public void onPreLoginStart() {
                preLoginRunning = true;
                preStartTime = System.currentTimeMillis() + "";
            }

            @Override
            public void onPreLoginFailed(int code, String desc) {
                preLoginRunning = false;
                // A later cache hit in preInitiaByTime then reports 1023 until a pre-fetch
                // succeeds.
                preLoginSuccess = false;
                preEndTime = System.currentTimeMillis() + "";

                if (code != 1008 && code != 1009 && code != 1020 && code != 1030) {
                    StatsReporter.getInstance().report("LOGIN", code + "", desc);
                    ReportManager.getInstance().report("-1", preStartTime, preEndTime, code + "", desc, "0", "", VALUE_2);
                }

                // A pending login continues even after a failed pre-fetch, and in that case the
                // pre-fetch listener is not notified.
                if (loginRequested) {
                    LoginStart();
                } else {
                    notifyPreInitStatus(code, desc);
                }
            }

            @Override
            public void onPreLoginSuccess(int code, String desc, String extra, String operator) {
                preLoginRunning = false;
                preLoginSuccess = true;
                preEndTime = System.currentTimeMillis() + "";

                ReportManager.getInstance().report("-1", preStartTime, preEndTime, code + "", desc, "1", "", VALUE_2);

                // Only a CUCC pre-fetch updates the extra value used by startLogin.
                if (operator != null && operator.equals("CUCC")) {
                    cuccExtra = extra;
                }

                if (loginRequested) {
                    LoginStart();
                } else {
                    notifyPreInitStatus(code, desc);
                }
            }
        });
    }

    /**
     * 注册一键登录流程监听（LoginManager 内部完成）
     */
    private void registerLoginListener() {
        LoginManager.getInstance().setLoginListener(new LoginManager.LoginListener() {
            @Override
            public void onLoginStart() {
                loginStartTime = System.currentTimeMillis() + "";
                // The count logged is the value before this start is counted.
                L.e("setLoginStatuslistener", "LoginStart------开始---->" + loginStartTime + "         " + loginCount);
                loginCount++;
            }

            @Override
            public void onLoginFailed(int code, String desc) {
                loginEndTime = System.currentTimeMillis() + "";
                L.e("setLoginStatuslistener", "LoginFailEnd------失败---->" + loginEndTime + "         " + loginCount);

                notifyLoginStatus(code, desc);

                // The listed codes are delivered to the app but not sent to either reporter.
                if (code != 1011 && code != 1013 && code != 1031
                        && code != 1016 && code != 1017) {
                    StatsReporter.getInstance().report("LOGIN", code + "", desc);
                    ReportManager.getInstance().report("-1", loginStartTime, loginEndTime, code + "", desc, "0", "", VALUE_3);
                }
            }

            @Override
            public void onLoginSuccess(int code, String desc, String token) {
                loginEndTime = System.currentTimeMillis() + "";

                notifyLoginStatus(code, desc);

                // Elapsed milliseconds are parsed from the string timestamps. If onLoginStart
                // never ran, loginStartTime is "0" and the difference is the full epoch time.
                L.e("setLoginStatuslistener",
                        "LoginSuccessEnd-------成功--->"
                                + (Long.parseLong(loginEndTime) - Long.parseLong(loginStartTime))
                                + "        " + loginCount);
                // Only the success report carries the login token.
                ReportManager.getInstance().report("-1", loginStartTime, loginEndTime, code + "", desc, "1", token, VALUE_3);
            }
        });
    }
}
