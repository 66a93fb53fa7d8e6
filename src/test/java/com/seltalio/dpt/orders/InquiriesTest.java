/*
 * Exercises the inquiry flow against a stub backend: it seeds inquiries and inquiry orders in
 * chosen states, opens them through the mine tab or directly by order id, and checks list tabs,
 * detail buttons, edits, tracking and cancelling. openFromMine returns the list screen that a
 * mine-tab entry launches, and listWith waits until some page of that list's pager shows a given
 * value in its first row. rowView builds rows from the adapter so that checks do not depend on
 * layout. After each action, the backend's stored state is read back through OrdersSeed.
 */
package com.seltalio.dpt.orders;

import static com.seltalio.dpt.orders.Ui.nextStarted;
import static com.seltalio.dpt.orders.Ui.text;
import static com.seltalio.dpt.orders.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.EditOrderImageActivity;
import com.seltalio.dpt.newpackage.activity.ImageHistoryDetailActivity;
import com.seltalio.dpt.newpackage.activity.ImageOrderDetailsActivity;
import com.seltalio.dpt.newpackage.activity.ImageOrderListActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.OrderTrackActivity;
import com.seltalio.dpt.ui.activity.PartsActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** A new inquiry, tracking inquiries, an inquiry's quote, reminder and edit, and the inquiry order (view, cancel, logistics). */
@RunWith(RobolectricTestRunner.class)
public class InquiriesTest {
    /** 2026-01-05 09:00:00 UTC: long past, so a reminder is allowed and a quote of that day has lapsed. */
    private static final long UPLOADED = 1767603600000L;
    /**
     * Signed in again before each test; every seed uses its uid, so the screens show the seeded
     * rows as this user's.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() { user = Ui.signIn(); }

    @After
    public void signOut() { Ui.signOut(); }

    /** The inquiry list opened from the mine tab's entry (待报价 / 已报价 / 已下单). */
    private ImageOrderListActivity openFromMine(int entry) {
        // A fresh main screen is built on every call, so each list opened here starts from a newly
        // set up mine tab.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        // The entry may not exist until the mine tab has inflated, hence the null check before
        // isShown.
        waitFor("the mine tab", () -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        main.findViewById(entry).performClick();
        Intent list = nextStarted(main);
        assertEquals(ImageOrderListActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(ImageOrderListActivity.class, list).setup().get();
    }

    /** The pager's list whose first row shows `text` in view `id` (once it has come). */
    private static ListView listWith(ImageOrderListActivity a, int id, String text) {
        // A ViewPager keeps only some pages as children, so a tab's list is found by scanning the
        // children rather than by tab index.
        ViewPager pager = a.findViewById(R.id.vp_order);
        ListView[] found = new ListView[1];
        waitFor("a row showing " + text, () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Every page uses the same list id, so the row content, not the id, tells the
                // pages apart.
                ListView l = pager.getChildAt(i).findViewById(R.id.trade_list0);
                if (l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0) {
                    View row = rowView(l, 0);
                    // A row without the given view is skipped rather than failing; when several
                    // pages match, the last one in child order is returned.
                    if (row.findViewById(id) != null && text.equals(text(row, id))) found[0] = l;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View rowView(ListView l, int i) {
        // Passing null as convertView makes the adapter inflate a fresh row, so the check sees the
        // data even when the list has not been laid out.
        return l.getAdapter().getView(i, null, l);
    }

    @Test
    public void inquiriesByStateFromTheMineTab() {
        // A null last argument seeds an inquiry with no quote, and a time string seeds a quoted
        // one.
        String waiting = OrdersSeed.inquiry(Backend.state(), user.uid, UPLOADED, null);
        String quoted = OrdersSeed.inquiry(Backend.state(), user.uid, UPLOADED, "2026-01-05 10:00:00");
        // Seeds an inquiry that has become an order; the order list shows its number with the
        // first two characters replaced by XD.
        String ordered = OrdersSeed.inquiryOrder(Backend.state(), user.uid, UPLOADED, 1);
        ImageOrderListActivity list = openFromMine(R.id.tv_enquiry1);
        TabLayout tabs = list.findViewById(R.id.tabLayout_main);
        // The first mine-tab entry opens the list on its first tab.
        assertEquals("待报价", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(1, listWith(list, R.id.tv_id, waiting).getAdapter().getCount());

        // Tabs 1 and 2 are checked in turn, each through the page that shows that tab's seeded
        // row.
        tabs.getTabAt(1).select();
        assertEquals(1, listWith(list, R.id.tv_id, quoted).getAdapter().getCount());
        tabs.getTabAt(2).select();
        View o = rowView(listWith(list, R.id.tv_order_sn, "XD" + ordered.substring(2)), 0);
        assertEquals("待发货", text(o, R.id.zhuangtai));
    }

    @Test
    public void eachTabGetsItsOwnInquiriesWhenSwitchedBeforeTheyCome() {
        String waiting = OrdersSeed.inquiry(Backend.state(), user.uid, UPLOADED, null);
        String quoted = OrdersSeed.inquiry(Backend.state(), user.uid, UPLOADED, "2026-01-05 10:00:00");
        ImageOrderListActivity list = openFromMine(R.id.tv_enquiry1);
        ((TabLayout) list.findViewById(R.id.tabLayout_main)).getTabAt(1).select();   // while 待报价 is still on its way
        ListView quotedRows = listWith(list, R.id.tv_id, quoted);
        assertEquals(1, quotedRows.getAdapter().getCount());
        // The two rows must come from different lists, so an answer for the first tab that arrives
        // late has not filled the second tab's list.
        assertNotSame(quotedRows, listWith(list, R.id.tv_id, waiting));
    }

    @Test
    public void aNewInquiryIsForTheUsersDefaultCar() throws Exception {
        JsonObject car = new JsonObject();
        // Builds the car as the backend stores it, with every field a string; isDefault 1 marks it
        // as the user's default car.
        for (String[] kv : new String[][] {{"id", "1"}, {"brandName", "大众"}, {"cheXing", "速腾"}, {"nianKuan", "2020"},
                {"paiLiang", "1.4T"}, {"isDefault", "1"}}) car.addProperty(kv[0], kv[1]);
        // Added directly to the backend's car list for this user, so no car screen takes part.
        Backend.state().list(State.CARS, user.uid).add(car);
        PartsActivity parts = Robolectric.buildActivity(PartsActivity.class).setup().get();
        RecyclerView rv = parts.findViewById(R.id.rv);
        // More than three items together with a holder at position 0 mean that the parts have
        // arrived and the form row at the top is laid out.
        waitFor("the parts for the car", () -> rv.getAdapter().getItemCount() > 3 && rv.findViewHolderForAdapterPosition(0) != null);
        View form = rv.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_description)).setText("左前大灯破了");
        Ui.forgetFileProviderRoots();
        GridView grid = form.findViewById(R.id.gv_updata_img);
        // Position 0 is the add cell while no picture has been chosen.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);   // the add cell
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Ui.takePhoto(parts);
        // The first cell's hint becomes invisible once its upload finishes, and that is what the
        // wait reads.
        waitFor("the photo upload", () -> grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_tishi).getVisibility() == View.INVISIBLE);
        form.findViewById(R.id.btn_vin).performClick();
        // The form screen finishes after a successful send, so isFinishing shows that the inquiry
        // was accepted.
        waitFor("the inquiry to be sent", parts::isFinishing);

        // The car line joins the default car's brand, model, year and displacement with spaces, so
        // finding it shows the new inquiry took that car.
        listWith(openFromMine(R.id.tv_enquiry1), R.id.tv_chexing, "大众 速腾 2020 1.4T");
    }

    @Test
    public void aJustUploadedInquiryCannotBeUrgedYet() {
        // Uploaded at the current time, so the 30 minutes have not yet passed and the reminder
        // stays closed.
        String fresh = OrdersSeed.inquiry(Backend.state(), user.uid, System.currentTimeMillis(), null);
        ImageOrderDetailsActivity detail = Robolectric.buildActivity(ImageOrderDetailsActivity.class,
                new Intent().putExtra("orderId", fresh)).setup().get();
        waitFor("the inquiry", () -> text(detail, R.id.fankui_status).equals("待报价"));
        assertEquals("催单", text(detail, R.id.btn_detail));
        // Reminders open 30 minutes after the upload.
        assertFalse(detail.findViewById(R.id.btn_detail).isEnabled());
    }

    @Test
    public void urgeAQuoteThenAskAgainWithAnotherPhoto() throws Exception {
        String waiting = OrdersSeed.inquiry(Backend.state(), user.uid, UPLOADED, null);
        ImageOrderListActivity list = openFromMine(R.id.tv_enquiry1);
        ListView rows = listWith(list, R.id.tv_id, waiting);
        // The click carries a real row view, and the list answers by starting the detail screen
        // for this inquiry.
        rows.performItemClick(rowView(rows, 0), 0, 0);
        ImageOrderDetailsActivity detail = Robolectric.buildActivity(ImageOrderDetailsActivity.class, nextStarted(list)).setup().get();
        waitFor("the inquiry", () -> text(detail, R.id.fankui_status).equals("待报价"));
        assertEquals(waiting, text(detail, R.id.caigoubianhao));
        assertEquals("催单", text(detail, R.id.btn_detail));
        detail.findViewById(R.id.btn_detail).performClick();
        // After a successful reminder the button reads as reminded and is disabled.
        waitFor("the reminder", () -> text(detail, R.id.btn_detail).equals("已催单"));
        assertFalse(detail.findViewById(R.id.btn_detail).isEnabled());
        // The backend's state string for this inquiry must begin with 1: after the reminder.
        assertTrue(OrdersSeed.inquiryState(Backend.state(), waiting).startsWith("1:"));

        // A quote on the upload day has lapsed by now, so the detail screen offers a new quote.
        String lapsed = OrdersSeed.inquiry(Backend.state(), user.uid, UPLOADED, "2026-01-05 10:00:00");
        ImageOrderDetailsActivity quote = Robolectric.buildActivity(ImageOrderDetailsActivity.class,
                new Intent().putExtra("orderId", lapsed)).setup().get();
        waitFor("the quote", () -> text(quote, R.id.fankui_status).equals("报价完成"));
        assertEquals("报价业务员: 李报价", text(quote, R.id.tv_bottom2));
        assertEquals("重新报价", text(quote, R.id.btn_detail));
        quote.findViewById(R.id.btn_detail).performClick();
        Intent editIntent = nextStarted(quote);
        assertEquals(EditOrderImageActivity.class.getName(), editIntent.getComponent().getClassName());
        // The edit screen opens prefilled from the inquiry, with its description and phone number
        // included.
        EditOrderImageActivity edit = Robolectric.buildActivity(EditOrderImageActivity.class, editIntent).setup().get();
        assertEquals("前刹车片磨损，想换一套", text(edit, R.id.et_decsiption));
        assertEquals("13800138000", text(edit, R.id.et_phone));
        ((EditText) edit.findViewById(R.id.et_decsiption)).setText("前后刹车片都要换");
        Ui.forgetFileProviderRoots();
        GridView grid = edit.findViewById(R.id.gv_updata_img);
        // With two pictures already present, the add cell sits at position 2.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);   // the add cell after two pictures
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Ui.takePhoto(edit);
        // The wait takes the send button's enabled state as the sign that the upload has ended.
        waitFor("the photo upload", () -> edit.findViewById(R.id.btn_vin).isEnabled());
        edit.findViewById(R.id.btn_vin).performClick();
        waitFor("the inquiry to be sent", edit::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功！"));
        // The whole state string is compared, so both the edited description and any unexpected
        // change to the other fields show up here.
        assertEquals("0:3:前后刹车片都要换:0", OrdersSeed.inquiryState(Backend.state(), lapsed));
    }

    @Test
    public void inquiryOrderLogisticsAndCancel() {
        // Seeded with status 4, which the detail screen must show as 待收货 along with the shipped
        // notice.
        String shipped = OrdersSeed.inquiryOrder(Backend.state(), user.uid, UPLOADED, 4);
        // The third mine-tab entry opens the list of inquiry orders, where rows show the XD form
        // of the number.
        ImageOrderListActivity list = openFromMine(R.id.tv_enquiry3);
        ListView rows = listWith(list, R.id.tv_order_sn, "XD" + shipped.substring(2));
        rows.performItemClick(rowView(rows, 0), 0, 0);
        Intent detailIntent = nextStarted(list);
        assertEquals(ImageHistoryDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ImageHistoryDetailActivity detail = Robolectric.buildActivity(ImageHistoryDetailActivity.class, detailIntent).setup().get();
        waitFor("the order", () -> text(detail, R.id.order_status).equals("待收货"));
        assertEquals("您的订单已发货", text(detail, R.id.tv_truck));
        // This view shows the seeded number unchanged, not the XD form used in the order list.
        assertEquals(shipped, text(detail, R.id.tv_xunjia));
        // Tapping the top card opens tracking, whose page URL carries the logistics number and a
        // count as query parameters.
        detail.findViewById(R.id.cv_top).performClick();
        Intent track = nextStarted(detail);
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());
        OrderTrackActivity trackScreen = Robolectric.buildActivity(OrderTrackActivity.class, track).setup().get();
        String url = shadowOf((WebView) trackScreen.findViewById(R.id.webview_webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("logisticssn=SF1234567890") && url.contains("number=1"));

        String unpaid = OrdersSeed.inquiryOrder(Backend.state(), user.uid, UPLOADED, 0);
        ImageHistoryDetailActivity toCancel = Robolectric.buildActivity(ImageHistoryDetailActivity.class,
                new Intent().putExtra("orderId", unpaid)).setup().get();
        waitFor("the unpaid order", () -> text(toCancel, R.id.order_status).equals("待支付"));
        toCancel.findViewById(R.id.cancel_dingdan).performClick();
        // The confirmation is the latest dialog, and its yes button sends the cancel request.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor("the cancel", toCancel::isFinishing);
        assertTrue(ShadowToast.showedToast("取消订单成功"));
        // The result code and the stored status 6 are both checked as literal values, so any
        // change to the codes used by the screen or the backend fails here.
        assertEquals(2002, shadowOf(toCancel).getResultCode());
        assertEquals(6, OrdersSeed.inquiryOrderStatus(Backend.state(), unpaid));
    }

    @Test
    public void aCancelledInquiryOrderCannotBeCancelledAgain() {
        String sn = OrdersSeed.inquiryOrder(Backend.state(), user.uid, UPLOADED, 0);
        ImageHistoryDetailActivity a = Robolectric.buildActivity(ImageHistoryDetailActivity.class, new Intent().putExtra("orderId", sn)).setup().get();
        // Two screens load the same unpaid order, so the second still offers cancel after the
        // first one has cancelled it.
        ImageHistoryDetailActivity b = Robolectric.buildActivity(ImageHistoryDetailActivity.class, new Intent().putExtra("orderId", sn)).setup().get();
        waitFor("both screens", () -> text(a, R.id.order_status).equals("待支付") && text(b, R.id.order_status).equals("待支付"));
        a.findViewById(R.id.cancel_dingdan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor("the first cancel", a::isFinishing);
        b.findViewById(R.id.cancel_dingdan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The second cancel reaches the backend, which refuses it; the screen shows the refusal
        // and stays open.
        waitFor("the refusal", () -> ShadowToast.showedToast("取消订单失败订单已取消"));
        assertFalse(b.isFinishing());
    }
}
