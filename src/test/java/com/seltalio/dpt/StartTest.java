/*
 * Robolectric tests of the app's start that build real activities and follow the intents they
 * start, instead of letting them launch. waitForNextActivity is the shared step: it pumps the main
 * looper until the given activity has started something. The backend runs across the whole class.
 * The tests depend on the isFirstRun flag in the userInfo preferences, which each test either
 * leaves unset or sets to false before building the splash.
 */
package com.seltalio.dpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.fragment.IndexFragment;
import com.seltalio.dpt.newpackage.fragment.MineFragment;
import com.seltalio.dpt.ui.activity.GalleryImageActivity;
import com.seltalio.dpt.ui.activity.SplashActivity;
import com.seltalio.dpt.ui.base.BaseData;
import com.seltalio.dpt.ui.fragment.FindFragment;
import com.seltalio.dpt.ui.fragment.ShoppingCartFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.Backend;

/** The start (first run and later runs) and the four tabs, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, so delayed
     * posts and background replies can land. Robolectric removes the intent it returns from its
     * queue. After about five seconds without one, the test fails.
     */
    private static Intent waitForNextActivity(android.app.Activity from) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("no activity started");
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreenAndIsRemembered() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guide = waitForNextActivity(splash);
        // With the flag never set, the splash takes the first-run path to the guide screen.
        assertEquals(GalleryImageActivity.class.getName(), guide.getComponent().getClassName());

        GalleryImageActivity gallery = Robolectric.buildActivity(GalleryImageActivity.class, guide).setup().get();
        gallery.findViewById(R.id.btn_go).performClick();
        assertEquals(NewMainActivity.class.getName(), waitForNextActivity(gallery).getComponent().getClassName());
        // Reading with a default of true means this passes only if the flow actually stored false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true));
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(NewMainActivity.class.getName(), waitForNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void theClosedSplashLeavesTheMainScreenOnTheNavigationPath() {
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        // path is read statically and may already hold entries from earlier activities, so the
        // check looks at the index where this run's first new entry lands.
        int before = BaseData.path.size();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(NewMainActivity.class, waitForNextActivity(splash.get())).setup();
        // The splash is torn down only after the main screen exists, so the assertion shows that
        // destroying the splash did not drop the main screen's entry.
        splash.pause().stop().destroy();
        assertEquals("NewMainActivity", BaseData.path.get(before));
    }

    @Test
    public void eachTabShowsItsFragment() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // buttons and fragments are parallel arrays: checking buttons[i] must show fragments[i].
        // Home comes last, so switching back from another tab is covered too.
        int[] buttons = {R.id.rb_category, R.id.rb_shopping, R.id.rb_my, R.id.rb_home};
        Class<?>[] fragments = {FindFragment.class, ShoppingCartFragment.class, MineFragment.class, IndexFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            ((RadioButton) main.findViewById(buttons[i])).setChecked(true);
            ShadowLooper.idleMainLooper();
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // If several fragments are visible, the last one in the manager's list wins. If
                // none is visible, shown stays null and isInstance fails.
                if (f.isVisible()) shown = f;
            }
            assertTrue("tab " + i, fragments[i].isInstance(shown));
        }
    }
}
