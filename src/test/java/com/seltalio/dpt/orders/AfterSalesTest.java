/*
 * Drives the web-based after-sales and refund screens end to end against a stub backend that is
 * started once per class, with a user signed in before each test and out after it. The page helper
 * stands in for the page's script by calling the screens' bridge methods, and lastScript reads
 * back what the screen last evaluated into the page. Each step is therefore a bridge call followed
 * by a wait on the next script. reasonAndPhoto is the shared flow of picking a reason and
 * uploading one photo, run once a screen has been reached from its own entry point.
 */
package com.seltalio.dpt.orders;

import static com.seltalio.dpt.orders.Ui.nextStarted;
import static com.seltalio.dpt.orders.Ui.text;
import static com.seltalio.dpt.orders.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.HistoryServiceActivity;
import com.seltalio.dpt.newpackage.activity.ImageHistoryDetailActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.RefundProductActivity;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.WheelView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/**
 * The after-sales request page and the refund of an inquiry order. The pages come from the
 * backend and Robolectric's WebView runs no script, so the tests call the screens' JS bridge
 * ("android") the way the page does, and read the calls the screens make back into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    /**
     * Set by signIn before each test; its uid and sid are what the bridge must report, and seeded
     * orders are created under its uid.
     */
    private State.User user;

    /**
     * Started once for the class and stopped after it; each test seeds what it needs through
     * Backend.state().
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() { user = Ui.signIn(); }

    @After
    public void signOut() { Ui.signOut(); }

    /** Calls a bridge method as the page does, on a thread of the WebView's and not the main thread. */
    private static Object page(Activity a, String method, Object... args) throws Exception {
        // Robolectric's WebView shadow keeps the objects registered as JavaScript interfaces, so
        // the bridge is fetched under the name the page uses.
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webview_webView));
        Object bridge = web.getJavascriptInterface("android");
        // Methods are matched by name only, so the first declared method with that name is invoked
        // and the arguments must fit it; an unknown name ends in the AssertionError below.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                // One-element arrays let the lambda hand back its result and failure, because it
                // can capture only effectively final locals.
                Object[] result = new Object[1];
                Exception[] failure = new Exception[1];
                // A real WebView calls the bridge off the main thread, so invoking it on a
                // separate thread here brings out code that touches views without posting to the
                // main thread.
                Thread js = new Thread(() -> {
                    try {
                        result[0] = m.invoke(bridge, args);
                    } catch (Exception e) {
                        failure[0] = e;
                    }
                });
                js.start();
                // join waits until the call returns, so anything the bridge posted to the main
                // looper is already queued when the looper is idled.
                js.join();
                // Reflection wraps the bridge's own error in InvocationTargetException, and that
                // is rethrown unchanged so the test fails with the bridge's error as its cause.
                if (failure[0] != null) throw failure[0];
                // Runs the main-thread work the bridge posted, such as showing a dialog, before
                // the caller looks for it.
                ShadowLooper.idleMainLooper();
                return result[0];
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    /**
     * Returns null until the screen has evaluated any script, which is why the waits check for
     * null before calling startsWith.
     */
    private static String lastScript(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview_webView)).getLastEvaluatedJavascript();
    }

    /** The page asks for a reason (wheel dialog), then for a photo; the screen answers into the page. */
    private void reasonAndPhoto(Activity screen) throws Exception {
        // jumpNext is the bridge call that opens the reason wheel as a dialog.
        page(screen, "jumpNext");
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertEquals("请选择退货原因", text(wheel.getWindow().getDecorView(), R.id.tv_share_title));
        // Confirming without spinning takes the wheel's first entry, so the page receives the
        // first reason with index 0.
        wheel.findViewById(R.id.btn_myinfo_sure).performClick();
        waitFor("the reason in the page", () -> "javascript:getFeedType('质量问题',0)".equals(lastScript(screen)));

        Ui.forgetFileProviderRoots();
        page(screen, "selectPhoto", "3");
        // Item 0 of the source dialog is the camera choice; Ui.takePhoto then supplies the picture
        // to the screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // 拍照
        Ui.takePhoto(screen);
        waitFor("the photo in the page", () -> lastScript(screen) != null && lastScript(screen).startsWith("javascript:showImage('"));
        // The image shown in the page ends with the uploaded file's name, and the backend's upload
        // count of 1 confirms that exactly one upload was made.
        assertTrue(lastScript(screen), lastScript(screen).endsWith("/standin/img/images-upload-1.png')"));
        assertEquals(1, OrdersSeed.uploads(Backend.state()));
    }

    @Test
    public void afterSalesPageFromTheMineTab() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        // Checking the radio button switches to the mine tab; its entries show up later, hence the
        // wait on isShown.
        waitFor("the mine tab", () -> main.findViewById(R.id.rl_history_service).isShown());
        main.findViewById(R.id.rl_history_service).performClick();
        Intent intent = nextStarted(main);
        assertEquals(HistoryServiceActivity.class.getName(), intent.getComponent().getClassName());
        HistoryServiceActivity screen = Robolectric.buildActivity(HistoryServiceActivity.class, intent).setup().get();
        assertEquals("https://portal.example/xiuxiu_web/refundAfter.html",
                shadowOf((WebView) screen.findViewById(R.id.webview_webView)).getLastLoadedUrl());
        // The bridge reports the signed-in user as uid and sid joined by a comma, so uid 7 and sid
        // abc would give "7,abc".
        assertEquals(user.uid + "," + user.sid, page(screen, "getUserInfo"));
        reasonAndPhoto(screen);
        // finishPage is how the page closes the screen; isFinishing shows that the bridge reached
        // finish on the main thread.
        page(screen, "finishPage");
        assertTrue(screen.isFinishing());
    }

    /** The camera answers a screen recreated meanwhile (the camera app took the memory): the photo still reaches the page. */
    @Test
    public void aPhotoReachesThePageAfterTheScreenWasRecreated() throws Exception {
        // The controller is kept rather than only the activity, so the test can recreate the
        // screen between asking for the photo and delivering it.
        ActivityController<HistoryServiceActivity> screen = Robolectric.buildActivity(HistoryServiceActivity.class).setup();
        Ui.forgetFileProviderRoots();
        page(screen.get(), "selectPhoto", "3");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // 拍照
        // Recreation replaces the activity that asked for the camera; screen.get() then returns
        // the new instance, which must still route the photo to its page.
        screen.recreate();
        Ui.takePhoto(screen.get());
        waitFor("the photo in the page", () -> lastScript(screen.get()) != null && lastScript(screen.get()).startsWith("javascript:showImage('"));
    }

    /** The page is closed while its photo uploads: the upload's answer finds no page, and nothing fails. */
    @Test
    public void aPhotoUploadEndingAfterThePageClosed() throws Exception {
        ActivityController<HistoryServiceActivity> screen = Robolectric.buildActivity(HistoryServiceActivity.class).setup();
        Ui.forgetFileProviderRoots();
        page(screen.get(), "selectPhoto", "3");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The map is read by reflection and kept after the screen is destroyed; the upload's
        // address landing in it shows that the callback ran to completion.
        Map<String, String> uploads = ReflectionHelpers.getField(screen.get(), "imageUrlMap");
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A default handler captures exceptions thrown on the callback's background thread, which
        // would otherwise not fail the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Ui.takePhoto(screen.get());
            screen.pause().stop().destroy();
            // Waits until the first stored value is an http address, as written by the upload's
            // answer; next() assumes the map already holds the picked photo's entry.
            waitFor("the upload's answer", () -> uploads.values().iterator().next().startsWith("http"));
            Thread.sleep(200);   // the callback's thread ends after storing the address
        } finally {
            // Restored in finally so the capturing handler does not outlive this test, even when
            // the wait fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The message is the crash text, or "null" when nothing was caught.
        assertNull(String.valueOf(crash[0]), crash[0]);
    }

    @Test
    public void theReasonWheelHoldsOnlyTheReturnReasons() throws Exception {
        HistoryServiceActivity screen = Robolectric.buildActivity(HistoryServiceActivity.class).setup().get();
        page(screen, "jumpNext");
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.wheelview)).setCurrentItem(Integer.MAX_VALUE);   // spun to the last reason
        wheel.findViewById(R.id.btn_myinfo_sure).performClick();
        waitFor("the reason in the page", () -> lastScript(screen) != null && lastScript(screen).startsWith("javascript:getFeedType("));
        assertEquals("javascript:getFeedType('其他',6)", lastScript(screen));
    }

    @Test
    public void refundAProductOfAnInquiryOrder() throws Exception {
        // The value 5 is passed to the seed as is; the wait below shows it must read as 完成 on the
        // detail screen before after-sales is offered.
        String sn = OrdersSeed.inquiryOrder(Backend.state(), user.uid, 1767603600000L, 5);
        ImageHistoryDetailActivity detail = Robolectric.buildActivity(ImageHistoryDetailActivity.class,
                new Intent().putExtra("orderId", sn)).setup().get();
        waitFor("the done order", () -> text(detail, R.id.order_status).equals("完成"));
        assertEquals("申请售后", text(detail, R.id.buy_now));
        detail.findViewById(R.id.buy_now).performClick();
        // The after-sales button opens a choice dialog, and its first item leads to the product
        // refund screen.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = pick.getListView();
        // The row view is built straight from the adapter so that the click carries a real view.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Intent intent = nextStarted(detail);
        assertEquals(RefundProductActivity.class.getName(), intent.getComponent().getClassName());
        RefundProductActivity screen = Robolectric.buildActivity(RefundProductActivity.class, intent).setup().get();
        assertEquals("https://app.store.example/xiuxiu_web/appApplicationRefund.html",
                shadowOf((WebView) screen.findViewById(R.id.webview_webView)).getLastLoadedUrl());
        String order = (String) page(screen, "getOrder");
        // The order string starts with 1, the user id, the order number with its first two
        // characters replaced by XD, and the price 268.0; for example, a seeded number ab42 would
        // be expected as XD42.
        assertTrue(order, order.startsWith("1," + user.uid + ",XD" + sn.substring(2) + ",268.0,"));
        reasonAndPhoto(screen);
    }
}
