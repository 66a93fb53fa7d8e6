/*
 * Holds the welfare activity data in static fields and talks to the welfare endpoints through
 * NetWorker. queryWelfareInfo fills the three activity beans from one response. getWelfareInfo and
 * checkData read that cache afterwards, and clearData drops it. The onTaskFinish overloads post a
 * task-completion report whose type depends on whether a news key was given. All state is static
 * and shared by every caller, so a new successful query overwrites whatever was cached before.
 */
package com.seltalio.dpt.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.bean.AbstractBean;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.welfare.WelfareActivityBean;
import com.seltalio.dpt.network.NetWorker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareUtil {
    private static final String TAG = "WelfareUtil";

    /**
     * Sent as the activityId by the two-argument onTaskFinish; the three-argument overload does
     * not read it.
     */
    public static String activityId;
    /**
     * Beans cached from the last successful welfare query; each is null until then, after
     * clearData, or when its own block of the response failed to parse.
     */
    public static WelfareActivityBean drawInfo;
    public static WelfareActivityBean discountInfo;
    public static WelfareActivityBean snapInfo;

    /**
     * onTaskFinish skips the report for any news key this map contains; only the keys are read
     * here, never the values.
     */
    public static HashMap<String, String> newsMap = new HashMap<>();


    /**
     * 上报任务完成；newsKey 已在 newsMap 中时不再上报
     *
     * @param newsKey
     * @param listener
     */
    public static void onTaskFinish(String newsKey, NetWorker.OnNetWorkListener listener) {
        // A null or empty newsKey reports type 1 and bypasses the newsMap check; a non-empty one
        // reports type 2 unless newsMap already holds it.
        boolean key = !TextUtils.isEmpty(newsKey);
        if (key && newsMap.containsKey(newsKey)) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", SESSION.getInstance().getUid());
            if (key) {
                jo.put("type", 2);
            } else {
                jo.put("type", 1);
            }
            jo.put("activityId", activityId);
        } catch (JSONException e) {
            Logger.e(TAG, "onTaskFinish: ", e);
        }
        // A caller's listener replaces the default one entirely, so the completion toast appears
        // only when null is passed; the default shows it when the response code is 1.
        NetWorker.getInstance(listener == null ? new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String result, Bundle o) throws JSONException {
                AbstractBean bean = new Gson().fromJson(result, AbstractBean.class);
                if (bean.getCode() == 1) {
                    ToastUtil.showToast(SeltalioOwnApp.sContent,"完成任务");
                }
                return false;
            }

            @Override
            public void onNetWorkResponseSuccess(String url, String result, Bundle o) throws JSONException {

            }

            @Override
            public void onNetWorkFailure(String url, String result, Bundle o) {

            }
        } : listener).doPostWithObject("https://api.welfare-demo.example/pdd/rp/welfare/lotteryChange", jo.toString(), null, "https://api.welfare-demo.example/pdd/rp/welfare/lotteryChange");
    }
    /**
     * Sends the same report as the two-argument form, but the activityId parameter shadows the
     * static field, so a caller can report against another activity without changing the cached
     * id.
     */
    public static void onTaskFinish(String newsKey, NetWorker.OnNetWorkListener listener, String activityId) {
        boolean key = !TextUtils.isEmpty(newsKey);
        if (key && newsMap.containsKey(newsKey)) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", SESSION.getInstance().getUid());
            if (key) {
                jo.put("type", 2);
            } else {
                jo.put("type", 1);
            }
            jo.put("activityId", activityId);
        } catch (JSONException e) {
            Logger.e(TAG, "onTaskFinish: ", e);
        }
        NetWorker.getInstance(listener == null ? new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String result, Bundle o) throws JSONException {
                AbstractBean bean = new Gson().fromJson(result, AbstractBean.class);
                if (bean.getCode() == 1) {
                    ToastUtil.showToast(SeltalioOwnApp.sContent,"完成任务");
                }
                return false;
            }

            @Override
            public void onNetWorkResponseSuccess(String url, String result, Bundle o) throws JSONException {

            }

            @Override
            public void onNetWorkFailure(String url, String result, Bundle o) {

            }
        } : listener).doPostWithObject("https://api.welfare-demo.example/pdd/rp/welfare/lotteryChange", jo.toString(), null, "https://api.welfare-demo.example/pdd/rp/welfare/lotteryChange");
    }

    /**
     * @Description: 获取福利信息的静态方法
     */
    public static void queryWelfareInfo(final WelfareInfoListener listener) {
        // Posts an empty body; the cache and the listener are touched only when the response code
        // is 1, so on any other code both keep their previous state.
        NetWorker.getInstance(new NetWorker.OnNetWorkListener() {
            @Override
            public boolean onNetWorkResponse(String url, String result, Bundle o) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("code") == 1) {
                    // The date pattern lets Gson read the start and end time strings in each block
                    // as dates, which checkData later requires to be present.
                    Gson gson = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create();
                    // Each block is parsed in its own try, so one missing or malformed block nulls
                    // only its own field; if data has no discountMap, for example, getJSONObject
                    // throws, discountInfo becomes null and the map passed on holds only drawInfo
                    // and snapInfo.
                    try {
                        drawInfo = gson.fromJson(jsonObject.getJSONObject("data").getJSONObject("drawMap").toString(), WelfareActivityBean.class);
                    } catch (Exception e) {
                        Logger.e(TAG, "onNetWorkResponse: ", e);
                        drawInfo = null;
                    }
                    try {
                        discountInfo = gson.fromJson(jsonObject.getJSONObject("data").getJSONObject("discountMap").toString(), WelfareActivityBean.class);
                    } catch (Exception e) {
                        Logger.e(TAG, "onNetWorkResponse: ", e);
                        discountInfo = null;
                    }
                    try {
                        snapInfo = gson.fromJson(jsonObject.getJSONObject("data").getJSONObject("snapMap").toString(), WelfareActivityBean.class);
                    } catch (Exception e) {
                        Logger.e(TAG, "onNetWorkResponse: ", e);
                        snapInfo = null;
                    }

                    if (listener != null) {
                        // Only non-null beans are put, so consumers should test for each key
                        // rather than expect all three.
                        HashMap<String, WelfareActivityBean> map = new HashMap<>();
                        if (drawInfo != null) {
                            map.put("drawInfo", drawInfo);
                        }
                        if (discountInfo != null) {
                            map.put("discountInfo", discountInfo);
                        }
                        if (snapInfo != null) {
                            map.put("snapInfo", snapInfo);
                        }
                        listener.onResponse(map);
                    }
                }
                return false;
            }

            @Override
            public void onNetWorkResponseSuccess(String url, String result, Bundle o) throws JSONException {
            }

            @Override
            public void onNetWorkFailure(String url, String result, Bundle o) {
            }
        }).doPostWithObject("https://api.welfare-demo.example/pdd/rp/welfare/welfareInfo", "", null, "https://api.welfare-demo.example/pdd/rp/welfare/welfareInfo");
    }

    public interface WelfareInfoListener {
        void onResponse(HashMap<String, WelfareActivityBean> list);
    }

    /**
     * Rebuilds the same key layout from the cache without a request; null means nothing is cached,
     * while a partial map means some blocks were missing.
     */
    public static HashMap<String, WelfareActivityBean> getWelfareInfo() {
        if (drawInfo == null && discountInfo == null && snapInfo == null) return null;
        HashMap<String, WelfareActivityBean> map = new HashMap<>();
        if (drawInfo != null) {
            map.put("drawInfo", drawInfo);
        }
        if (discountInfo != null) {
            map.put("discountInfo", discountInfo);
        }
        if (snapInfo != null) {
            map.put("snapInfo", snapInfo);
        }
        return map;
    }

    /**
     * Stricter than getWelfareInfo: true only when all three beans exist and each has both a start
     * and an end time.
     */
    public static boolean checkData() {
        return drawInfo != null && discountInfo != null && snapInfo != null
                && drawInfo.getStartTime() != null && drawInfo.getEndTime() != null
                && discountInfo.getStartTime() != null && discountInfo.getEndTime() != null
                && snapInfo.getStartTime() != null && snapInfo.getEndTime() != null;
    }

    /**
     * activityId and newsMap are left as they are.
     */
    public static void clearData() {
        drawInfo = null;
        discountInfo = null;
        snapInfo = null;
    }
}
