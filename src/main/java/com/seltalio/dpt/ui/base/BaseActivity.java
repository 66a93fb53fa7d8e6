package com.seltalio.dpt.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.seltalio.dpt.dao.entity.BehaviorName;
import com.seltalio.dpt.dao.util.BehaviorUtilKt;
import com.seltalio.dpt.utils.ActivityManager;
import com.seltalio.dpt.utils.Logger;

/**
 * Base of the app's activities. Like BaseFragment it keeps the navigation path and records each
 * visible period as a behavior; it also registers itself in ActivityManager.liveActivityList so
 * the whole app can be finished at once.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseData {

    /**
     * The "userInfo" preferences (uid, sid, phoneNumber, city, isFirstRun, DeviceId, channel...)
     * and one editor on them.
     */
    public SharedPreferences shared;
    public SharedPreferences.Editor editor;

    /**
     * A main-thread handler for posting work from background callbacks, e.g. upload progress.
     * Screens that react to particular messages declare their own.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * When the current online period began, in milliseconds. It is set on the first resume after
     * it was 0; a pause adds the period to prefs "lastTime" and puts it back to 0. LotteryActivity
     * reports lastTime plus the running period and clears both.
     */
    public static long startTime;

    long behaviorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path.add(this.getClass().getSimpleName());
        ActivityManager.liveActivityList.add(this);
        shared = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = shared.edit();
        Logger.i("BaseActivity", "onCreate: " + this.getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        // Kept so onPause updates the same record this resume created.
        behaviorId = BehaviorUtilKt.saveBehavior(BehaviorName.IN, path.toString(), getClass().getSimpleName(), false, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (startTime != 0) {
            shared.edit().putLong("lastTime", shared.getLong("lastTime", 0L) + System.currentTimeMillis() - startTime).apply();
            startTime = 0;
        }
        BehaviorUtilKt.updateBehavior(behaviorId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.liveActivityList.remove(this);
        // Removes this activity's own latest entry; the int index selects remove(int index).
        int index = path.lastIndexOf(this.getClass().getSimpleName());
        if (index >= 0) {
            path.remove(index);
        }
    }
}
