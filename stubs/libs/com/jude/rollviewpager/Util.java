// Stand-in for RollViewPager (com.jude.rollviewpager), written for this app: only the members it calls.
package com.jude.rollviewpager;

import android.content.Context;

public final class Util {

    private Util() {
    }

    /** dp to pixels at the context's density. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
