/*
 * Starts the share screen with an explicit intent and expects it to show a platform popup during
 * setup. It then taps one platform, checks that the popup closes, and checks that a system share
 * chooser is started whose wrapped send intent carries the app's link.
 */
package com.seltalio.dpt.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.ShareAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ShareAppActivity (nothing in the app starts it; Android can): sharing the app's link. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    @Test
    public void aPlatformTapHandsTheAppsLinkToTheShareChooser() {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareAppActivity.class)).setup().get();
        // The popup is read from the application shadow because the screen shows it by itself
        // during setup, and the test holds no reference to it.
        PopupWindow platforms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(platforms.isShowing());
        platforms.getContentView().findViewById(R.id.tv_umeng_wxhy).performClick();
        assertTrue(!platforms.isShowing());
        // Only the next started intent is checked, so it must be the chooser; anything started
        // earlier in setup would be returned first.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, and the text is checked with
        // contains, so words around the link do not matter.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.example/"));
    }
}
