/*
 * Covers groupon orders and the after-payment share offer against a stub backend, with a user
 * signed in before each test. The groupon tests go through the home screen's groupon card, the
 * groupon order list, the product page and checkout. The share tests depend on the static
 * PopupUtil.hasPayPopup switch, which turns true after checkout loads and which the after-payment
 * order list reads. signOut resets the switch so that a value set in one test does not reach the
 * next.
 */
package com.seltalio.dpt.orders;

import static com.seltalio.dpt.orders.Ui.nextStarted;
import static com.seltalio.dpt.orders.Ui.text;
import static com.seltalio.dpt.orders.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.CouponActivity;
import com.seltalio.dpt.newpackage.activity.GroupOnOrderActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.utils.PopupUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Groupon orders (one bought from its home card) and sharing a paid order for a coupon. */
@RunWith(RobolectricTestRunner.class)
public class GrouponAndShareTest {
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() { user = Ui.signIn(); }

    @After
    public void signOut() {
        Ui.signOut();
        // The switch is static and lives on between tests in one JVM; clearing it keeps
        // noSharePopupWhileNothingReadsItsSwitch from seeing an earlier true value.
        PopupUtil.hasPayPopup = false;
    }

    @Test
    public void grouponOrdersFromTheMineTab() {
        // The last argument, 2, is the count that the card adds to the catalogue's 12 joined.
        String sn = OrdersSeed.grouponOrder(Backend.state(), user.uid, 1, 2);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The share icon is the first sign that the home list has loaded; the card itself is then
        // found by walking up the icon's parents.
        waitFor("the home groupon card", () -> main.findViewById(R.id.iv_share) != null);
        View card = main.findViewById(R.id.iv_share);
        while (card.getId() != R.id.cardView) card = (View) card.getParent();
        assertEquals("14", text(card, R.id.tv_num));   // the catalogue's 12 joined and the 2 of this order
        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        waitFor("the mine tab", () -> main.findViewById(R.id.rl_group_on).isShown());
        main.findViewById(R.id.rl_group_on).performClick();
        Intent intent = nextStarted(main);
        assertEquals(GroupOnOrderActivity.class.getName(), intent.getComponent().getClassName());
        GroupOnOrderActivity screen = Robolectric.buildActivity(GroupOnOrderActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.trade_list);
        // Row 0 has a view holder only after the adapter is filled and laid out, so this wait
        // covers both the backend's answer and the layout.
        waitFor("the groupon order", () -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单编号：" + sn, text(row, R.id.tv_order_sn));
        assertEquals("等待拼件结束", text(row, R.id.zhuangtai));
        assertEquals("¥ 20.00", text(row, R.id.tv_all_price));
        // The price line lists every price tier of the groupon, joined with slashes.
        assertEquals("价格：1-9件 ¥349.00 / 10-49件 ¥329.00 / 50-100件 ¥309.00", text(row, R.id.tv_price));
        row.findViewById(R.id.ll_product_item).performClick();
        Intent product = nextStarted(screen);
        assertEquals(NewProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("good_id"));
        assertEquals(1, product.getIntExtra("productType", 0));
        // The groupon reaches the product page as JSON text, and it carries the seeded count of 2.
        assertTrue(product.getStringExtra("groupon"), product.getStringExtra("groupon").contains("\"currentNumber\":2"));
    }

    @Test
    public void aGrouponBoughtFromItsHomeCardIsAmongTheGrouponOrders() {
        // Checkout shows a delivery address, so one is seeded before the purchase.
        OrdersSeed.address(Backend.state(), user.uid, "13800138000");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        waitFor("a groupon card", () -> main.findViewById(R.id.iv_share) != null);
        // Clears the launches made while the home screen loaded, so that nextStarted returns the
        // product page opened by the card tap.
        shadowOf(main).clearNextStartedActivities();
        View card = main.findViewById(R.id.iv_share);
        while (card.getId() != R.id.cardView) card = (View) card.getParent();
        card.findViewById(R.id.iv_image).performClick();
        NewProductDetailActivity detail = Robolectric.buildActivity(NewProductDetailActivity.class, nextStarted(main)).setup().get();
        PopupWindow[] pop = new PopupWindow[1];
        // The buy button is tapped again on each poll until a popup with a confirm button is
        // showing, so a tap made before the page is ready does not end the test.
        waitFor("the join pop-up", () -> {
            detail.findViewById(R.id.btn_go_buy).performClick();
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop[0] != null && pop[0].isShowing() && pop[0].getContentView().findViewById(R.id.queding) != null;
        });
        pop[0].getContentView().findViewById(R.id.queding).performClick();
        // Checkout is started for a result, so its intent is read from the started-for-result
        // queue rather than through nextStarted.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        waitFor("goods and address", () -> !text(checkout, R.id.tv_to_home_address).isEmpty()
                && ((ViewGroup) checkout.findViewById(R.id.ll_shangpin)).getChildCount() > 0);
        assertEquals("¥20.00", text(checkout, R.id.tv_amount_price));
        checkout.findViewById(R.id.tv_submit_order).performClick();
        // The toast the test waits for comes after the order is submitted and the payment has not
        // completed, so the order exists by then.
        waitFor("the order", () -> ShadowToast.showedToast("支付未完成"));

        // A fresh groupon list is enough, because the new order is expected as its first row.
        RecyclerView rv = Robolectric.buildActivity(GroupOnOrderActivity.class).setup().get().findViewById(R.id.trade_list);
        waitFor("the groupon order", () -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("美孚1号 全合成机油 5W-30 4L", text(row, R.id.tv_name));
    }

    @Test
    public void aGrouponWithNoStockShowsItsPage() {
        // The groupon JSON is given directly, with stock and currentNumber both 0, to check the
        // progress label when nothing has been bought.
        Intent product = new Intent().putExtra("good_id", "1001").putExtra("productType", 1)
                .putExtra("groupon", "{\"id\":1,\"stock\":0,\"currentNumber\":0,\"payPrice\":20.0,\"pjType\":0,\"endtime\":\"2020-01-01 00:00:00\"}");
        NewProductDetailActivity detail = Robolectric.buildActivity(NewProductDetailActivity.class, product).setup().get();
        waitFor("the groupon card", () -> detail.findViewById(R.id.tv_probar) != null);
        // With stock and count both 0, the progress label must still read 0%.
        assertEquals("已购0%", text(detail, R.id.tv_probar));
    }

    /** The order list as PaySuccessActivity opens it after a paid shop order. */
    private static HistoryActivity listAfterPayment() {
        return Robolectric.buildActivity(HistoryActivity.class,
                new Intent().putExtra("flag", "await_ship").putExtra("paySucceed", true)).setup().get();
    }

    @Test
    public void noSharePopupWhileNothingReadsItsSwitch() {
        // Seeds one shop order so that the list has a row to show.
        OrdersSeed.shopOrder(Backend.state(), user.uid, 0, "2026-01-05 10:00:00", 1001);
        listAfterPayment();
        // Null means no popup was shown during this test, since the switch was left false by the
        // previous signOut.
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void onceTheSwitchIsReadASharedOrderEarnsACoupon() {
        Robolectric.buildActivity(CheckOutActivity.class, new Intent()
                .putExtra("goods", "{\"spid\":\"5005\",\"number\":1}")).setup();   // buying starts at checkout, which reads the switch
        // The switch is set asynchronously after checkout loads, so the test waits for it before
        // opening the list.
        waitFor("the switch", () -> PopupUtil.hasPayPopup);
        HistoryActivity list = listAfterPayment();
        PopupWindow offer = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(offer.isShowing());
        // The offer's share button opens a second popup listing platforms, which becomes the
        // latest popup.
        offer.getContentView().findViewById(R.id.bt_share).performClick();
        PopupWindow platforms = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        platforms.getContentView().findViewById(R.id.tv_umeng_wxhy).performClick();
        Intent chooser = nextStarted(list);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        ((UMShareListener) list).onResult(SHARE_MEDIA.WEIXIN);   // the platform's part: the list is the listener the app handed in
        // The share result makes the list claim the coupon from the backend; the toast confirms
        // the claim, and the offer popup is closed by then.
        waitFor("the coupon", () -> ShadowToast.showedToast("领取成功"));
        assertTrue(!offer.isShowing());
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();   // 我的 → 优惠券
        // The coupon list loads asynchronously, so the wait checks both that a row exists and that
        // it holds the share coupon.
        waitFor("the share coupon", () -> mine.findViewById(R.id.tv_name) != null && "分享有礼券".equals(text(mine, R.id.tv_name)));
    }
}
