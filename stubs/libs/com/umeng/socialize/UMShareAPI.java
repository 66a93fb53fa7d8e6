// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, third-party sign-in never completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * There is no sign-in service behind this stand-in: getPlatformInfo reports an error to the
 * listener and never a profile.
 */
public final class UMShareAPI {
    /** Action code passed to the listener for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Nothing is started for a result here, so there is nothing to hand back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("sign-in with " + platform + " is not available"));
    }
}
