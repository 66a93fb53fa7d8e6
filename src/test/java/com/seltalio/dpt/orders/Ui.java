package com.seltalio.dpt.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import androidx.core.content.FileProvider;

import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.utils.FileUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** What the orders tests share: a signed-in user, waiting for answers, reading and touching views. */
final class Ui {
    private Ui() { }

    /** A user of the stand-in, signed in the way the app restores a session (prefs + SESSION). */
    static State.User signIn() {
        Backend.reset();
        State.User u = Backend.state().addUser("13800138000", "abc123", null);
        Backend.state().newSid(u);
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit()
                .putString("uid", u.uid).putString("sid", u.sid).putBoolean("isFirstRun", false).commit();
        SESSION.getInstance().setUid(u.uid);
        SESSION.getInstance().setSid(u.sid);
        return u;
    }

    static void signOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().clear().commit();
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }

    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a screen to start", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static boolean shown(Activity a, int id) {
        return shown(a.getWindow().getDecorView(), id);
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Touches a rating bar near its right end (five marks). */
    static void rateFive(View bar) {
        float x = bar.getWidth() - 2, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache, but Robolectric gives each test
     * its own cache folder: forget them before a test takes a photo.
     */
    static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Plays the camera app for a photo the screen asked for (SelectPhoto: request 11 with
     * EXTRA_OUTPUT): writes a picture to the given uri and returns RESULT_OK.
     */
    static void takePhoto(Activity screen) throws Exception {
        Intent camera = nextStarted(screen);
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) throw new AssertionError(camera.toString());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The uri names a file of the app's picture folder (res/xml/file_paths "ownCache/pic").
        File file = new File(FileUtil.getOwnCache() + "/pic", out.getLastPathSegment());
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366aa);
        try (OutputStream os = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
