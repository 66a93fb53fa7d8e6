/*
 * Maps each share target of the Umeng share library to its display name. The table is filled once,
 * when the class loads.
 */
package com.seltalio.dpt.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of the share targets, for the share result toasts.
 */
public class Constant {

    private static final Map<SHARE_MEDIA, String> shareMap = new HashMap<>();

    static {
        shareMap.put(SHARE_MEDIA.WEIXIN, "微信");
        shareMap.put(SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈");
        shareMap.put(SHARE_MEDIA.WEIXIN_FAVORITE, "微信收藏");
        shareMap.put(SHARE_MEDIA.QQ, "QQ");
        shareMap.put(SHARE_MEDIA.QZONE, "QQ空间");
        shareMap.put(SHARE_MEDIA.SINA, "新浪微博");
    }

    /**
     * Returns the map itself, not a copy, so a change made by one caller is seen by every later
     * caller. Targets that are not listed give null.
     */
    public static Map<SHARE_MEDIA, String> getShareMap() {
        return shareMap;
    }
}
