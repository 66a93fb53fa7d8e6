/*
 * Opens the main screen under Robolectric and checks that the home page shows the banners, service
 * icons and news titles that the local Backend serves, and that failed requests appear as toasts.
 * The Backend runs for the whole class; unlike ShopTest, it is not reset between tests. Each test
 * starts signed out, with stored user data cleared, first-run marked done and the toast history
 * emptied. openHome gets past the agreement dialog. The tree helpers then read visible texts, find
 * views by type and bind news rows directly.
 */
package com.seltalio.dpt.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.view.CategoryView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/**
 * Issue 3, item 4: the home screen shows the banners, service icons and news titles the stand-in
 * serves from its seed data (catalogue.json); a failing request shows the app's own error toast.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFromStandInTest {

    /**
     * The Backend is started once for the class and stopped after the last test; the
     * network-failure test stops it for a while and starts it again.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void laterRunSignedOut() {
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
        // Editor.clear() is applied before the other edits in the same commit, so isFirstRun=false
        // survives the clear.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit().clear().putBoolean("isFirstRun", false).commit();
        // Emptying the toast history makes the latest toast one that this test produced.
        ShadowToast.reset();
    }

    /**
     * Polls the same way as ShopTest, up to 500 rounds of looper idle and a 10 ms sleep. On
     * timeout the message lists the toast count, the latest toast, the request log and the latest
     * dialog, to show what the screen did instead.
     */
    private static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what + "; toasts " + ShadowToast.shownToastCount() + " latest "
                + ShadowToast.getTextOfLatestToast() + "; requests " + Backend.requests() + "; dialog " + ShadowDialog.getLatestDialog());
    }

    /** The main screen as SplashActivity starts it, with the user agreement accepted. */
    private static NewMainActivity openHome() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Clicks btn_s only if the latest dialog holds that button; with no dialog, or a different
        // one, the screen is returned unchanged.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_s) != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_s).performClick();
        }
        return main;
    }

    /**
     * Appends the non-empty, untrimmed texts of visible TextViews, depth-first, to the given list.
     * Visibility is checked first, so a hidden group skips its whole subtree.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that can return the start view itself; it returns null when no view
        // of the type exists.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static List<String> shown(NewMainActivity main) {
        return texts(main.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void homeShowsTheSeedBannersServiceIconsAndNewsTitles() {
        NewMainActivity main = openHome();
        // service icons of the "icon_home" scene
        waitUntil("service icons", () -> shown(main).contains("预约保养"));
        for (String icon : new String[] {"预约保养", "汽配商城", "拍照找件", "附近门店", "机油AI", "违章查询"}) {
            assertTrue(icon + " in " + shown(main), shown(main).contains(icon));
        }
        // the three banners of the "banner_home" scene
        RollPagerView banners = find(main.getWindow().getDecorView(), RollPagerView.class);
        waitUntil("banners", () -> banners.getViewPager().getAdapter() != null);
        assertEquals(3, ((LoopPagerAdapter) banners.getViewPager().getAdapter()).getRealCount());
        // scrolled down: the news tabs, and the rows of the "推荐" list (all categories, newest first)
        RecyclerView home = main.findViewById(R.id.javaRecyclerView);
        // Scrolling to the last position makes the home list bind its lower sections, where the
        // news tabs are.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        waitUntil("news tabs", () -> shown(main).contains("行业动态"));
        for (String tab : new String[] {"推荐", "用车知识", "保养常识", "行业动态"}) {
            assertTrue(tab + " in " + shown(main), shown(main).contains(tab));
        }
        CategoryView news = find(main.getWindow().getDecorView(), CategoryView.class);
        // CategoryView is passed as a RecyclerView. Its rows are bound directly, so the titles
        // count even for rows that are not on screen.
        waitUntil("news rows", () -> newsTitles(news).size() == 6);
        assertEquals("汽配电商助力门店降本", newsTitles(news).get(0));
        assertTrue(newsTitles(news).contains("冬季用车：胎压多少才合适"));
    }

    /** The titles the news list's rows show, each row bound as the list binds it. */
    private static List<String> newsTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder for each position with that position's view type.
            // Rows without a non-empty tv_title are skipped. A null adapter gives an empty list.
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            View title = h.itemView.findViewById(R.id.tv_title);
            if (title instanceof TextView && ((TextView) title).getText().length() > 0) titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    @Test
    public void withTheStandInDownTheAppSaysTheNetworkFailed() {
        // With the Backend stopped, every home request fails. The finally block starts it again,
        // so later tests and the class teardown find it running.
        Backend.stop();
        try {
            openHome();
            waitUntil("network toast", () -> "网络异常，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Backend.start();
        }
    }

    @Test
    public void aRefusalShowsTheStandInsErrorText() {
        // signed in as a user the stand-in does not know (e.g. a session from before the stand-in restarted):
        // the mine tab's user-info request is answered {"status":{"succeed":0,"error_desc":"请先登录"}}
        SESSION.getInstance().setUid("99999");
        // The unknown session is set only in SESSION; the preferences stay cleared.
        SESSION.getInstance().setSid("gone");
        NewMainActivity main = openHome();
        ((android.widget.RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        // showedToast matches any toast shown since the reset, not only the latest one.
        waitUntil("error toast", () -> ShadowToast.showedToast("请先登录"));
    }
}
