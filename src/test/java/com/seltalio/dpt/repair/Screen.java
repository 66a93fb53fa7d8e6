package com.seltalio.dpt.repair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** What the repair tests share: waiting for the stand-in's answers, reading and tapping the screen. */
final class Screen {
    private Screen() { }

    /** As waitFor, and on failure tells what the screen showed. */
    static void waitFor(String what, View screen, BooleanSupplier done) {
        try {
            waitFor(what, done);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + texts(screen) + "; the stand-in got "
                    + Backend.requests());
        }
    }

    /** Runs the main looper (frames included) until the condition holds; fails after about 5 s. */
    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited in vain for " + what);
    }

    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next of the app's own screens started from `from`, passing over other apps' intents (camera, chooser). */
    static Intent nextOwnScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a started screen of the app", () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** Every text shown under root (visible views only). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static boolean shows(View root, String text) {
        for (String t : texts(root)) if (t.contains(text)) return true;
        return false;
    }

    /** The first visible view under root whose text contains `text`. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the first view under v (v included) that reacts to a tap. */
    static void clickInside(View v) {
        View target = tappable(v);
        if (target == null) throw new AssertionError("nothing to tap in " + v);
        target.performClick();
    }

    private static View tappable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View t = tappable(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the button of that text in the latest dialog (a picker's 确定). */
    static void pickInLatestDialog(String button) {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    /** Opens the area dialog (ChangeAddressDialog) by its trigger and takes its first area, or the first of that province. */
    static void pickArea(View trigger, int province) {
        trigger.performClick();
        waitFor("the area dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure) != null);
        Dialog area = ShadowDialog.getLatestDialog();
        waitFor("the regions", () -> ReflectionHelpers.getField(area, "strArea") != null);
        if (province > 0) {
            Object wheel = area.findViewById(R.id.wv_address_province);
            ReflectionHelpers.callInstanceMethod(wheel, "setCurrentItem",
                    ReflectionHelpers.ClassParameter.from(int.class, province));
        }
        area.findViewById(R.id.btn_myinfo_sure).performClick();
    }

    /** Adds a photo through the screen's add tile and 拍照, as the camera returns it, and waits for its upload. */
    static void addPhoto(Activity a, GridView grid) throws Exception {
        forgetFileProviderFolders();
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);   // the add tile
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);  // 拍照
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        File shot = ReflectionHelpers.getField(a, "mPicture");   // where the camera writes the photo
        shot.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        Map<String, String> uploads = ReflectionHelpers.getField(a, "imageUrlMap");
        waitFor("the photo uploaded", () -> !uploads.isEmpty() && uploads.values().iterator().next().startsWith("http"));
    }

    /**
     * FileProvider keeps the folders it serves per authority in a static cache, filled by the first
     * app of this JVM; each Robolectric test runs a new app with folders of its own.
     */
    static void forgetFileProviderFolders() {
        Map<?, ?> cache = ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache");
        cache.clear();
    }

    /** A user of the stand-in, signed in as the app keeps it (SESSION and the prefs it restores from). */
    static State.User signIn(String phone) {
        State st = Backend.state();
        State.User u = st.userByPhone(phone);
        if (u == null) u = st.addUser(phone, "abc12345", null);
        st.newSid(u);
        SESSION.getInstance().setUid(u.uid);
        SESSION.getInstance().setSid(u.sid);
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("uid", u.uid).putString("sid", u.sid).putString("phoneNumber", phone).commit();
        return u;
    }

    static void signOut() {
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }
}
