// Stand-in for AndPermission (com.yanzhenjie.permission, rc12-style API): checks runtime permissions with ContextCompat.checkSelfPermission.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings. When started from an Activity, onComeback runs
 * the next time that Activity resumes, i.e. when the user comes back.
 */
public final class Setting {
    /** Called when the user returns from the settings screen. */
    public interface Action {
        void onAction();
    }

    private final AndPermission.Options options;
    private Action comeback;

    Setting(AndPermission.Options options) {
        this.options = options;
    }

    public Setting onComeback(Action action) {
        this.comeback = action;
        return this;
    }

    public void start() {
        Context context = options.context();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        final Activity activity = (Activity) context;
        final Application app = activity.getApplication();
        final Action action = comeback;
        Application.ActivityLifecycleCallbacks onReturn = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    action.onAction();
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        };
        if (action != null) {
            app.registerActivityLifecycleCallbacks(onReturn);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No settings screen to go to: the user is back at once.
            if (action != null) {
                app.unregisterActivityLifecycleCallbacks(onReturn);
                action.onAction();
            }
        }
    }
}
