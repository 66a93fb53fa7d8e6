// Stand-in for Sofia (com.yanzhenjie.sofia), written for this app: only the members it calls.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Sets an activity's status and navigation bars: colours, dark icons, content drawn beneath. */
@SuppressWarnings("deprecation")
public final class Sofia {

    private final Window window;

    private Sofia(Activity activity) {
        window = activity.getWindow();
    }

    public static Sofia with(Activity activity) {
        return new Sofia(activity);
    }

    /** Lets the content reach up under the status bar. */
    public Sofia invasionStatusBar() {
        addUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return this;
    }

    /** Lets the content reach down under the navigation bar. */
    public Sofia invasionNavigationBar() {
        addUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return this;
    }

    public Sofia statusBarBackground(int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        return this;
    }

    public Sofia navigationBarBackground(int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
        return this;
    }

    /** Dark status bar icons and text, from Android 6.0 on. */
    public Sofia statusBarDarkFont() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }

    private void addUiFlags(int flags) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}
