/*
 * Robolectric tests of the coupon screens against the backend: claiming a campaign in the coupon
 * centre, listing the user's coupons on status tabs, picking one at checkout, and the detail, help
 * and give screens. Every test resets the backend, signs in a new user by phone with Phone.signIn,
 * and seeds coupons through coupon(), which appends records to that user's list in order, so later
 * lookups by index find them. Screens are chained by taking the intent each click queues and
 * building the next screen from it, and results go back through receiveResult. waitUntil lets
 * backend answers land before the test checks both the visible text and the coupons the backend
 * stores.
 */
package com.seltalio.dpt.coupons;

import static com.seltalio.dpt.coupons.Phone.find;
import static com.seltalio.dpt.coupons.Phone.page;
import static com.seltalio.dpt.coupons.Phone.rowOf;
import static com.seltalio.dpt.coupons.Phone.signIn;
import static com.seltalio.dpt.coupons.Phone.texts;
import static com.seltalio.dpt.coupons.Phone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.CouponActivity;
import com.seltalio.dpt.newpackage.activity.CouponCenterActivity;
import com.seltalio.dpt.newpackage.activity.CouponDetailActivity;
import com.seltalio.dpt.newpackage.activity.CouponHelpActivity;
import com.seltalio.dpt.newpackage.activity.CouponSelectActivity;
import com.seltalio.dpt.newpackage.activity.GiveCouponActivity;
import com.seltalio.dpt.newpackage.activity.ImageCheckOutActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.ui.activity.ProductListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Claim coupons, my coupons by status, pick one at checkout, detail / give / help. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    /**
     * Runs before every test, so users and coupons from earlier tests are gone while the backend
     * itself stays up for the class.
     */
    @Before
    public void freshBackend() { Backend.reset(); }

    /** A coupon of the user as the coupon centre hands it out (record shape: CouponApi). */
    private static JsonObject coupon(State.User u, String name, int face, int condition, String useAble, String end) {
        // The id comes from the backend's coupon counter and is also used, as a string, for
        // couponNo; the selection test relies on this when it compares the chosen couponNo with
        // couponId.
        int id = Backend.state().nextId(State.COUPONS);
        JsonObject c = new JsonObject();
        c.addProperty("couponId", id);
        c.addProperty("couponNo", String.valueOf(id));
        c.addProperty("couponName", name);
        c.addProperty("couponKind", 0);
        c.addProperty("faceValue", face);
        c.addProperty("useCondition", condition);
        // Tests pass all, category or product here, and add categoryIds or productId to the
        // returned record to match.
        c.addProperty("useAble", useAble);
        c.addProperty("remark", name + "说明");
        c.addProperty("effectiveStartTime", "2024-01-01 00:00:00");
        c.addProperty("effectiveEndTime", end);
        // Starts unused; a test marks one as used by overwriting this property on the returned
        // object.
        c.addProperty("used", false);
        Backend.state().list(State.COUPONS, u.uid).add(c);
        // The record is returned so callers can add fields such as categoryIds or productId after
        // it is stored.
        return c;
    }

    /**
     * Fails with a message when no screen was queued, rather than with a null pointer later.
     */
    private static Intent started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue("a screen was started", next != null);
        return next;
    }

    private static String latestToast() {
        // Prefers the text of tv1 inside a custom toast view and falls back to the plain toast
        // text when there is no toast, no view or no tv1.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            TextView tv1 = ShadowToast.getLatestToast().getView().findViewById(R.id.tv1);
            if (tv1 != null) return tv1.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- claim coupons in the coupon centre -------------------------------------------------------

    @Test
    public void couponCentreClaimsTheCampaignOnceAndThenOffersToUseIt() {
        State.User u = signIn("13900000073");
        // IndexFragment's "coupon" entry: no campaign code.
        CouponCenterActivity centre = Robolectric.buildActivity(CouponCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponCenterActivity.class)).setup().get();
        TextView title = centre.findViewById(R.id.tv_title);
        waitUntil("campaign shown", () -> "新人专享券包".equals(title.getText().toString()));
        // The empty view stays hidden because the campaign lists coupons.
        assertEquals(View.GONE, centre.findViewById(R.id.null_view).getVisibility());
        RecyclerView rv = centre.findViewById(R.id.rv_coupon);
        // Four cells; the claim below leaves exactly four coupons on the user, and the refused
        // second claim adds none.
        assertEquals(4, rv.getAdapter().getItemCount());
        waitUntil("cells laid out", () -> find(rv, "满200减20") != null);

        centre.findViewById(R.id.bt_coupon_receive).performClick();
        TextView receive = centre.findViewById(R.id.bt_coupon_receive);
        // The button turns into the use label only once the backend has answered the claim, and a
        // toast confirms it.
        waitUntil("claimed", () -> "去使用".equals(receive.getText().toString()));
        assertEquals("领取成功", latestToast());
        assertEquals(4, Backend.state().list(State.COUPONS, u.uid).size());

        // The same button now opens CouponActivity and passes the caller's name in the activity
        // extra.
        receive.performClick();
        Intent mine = started(centre);
        assertEquals(CouponActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("CouponCenterActivity", mine.getStringExtra("activity"));

        // The same campaign claimed again (a new visit) is refused with the stand-in's text.
        CouponCenterActivity again = Robolectric.buildActivity(CouponCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponCenterActivity.class)).setup().get();
        TextView title2 = again.findViewById(R.id.tv_title);
        waitUntil("campaign shown again", () -> "新人专享券包".equals(title2.getText().toString()));
        // A new visit to the same campaign is refused by the backend; the button keeps its claim
        // label and the user still holds four coupons.
        again.findViewById(R.id.bt_coupon_receive).performClick();
        waitUntil("refused", () -> "您已领取过本活动的优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("一键领取", ((TextView) again.findViewById(R.id.bt_coupon_receive)).getText().toString());
        assertEquals(4, Backend.state().list(State.COUPONS, u.uid).size());
    }

    // ---- my coupons and using one ----------------------------------------------------------------

    @Test
    public void myCouponsAreListedByStatusAndUseOpensWhereTheyApply() {
        State.User u = signIn("13900000074");
        // Seeds a category coupon (30 off over 300), a product coupon with no condition, one used
        // and one expired; only the first two belong on the unused tab.
        coupon(u, "机油专享券", 30, 300, "category", "2030-12-31 23:59:59").addProperty("categoryIds", "93");
        coupon(u, "雨刮立减券", 10, 0, "product", "2030-12-31 23:59:59").addProperty("productId", 1004);
        // get(1) is the product coupon because coupon() appends in call order.
        Backend.state().list(State.COUPONS, u.uid).get(1).addProperty("couponCode", 1623404902760L);   // a 13-digit code
        coupon(u, "已用满减券", 5, 50, "all", "2030-12-31 23:59:59").addProperty("used", true);
        // Its earlier end time is what puts this one on the expired tab.
        coupon(u, "过期满减券", 8, 80, "all", "2020-01-01 00:00:00");

        // MineFragment's "优惠券管理": no extras.
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        // page(mine, 0) is the unused tab; both active coupons must be there before the text
        // checks.
        waitUntil("unused coupons", () -> find(page(mine, 0), "雨刮立减券") != null && find(page(mine, 0), "机油专享券") != null);
        View unused = page(mine, 0);
        // Condition 300 and face 30 render as this threshold text, while the product coupon's
        // condition of 0 renders as the no-limit text.
        assertTrue(texts(unused).contains("满300减30.0"));
        assertTrue(texts(unused).contains("无条件限制"));
        assertNull(find(unused, "已用满减券"));

        TabLayout tabs = mine.findViewById(R.id.tl_coupon);
        // Tabs 1 and 2 hold used and expired coupons, each row carrying its status label.
        tabs.getTabAt(1).select();
        waitUntil("used coupons", () -> find(page(mine, 1), "已用满减券") != null);
        assertTrue(texts(page(mine, 1)).contains("已使用"));
        tabs.getTabAt(2).select();
        waitUntil("expired coupons", () -> find(page(mine, 2), "过期满减券") != null);
        assertTrue(texts(page(mine, 2)).contains("已过期"));

        tabs.getTabAt(0).select();
        waitUntil("unused again", () -> find(page(mine, 0), "机油专享券") != null);
        // rowOf climbs from the name to its card so that card's own use button is pressed; the
        // category coupon opens the product list with a filter holding category 93.
        find(rowOf(find(page(mine, 0), "机油专享券")), "去使用").performClick();
        Intent list = started(mine);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getStringExtra("Filter").contains("93"));
        // The product coupon opens that product's detail, with its productId passed as good_id.
        find(rowOf(find(page(mine, 0), "雨刮立减券")), "去使用").performClick();
        Intent product = started(mine);
        assertEquals(NewProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1004", product.getStringExtra("good_id"));

        // Used at checkout (buy now, as the product page starts it), the coupon comes off the order and is used up.
        OrdersSeed.address(Backend.state(), u.uid, u.phone);
        // Goods are passed as the product page would pass them, with product 5001, count 1 and
        // category 93, so the category coupon applies.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, new Intent()
                .putExtra("goods", "{\"spid\":\"5001\",\"number\":1}").putExtra("categoryId", "93")).setup().get();
        waitUntil("goods and address", () -> ((ViewGroup) checkout.findViewById(R.id.ll_shangpin)).getChildCount() > 0
                && find(checkout.getWindow().getDecorView(), "张三  13900000074") != null);
        checkout.findViewById(R.id.rl_payment).performClick();
        // Pressing the payment row opens coupon selection for a result; the pick intent is kept so
        // the result fed back below matches that request.
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, pick).setup().get();
        waitUntil("the oil coupon usable", () -> find(page(select, 0), "机油专享券") != null);
        find(rowOf(find(page(select, 0), "机油专享券")), "去使用").performClick();
        // 202 is the result code the selection screen sets when a coupon is chosen, as the next
        // test asserts.
        shadowOf(checkout).receiveResult(pick, 202, shadowOf(select).getResultIntent());
        assertEquals("¥329.00", ((TextView) checkout.findViewById(R.id.tv_all_price)).getText().toString());
        // Submitting ends with the unfinished-payment toast, after which checkout starts the order
        // list built below.
        checkout.findViewById(R.id.tv_submit_order).performClick();
        waitUntil("order made", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        View orders = Robolectric.buildActivity(HistoryActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();
        // The order list shows the same discounted total, so the coupon went into the saved order.
        waitUntil("the order at the checkout's price", () -> find(orders, "¥ 329.00") != null);
        // A fresh list screen reloads from the backend, where the coupon now counts as used.
        CouponActivity again = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        ((TabLayout) again.findViewById(R.id.tl_coupon)).getTabAt(1).select();
        waitUntil("the coupon among the used", () -> find(page(again, 1), "机油专享券") != null);
    }

    // ---- pick a coupon at checkout ----------------------------------------------------------------

    @Test
    public void inquiryCheckoutTakesAUsableCouponAndExpiredOrTooSmallOrdersAreNotSelectable() {
        State.User u = signIn("13900000075");
        // With a single 150.0 item only this coupon fits: the next needs 200 and the third has
        // expired.
        coupon(u, "询价单立减券", 15, 100, "all", "2030-12-31 23:59:59").addProperty("serviceType", "1");
        coupon(u, "全场通用券", 20, 200, "all", "2030-12-31 23:59:59");
        coupon(u, "过期通用券", 8, 0, "all", "2020-01-01 00:00:00");

        // ImageOrderDetailsActivity's "购买": the quoted goods and the inquiry number.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ImageCheckOutActivity.class);
        in.putExtra("goods", "[{\"name\":\"博世 前刹车片\",\"number\":1,\"productPrice\":150.0,"
                + "\"mainImage\":\"https://img.carshop.example/standin/img/images/brake-300x300.png\"}]");
        in.putExtra("orderId", "XJ0001");
        ImageCheckOutActivity checkout = Robolectric.buildActivity(ImageCheckOutActivity.class, in).setup().get();
        // The payment row opens coupon selection for a result, as in the buy-now checkout.
        checkout.findViewById(R.id.rl_payment).performClick();
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(CouponSelectActivity.class.getName(), pick.getComponent().getClassName());

        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, pick).setup().get();
        waitUntil("usable coupons", () -> find(page(select, 0), "询价单立减券") != null);
        // The 200 threshold exceeds the 150.0 order, so this coupon is missing from the usable
        // tab.
        assertNull(find(page(select, 0), "全场通用券"));
        TabLayout tabs = select.findViewById(R.id.tl_coupon);
        tabs.getTabAt(1).select();
        waitUntil("unusable coupons", () -> find(page(select, 1), "全场通用券") != null && find(page(select, 1), "过期通用券") != null);
        TextView notUsable = find(rowOf(find(page(select, 1), "过期通用券")), "不可用");
        // The label is disabled, and pressing it leaves the selection screen open.
        assertFalse(notUsable.isEnabled());
        notUsable.performClick();
        assertFalse(select.isFinishing());

        tabs.getTabAt(0).select();
        waitUntil("usable again", () -> find(page(select, 0), "询价单立减券") != null);
        // Choosing finishes the screen with code 202 and the first seeded coupon's couponNo, which
        // equals its id.
        find(rowOf(find(page(select, 0), "询价单立减券")), "去使用").performClick();
        assertTrue(select.isFinishing());
        assertEquals(202, shadowOf(select).getResultCode());
        Intent chosen = shadowOf(select).getResultIntent();
        assertEquals(String.valueOf(Backend.state().list(State.COUPONS, u.uid).get(0).get("couponId").getAsInt()),
                chosen.getStringExtra("couponNo"));

        // Fed back to checkout: 150 − 15 = 135.00, with the coupon line showing the 15 face value.
        shadowOf(checkout).receiveResult(pick, 202, chosen);
        assertEquals("15.00", ((TextView) checkout.findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("135.00", ((TextView) checkout.findViewById(R.id.tv_all_price)).getText().toString());
        assertEquals("使用优惠券，优惠15.0", ((TextView) checkout.findViewById(R.id.tv_zhifufangshi)).getText().toString());
    }

    // ---- coupon detail, give a coupon to a friend -------------------------------------------------

    @Test
    public void tappingACouponOpensItsDetailFromWhereItIsGivenToAFriend() {
        State.User me = signIn("13900000076");
        // The friend must be registered for the gift to succeed, unlike the unknown number in the
        // last test.
        State.User friend = Backend.state().addUser("13900000099", "abc12345", new JsonObject());
        coupon(me, "全场通用券", 20, 200, "all", "2030-12-31 23:59:59");

        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
        waitUntil("my coupon", () -> find(page(mine, 0), "全场通用券") != null);
        View card = rowOf(find(page(mine, 0), "全场通用券"));
        // The card opens its detail for a result, so the list can reload when the detail returns
        // OK.
        card.performClick();
        Intent open = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(CouponDetailActivity.class.getName(), open.getComponent().getClassName());

        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, open).setup().get();
        TextView price = detail.findViewById(R.id.tv_price);
        // Face 20 and condition 200 show with two decimals, and the detail line is the remark
        // coupon() built from the name.
        waitUntil("detail", () -> "¥20.00".equals(price.getText().toString()));
        assertEquals("满200.00元可用", ((TextView) detail.findViewById(R.id.tv_condition)).getText().toString());
        assertEquals("· 详细说明：全场通用券说明", ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());

        detail.findViewById(R.id.iv_explain).performClick();
        assertEquals(CouponHelpActivity.class.getName(), started(detail).getComponent().getClassName());
        // Help is built without the started intent, since only its target class was checked and
        // only static text is read.
        CouponHelpActivity help = Robolectric.buildActivity(CouponHelpActivity.class).setup().get();
        assertTrue(texts(help.getWindow().getDecorView()).contains("优惠券说明"));

        detail.findViewById(R.id.btn_give).performClick();
        Intent giveIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        GiveCouponActivity give = Robolectric.buildActivity(GiveCouponActivity.class, giveIntent).setup().get();
        ((EditText) give.findViewById(R.id.et)).setText("13900000099");
        // Giving by the friend's phone finishes the screen with RESULT_OK and moves the coupon
        // from this user to the friend.
        give.findViewById(R.id.btn).performClick();
        waitUntil("given", () -> give.isFinishing() && "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(give).getResultCode());
        assertEquals(0, Backend.state().list(State.COUPONS, me.uid).size());
        assertEquals(1, Backend.state().list(State.COUPONS, friend.uid).size());

        // The gift closes the detail and the list reloads without the coupon.
        shadowOf(detail).receiveResult(giveIntent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        // The list gets OK for its detail request and reloads, now showing its empty text.
        shadowOf(mine).receiveResult(open, Activity.RESULT_OK, null);
        waitUntil("list reloaded", () -> find(page(mine, 0), "全场通用券") == null);
        assertTrue(texts(page(mine, 0)).contains("无相关的优惠券~"));
    }

    @Test
    public void aGiftNeedsAValidPhoneNumberAndARegisteredFriend() {
        State.User me = signIn("13900000077");
        coupon(me, "全场通用券", 20, 200, "all", "2030-12-31 23:59:59");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GiveCouponActivity.class);
        // couponNo is read from the stored record, which holds the id as a string.
        in.putExtra("couponNo", Backend.state().list(State.COUPONS, me.uid).get(0).get("couponNo").getAsString());
        GiveCouponActivity give = Robolectric.buildActivity(GiveCouponActivity.class, in).setup().get();
        EditText et = give.findViewById(R.id.et);
        // Seven digits fail the screen's phone format check, which answers with a toast.
        et.setText("1390000");
        give.findViewById(R.id.btn).performClick();
        waitUntil("format refused", () -> "请输入有效的手机号码".equals(ShadowToast.getTextOfLatestToast()));

        // A well-formed but unregistered number; the request count confirms the backend was asked.
        int before = Backend.requests().size();
        et.setText("13911112222");
        give.findViewById(R.id.btn).performClick();
        waitUntil("answered", () -> Backend.requests().size() > before);
        // Idling the looper repeatedly lets the answer and any follow-up posts run before checking
        // that the screen stayed open and the coupon stayed with its owner.
        for (int i = 0; i < 20; i++) org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(give.isFinishing());
        assertEquals(1, Backend.state().list(State.COUPONS, me.uid).size());
    }
}
