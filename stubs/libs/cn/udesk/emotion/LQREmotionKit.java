// Stand-in for the Udesk emotion kit (cn.udesk.emotion.LQREmotionKit): a plain stand-in that holds the application context.
package cn.udesk.emotion;

import android.content.Context;

public final class LQREmotionKit {
    private static Context context;

    private LQREmotionKit() {
    }

    /** Keeps the application context; the app's start-up is expected to call this. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The context given to init, or null before init. */
    public static Context getContext() {
        return context;
    }
}
