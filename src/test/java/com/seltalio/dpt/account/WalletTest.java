/*
 * Runs the wallet screens under Robolectric against the Backend. The Backend is started once per
 * class and reset before each test, and each test signs in a user whose balance is 128.50. Each
 * test seeds Backend lists or fields on that user's record, builds an activity and clicks through
 * it. It then polls with waitUntil, because answers arrive after the click, and checks both the
 * screen text and the Backend's records. Clicks only record the Intent a screen starts: the test
 * takes it with waitForStarted and builds the next activity from it.
 */
package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.waitForStarted;
import static com.seltalio.dpt.account.Phone.waitUntil;
import static com.seltalio.dpt.account.Phone.type;
import static com.seltalio.dpt.account.Phone.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.activity.CashActivity;
import com.seltalio.dpt.ui.activity.DetailedActivity;
import com.seltalio.dpt.ui.activity.PropertyActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stub.backend.Backend;
import stub.backend.State;

/** The balance on the mine tab and the wallet, accounts and withdrawal, income and withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The Backend's record for the signed-in user. Tests write fields on it before a screen loads
     * and read it back after a screen saves, so it is the same object the Backend answers from.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedIn() {
        // The reset comes first so that no user, list or balance from an earlier test survives
        // into the sign-in below.
        Backend.reset();
        Phone.signedOut();
        user = Phone.signedIn("13300000023");
        // Set after sign-in and read by the screens through the Backend, so every test expects
        // 128.50 on screen before it acts.
        user.balance = new BigDecimal("128.50");
    }

    /**
     * The cast assumes the id names a TextView in that tree; any other view type throws
     * ClassCastException, and an id that is not present gives a null and then a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A second overload is needed because an Activity is not a View, yet both are searched the
     * same way by id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheBalanceAndTheWalletOpensOnIt() {
        // Seeds one repair order in the waiting state, which is why the mine tab later shows a
        // count of "1".
        Backend.state().list(State.REPAIR_ORDERS, user.uid).add(JsonParser.parseString("{\"state\":\"waiting\"}").getAsJsonObject());
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        // The tab's views are added only after the tab is selected, so findViewById can return
        // null at first. The null check keeps text() from failing while the wait polls.
        waitUntil("balance on the mine tab", () -> main.findViewById(R.id.tv_balance) != null
                && "128.50".equals(text(main, R.id.tv_balance)));
        waitUntil("nickname", () -> user.nickName.equals(text(main, R.id.tv_other_name)));
        waitUntil("repair orders waiting for a shop", () -> "1".equals(text(main, R.id.tv_cr_djd)));

        main.findViewById(R.id.cv_money).performClick();
        Intent wallet = waitForStarted(main);
        // Only the class name of the started component is compared; the Intent's extras are passed
        // on unchanged to build the wallet screen.
        assertEquals(PropertyActivity.class.getName(), wallet.getComponent().getClassName());
        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class, wallet).setup().get();
        waitUntil("wallet balance", () -> "128.50".equals(text(property, R.id.tv_mon)));
    }

    @Test
    public void incomeAndWithdrawalRecords() {
        // Seeds one income record under the "walletIncome" key. The row shows sxSn and btPrice;
        // currentBalance and orderTime are not asserted.
        Backend.state().list("walletIncome", user.uid).add(JsonParser.parseString(
                "{\"sxSn\":\"SX20261201001\",\"btPrice\":20.00,\"currentBalance\":128.50,\"orderTime\":\"2026-12-01 10:00:00\"}")
                .getAsJsonObject());
        // Seeds one withdrawal record with txType 1 and status 1; both a creation time and a
        // transfer time are given so that the row can be shown to pick one of them.
        Backend.state().list("withdrawals", user.uid).add(JsonParser.parseString(
                "{\"txSn\":\"TX20261202001\",\"txType\":1,\"status\":1,\"money\":50.00,"
                        + "\"createTime\":\"2026-12-02 09:00:00\",\"dzTime\":\"2026-12-03 09:00:00\"}").getAsJsonObject());
        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PropertyActivity.class)).setup().get();

        // The income link and the withdrawal link both start DetailedActivity, each with its own
        // Intent, and the list appears under a different id in each case.
        property.findViewById(R.id.tv_mx).performClick();
        DetailedActivity income = Robolectric.buildActivity(DetailedActivity.class, waitForStarted(property)).setup().get();
        RecyclerView incomeRows = income.findViewById(R.id.rl_view);
        // findViewHolderForAdapterPosition stays null until the adapter is set and row 0 is bound,
        // so the test waits for both before reading the row.
        waitUntil("income row", () -> incomeRows.getAdapter() != null && incomeRows.findViewHolderForAdapterPosition(0) != null);
        View row = incomeRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SX20261201001", text(row, R.id.order_num));
        // btPrice 20.00 arrives as a JSON number and is shown with two decimals.
        assertEquals("20.00", text(row, R.id.tv_order_mon));

        property.findViewById(R.id.tv_tix).performClick();
        DetailedActivity out = Robolectric.buildActivity(DetailedActivity.class, waitForStarted(property)).setup().get();
        RecyclerView outRows = out.findViewById(R.id.rl_tx);
        waitUntil("withdrawal row", () -> outRows.getAdapter() != null && outRows.findViewHolderForAdapterPosition(0) != null);
        View tx = outRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("提现单号：TX20261202001", text(tx, R.id.tv_title));
        // Status 1 is shown as 已转账, and txType 1 is shown as 支付宝 in the subtitle below.
        assertEquals("已转账", text(tx, R.id.tv_va));
        assertEquals("支付宝", text(tx, R.id.tv_subtitle));
        assertEquals("2026-12-03 09:00:00", text(tx, R.id.tv_time));   // the transfer time, not the creation time
    }

    @Test
    public void withdrawToTheBoundAlipayAccount() {
        // Binding an Alipay account on the user record makes the cash screen show it as bound. The
        // WeChat field is left empty, so WeChat shows as unbound.
        user.zfb = "pay@example.com";
        user.zfbName = "王五";
        PropertyActivity property = Robolectric.buildActivity(PropertyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PropertyActivity.class)).setup().get();
        property.findViewById(R.id.btn_give).performClick();
        Intent cashIntent = waitForStarted(property);
        assertEquals(CashActivity.class.getName(), cashIntent.getComponent().getClassName());
        CashActivity cash = Robolectric.buildActivity(CashActivity.class, cashIntent).setup().get();
        waitUntil("balance", () -> "128.50".equals(text(cash, R.id.tv_mon1)));
        assertEquals("支付宝账号：pay@example.com", text(cash, R.id.tv_phone1));
        assertEquals("未绑定", text(cash, R.id.tv_phone));

        // WeChat sign-in is a remote service whose stand-in never completes: the screen says so
        cash.findViewById(R.id.btn_bd).performClick();
        // String.valueOf turns a null (no toast shown yet) into "null", so the poll does not fail
        // before the first toast appears.
        waitUntil("wechat refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败："));
        // The failed WeChat sign-in must leave the user's wechat field empty.
        assertEquals("", user.wechat);

        // more than the balance is refused with the stand-in's reason
        type(cash, R.id.et_inp, "1000");
        cash.findViewById(R.id.btn_give1).performClick();
        // Even an amount over the balance opens the confirm dialog. The refusal comes from the
        // Backend only after btn_qd is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_qd).performClick();
        waitForToast("余额不足");

        // 50 is within the balance: 128.50 − 50 = 78.50, the balance expected on screen and on the
        // record afterwards.
        type(cash, R.id.et_inp, "50");
        cash.findViewById(R.id.btn_give1).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // The amount appears in the dialog as typed, with no decimals added.
        assertEquals("¥50", ((TextView) confirm.findViewById(R.id.tv_mone)).getText().toString());
        assertEquals("支付宝", ((TextView) confirm.findViewById(R.id.tv_zh)).getText().toString());
        confirm.findViewById(R.id.btn_qd).performClick();
        // The identity check keeps the old confirm dialog from satisfying the wait. Only the
        // dialog shown after submitting has btn_qdd.
        waitUntil("submitted dialog", () -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_qdd) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_qdd).performClick();
        waitUntil("new balance", () -> "78.50".equals(text(cash, R.id.tv_mon1)));
        assertEquals(new BigDecimal("78.50"), user.balance);
        // Exactly one record proves that the refused 1000 left no withdrawal behind. Its txType 1
        // matches the 支付宝 label in the records test.
        assertEquals(1, Backend.state().list("withdrawals", user.uid).size());
        assertEquals(1, Backend.state().list("withdrawals", user.uid).get(0).get("txType").getAsInt());
        // After a successful withdrawal the amount field is cleared.
        assertTrue(text(cash, R.id.et_inp).isEmpty());
    }

    @Test
    public void bindAnAlipayAccount() {
        // The cash screen is started directly with no extras, and the user has no Alipay account,
        // so it shows 未绑定.
        CashActivity cash = Robolectric.buildActivity(CashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashActivity.class)).setup().get();
        waitUntil("balance", () -> "128.50".equals(text(cash, R.id.tv_mon1)));
        assertEquals("未绑定", text(cash, R.id.tv_phone1));

        // The same button opens the account dialog in both cases. Its title is 绑定支付宝账户 when no
        // account is bound and 修改支付宝账户 when one is, as the next test shows.
        cash.findViewById(R.id.btn_bd1).performClick();
        android.app.Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("绑定支付宝账户", ((TextView) bind.findViewById(R.id.tv_tit)).getText().toString());
        ((TextView) bind.findViewById(R.id.et_phone)).setText("pay@example.com");
        ((TextView) bind.findViewById(R.id.et_name)).setText("王五");
        // btn_xg submits the dialog's account and name. Success is reported only by a toast, so
        // the test waits for it before reading the user record.
        bind.findViewById(R.id.btn_xg).performClick();
        waitForToast("支付宝绑定成功");
        assertEquals("pay@example.com", user.zfb);
        assertEquals("王五", user.zfbName);
    }

    @Test
    public void changeTheAlipayAccount() {
        user.zfb = "pay@example.com";
        user.zfbName = "王五";
        CashActivity cash = Robolectric.buildActivity(CashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashActivity.class)).setup().get();
        waitUntil("balance", () -> "128.50".equals(text(cash, R.id.tv_mon1)));
        assertEquals("支付宝账号：pay@example.com", text(cash, R.id.tv_phone1));

        cash.findViewById(R.id.btn_bd1).performClick();
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("修改支付宝账户", ((TextView) edit.findViewById(R.id.tv_tit)).getText().toString());
        ((TextView) edit.findViewById(R.id.et_phone)).setText("wang@example.com");
        ((TextView) edit.findViewById(R.id.et_name)).setText("abc");
        edit.findViewById(R.id.btn_xg).performClick();
        // A name that is not Chinese characters is refused with a toast and the dialog stays open,
        // so the same dialog is filled in again below.
        waitForToast("请输入汉字！");
        ((TextView) edit.findViewById(R.id.et_name)).setText("王五");
        edit.findViewById(R.id.btn_xg).performClick();
        // The screen shows the new account at once. It also reloads the balance before saving, and a
        // slow first reload can overwrite it with the old answer, so only this moment is checked.
        assertEquals("支付宝账号：wang@example.com", text(cash, R.id.tv_phone1));

        // The save itself is confirmed only by this toast; the user record is read after it.
        waitForToast("账号修改成功");
        assertEquals("wang@example.com", user.zfb);
        assertEquals("王五", user.zfbName);
    }
}
