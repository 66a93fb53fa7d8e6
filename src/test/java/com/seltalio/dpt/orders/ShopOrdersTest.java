/*
 * Checks the shop order screens under Robolectric: the mine tab's status entries and their counts,
 * HistoryActivity's tabbed order list, the order detail, cancelling from either screen, and which
 * buttons each status offers. Each test seeds orders through order(), with one fixed creation
 * time, and then reaches the list as a user does. mineTab builds the main screen on its mine tab,
 * and openFromMine clicks an entry and builds HistoryActivity from the intent it started. row and
 * waitForCount poll the RecyclerView, because its rows arrive from the backend after setup. The
 * assertions expect rows in reverse seeding order, which ties the status codes to their labels: 10
 * 待付款, 0 待发货, 5 待收货, 6 交易完成, 11 已取消.
 */
package com.seltalio.dpt.orders;

import static com.seltalio.dpt.orders.Ui.nextStarted;
import static com.seltalio.dpt.orders.Ui.shown;
import static com.seltalio.dpt.orders.Ui.text;
import static com.seltalio.dpt.orders.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;
import com.seltalio.dpt.ui.activity.HistoryDetailActivity;
import com.seltalio.dpt.ui.activity.RePayActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Order lists by status, the order detail, cancelling an order, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrdersTest {
    /**
     * Set before each test by Ui.signIn, which also resets the backend, so seeded orders never
     * carry over between tests.
     */
    private State.User user;

    /**
     * Started once for the class; each test only resets its state.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() { user = Ui.signIn(); }

    @After
    public void signOut() { Ui.signOut(); }

    /**
     * Returns the order number the seed assigns; doStatus is the raw status code and products are
     * the product ids of its lines.
     */
    private String order(int doStatus, int... products) {
        return OrdersSeed.shopOrder(Backend.state(), user.uid, doStatus, "2026-01-05 10:00:00", products);
    }

    /** The order list opened from the mine tab's entry `entry`, with its first page shown. */
    private HistoryActivity openFromMine(int entry) {
        return openFromMine(entry, mineTab());
    }

    private static NewMainActivity mineTab() {
        // setup() runs the activity through resume, and checking rb_my then switches to the mine
        // tab, whose entries show up later; openFromMine waits for that.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        return main;
    }

    private HistoryActivity openFromMine(int entry, NewMainActivity main) {
        // entry is a view id on the main screen. Robolectric does not launch started activities,
        // so the HistoryActivity intent is taken from the shadow and built by hand.
        waitFor("the mine tab", () -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        Intent list = nextStarted(main);
        assertEquals(HistoryActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(HistoryActivity.class, list).setup().get();
    }

    private static RecyclerView rows(HistoryActivity a) {
        return a.findViewById(R.id.trade_list);
    }

    private static View row(HistoryActivity a, int i) {
        RecyclerView rv = rows(a);
        // Two waits: first for more than i items in the adapter, then, after scrolling, for
        // position i to be bound, since a row off screen has no view holder.
        waitFor("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        waitFor("row " + i + " on screen", () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void waitForCount(HistoryActivity a, int n) {
        // Waits for exactly n rows, not at least n, as a tab switch can shrink the list, for
        // example from 3 under 全部 to 1 under 待发货.
        waitFor(n + " rows", () -> rows(a).getAdapter() != null && rows(a).getAdapter().getItemCount() == n);
    }

    @Test
    public void mineEntriesOpenTheListOfThatStatus() {
        order(6, 1002);
        order(0, 1003);
        String unpaid = order(10, 1001);
        NewMainActivity main = mineTab();   // each status's entry counts its orders
        // The badge rows are polled until both are shown, since the counts arrive from the
        // backend.
        waitFor("the counts", () -> shown(main, R.id.rl_mine_history_wait_pay) && shown(main, R.id.rl_mine_history_wait_ship));
        assertEquals("1", text(main, R.id.tv_mine_history_wait_pay));
        assertEquals("1", text(main, R.id.tv_mine_history_wait_ship));
        // None of the seeded orders awaits receipt, so that badge stays hidden.
        assertFalse(shown(main, R.id.rl_mine_history_wait_receipt));
        HistoryActivity list = openFromMine(R.id.rl_wait_pay, main);
        TabLayout tabs = list.findViewById(R.id.tabLayout_main);
        // Opening from the 待付款 entry selects that tab.
        assertEquals("待付款", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        waitForCount(list, 1);
        assertEquals("订单编号：" + unpaid, text(row(list, 0), R.id.tv_order_sn));
        assertEquals("待付款", text(row(list, 0), R.id.zhuangtai));

        tabs.getTabAt(0).select();   // 全部
        waitForCount(list, 3);
        // Under 全部, the status-6 order, seeded first, is the last of three rows.
        assertEquals("交易完成", text(row(list, 2), R.id.zhuangtai));
        tabs.getTabAt(2).select();   // 待发货
        waitForCount(list, 1);
        assertEquals("待发货", text(row(list, 0), R.id.zhuangtai));
        tabs.getTabAt(3).select();   // 待收货: none
        // A tab with no orders shows error_pager and toasts 没有更多订单了.
        waitFor("the empty page", () -> shown(list, R.id.error_pager));
        assertEquals("没有更多订单了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderOpensItsDetailAndItsProducts() {
        // A status-0 order with two products; the detail calls it 等待发货, while the list shows 待发货.
        String sn = order(0, 1001, 1002);
        HistoryActivity list = openFromMine(R.id.rl_myorder);
        row(list, 0).performClick();
        Intent detailIntent = nextStarted(list);
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, detailIntent).setup().get();
        assertEquals("等待发货", text(detail, R.id.tv_order_status));
        assertTrue(shown(detail, R.id.ll_daifahuo));   // its after-sales and cancel buttons
        assertEquals(sn, text(detail, R.id.tv_order_id));
        assertEquals("王先生   13800138000", text(detail, R.id.lianxiren));
        assertEquals("上海市上海市闵行区七莘路100号", text(detail, R.id.address));
        ListView products = detail.findViewById(R.id.llV_products);
        // One adapter item per product line of the order.
        assertEquals(2, products.getAdapter().getCount());
        View first = products.getAdapter().getView(0, null, products);
        assertEquals("美孚1号 全合成机油 5W-30 4L", text(first, R.id.tv_name));
        // Tapping a product opens its detail page with the product id and spid as string extras.
        products.performItemClick(first, 0, 0);
        Intent product = nextStarted(detail);
        assertEquals(NewProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("good_id"));
        assertEquals("5001", product.getStringExtra("spid"));
    }

    @Test
    public void cancelFromTheListAndFromTheDetail() {
        // Status 10 is unpaid, so the order is listed under the 待付款 entry with a cancel button.
        String fromList = order(10, 1001);
        HistoryActivity list = openFromMine(R.id.rl_wait_pay);
        waitForCount(list, 1);
        row(list, 0).findViewById(R.id.btn_gray).performClick();   // 取消订单
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's message is read through its decor view, where dialog_message lives.
        assertEquals("您确定要取消订单吗？取消订单后不能恢复！", text(confirm.getWindow().getDecorView(), R.id.dialog_message));
        // Only the yes button sends the cancel.
        confirm.findViewById(R.id.yes).performClick();
        waitFor("the cancel answer", () -> ShadowToast.showedToast("取消成功！"));
        // A cancelled order gets status 11 on the backend.
        assertEquals(11, OrdersSeed.shopOrderStatus(Backend.state(), user.uid, fromList));
        // The list reloads after the cancel, and with no unpaid order left, the tab shows its
        // empty page.
        waitFor("the refreshed page", () -> shown(list, R.id.error_pager));

        String fromDetail = order(10, 1002);
        HistoryActivity all = openFromMine(R.id.rl_myorder);
        // The cancelled order still counts under 全部, so there are two rows.
        waitForCount(all, 2);
        // Row 0 is the order seeded just before, still unpaid.
        row(all, 0).performClick();
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, nextStarted(all)).setup().get();
        assertEquals("等待付款", text(detail, R.id.tv_order_status));
        detail.findViewById(R.id.cancel_dingdan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Unlike the list, the detail closes after a successful cancel, with its own toast text
        // and a result code for the screen that opened it.
        waitFor("the detail to close", detail::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2002, shadowOf(detail).getResultCode());
        assertEquals(11, OrdersSeed.shopOrderStatus(Backend.state(), user.uid, fromDetail));
    }

    @Test
    public void eachStatusOffersItsOwnActions() {
        // Seeded in this order so that, in reverse, the rows come out unpaid, to ship, to receive,
        // finished, cancelled.
        order(11, 1001);
        order(6, 1002);
        order(5, 1003);
        order(0, 1001);
        order(10, 1002);
        HistoryActivity list = openFromMine(R.id.rl_myorder);
        waitForCount(list, 5);
        String[] status = {"待付款", "待发货", "待收货", "交易完成", "已取消"};
        // Unpaid and cancelled orders show the amount due, and the others the amount paid.
        String[] price = {"应付金额：", "已付金额：", "已付金额：", "已付金额：", "应付金额："};
        for (int i = 0; i < 5; i++) {
            assertEquals(status[i], text(row(list, i), R.id.zhuangtai));
            assertEquals(price[i], text(row(list, i), R.id.tv_price_before));
        }
        View unpaid = row(list, 0);
        // Only the unpaid row shows both buttons: pay and cancel.
        assertTrue(shown(unpaid, R.id.btn_red) && shown(unpaid, R.id.btn_gray));
        assertEquals("立即付款", text(unpaid, R.id.btn_red));
        assertEquals("取消订单", text(unpaid, R.id.btn_gray));
        // The rows to ship and to receive show none of the three buttons.
        for (int i = 1; i <= 2; i++) {
            assertFalse(shown(row(list, i), R.id.btn_red) || shown(row(list, i), R.id.btn_gray) || shown(row(list, i), R.id.btn_gray2));
        }
        // A finished order offers 评价商品 on its gray button and has no red button.
        assertEquals("评价商品", text(row(list, 3), R.id.btn_gray));
        assertFalse(shown(row(list, 3), R.id.btn_red));
        // A cancelled order has no cancel button.
        assertFalse(shown(row(list, 4), R.id.btn_gray));

        row(list, 0).findViewById(R.id.btn_red).performClick();   // 立即付款 -> the repay screen
        Intent pay = nextStarted(list);
        assertEquals(RePayActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void cancellingAnOrderCancelledMeanwhileFails() {
        String sn = order(10, 1001);
        HistoryActivity list = openFromMine(R.id.rl_wait_pay);
        waitForCount(list, 1);
        row(list, 0).performClick();
        // The detail is built while the order is still unpaid, so its cancel button stays there
        // after the list cancels the order.
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, nextStarted(list)).setup().get();
        row(list, 0).findViewById(R.id.btn_gray).performClick();   // cancelled from the list meanwhile
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Waits on the backend status rather than on a toast, so the list's cancel is known to
        // have landed before the detail tries.
        waitFor("the list cancel", () -> OrdersSeed.shopOrderStatus(Backend.state(), user.uid, sn) == 11);

        detail.findViewById(R.id.cancel_dingdan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The backend refuses the second cancel; the detail shows 取消订单失败 and stays open.
        waitFor("the refusal", () -> ShadowToast.showedToast("取消订单失败"));
        assertFalse(detail.isFinishing());
    }
}
