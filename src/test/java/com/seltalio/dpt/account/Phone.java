package com.seltalio.dpt.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.seltalio.dpt.bean.SESSION;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** What the account tests do as a person with a phone: type, wait for answers, read toasts. */
final class Phone {
    private Phone() { }

    /** Lets the main looper run until the condition holds (answers of the stand-in arrive on it). */
    static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits for the toast with this text (toasts are posted to the main looper). */
    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> Objects.equals(text, ShadowToast.getTextOfLatestToast()));
    }

    static Intent waitForStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static SharedPreferences userInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /** Nobody signed in: the state the app starts in after a log-out. */
    static void signedOut() {
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
        userInfo().edit().clear().putBoolean("isFirstRun", false).commit();
        ShadowToast.reset();
    }

    /**
     * A signed-in user as the app keeps one after a sign-in: the stand-in knows the user and its
     * session, SESSION and the prefs "userInfo" hold uid/sid/phoneNumber.
     */
    static State.User signedIn(String phone) {
        State.User u = Backend.state().addUser(phone, "abc12345", null);
        Backend.state().newSid(u);
        SESSION.getInstance().setUid(u.uid);
        SESSION.getInstance().setSid(u.sid);
        userInfo().edit().putString("uid", u.uid).putString("sid", u.sid).putString("phoneNumber", phone).commit();
        return u;
    }
}
