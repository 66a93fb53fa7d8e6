/*
 * Robolectric tests that open each payment screen the way its caller does, check the amounts it
 * shows, and for three of them press pay. The backend runs for the whole class, while signIn
 * resets it and creates a fresh signed-in user before each test, so seeded orders and addresses
 * belong to that user only. A pay press is expected to throw IllegalArgumentException from OkHttp
 * while the request is being built. The backend's request count, taken just before the press, must
 * be unchanged afterwards, showing that no request arrived. signOut clears the session and closes
 * any dialog still showing so the next test starts clean.
 */
package com.seltalio.dpt.cart;

import static com.seltalio.dpt.cart.CartTest.text;
import static com.seltalio.dpt.cart.CartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.ImageCheckOutActivity;
import com.seltalio.dpt.newpackage.activity.ImageOrderDetailsActivity;
import com.seltalio.dpt.newpackage.activity.ImageRePayActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.ui.activity.RePayActivity;
import com.seltalio.dpt.ui.activity.WebViewActivity1;

import org.junit.After;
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

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/**
 * The payment screens open from their callers and show the order. Their pay requests
 * are blank in the first commit (hidden strings), so the payment step ends there: OkHttp refuses
 * the empty URL and nothing reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * Created anew by signIn for every test; its uid keys the orders and addresses seeded into the
     * backend.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() {
        // Reset comes first so rows from an earlier test cannot show up in this test's lists, and
        // the user added next is the only one.
        Backend.reset();
        user = Backend.state().addUser("13700137000", "abc123", null);
        Backend.state().newSid(user);
        // The session is filled only after newSid(user), so it carries the uid and sid the user
        // holds at that point.
        SESSION.getInstance().setUid(user.uid);
        SESSION.getInstance().setSid(user.sid);
    }

    @After
    public void signOut() {
        // Cleared so a later test does not run with this test's uid and sid.
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
        // On a phone the refused pay request ends the app, and its loading dialog goes with it; here NetWorker would keep it for the next test.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
    }

    @Test
    public void unpaidShopOrderOpensRePayWithItsAmount() {
        // The amounts here drive the sums checked on the pay screen: 89 plus freight 10 gives the
        // 99.00 total, and faceValue 0 takes nothing off.
        JsonObject info = new JsonObject();
        info.addProperty("orderSn", "DPT00000042");
        info.addProperty("pjOrderSn", "");
        info.addProperty("orderTime", "2024-01-20 10:00:00");
        info.addProperty("doStatus", 10);
        info.addProperty("orderAmount", 89.0);
        info.addProperty("productAmount", 89.0);
        info.addProperty("freight", 10.0);
        info.addProperty("faceValue", 0.0);
        JsonObject order = new JsonObject();
        order.add("order_info", info);
        order.add("goods_list", new JsonArray());
        // Appended to this user's orders, so HistoryActivity opened with the await_pay flag has
        // exactly one row to show.
        Backend.state().list(State.ORDERS, user.uid).add(order);

        Intent toOrders = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class);
        toOrders.putExtra("flag", "await_pay");
        HistoryActivity orders = Robolectric.buildActivity(HistoryActivity.class, toOrders).setup().get();
        // A one-element array lets the polling lambda store the found view, since a lambda can
        // only capture effectively final locals.
        TextView[] pay = new TextView[1];
        waitFor("order row", () -> (pay[0] = CartTest.findText(orders, "立即付款")) != null);
        pay[0].performClick();
        // The click only queues the start under Robolectric; the queued intent is checked for its
        // target and then reused so RePayActivity gets the same extras.
        Intent toRePay = shadowOf(orders).getNextStartedActivity();
        assertEquals(RePayActivity.class.getName(), toRePay.getComponent().getClassName());

        RePayActivity rePay = Robolectric.buildActivity(RePayActivity.class, toRePay).setup().get();
        // Each amount shows two decimals: 89 goods, 10 freight, and 89 + 10 = 99 to pay.
        assertEquals("89.00", text(rePay, R.id.tv_zonge));
        assertEquals("10.00", text(rePay, R.id.tv_yunfei));
        assertEquals("99.00", text(rePay, R.id.tv_price));
        // Count taken just before the press; an equal count afterwards means the failing press
        // sent nothing.
        int before = Backend.requests().size();
        assertThrows(IllegalArgumentException.class, () -> rePay.findViewById(R.id.btn_pay).performClick());
        assertEquals(before, Backend.requests().size());
    }

    /**
     * Gives the current user a single saved address so checkout has one to show; its street line
     * is what the checkout tests wait for.
     */
    private void seedAddress() {
        JsonObject a = new JsonObject();
        a.addProperty("id", 3);
        a.addProperty("consignee", "李四");
        a.addProperty("tel", "13700137000");
        a.addProperty("province", "广东省");
        a.addProperty("city", "广州市");
        a.addProperty("district", "天河区");
        a.addProperty("distictMap", "广东省 广州市 天河区");
        a.addProperty("address", "天河路300号");
        Backend.state().list(State.ADDRESSES, user.uid).add(a);
    }

    @Test
    public void quotedInquiryCheckoutShowsGoodsAndAddress() {
        seedAddress();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCheckOutActivity.class);
        // Goods go in as a JSON array string, with the inquiry number as orderId.
        intent.putExtra("goods", "[{\"brand\":\"博世\",\"mainImage\":\"https://img.carshop.example/images/q-1-120x120.png\","
                + "\"name\":\"前刹车片\",\"number\":2,\"oe\":\"04465-02220\",\"productPrice\":150.5,\"tmpPrice\":150.5,"
                + "\"supplierCode\":\"901\",\"stock\":\"广州仓\"}]");
        intent.putExtra("orderId", "XJ20240001");
        ImageCheckOutActivity c = Robolectric.buildActivity(ImageCheckOutActivity.class, intent).setup().get();
        // One goods entry gives one row, and the total is 150.5 × 2 = 301.00.
        assertEquals(1, ((ViewGroup) c.findViewById(R.id.ll_shangpin)).getChildCount());
        assertEquals("301.00", text(c, R.id.tv_all_price));
        // Either the street line alone or the full joined line is accepted.
        waitFor("address", () -> CartTest.findText(c, "天河路300号") != null
                || CartTest.findText(c, "广东省 广州市 天河区 天河路300号") != null);
    }

    @Test
    public void aQuoteOrderedFromItsPageEndsAtTheBlankPayRequest() {
        seedAddress();
        String offered = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());   // a quote holds 24 hours from now
        // The seeded inquiry's number is what opens its detail screen below.
        String sn = OrdersSeed.inquiry(Backend.state(), user.uid, System.currentTimeMillis(), offered);
        ImageOrderDetailsActivity quote = Robolectric.buildActivity(ImageOrderDetailsActivity.class,
                new Intent().putExtra("orderId", sn)).setup().get();
        // The button text changing is how the test knows the quote has loaded and can be ordered.
        waitFor("the quote", () -> "下单购买".equals(text(quote, R.id.btn_detail)));
        ListView products = quote.findViewById(R.id.shangpinlist);
        // The row is built straight from the adapter, so the first product's count control is
        // reached without a layout pass.
        View amount = products.getAdapter().getView(0, null, products).findViewById(R.id.amount1);
        assertEquals("0", ((TextView) amount.findViewById(R.id.et_edite)).getText().toString());   // the count shows before any tap
        // One tap raises the count from 0, so the order press below carries this product to
        // checkout.
        amount.findViewById(R.id.bt_add).performClick();
        quote.findViewById(R.id.btn_detail).performClick();
        // Checkout is built from the intent the order press queued, so it gets the quote's goods
        // and number.
        ImageCheckOutActivity c = Robolectric.buildActivity(ImageCheckOutActivity.class, shadowOf(quote).getNextStartedActivity()).setup().get();
        // The total follows from the seeded quote's prices at the count set by the tap above.
        assertEquals("268.00", text(c, R.id.tv_all_price));
        waitFor("address", () -> CartTest.findText(c, "天河路300号") != null
                || CartTest.findText(c, "广东省 广州市 天河区 天河路300号") != null);
        // The order reaches its pay request, whose blank URL OkHttp refuses: nothing is sent.
        int before = Backend.requests().size();
        IllegalArgumentException blank = assertThrows(IllegalArgumentException.class, () -> c.findViewById(R.id.tv_submit_order).performClick());
        // The frames show the exception comes from building the request: the top frame is in
        // okhttp3, Request.Builder.url is on the path, and so is NetWorker, ruling out some other
        // argument check.
        StackTraceElement[] at = blank.getStackTrace();
        assertTrue(blank.toString(), at[0].getClassName().startsWith("okhttp3."));
        assertTrue(blank.toString(), Arrays.stream(at).anyMatch(f -> f.getClassName().equals("okhttp3.Request$Builder") && f.getMethodName().equals("url")));
        assertTrue(blank.toString(), Arrays.stream(at).anyMatch(f -> f.getClassName().endsWith(".NetWorker")));
        // Runs whatever the failed press posted to the main looper before recounting, so a request
        // queued after the throw would still be counted.
        ShadowLooper.idleMainLooper();
        assertEquals(before, Backend.requests().size());
    }

    @Test
    public void inquiryOrderRePayShowsTheAmount() {
        // This order record uses lower-case keys and reaches the screen as a JSON string extra,
        // next to orderSn and order_amount.
        JsonObject o = new JsonObject();
        o.addProperty("ordersn", "XD20240007");
        o.addProperty("orderamount", 320.0);
        o.addProperty("faceValue", 20.0);
        o.addProperty("orderstatus", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageRePayActivity.class);
        intent.putExtra("order_info", o.toString());
        intent.putExtra("orderSn", "XD20240007");
        intent.putExtra("order_amount", 320.0);
        intent.putExtra("isImageOrder", true);
        ImageRePayActivity rePay = Robolectric.buildActivity(ImageRePayActivity.class, intent).setup().get();
        // The total to pay is 320 minus faceValue 20, which gives 300.00.
        assertEquals("320.00", text(rePay, R.id.tv_zonge));
        assertEquals("20.00", text(rePay, R.id.tv_zhekou));
        assertEquals("300.00", text(rePay, R.id.tv_price));
    }

    @Test
    public void pagePayEndsAtTheBlankPayRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity1.class);
        // The screen loads the webUrl extra as given, as the next assertion checks.
        intent.putExtra("webUrl", "https://image.example/vue_member/index.html");
        WebViewActivity1 web = Robolectric.buildActivity(WebViewActivity1.class, intent).setup().get();
        WebView page = web.findViewById(R.id.webview_webView);
        assertEquals("https://image.example/vue_member/index.html", shadowOf(page).getLastLoadedUrl());
        // The bridge must be registered under the name android before orderPay is called directly
        // below.
        assertNotNull(shadowOf(page).getJavascriptInterface("android"));
        int before = Backend.requests().size();
        // The page's script calls android.orderPay; here on the screen's main looper (this test's thread).
        IllegalArgumentException blank = assertThrows(IllegalArgumentException.class,
                () -> web.orderPay("{\"orderSn\":\"DPT00000042\",\"sxPayType\":1}"));
        StackTraceElement[] at = blank.getStackTrace();
        // The count before and after is compared as in the pay button tests, after idling the
        // looper.
        assertTrue(blank.toString(), at[0].getClassName().startsWith("okhttp3."));   // OkHttp refuses the blank pay URL
        assertTrue(blank.toString(), Arrays.stream(at).anyMatch(f -> f.getClassName().equals("okhttp3.Request$Builder") && f.getMethodName().equals("url")));
        ShadowLooper.idleMainLooper();
        assertEquals(before, Backend.requests().size());
    }
}
