/*
 * Robolectric tests for the checkout screen, reached either from the cart's 结算 button or from the
 * product page's buy-now pop-up, using the same per-test backend reset and SESSION sign-in as
 * CartTest and its waitFor and text helpers. Robolectric does not chain activities, so each test
 * builds the next screen itself from the Intent the previous one started. Picker results are
 * handed back through ShadowActivity.receiveResult. The assertions cover the checkout texts, the
 * toasts from payment and submit, the flag passed to HistoryActivity, and the order that
 * Backend.state() stored.
 */
package com.seltalio.dpt.cart;

import static com.seltalio.dpt.cart.CartTest.text;
import static com.seltalio.dpt.cart.CartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.activity.PaySuccessActivity;
import com.seltalio.dpt.ui.activity.AddAddressActivity;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.ui.activity.ChooseRepairShopActivity;
import com.seltalio.dpt.ui.activity.DeliveryMethodActivity;
import com.seltalio.dpt.ui.activity.FaPiaoActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.ui.activity.HistoryDetailActivity;
import com.seltalio.dpt.ui.activity.PayTypeAcitivty;
import com.seltalio.dpt.ui.activity.ShoppingCartActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Check out the cart or buy now through CheckOutActivity and its pickers; the order the stand-in makes. */
@RunWith(RobolectricTestRunner.class)
public class CheckOutTest {
    /**
     * Recreated before each test; orders, addresses and the cart are all looked up by its uid.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() {
        // Must precede addUser, so that no orders, carts or addresses carry over between tests.
        Backend.reset();
        user = Backend.state().addUser("13900139000", "abc123", null);
        Backend.state().newSid(user);
        SESSION.getInstance().setUid(user.uid);
        SESSION.getInstance().setSid(user.sid);
    }

    @After
    public void signOut() {
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }

    private void seedAddress() {
        // Gives the user a home address, so the checkout can fill its address block;
        // noAddressNoOrder and the picker test skip this.
        OrdersSeed.address(Backend.state(), user.uid, user.phone);
    }

    /** The cart with its first row picked; 结算 gives the Intent the cart starts checkout with. */
    private Intent checkoutIntentFromCart() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ListView list = cart.findViewById(R.id.shop_car_list);
        waitFor("cart list", () -> CartTest.hasRows(list));
        // Laid out 4000 px tall, so the list makes child views for its rows before one is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // With the list laid out from its top, the child at the header count is the first data
        // row.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.shop_car_item_checkb_unselect).performClick();
        cart.findViewById(R.id.btn_buy).performClick();
        // The cart starts checkout for a result, so the Intent is taken from the for-result queue.
        return shadowOf(cart).getNextStartedActivityForResult().intent;
    }

    private CheckOutActivity open(Intent intent) {
        CheckOutActivity c = Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
        // The goods block fills only after the checkout's request about the goods is answered, so
        // an empty ll_shangpin means the screen is not ready yet.
        waitFor("goods checked", () -> ((android.view.ViewGroup) c.findViewById(R.id.ll_shangpin)).getChildCount() > 0);
        return c;
    }

    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A finger's tap on the middle of the words shown, given to the row that holds them. */
    private static void tapWords(Activity a, String words) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text matches; it throws if none is found.
        View label = found.get(0);
        // getLeft and getTop are relative to the parent, so these centre coordinates are already
        // in the row's space, which is where the events are dispatched.
        float x = label.getLeft() + label.getWidth() / 2f, y = label.getTop() + label.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ViewGroup row = (ViewGroup) label.getParent();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down then up at the same point, 50 ms apart, is read as a tap; the resulting click is
        // posted, so the looper is idled after it.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cartCheckoutMakesAnUnpaidOrder_weChatCannotOpen() {
        seedAddress();
        // Two lines are seeded, but only the first row is picked; the totals of 198.00 and the
        // leftover [5001] show that row is 5004.
        Backend.state().addToCart(user.uid, "5004", 2);   // 2 x 99.00
        Backend.state().addToCart(user.uid, "5001", 1);
        CheckOutActivity c = open(checkoutIntentFromCart());
        waitFor("address", () -> "张三  13900139000".equals(text(c, R.id.tv_to_home_consignee_name_mobile)));
        assertEquals("上海 上海市 浦东新区 张杨路100号", text(c, R.id.tv_to_home_address));
        assertEquals("¥198.00", text(c, R.id.tv_amount_price));
        assertEquals("¥198.00", text(c, R.id.tv_all_price));
        // Freight is 0.00 on this 198.00 order.
        assertEquals("送货上门  运费 ¥0.00", text(c, R.id.tv_freight));

        c.findViewById(R.id.rb_pay_weixin).performClick();
        assertEquals("微信支付", text(c, R.id.tv_zhifufangshi));
        c.findViewById(R.id.tv_submit_order).performClick();
        // The order is submitted and stored even though the WeChat payment cannot start here.
        waitFor("WeChat answer", () -> "无法调起微信支付".equals(ShadowToast.getTextOfLatestToast()));
        Intent orders = next(c, HistoryActivity.class);
        // The failed payment lands on the orders list at await_pay.
        assertEquals("await_pay", orders.getStringExtra("flag"));

        List<JsonObject> made = Backend.state().list(State.ORDERS, user.uid);
        assertEquals(1, made.size());
        JsonObject info = made.get(0).getAsJsonObject("order_info");
        // An order whose online payment did not finish is stored with doStatus 10, the same as in
        // the Alipay test.
        assertEquals(10, info.get("doStatus").getAsInt());
        assertEquals("198.00", info.get("orderAmount").getAsString());
        // Only the ordered line leaves the cart.
        assertEquals("[5001]", Backend.state().cart(user.uid).keySet().toString());
    }

    @Test
    public void alipayWithoutTheWalletReportsNothingPaid() {
        seedAddress();
        Backend.state().addToCart(user.uid, "5005", 1);
        CheckOutActivity c = open(checkoutIntentFromCart());
        // Submitting before the address loads would give the address toast instead.
        waitFor("address", () -> !text(c, R.id.tv_to_home_address).isEmpty());
        // With no click, the payment type is already 支付宝支付.
        assertEquals("支付宝支付", text(c, R.id.tv_zhifufangshi));
        c.findViewById(R.id.tv_submit_order).performClick();
        waitFor("Alipay answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("await_pay", next(c, HistoryActivity.class).getStringExtra("flag"));
        assertEquals(10, Backend.state().list(State.ORDERS, user.uid).get(0).getAsJsonObject("order_info").get("doStatus").getAsInt());
    }

    @Test
    public void buyNowFromProductDetailPayOnDelivery() {
        seedAddress();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProductDetailActivity.class);
        intent.putExtra("good_id", "1005");
        intent.putExtra("supplierCode", "902");
        intent.putExtra("name", "飞利浦 LED前大灯 H7");
        intent.putExtra("pnid", "7005");
        intent.putExtra("spid", "5005");
        intent.putExtra("categoryId", "19");
        intent.putExtra("brandId", "5");
        NewProductDetailActivity detail = Robolectric.buildActivity(NewProductDetailActivity.class, intent).setup().get();
        PopupWindow[] pop = new PopupWindow[1];
        // Same retry as the add-to-cart pop-up: buy-now is clicked until a pop-up shows.
        waitFor("spec pop-up", () -> {
            detail.findViewById(R.id.btn_go_buy).performClick();
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop[0] != null && pop[0].isShowing();
        });
        // Confirming with the quantity unchanged buys one, hence 299.00 below.
        pop[0].getContentView().findViewById(R.id.queding).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CheckOutActivity.class.getName(), buy.intent.getComponent().getClassName());

        CheckOutActivity c = open(buy.intent);
        assertEquals("¥299.00", text(c, R.id.tv_amount_price));
        // rb_pay_ment selects 货到付款.
        c.findViewById(R.id.rb_pay_ment).performClick();
        assertEquals("货到付款", text(c, R.id.tv_zhifufangshi));
        waitFor("address", () -> !text(c, R.id.tv_to_home_address).isEmpty());
        c.findViewById(R.id.tv_submit_order).performClick();
        waitFor("order made", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent toOrders = next(c, HistoryActivity.class);
        // Pay on delivery skips payment and lands on await_ship, with the order stored as doStatus
        // 0 and paymentType 2.
        assertEquals("await_ship", toOrders.getStringExtra("flag"));
        JsonObject info = Backend.state().list(State.ORDERS, user.uid).get(0).getAsJsonObject("order_info");
        assertEquals(0, info.get("doStatus").getAsInt());
        assertEquals(2, info.get("paymentType").getAsInt());

        // Its order detail tells no online payment.
        HistoryActivity orders = Robolectric.buildActivity(HistoryActivity.class, toOrders).setup().get();
        RecyclerView rows = orders.findViewById(R.id.trade_list);
        // The RecyclerView binds rows only after the backend answers, so this waits for position 0
        // to have a holder.
        waitFor("the order row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        HistoryDetailActivity shown = Robolectric.buildActivity(HistoryDetailActivity.class, next(orders, HistoryDetailActivity.class)).setup().get();
        assertEquals("其他", text(shown, R.id.tv_pay_type));
    }

    @Test
    public void payResultGoesBackToTheHomeTab() {
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        ((RadioButton) home.get().findViewById(R.id.rb_category)).setChecked(true);   // the user shopped from 分类
        home.pause().stop();
        // Opens the success screen for a 198.0 payment with paymentType 1.
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, new Intent()
                .putExtra("order_amount", 198.0).putExtra("paymentType", 1)).setup().get();
        paid.findViewById(R.id.btn_go_home).performClick();
        // The home Intent reaches the existing NewMainActivity through newIntent before restart
        // and resume, and the home tab is expected to be checked again.
        home.newIntent(next(paid, NewMainActivity.class)).restart().resume();
        assertTrue(((RadioButton) home.get().findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void noAddressNoOrder() {
        Backend.state().addToCart(user.uid, "5003", 1);   // 199.00
        CheckOutActivity c = open(checkoutIntentFromCart());
        // Waits for the address-list request itself, so the empty state below comes from an
        // answer, not from a request still under way.
        waitFor("address list answered", () -> Backend.requests().toString().contains("ownerCaraddressList"));
        waitFor("add-address row", () -> c.findViewById(R.id.ll_to_home_address_null).getVisibility() == View.VISIBLE);
        c.findViewById(R.id.tv_submit_order).performClick();
        waitFor("address toast", () -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting without an address stores no order.
        assertTrue(Backend.state().list(State.ORDERS, user.uid).isEmpty());
        c.findViewById(R.id.ll_to_home_address_null).performClick();
        // The add-address screen is started with first set to true.
        assertTrue(next(c, AddAddressActivity.class).getBooleanExtra("first", false));
    }

    @Test
    public void pickersDeliveryToAShopPayTypeInvoice() {
        // The comment marks 99.00 as the free-freight threshold, so this total sits exactly on it.
        Backend.state().addToCart(user.uid, "5004", 1);   // 99.00: free freight from 99
        CheckOutActivity c = open(checkoutIntentFromCart());
        ShadowActivity sc = shadowOf(c);

        // 配送方式: the second box is 到店安装; the screen then asks for a shop.
        tapWords(c, "配送方式");
        ShadowActivity.IntentForResult toDelivery = sc.getNextStartedActivityForResult();
        DeliveryMethodActivity delivery = Robolectric.buildActivity(DeliveryMethodActivity.class, toDelivery.intent).setup().get();
        delivery.findViewById(R.id.peisong_item_jiaji).performClick();
        // The pick closes the picker at once.
        assertTrue(delivery.isFinishing());
        // Feeds the picker's result code and Intent into the checkout, as the system would on
        // return.
        sc.receiveResult(toDelivery.intent, shadowOf(delivery).getResultCode(), shadowOf(delivery).getResultIntent());
        // Delivery to a shop hides the home block and shows the row for picking a shop.
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_to_shop_address_null).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.fl_to_home).getVisibility());
        c.findViewById(R.id.tv_submit_order).performClick();
        // With no shop chosen, submitting shows this toast.
        waitFor("shop toast", () -> "请选择门店".equals(ShadowToast.getTextOfLatestToast()));

        c.findViewById(R.id.ll_to_shop_address_null).performClick();
        ShadowActivity.IntentForResult toShop = sc.getNextStartedActivityForResult();
        ChooseRepairShopActivity shops = Robolectric.buildActivity(ChooseRepairShopActivity.class, toShop.intent).setup().get();
        ListView list = shops.findViewById(R.id.lv_repair_shop);
        waitFor("shops", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Clicks the first shop after any headers; no row view is passed.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        sc.receiveResult(toShop.intent, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        // The chosen shop's name starts the shop line.
        assertTrue(text(c, R.id.tv_to_shop_consignee_name_mobile).startsWith("安途汽修（浦东店）"));

        // 支付方式 page: 微信.
        tapWords(c, "支付方式");
        ShadowActivity.IntentForResult toPay = sc.getNextStartedActivityForResult();
        PayTypeAcitivty pay = Robolectric.buildActivity(PayTypeAcitivty.class, toPay.intent).setup().get();
        pay.findViewById(R.id.payment_item_weixin).performClick();
        // The WeChat choice comes back the same way as the delivery pick.
        sc.receiveResult(toPay.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("微信支付", text(c, R.id.tv_zhifufangshi));

        c.findViewById(R.id.rl_fapiao).performClick();
        // Only checks that the invoice screen starts; no result is fed back from it.
        next(c, FaPiaoActivity.class);

        c.findViewById(R.id.tv_submit_order).performClick();
        // Now with a shop and a payment type chosen, submitting stores an order.
        waitFor("order made", () -> !Backend.state().list(State.ORDERS, user.uid).isEmpty());
        JsonObject info = Backend.state().list(State.ORDERS, user.uid).get(0).getAsJsonObject("order_info");
        // No home address was seeded here, so the stored address is the chosen shop's, and
        // deliveryType is 1.
        assertEquals("上海市浦东新区张杨路100号", info.get("address").getAsString());
        assertEquals(1, info.get("deliveryType").getAsInt());
    }
}
