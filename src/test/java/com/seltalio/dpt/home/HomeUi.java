package com.seltalio.dpt.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.bean.SESSION;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stub.backend.Backend;
import stub.backend.State;

/** What the home-area tests share: waiting for the stand-in's answers and finding what the screen shows. */
final class HomeUi {
    private HomeUi() { }

    /** Lets the main looper run until the condition holds (async answers from the stand-in). */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static <T> T waitForValue(String what, Supplier<T> value) {
        Object[] box = new Object[1];
        waitFor(what, () -> (box[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    static Intent nextActivity(Activity from) {
        return waitForValue("a screen started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).getNextStartedActivity());
    }

    /** Lays the window out (as a frame would) and returns the view showing exactly this text, or null. */
    static View findText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return find(root, text);
    }

    /** Every text on screen, for failure messages. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.isShown()) b.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A person's tap on the text: the nearest view that reacts to clicks takes it. */
    static void tapText(View root, String text) {
        View v = waitForValue("\"" + text + "\" on screen", () -> findText(root, text));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A user known to the stand-in, signed in as the app keeps it (SESSION and the "userInfo" prefs). */
    static State.User signIn(String phone) {
        State.User u = Backend.state().userByPhone(phone);
        if (u == null) u = Backend.state().addUser(phone, "abc12345", new JsonObject());
        String sid = Backend.state().newSid(u);
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("uid", u.uid).putString("sid", sid).putString("phoneNumber", phone).commit();
        SESSION.getInstance().setUid(u.uid);
        SESSION.getInstance().setSid(sid);
        return u;
    }

    /**
     * Each Robolectric test has its own data folder, but androidx FileProvider keeps the folders
     * it saw first in a static cache: forget them, as a new process would.
     */
    static void newDataDir() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void signOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("uid", "").putString("sid", "").commit();
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }
}
