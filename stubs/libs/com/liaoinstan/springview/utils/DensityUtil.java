// Stand-in for SpringView (com.liaoinstan.springview), written for this app: only the members it calls.
package com.liaoinstan.springview.utils;

import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** dp to pixels at the screen's density. */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
