package com.seltalio.dpt.coupons;

import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.bean.SESSION;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** What the tests of this area do on the phone: sign in, wait for answers, read and tap views. */
final class Phone {
    private Phone() { }

    /** An account in the stand-in, signed in on the phone as the app leaves it after a login. */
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

    /** Lets the main thread run (answers, frames) until the condition holds, at most ~5 s. */
    static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for: " + what);
    }

    /** Every visible text under the view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The visible view under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view of the pager page whose fragment was given this "position" argument, or null. */
    static View page(androidx.fragment.app.FragmentActivity a, int position) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) that holds the view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The direct child of the list that holds the given text (the row a person would tap). */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }
}
