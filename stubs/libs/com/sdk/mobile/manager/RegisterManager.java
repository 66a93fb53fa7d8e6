// Stand-in for the carrier one-key sign-in SDK (com.sdk.*): a plain stand-in, sign-in never completes.
package com.sdk.mobile.manager;

import com.sdk.base.api.OnCustomViewListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the click listeners for custom views of the carrier's sign-in page. That page is never
 * shown here, so they are never called.
 */
public final class RegisterManager {
    private static final RegisterManager INSTANCE = new RegisterManager();

    private final Map<String, OnCustomViewListener> listeners = new HashMap<>();

    private RegisterManager() {
    }

    public static RegisterManager getInstance() {
        return INSTANCE;
    }

    public void setCustomViewListener(String viewTag, OnCustomViewListener listener) {
        listeners.put(viewTag, listener);
    }
}
