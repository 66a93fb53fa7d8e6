/*
 * Robolectric tests for the welfare deal list, the deal detail and its checkout, the lottery web
 * screen and the online-time bookkeeping, all run against the Backend server. The server starts
 * once for the class and is reset before each test, so every test seeds only what it needs. Each
 * test signs in its own phone number through Phone.signIn, builds screens with Robolectric, and
 * then polls with Phone.waitUntil until the server's answers appear as views, toasts or started
 * intents. Backend.requests() shows what the app sent, and Backend.state() shows what the server
 * recorded, such as task and online-time lists, stock and orders.
 */
package com.seltalio.dpt.coupons;

import static com.seltalio.dpt.coupons.Phone.find;
import static com.seltalio.dpt.coupons.Phone.signIn;
import static com.seltalio.dpt.coupons.Phone.texts;
import static com.seltalio.dpt.coupons.Phone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.CouponActivity;
import com.seltalio.dpt.newpackage.activity.CouponHelpActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.welfare.LotteryActivity;
import com.seltalio.dpt.newpackage.activity.welfare.WelfareProductDetailActivity;
import com.seltalio.dpt.newpackage.activity.welfare.WelfareProductListActivity;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.base.BaseActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Welfare deals, buying one, the lottery page and its tasks. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {
    /**
     * Product name that the list, detail and checkout assertions all look for; Phone.find compares
     * whole texts, so it must match the shown name exactly.
     */
    private static final String OIL = "美孚1号 全合成机油 5W-30 4L";

    /**
     * One server serves every test in the class, and the reset before each test clears what
     * earlier tests left behind, such as the order test's stock drop from 50 to 49.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void freshBackend() { Backend.reset(); }

    /**
     * Frames run only as the clock moves on, as on a phone: the detail's buyers strip starts its
     * next pass as each one ends, and with frames at one instant its passes would never stop.
     */
    private static void framesFollowTheClock() {
        // Both detail tests call this before the detail screen is built; waitUntil then moves the
        // main looper on by 16 ms per step, so each step lets frames run.
        ShadowChoreographer.setPaused(true);
    }

    private static Intent detailIntent(String id, String activityType) {
        // Builds the intent that opens the deal detail screen.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WelfareProductDetailActivity.class);
        in.putExtra("id", id);
        in.putExtra("activityType", activityType);
        // The activityId is fixed at "20", the same value the lottery test gives setActivityId;
        // activityType "2" is the type the list sends for a regular deal.
        in.putExtra("activityId", "20");
        return in;
    }

    // ---- browse welfare deals ---------------------------------------------------------------------

    @Test
    public void welfareDealsListDiscountsSnapUpsAndTheCampaignDatesAndOpenADeal() {
        signIn("13900000177");
        WelfareProductListActivity list = Robolectric.buildActivity(WelfareProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelfareProductListActivity.class)).setup().get();
        View root = list.getWindow().getDecorView();
        // Waits for both the regular deal's name and the snap-up's buyer count, so neither find
        // call below can return null.
        waitUntil("deals shown", () -> find(root, OIL) != null && find(root, "已抢人数：180") != null);
        assertTrue(texts(root).contains("299.0"));
        assertTrue(texts(root).contains("原价:\u00a5428.0"));
        waitUntil("campaign dates", () -> ((TextView) list.findViewById(R.id.tv_welfare_notes)).getText().toString()
                .contains("抽奖活动时间：2024-01-01 至 2030-12-31"));
        assertTrue(((TextView) list.findViewById(R.id.tv_welfare_notes)).getText().toString()
                .contains("1元抢好物时间：2024-03-01 至 2030-12-31"));

        // rowOf climbs from the name's text view up to its RecyclerView row, so the buy button
        // that gets clicked belongs to this deal and not to another row.
        Phone.rowOf(find(root, OIL)).findViewById(R.id.tv_buy).performClick();
        // The tap opens the detail without a server call, so the intent can be taken at once; the
        // snap-up below waits because it first checks the buy limit with the server.
        Intent deal = shadowOf(list).getNextStartedActivity();
        assertEquals(WelfareProductDetailActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("101", deal.getStringExtra("id"));
        assertEquals("2", deal.getStringExtra("activityType"));

        // The 1-yuan snap-up passes the buy-limit check first.
        View snapPage = (View) find(root, "已抢人数：180").getParent().getParent().getParent();
        // The snap-up card is reached three parents above its buyer-count text, which depends on
        // that card's view nesting.
        snapPage.findViewById(R.id.tv_single_welfare_product_buy).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity on the
        // next line still returns it.
        waitUntil("snap-up opened", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent snap = shadowOf(list).getNextStartedActivity();
        assertEquals("201", snap.getStringExtra("id"));
        assertEquals("3", snap.getStringExtra("activityType"));
        // Recorded requests are strings that begin with the method and path, so startsWith matches
        // whatever follows.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.startsWith("POST /pdd/rp/welfare/checkBuyCount")));
    }

    @Test
    public void aSoldOutSnapUpIsRefusedWithTheServersText() {
        signIn("13900000178");
        WelfareProductListActivity list = Robolectric.buildActivity(WelfareProductListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelfareProductListActivity.class)).setup().get();
        View root = list.getWindow().getDecorView();
        // The seeded sold-out snap-up is told apart by its buyer count of 300.
        waitUntil("sold-out deal shown", () -> find(root, "已抢人数：300") != null);
        View soldOut = (View) find(root, "已抢人数：300").getParent().getParent().getParent();
        soldOut.findViewById(R.id.tv_single_welfare_product_buy).performClick();
        // The refusal text comes from the server's answer to the buy-limit check and is shown as a
        // toast.
        waitUntil("refused", () -> "该商品已被抢光了".equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent shows that the refused tap opened no screen.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    // ---- buy a welfare product --------------------------------------------------------------------

    @Test
    public void aWelfareDealShowsItsPriceStockAndBuyersAndBuyGoesToCheckout() throws Exception {
        signIn("13900000179");
        framesFollowTheClock();
        WelfareProductDetailActivity detail = Robolectric.buildActivity(WelfareProductDetailActivity.class,
                detailIntent("101", "2")).setup().get();
        View root = detail.getWindow().getDecorView();
        // Besides the name, waits for a masked buyer number in the buyers strip, which fills from
        // a separate part of the answer.
        waitUntil("deal shown", () -> find(root, OIL) != null && find(root, "138****1234") != null);
        assertTrue(texts(root).contains("299.0"));
        assertTrue(texts(root).contains("原价：¥428.0"));
        // Stock as the seeded deal holds it before any order; the order test expects one less
        // after buying.
        assertTrue(texts(root).contains("库存:50"));

        detail.findViewById(R.id.bt_buy).performClick();
        // The detail starts checkout for a result, so the intent is taken through the for-result
        // queue.
        Intent checkout = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CheckOutActivity.class.getName(), checkout.getComponent().getClassName());
        // The goods travel as one JSON string extra; the price is read as a double and compared
        // within 0.001.
        JSONObject goods = new JSONObject(checkout.getStringExtra("goods"));
        assertEquals(OIL, goods.getString("productName"));
        assertEquals(299.0, goods.getDouble("price"), 0.001);
        assertEquals("images/product-oil-mobil-300x300.png", goods.getString("mainImage"));
        // The deal's id also goes to checkout as prizeId.
        assertEquals("101", checkout.getStringExtra("prizeId"));
    }

    @Test
    public void aDealIsOrderedAtItsPriceAndOnlyOnce() {
        State.User u = signIn("13900000182");
        // Seeds a delivery address for this user, which checkout shows next to the goods and needs
        // in order to submit.
        OrdersSeed.address(Backend.state(), u.uid, "13900000182");
        framesFollowTheClock();
        ActivityController<WelfareProductDetailActivity> c = Robolectric.buildActivity(WelfareProductDetailActivity.class,
                detailIntent("101", "2")).setup();
        waitUntil("deal shown", () -> find(c.get().getWindow().getDecorView(), OIL) != null);
        c.get().findViewById(R.id.bt_buy).performClick();
        // Checkout is built from the very intent the detail started, so it receives the same goods
        // and prizeId extras.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class,
                shadowOf(c.get()).getNextStartedActivityForResult().intent).setup().get();
        waitUntil("goods and address", () -> find(checkout.getWindow().getDecorView(), OIL) != null
                && find(checkout.getWindow().getDecorView(), "张三  13900000182") != null);
        // The total uses two decimals, so a price of 299.0 shows as ¥299.00.
        assertEquals("¥299.00", ((TextView) checkout.findViewById(R.id.tv_all_price)).getText().toString());
        checkout.findViewById(R.id.tv_submit_order).performClick();
        // This toast appears after the order request is answered, and the test takes it as proof
        // that the order exists.
        waitUntil("order made", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // A new detail instance fetches the deal again, and the server now reports 50 − 1 = 49 in
        // stock.
        View again = Robolectric.buildActivity(WelfareProductDetailActivity.class, detailIntent("101", "2")).setup().get().getWindow().getDecorView();
        waitUntil("the stock less the one bought", () -> texts(again).contains("库存:49"));
        // Checkout started the order history screen after submitting; that intent opens it here to
        // read the order's amount.
        HistoryActivity orders = Robolectric.buildActivity(HistoryActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get();
        waitUntil("the order's amount", () -> find(orders.getWindow().getDecorView(), "¥ 299.00") != null);

        // Back on the deal, a second buy is refused.
        c.pause().stop().restart().start().resume();
        // Taking the first detail through stop, restart and resume makes it check again; the test
        // waits until it finishes itself and then reads the limit toast.
        waitUntil("limit shown", () -> c.get().isFinishing());
        assertEquals("每人限购一次，您已购买过该商品", ShadowToast.getTextOfLatestToast());
    }

    // ---- the lottery and its share tasks ----------------------------------------------------------

    @Test
    public void lotteryReportsOnlineTimeOpensThePageAndItsButtonsAndCountsTheShareTask() throws Exception {
        State.User u = signIn("13900000181");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // lastTime is stored in milliseconds, so 90000 must turn into a report of at least 90
        // seconds.
        prefs.edit().putLong("lastTime", 90000L).commit();   // 90 s online on earlier screens

        // NewMainActivity's "welfareLottery" entry.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The entry gets main's shared preferences and an editor for them, so it reads and clears
        // the lastTime set above before opening the page.
        LotteryActivity.startLotteryActivity(main, "http://test.shop.example:8083/dptH5/luckDraw-xm.html#", main.shared, main.shared.edit());
        // One-element holder, because the lambda below can only write to a variable that is
        // effectively final.
        Intent[] opened = new Intent[1];
        waitUntil("lottery opened", () -> {
            Intent next;
            // Drains every intent that main started and keeps only the lottery one; intents with
            // no component are compared as null.
            while ((next = shadowOf(main).getNextStartedActivity()) != null) {
                if (LotteryActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) opened[0] = next;
            }
            return opened[0] != null;
        });
        // At least 90 seconds, not exactly 90, because time spent on main since setup can be added
        // to the earlier 90 seconds.
        assertTrue(Backend.state().list("welfareOnline", u.uid).get(0).get("seconds").getAsLong() >= 90);
        // Once reported, the stored time is removed, so the next report starts from zero.
        assertFalse(prefs.contains("lastTime"));

        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class, opened[0]).setup().get();
        WebView wv = lottery.findViewById(R.id.wv);
        // The page is loaded from the app's assets, with the signed-in uid appended after the hash
        // route.
        assertEquals("file:///android_asset/lottery/luckDraw-xm.html#/?userId=" + u.uid, shadowOf(wv).getLastLoadedUrl());
        try (InputStream page = lottery.getAssets().open("lottery/luckDraw-xm.html")) {
            // The \A delimiter makes the scanner return the whole stream as a single token.
            String html = new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The page calls these two bridge methods, and the test calls them directly below as
            // the page's buttons would.
            assertTrue(html.contains("android.goCoupon()") && html.contains("android.onShareKeyDown("));
        }

        // What the page's buttons call.
        lottery.setActivityId("20");
        // The activityId set just above passes into the deal intent, and a deal opened from the
        // lottery has activityType "1".
        lottery.goProductDetail("101");
        Intent deal = shadowOf(lottery).getNextStartedActivity();
        assertEquals(WelfareProductDetailActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("20", deal.getStringExtra("activityId"));
        assertEquals("1", deal.getStringExtra("activityType"));
        lottery.goCoupon();
        assertEquals(CouponActivity.class.getName(), shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());

        // Opens the share panel, which is read back as the application's latest popup window.
        lottery.onShareKeyDown("20");
        waitUntil("share panel", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping a share target ends in a system chooser intent, checked through its action.
        panel.getContentView().findViewById(R.id.tv_umeng_wxhy).performClick();
        Intent[] chooser = new Intent[1];
        waitUntil("the share chooser", () -> (chooser[0] = shadowOf(lottery).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        ((UMShareListener) lottery).onResult(SHARE_MEDIA.WEIXIN);   // the platform's part: the screen is the listener it handed in
        // Once the share result arrives, the screen reports the task and then calls the page's
        // onShareComplete through loadUrl; after that the server holds one task for the user.
        waitUntil("task counted", () -> "javascript:onShareComplete()".equals(shadowOf(wv).getLastLoadedUrl()));
        assertEquals(1, Backend.state().list("welfareTasks", u.uid).size());

        // Signed out, the page's buttons ask for a login first.
        SESSION.getInstance().setUid("");
        // An empty uid counts as signed out, so the button opens login for a result instead of the
        // coupon screen.
        lottery.goCoupon();
        assertEquals(LoginActivity.class.getName(), shadowOf(lottery).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void leavingAScreenKeepsTheOnlineTimeForTheLotteryReport() {
        // No sign-in here: the online-time bookkeeping lives in BaseActivity and runs for any
        // screen.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        ActivityController<CouponHelpActivity> c = Robolectric.buildActivity(CouponHelpActivity.class).setup();
        // BaseActivity.startTime is static; setup's resume leaves it non-zero.
        assertTrue(BaseActivity.startTime != 0);
        // Pausing stores the time spent on the screen under lastTime and sets startTime back to 0,
        // ready for the next screen.
        c.pause();
        assertTrue(prefs.contains("lastTime"));
        assertEquals(0, BaseActivity.startTime);
        assertNotNull(c.get());
    }
}
