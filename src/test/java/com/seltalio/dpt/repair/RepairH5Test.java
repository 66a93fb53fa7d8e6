/*
 * Robolectric tests that go from the screen shown after a repair submission,
 * CarRepairSuccessActivity, to the repair-order web pages, and check that the signed-in user's uid
 * reaches the page URL. The upType extra picks the route: 2 opens WebViewActivity1 directly, and 1
 * goes through ImageOrderListActivity to WebViewActivity. The Backend is started once for the
 * class and stopped after both tests, so they share its state and sign in with different phone
 * numbers. followLinks then checks how the WebViewClient of whichever web screen was reached
 * handles a link on the page's own host and a link on another host.
 */
package com.seltalio.dpt.repair;

import static com.seltalio.dpt.repair.Screen.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.ImageOrderListActivity;
import com.seltalio.dpt.ui.activity.CarRepairSuccessActivity;
import com.seltalio.dpt.ui.activity.WebViewActivity;
import com.seltalio.dpt.ui.activity.WebViewActivity1;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.backend.State;

/** The H5 repair orders of the signed-in user (from both screens that open them), and the page's navigation call. */
@RunWith(RobolectricTestRunner.class)
public class RepairH5Test {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Test
    public void myRepairOrdersPageOpensForTheSignedInUser() {
        // Sign in before the screen is built, because the page URL later must end with this user's
        // uid.
        State.User u = Screen.signIn("13900000067");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarRepairSuccessActivity.class).putExtra("upType", 2);
        // setup() runs the activity through its start lifecycle, so btn_vin is laid out and
        // clickable.
        CarRepairSuccessActivity done = Robolectric.buildActivity(CarRepairSuccessActivity.class, i).setup().get();
        done.findViewById(R.id.btn_vin).performClick();
        Intent page = nextStarted(done);
        assertEquals(WebViewActivity1.class.getName(), page.getComponent().getClassName());

        WebViewActivity1 web = Robolectric.buildActivity(WebViewActivity1.class, page).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview_webView)).getLastLoadedUrl();
        // This screen puts the uid after "#?userId=", while WebViewActivity in the other test uses
        // "#/?userId=", so each suffix check is tied to its own activity.
        assertTrue(url, url.endsWith(".html#?userId=" + u.uid));
        followLinks(web);

        // Calls the page-facing method directly, as the page's bridge would, with a JSON object
        // that holds latitude and longitude.
        web.locationMap("{\"lat\":31.2304,\"lng\":121.52}");   // the page asks to navigate to a shop
        assertTrue(ShadowToast.showedToast("无法启动导航"));   // the screen's own failure toast after it is blank
        // returnBack must finish the activity, which isFinishing confirms.
        web.returnBack();
        assertTrue(web.isFinishing());
    }

    @Test
    public void inquiryListOpensTheRepairOrdersPageForTheSignedInUser() {
        State.User u = Screen.signIn("13900000267");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarRepairSuccessActivity.class).putExtra("upType", 1);
        CarRepairSuccessActivity done = Robolectric.buildActivity(CarRepairSuccessActivity.class, i).setup().get();
        done.findViewById(R.id.btn_vin).performClick();
        Intent next = nextStarted(done);
        assertEquals(ImageOrderListActivity.class.getName(), next.getComponent().getClassName());

        ImageOrderListActivity list = Robolectric.buildActivity(ImageOrderListActivity.class, next).setup().get();
        list.findViewById(R.id.orderList).performClick();
        Intent page = nextStarted(list);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview_webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith(".html#/?userId=" + u.uid));
        followLinks(web);
    }

    /** A link followed in the page: the site's own pages load in the screen, other sites open outside it. */
    private static void followLinks(Activity screen) {
        WebView wv = screen.findViewById(R.id.webview_webView);
        // Builds a URL on the same host as the page that is already loaded, so the check holds
        // whatever host the backend served.
        String own = "https://" + Uri.parse(shadowOf(wv).getLastLoadedUrl()).getHost() + "/next.html";
        // The WebViewClient must load an own-host link in the same WebView, so it becomes the last
        // loaded URL.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, own);
        assertEquals(own, shadowOf(wv).getLastLoadedUrl());
        // A link to another host must leave the WebView unchanged and start an ACTION_VIEW intent
        // that carries the link as its data.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://elsewhere.example/page.html");
        assertEquals(own, shadowOf(wv).getLastLoadedUrl());
        Intent out = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://elsewhere.example/page.html", out.getDataString());
    }
}
