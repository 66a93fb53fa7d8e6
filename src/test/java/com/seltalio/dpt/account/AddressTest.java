/*
 * Robolectric tests of the address screens, driven through their views. The backend's per-user
 * address list both seeds rows and shows what the app's requests stored. Each test resets the
 * backend and signs in a fresh user; seed adds JSON rows, and openList builds the list screen.
 * rows, rowText and waitForRows read the RecyclerView. Activities a screen starts are captured
 * with waitForStarted and built by hand, and their results are handed back with receiveResult.
 */
package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.type;
import static com.seltalio.dpt.account.Phone.waitForStarted;
import static com.seltalio.dpt.account.Phone.waitForToast;
import static com.seltalio.dpt.account.Phone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltalio.dpt.R;
import com.seltalio.dpt.ui.activity.AddAddressActivity;
import com.seltalio.dpt.ui.activity.AddressListActivity;
import com.seltalio.dpt.ui.activity.ChooseAddressActivity;
import com.seltalio.dpt.ui.activity.EditAddressActivity;
import com.seltalio.dpt.ui.view.address.ChangeAddressDialog;
import com.seltalio.dpt.ui.view.address.wheel.widget.views.WheelView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/** Delivery addresses — list, add (with the region wheel), edit, set default, delete, choose one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The user signed in before each test; its uid keys the address list in the backend state.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedIn() {
        // Reset first, then sign out, then sign in, so no rows or session from an earlier test
        // reach this one.
        Backend.reset();
        Phone.signedOut();
        user = Phone.signedIn("13500000022");
    }

    private List<JsonObject> saved() {
        // The tests rely on this being the same stored list on each call: seed adds to it, and
        // later reads show what the screens saved.
        return Backend.state().list(State.ADDRESSES, user.uid);
    }

    private void seed(int id, String name, int isDefault) {
        // The street field ends with the id, so seed(2, ...) yields the street value that
        // chooseAnAddressForAnOrder expects. isDefault goes into default_address as given, 1 or 0.
        saved().add(JsonParser.parseString("{\"id\":" + id + ",\"consignee\":\"" + name + "\",\"tel\":\"13500000001\","
                + "\"province\":\"上海\",\"city\":\"上海市\",\"district\":\"浦东新区\",\"distictMap\":\"上海 上海市 浦东新区\","
                + "\"address\":\"张江路" + id + "号\",\"default_address\":" + isDefault + "}").getAsJsonObject());
    }

    /** The address book as the mine tab opens it (MineFragment tv_address). */
    private static AddressListActivity openList() {
        return Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.address_manage_list);
    }

    /**
     * If the row at that position has no view holder yet, this throws a NullPointerException, so
     * callers wait with waitForRows first.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void waitForRows(RecyclerView list, int n) {
        // Waits for both the adapter count and a bound holder for the last row, because the count
        // can change before layout creates the holder. For n of 0, only the count matters.
        waitUntil(n + " rows", () -> list.getAdapter().getItemCount() == n && (n == 0 || list.findViewHolderForAdapterPosition(n - 1) != null));
    }

    @Test
    public void addAnAddressWithTheRegionWheel() {
        AddressListActivity list = openList();
        // With nothing seeded, the list shows its no-address toast, which also shows its first
        // load has finished.
        waitForToast("暂无收货地址");
        list.findViewById(R.id.Addcontacts).performClick();
        Intent addIntent = waitForStarted(list);
        assertEquals(AddAddressActivity.class.getName(), addIntent.getComponent().getClassName());
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();

        type(add, R.id.et_user, "王师傅");
        type(add, R.id.et_number, "13511112222");
        type(add, R.id.et_address, "张江路88号");
        add.findViewById(R.id.ll_distictMap).performClick();
        // The dialog counts as ready only once the area wheel has child views, meaning the region
        // data has reached all the wheels.
        waitUntil("region wheel", () -> ShadowDialog.getLatestDialog() instanceof ChangeAddressDialog
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.wv_address_area)).getChildCount() > 0);
        // Turning to a province with no cities, and back, leaves the wheels working.
        WheelView provinces = ShadowDialog.getLatestDialog().findViewById(R.id.wv_address_province);
        // Ending on index 0 puts the wheels back on the first province, which the startsWith check
        // below expects.
        provinces.setCurrentItem(4);
        provinces.setCurrentItem(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        // Only the province and city are checked, because the district is whichever one the wheel
        // settled on.
        String region = ((TextView) add.findViewById(R.id.tv_distictMap)).getText().toString();
        assertTrue(region, region.startsWith("上海 上海市 "));

        add.findViewById(R.id.updatemessgers).performClick();
        waitForToast("操作成功");
        assertTrue(add.isFinishing());
        // The add screen must finish with RESULT_OK; the same code is then handed to the list
        // through receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(1, saved().size());
        assertEquals("王师傅", saved().get(0).get("consignee").getAsString());
        assertEquals(region, saved().get(0).get("distictMap").getAsString());

        // Robolectric does not route results between hand-built activities, so the result is
        // delivered to the list explicitly before waiting for its row.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        waitForRows(rows(list), 1);
        assertEquals("王师傅", rowText(rows(list), 0, R.id.messages_name));
        // A row's address line is the region, a space, then the street.
        assertEquals(region + " 张江路88号", rowText(rows(list), 0, R.id.tv_address));
    }

    @Test
    public void editSetDefaultAndDelete() {
        seed(1, "李先生", 1);
        seed(2, "赵女士", 0);
        AddressListActivity list = openList();
        // Rows follow seeding order, so row 0 is the default address.
        waitForRows(rows(list), 2);
        assertEquals("李先生", rowText(rows(list), 0, R.id.messages_name));
        assertEquals("默认地址", rowText(rows(list), 0, R.id.tv_default));

        // edit the second address
        rows(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_bianji).performClick();
        Intent editIntent = waitForStarted(list);
        assertEquals(EditAddressActivity.class.getName(), editIntent.getComponent().getClassName());
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, editIntent).setup().get();
        assertEquals("赵女士", ((TextView) edit.findViewById(R.id.et_user)).getText().toString());
        type(edit, R.id.et_user, "赵老师");
        edit.findViewById(R.id.updatemessgers).performClick();
        waitForToast("操作成功");
        // The edit changes the second stored row in place, reached by its position in the list.
        assertEquals("赵老师", saved().get(1).get("consignee").getAsString());

        // the default address cannot go while another one is there
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delet_messager).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForToast("默认地址不能删除，请先将其他地址设为默认");
        assertEquals(2, saved().size());

        // make the second one the default, then the first can be deleted
        rows(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_default).performClick();
        // The row's default label updates after the tap, not during it, so the test waits for it
        // before reading the stored flag.
        waitUntil("default mark", () -> "默认地址".equals(rowText(rows(list), 1, R.id.tv_default)));
        assertEquals(1, saved().get(1).get("default_address").getAsInt());
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delet_messager).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the confirmed delete one row remains: the renamed address, which now carries the
        // default label.
        waitForRows(rows(list), 1);
        assertEquals("赵老师", rowText(rows(list), 0, R.id.messages_name));
        assertEquals("默认地址", rowText(rows(list), 0, R.id.tv_default));
        assertEquals(1, saved().size());
    }

    @Test
    public void chooseAnAddressForAnOrder() {
        seed(1, "李先生", 1);
        seed(2, "赵女士", 0);
        // as the inquiry checkout starts it (ImageCheckOutActivity: extra "" = the address shown now)
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class).putExtra("", 1)).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_address);
        waitForRows(list, 2);
        assertEquals("赵女士", rowText(list, 1, R.id.tv_name));

        // One tap on a row's radio button picks it at once: the screen finishes with result code
        // 2002 and the chosen address as a JSON string under addressSuccess.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb_check).performClick();
        assertTrue(choose.isFinishing());
        assertEquals(2002, shadowOf(choose).getResultCode());
        JsonObject picked = JsonParser.parseString(shadowOf(choose).getResultIntent().getStringExtra("addressSuccess")).getAsJsonObject();
        assertEquals(2, picked.get("id").getAsInt());
        assertEquals("张江路2号", picked.get("address").getAsString());
    }
}
