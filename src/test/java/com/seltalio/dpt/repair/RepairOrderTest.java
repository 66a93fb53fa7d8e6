/*
 * Robolectric tests for booking repair work through NewCarRepairActivity and for what follows: the
 * order list and detail, cancelling, paying, accepting the check-list plan, rating the shop, and
 * the order notice on the main screen. Orders come from two sources. Either a real booking is made
 * through fillBooking, or seedOrder writes the order straight into Backend state under the user's
 * uid, along with an owner entry keyed by the order number. The screens then read these orders
 * back from the backend. Before each test the user is signed out. Popups are reached through
 * private fields read with ReflectionHelpers, and waitFor polls until each asynchronous answer has
 * arrived.
 */
package com.seltalio.dpt.repair;

import static com.seltalio.dpt.repair.Screen.nextStarted;
import static com.seltalio.dpt.repair.Screen.shows;
import static com.seltalio.dpt.repair.Screen.waitFor;
import static com.seltalio.dpt.repair.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.AddRepairshopEvaluateActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.activity.NewCarRepairActivity;
import com.seltalio.dpt.ui.activity.NewRepairOrderListActivity;
import com.seltalio.dpt.ui.activity.RepairCheckListActivity;
import com.seltalio.dpt.ui.activity.RepairOrderDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/** Book a maintenance / repair appointment; repair orders: list, detail, cancel, pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")   // a tall screen, so whole lists are laid out
public class RepairOrderTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void noUser() {
        Screen.signOut();
    }

    /**
     * The decor view holds the whole activity window, so text searches from it also reach views
     * outside the content layout.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Fills the booking form as a person does; the area is the dialog's first choice unless `province` is given. */
    private NewCarRepairActivity fillBooking(boolean withCar, int province) throws Exception {
        NewCarRepairActivity a = Robolectric.buildActivity(NewCarRepairActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCarRepairActivity.class)).setup().get();
        // The car list loads asynchronously into a popup. The popup is only checked once it exists
        // and its RecyclerView has at least one row, and then the first row is picked.
        if (withCar) {
            a.findViewById(R.id.tv_car).performClick();
            waitFor("my cars", () -> {
                // fixedPopupWindow stays null until the car button has built the popup, so the
                // check guards against null.
                PopupWindow p = ReflectionHelpers.getField(a, "fixedPopupWindow");
                return p != null && ((RecyclerView) p.getContentView().findViewById(R.id.rv)).getChildCount() > 0;
            });
            PopupWindow cars = ReflectionHelpers.getField(a, "fixedPopupWindow");
            Screen.clickInside(((RecyclerView) cars.getContentView().findViewById(R.id.rv)).getChildAt(0));
            // The car that userWithCar adds is shown as brand and model joined by a hyphen.
            assertEquals("大众-朗逸", ((TextView) a.findViewById(R.id.tv_car)).getText().toString());
        }
        ((EditText) a.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345678");
        // The date and the time pickers are each accepted with their preset value by pressing "确定"
        // in the dialog that opened last.
        a.findViewById(R.id.tv_date).performClick();
        Screen.pickInLatestDialog("确定");
        a.findViewById(R.id.tv_time).performClick();
        Screen.pickInLatestDialog("确定");
        // Picking the area sends a request to the backend, so callers wait for tv_area to show the
        // accepted area before they submit.
        Screen.pickArea(a.findViewById(R.id.tv_area), province);
        ((EditText) a.findViewById(R.id.et_address)).setText("张杨路100号");
        ((EditText) a.findViewById(R.id.et_content)).setText("发动机异响");
        return a;
    }

    /**
     * Signs in and gives the user one default car, added to the list the backend returns for the
     * uid, which the car picker later reads. The car is only added when the list is empty, so a
     * second call with the same phone adds no second car.
     */
    private static State.User userWithCar(String phone) {
        State.User u = Screen.signIn(phone);
        List<JsonObject> cars = Backend.state().list(State.CARS, u.uid);
        if (cars.isEmpty()) {
            JsonObject car = new JsonObject();
            car.addProperty("id", 1);
            car.addProperty("brandName", "大众");
            car.addProperty("cheXing", "朗逸");
            car.addProperty("chePai", "沪A12345");
            car.addProperty("isDefault", "1");
            cars.add(car);
        }
        return u;
    }

    /** An order the stand-in holds for the user, as its booking endpoint keeps them. */
    private static String seedOrder(State.User u, int status, int payStatus) {
        String sn = "SX9" + Backend.state().nextId("seededRepairOrders") + status;
        JsonObject o = new JsonObject();
        o.addProperty("sxSn", sn);
        o.addProperty("userId", u.uid);
        o.addProperty("orderStatus", status);
        o.addProperty("state", status == 0 ? "waiting" : status <= 4 ? "accepted" : "done");
        o.addProperty("payStatus", payStatus);
        o.addProperty("type", 1);
        o.addProperty("brandName", "大众");
        o.addProperty("cheXing", "朗逸");
        o.addProperty("chePai", "沪A12345");
        o.addProperty("provinceName", "上海");
        o.addProperty("cityName", "上海市");
        o.addProperty("areaName", "浦东新区");
        o.addProperty("address", "张杨路100号");
        o.addProperty("resTime", "2026-12-20 09:30:00");
        o.addProperty("repairShopId", "1");
        Backend.state().list(State.REPAIR_ORDERS, u.uid).add(o);
        JsonObject owner = new JsonObject();
        owner.addProperty("uid", u.uid);
        Backend.state().list("repairOrderOwner", sn).add(owner);
        return sn;
    }

    /**
     * The list counts as loaded once the pager shows the order number of shownSn.
     */
    private NewRepairOrderListActivity openList(String shownSn) {
        NewRepairOrderListActivity a = Robolectric.buildActivity(NewRepairOrderListActivity.class).setup().get();
        waitFor("the orders", () -> shows(a.findViewById(R.id.vp), "订单编号：" + shownSn));
        return a;
    }

    /** The row of order sn in the 全部 tab. */
    private static View row(NewRepairOrderListActivity a, String sn) {
        // Climbs from the number's text view up to the view whose parent is the RecyclerView,
        // which is the whole row, so the row's own buttons can be found inside it.
        View v = withText(a.findViewById(R.id.vp), "订单编号：" + sn);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void bookingMakesAnOrderAndOpensItsDetail() throws Exception {
        // Uses the car that fillBooking(true, ...) expects to find in the picker.
        State.User u = userWithCar("13900000065");
        NewCarRepairActivity a = fillBooking(true, 0);
        waitFor("the area accepted", () -> ((TextView) a.findViewById(R.id.tv_area)).getText().toString().contains("浦东新区"));
        Screen.addPhoto(a, a.findViewById(R.id.gl_img));
        a.findViewById(R.id.bt_submit).performClick();
        // Submitting first opens the servicePop terms popup, and the order is only sent after
        // bt_agree is pressed.
        PopupWindow terms = ReflectionHelpers.getField(a, "servicePop");   // 车辆维修服务 asks to agree first
        terms.getContentView().findViewById(R.id.bt_agree).performClick();
        Intent detail = Screen.nextOwnScreen(a);
        assertEquals(RepairOrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        List<JsonObject> orders = Backend.state().list(State.REPAIR_ORDERS, u.uid);
        // Exactly one stored order for this user shows that one booking made exactly one order,
        // and the detail screen receives its sxSn as the "id" extra.
        assertEquals(1, orders.size());
        JsonObject o = orders.get(0);
        assertEquals(o.get("sxSn").getAsString(), detail.getStringExtra("id"));
        assertEquals("大众", o.get("brandName").getAsString());
        assertEquals("101", o.get("city").getAsString());
        assertTrue(o.get("carImages").getAsString().contains("/standin/img/images-upload-"));

        RepairOrderDetailActivity d = Robolectric.buildActivity(RepairOrderDetailActivity.class, detail).setup().get();
        String url = shadowOf((WebView) d.findViewById(R.id.webview_webView)).getLastLoadedUrl();
        // The detail page URL must carry both the order number and the user's uid.
        assertTrue(url, url.contains("sxSn=" + o.get("sxSn").getAsString()) && url.contains("userId=" + u.uid));
    }

    @Test
    public void aBookingThatCouldNotBeSentCanBeSentAgain() throws Exception {
        userWithCar("13900000070");
        NewCarRepairActivity a = fillBooking(true, 0);
        waitFor("the area accepted", () -> ((TextView) a.findViewById(R.id.tv_area)).getText().toString().contains("浦东新区"));
        Screen.addPhoto(a, a.findViewById(R.id.gl_img));
        // Stopping the backend makes the submit request fail. The finally block restarts it, so
        // the tests that run later in this class still have a backend.
        Backend.stop();   // the network fails
        try {
            a.findViewById(R.id.bt_submit).performClick();
            ((PopupWindow) ReflectionHelpers.getField(a, "servicePop")).getContentView().findViewById(R.id.bt_agree).performClick();
            // The test passes once bt_submit is enabled again, meaning a failed send leaves the
            // form ready to submit a second time.
            waitFor("the submit button back", () -> a.findViewById(R.id.bt_submit).isEnabled());
        } finally {
            Backend.start();
        }
    }

    @Test
    public void aCityTheServiceDoesNotReachIsRefused() throws Exception {
        userWithCar("13900000066");
        // With province 1 and no car, the area is refused. The test waits for that refusal before
        // submitting, so the toast that follows can only come from the submit check.
        NewCarRepairActivity a = fillBooking(false, 1);   // 北京: no repair shop there
        waitFor("the refusal", () -> "该地区暂未支持服务！".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.bt_submit).performClick();
        waitFor("the toast " + "请填写完整信息！", () -> "请填写完整信息！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderListShowsTheOrdersAndOpensOne() {
        State.User u = Screen.signIn("13900000068");
        // Seeds three orders with statuses 1, 0 and 5, so the list shows each of the labels 待接单,
        // 已接单 and 订单已完成.
        String accepted = seedOrder(u, 1, 0);
        String waiting = seedOrder(u, 0, 0);
        String done = seedOrder(u, 5, 1);
        NewRepairOrderListActivity a = openList(waiting);
        assertTrue(shows(row(a, waiting), "待接单"));
        assertTrue(shows(row(a, accepted), "已接单"));
        assertTrue(shows(row(a, done), "订单已完成"));
        assertTrue(shows(row(a, waiting), "预约服务时间：2026年12月20日 09时30分"));
        // Tapping the row's card view opens the detail screen with the order number as the "id"
        // extra.
        row(a, done).findViewById(R.id.cv).performClick();
        Intent detail = nextStarted(a);
        assertEquals(RepairOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(done, detail.getStringExtra("id"));
        row(a, done).findViewById(R.id.bt_record).performClick();   // 维修记录: the first row is marked as the current step
        // popupWindow stays null until the record popup is created, so the test polls for it and
        // then for the first row of its steps list.
        waitFor("the record", () -> ReflectionHelpers.getField(a, "popupWindow") != null);
        RecyclerView steps = ((PopupWindow) ReflectionHelpers.getField(a, "popupWindow")).getContentView().findViewById(R.id.rv);
        waitFor("its steps", () -> steps.findViewHolderForAdapterPosition(0) != null);
        assertEquals("服务已完成", ((TextView) steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_feedback)).getText().toString());
    }

    @Test
    public void cancelAnOrderWithAReason() {
        State.User u = Screen.signIn("13900000069");
        String sn = seedOrder(u, 0, 0);
        NewRepairOrderListActivity a = openList(sn);
        // The first confirm, with no reason chosen, is refused with a toast. The reasons load into
        // the popup asynchronously, and choosing one then confirming sends the cancellation.
        row(a, sn).findViewById(R.id.bt_cancel).performClick();
        View pop = ((PopupWindow) ReflectionHelpers.getField(a, "popupWindow")).getContentView();
        pop.findViewById(R.id.bt_confirm).performClick();
        waitFor("the toast " + "请选择或填写取消原因", () -> "请选择或填写取消原因".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the reasons", () -> withText(pop, "已在别处维修") != null);
        withText(pop, "已在别处维修").performClick();
        pop.findViewById(R.id.bt_confirm).performClick();
        waitFor("cancelled", () -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // get(0) is the order seeded above, the only order this user has in the backend.
        JsonObject o = Backend.state().list(State.REPAIR_ORDERS, u.uid).get(0);
        // The backend stores a cancelled order with orderStatus 7 and the chosen reason, and the
        // row then shows 取消接单.
        assertEquals(7, o.get("orderStatus").getAsInt());
        assertEquals("已在别处维修", o.get("cancelReason").getAsString());
        waitFor("shown cancelled", () -> shows(row(a, sn), "取消接单"));
    }

    @Test
    public void payingAFinishedOrderWithoutAWalletIsNotCompleted() {
        State.User u = Screen.signIn("13900000070");
        // Status 5 with payStatus 0 is a finished, unpaid order, which is the case this test pays.
        // This phone is also used by the failed-booking test, which stores no order, so get(0)
        // below is the order seeded here.
        String sn = seedOrder(u, 5, 0);
        NewRepairOrderListActivity a = openList(sn);
        row(a, sn).findViewById(R.id.bt_pay).performClick();
        View pop = ((PopupWindow) ReflectionHelpers.getField(a, "popupWindow")).getContentView();
        // The pay popup shows the amount with "¥" and two decimals, while the check-list screen
        // shows the same amount with "￥" and one decimal.
        assertEquals("¥230.00", ((TextView) pop.findViewById(R.id.tv_total_amount)).getText().toString());
        pop.findViewById(R.id.bt_pay).performClick();
        // Without a wallet the payment answer is 支付未完成, and payStatus stays 0 in the backend.
        waitFor("the payment answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.state().list(State.REPAIR_ORDERS, u.uid).get(0).get("payStatus").getAsInt());
    }

    @Test
    public void theCheckListShowsThePlanAndAcceptingItStartsTheWork() {
        State.User u = Screen.signIn("13900000074");
        // Status 3 is the order the check list applies to. The screen finds the plan through the
        // detectNo extra, which is "DT" followed by the order number.
        String sn = seedOrder(u, 3, 0);
        RepairCheckListActivity a = Robolectric.buildActivity(RepairCheckListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepairCheckListActivity.class).putExtra("detectNo", "DT" + sn)).setup().get();
        waitFor("the plan's items", root(a), () -> shows(root(a), "更换前刹车片") && shows(root(a), "更换雨刮片"));
        assertEquals("￥230.0", ((TextView) a.findViewById(R.id.tv_bill_total)).getText().toString());
        withText(root(a), "同意方案").performClick();
        // Accepting the plan finishes the screen. The backend then records agreeRepair 2 and moves
        // the order to orderStatus 4.
        waitFor("accepted", a::isFinishing);
        JsonObject o = Backend.state().list(State.REPAIR_ORDERS, u.uid).get(0);
        assertEquals(2, o.get("agreeRepair").getAsInt());
        assertEquals(4, o.get("orderStatus").getAsInt());
    }

    @Test
    public void rateAFinishedOrdersShop() {
        State.User u = Screen.signIn("13900000071");
        String sn = seedOrder(u, 5, 1);
        NewRepairOrderListActivity a = openList(sn);
        row(a, sn).findViewById(R.id.bt_rate).performClick();
        Intent rate = nextStarted(a);
        assertEquals(AddRepairshopEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(1, rate.getIntExtra("repairShopId", -1));
        AddRepairshopEvaluateActivity r = Robolectric.buildActivity(AddRepairshopEvaluateActivity.class, rate).setup().get();
        waitFor("the impressions", () -> shows(r.findViewById(R.id.fl_store), "技术专业"));
        withText(root(r), "提交点评").performClick();
        // Submitting with no stars is refused before any text is checked.
        waitFor("the toast " + "您还没有为星级打分", () -> "您还没有为星级打分".equals(ShadowToast.getTextOfLatestToast()));

        // Stars as a finger gives them: the total (which shows the three others), then each of those.
        tapStar(r.findViewById(R.id.sb_total_comment), 4);
        assertEquals(View.VISIBLE, r.findViewById(R.id.llc_star_other).getVisibility());
        // tapStar places its touches from the bar's measured size, so it waits until the newly
        // shown bars have been laid out with a width above zero.
        waitFor("the three others shown", () -> r.findViewById(R.id.esb_technician_comment).getWidth() > 0);
        tapStar(r.findViewById(R.id.esb_technician_comment), 5);
        tapStar(r.findViewById(R.id.esb_environment_comment), 3);
        tapStar(r.findViewById(R.id.esb_service_comment), 4);
        ((EditText) r.findViewById(R.id.et_conten)).setText("师傅很专业，修得又快又好");
        r.findViewById(R.id.btn_submit).performClick();
        waitFor("the toast 评论成功", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(r.isFinishing());
        JsonObject review = Backend.state().list("shopReviews", "1").get(0);
        assertEquals(u.uid, review.get("userId").getAsString());
        assertEquals(4.0, review.get("totalComment").getAsDouble(), 0);
        assertEquals(3.0, review.get("environmentComment").getAsDouble(), 0);
        assertEquals("师傅很专业，修得又快又好", review.get("content").getAsString());
    }

    /** A touch on star n (1 to 5) of a star bar: five stars from the left, as high as the bar, 6dp apart. */
    private static void tapStar(View bar, int n) {
        float gap = 6 * bar.getResources().getDisplayMetrics().density;
        float star = Math.min((bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 4 * gap) / 5,
                bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom());
        float x = bar.getPaddingLeft() + (n - 0.5f) * (star + gap);
        // A down event followed by an up event at the same point makes one tap. Both events use
        // time 0, since only their position matters here.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void aStatusNoticeOnTheMainScreenOpensTheOrder() {
        State.User u = Screen.signIn("13900000072");
        String sn = seedOrder(u, 1, 0);
        // Puts a status notice for this order into the backend, so the main screen has one to show
        // when it opens.
        Backend.state().addRepairNotice(u.uid, sn);
        org.robolectric.android.controller.ActivityController<NewMainActivity> c = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = c.get();
        // The main screen opens sxPop only after its window gains focus, so each poll reports
        // focus again until the popup exists and is showing.
        waitFor("the notice", () -> {
            c.windowFocusChanged(true);
            PopupWindow p = ReflectionHelpers.getField(main, "sxPop");
            return p != null && p.isShowing();
        });
        View notice = ((PopupWindow) ReflectionHelpers.getField(main, "sxPop")).getContentView();
        assertEquals("订单号：" + sn, ((TextView) notice.findViewById(R.id.tv_id)).getText().toString());
        // Tapping the notice's image opens the detail screen for the notice's order.
        notice.findViewById(R.id.iv).performClick();
        Intent detail = nextStarted(main);
        assertEquals(RepairOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sn, detail.getStringExtra("id"));
    }
}
