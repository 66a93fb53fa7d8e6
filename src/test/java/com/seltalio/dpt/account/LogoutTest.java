/*
 * Drives the two log-out entry points, the settings screen and the user centre, against the stub
 * backend, and checks both buttons of the confirmation dialog. Each test starts from a user signed
 * in through Phone.signedIn with a cart count of 3. assertSignedOut can therefore tell that the
 * in-memory session, the stored uid, sid and phone, and the count were all reset. The settings
 * test also records the Integers posted on the default EventBus and expects LoginActivity to be
 * started next, while the user-centre test expects the screen to finish.
 */
package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.UserCenterActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.SettingActivity;
import com.seltalio.dpt.utils.SingleNum;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;

/** Log out from the settings screen and from the user centre. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Runs once per class; each test resets the backend in its own setup instead of restarting it.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    /** What the cart badge (NewMainActivity.onEvent(Integer)) is told. */
    public static class Badge {
        /**
         * Every Integer posted while registered, in posting order; the test only asks whether a 0
         * is among them, so other counts before or after do not fail it.
         */
        final List<Integer> counts = new ArrayList<>();

        @Subscribe
        public void onEvent(Integer count) { counts.add(count); }
    }

    /**
     * Order matters: the backend is reset before Phone.signedIn adds the user to it, and the prefs
     * are cleared first so no key from an earlier test survives.
     */
    @Before
    public void signedIn() {
        Backend.reset();
        Phone.signedOut();
        Phone.signedIn("13600000021");
        // Nonzero on purpose, so the 0 asserted later proves the log-out reset it.
        SingleNum.getInstance().shopCartNumber = 3;
    }

    private static void assertSignedOut() {
        assertEquals("", SESSION.getInstance().getUid());
        assertEquals("", SESSION.getInstance().getSid());
        // The default "x" makes a missing key fail, so each of the three keys must still be
        // present and set to the empty string.
        assertEquals("", Phone.userInfo().getString("uid", "x"));
        assertEquals("", Phone.userInfo().getString("sid", "x"));
        assertEquals("", Phone.userInfo().getString("phoneNumber", "x"));
        assertEquals(0, SingleNum.getInstance().shopCartNumber);
    }

    @Test
    public void logOutFromSettingsClearsTheSessionAndOpensLogin() {
        Badge badge = new Badge();
        // Registered before the activity is built so posts during setup and the click are caught;
        // the finally block unregisters it so later tests do not post into this instance.
        EventBus.getDefault().register(badge);
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
            View exit = settings.findViewById(R.id.setting_exitLogin);
            assertEquals(View.VISIBLE, exit.getVisibility());
            exit.performClick();
            // The first click only opens a dialog; the log-out itself runs from its yes button,
            // found through the latest dialog Robolectric recorded.
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

            assertSignedOut();
            assertTrue(badge.counts.contains(0));
            // waitForStarted keeps idling the main looper, up to 500 rounds about 10 ms apart,
            // until the settings screen has started an activity.
            assertEquals(LoginActivity.class.getName(), waitForStarted(settings).getComponent().getClassName());
        } finally {
            EventBus.getDefault().unregister(badge);
        }
    }

    @Test
    public void logOutFromTheUserCentreClearsTheSessionAndCloses() {
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)).setup().get();
        View logout = centre.findViewById(R.id.rl_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        assertSignedOut();
        // Unlike settings, the user centre must close itself rather than open another screen.
        assertTrue(centre.isFinishing());
    }

    @Test
    public void cancellingTheDialogKeepsTheSession() {
        String uid = SESSION.getInstance().getUid();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(R.id.setting_exitLogin).performClick();
        // The no button must leave both the in-memory uid and the stored prefs uid as captured
        // before the screen opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(uid, SESSION.getInstance().getUid());
        assertEquals(uid, Phone.userInfo().getString("uid", ""));
    }
}
