// Stand-in for the Udesk float-window permission helper (udesk.udeskvideo.floatview.permission): a plain stand-in over Android's overlay check.
package udesk.udeskvideo.floatview.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class FloatPermissionManager {
    private static final FloatPermissionManager INSTANCE = new FloatPermissionManager();

    private FloatPermissionManager() {
    }

    public static FloatPermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the app may draw over other apps (always true before Android M). Asks nothing of the
     * user: the caller shows its own dialog when this is false.
     */
    public boolean applyFloatWindow(Context context, boolean showDialog) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
