package com.chuanglan.shanyan_sdk.listener;

import java.util.HashMap;
import java.util.Map;

/** Keeps, per view tag, the click callback for that view of the sign-in page. */
public class ShanYanRegistListener {
    private static final ShanYanRegistListener instance = new ShanYanRegistListener();

    private final Map<String, ShanYanCustomInterface> customViewListeners = new HashMap<>();

    public static ShanYanRegistListener getInstance() {
        return instance;
    }

    public void setCustomViewListener(String viewTag, ShanYanCustomInterface listener) {
        customViewListeners.put(viewTag, listener);
    }
}
