/*
 * Exercises the 修修 repair request under Robolectric. The form is reached from the coupon centre,
 * filled field by field through the views a person uses, and submitted to the in-process Backend,
 * whose stored sxOrders and request log are then checked. The form's area dialog reads the region
 * table, so fill calls regionTableFilled before opening the form. The plate comes from
 * CarNumActivity as an activity result delivered by hand. The form's repair and parts tabs, which
 * list the user's requests and inquiries, are checked as well, and each test signs in with its own
 * phone number.
 */
package com.seltalio.dpt.repair;

import static com.seltalio.dpt.repair.Screen.shows;
import static com.seltalio.dpt.repair.Screen.waitFor;
import static com.seltalio.dpt.repair.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.CouponCenterActivity;
import com.seltalio.dpt.ui.activity.CarNumActivity;
import com.seltalio.dpt.ui.activity.CarRepairSuccessActivity;
import com.seltalio.dpt.ui.activity.CarrepairActivity;
import com.seltalio.dpt.ui.activity.NewCarRepairActivity;
import com.seltalio.dpt.utils.SingleNum;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Request an on-site repair (修修) from the coupon centre's repair icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")   // a tall screen, so the whole form and its list are laid out
public class CarRepairRequestTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    /** The coupon centre, once its campaign shows, opens the request form from its repair icon. */
    private static CarrepairActivity openFromCouponCentre() {
        CouponCenterActivity centre = Robolectric.buildActivity(CouponCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponCenterActivity.class)).setup().get();
        // The test treats the icon gaining a click listener as the sign that the campaign has
        // loaded.
        waitFor("the campaign", () -> centre.findViewById(R.id.iv_sx).hasOnClickListeners());
        centre.findViewById(R.id.iv_sx).performClick();
        // Robolectric does not launch started screens, so the form is built from the intent the
        // icon started.
        Intent form = Screen.nextStarted(centre);
        assertEquals(CarrepairActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(CarrepairActivity.class, form).setup().get();
    }

    /** Types the plate on CarNumActivity's keyboard and hands its answer back to the form. */
    private static void enterPlate(CarrepairActivity a, String plate) {
        a.findViewById(R.id.car).performClick();
        // The plate field starts CarNumActivity for a result; that record carries the intent used
        // to build the keyboard screen.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();   // the same start, off the list of started screens
        assertEquals(CarNumActivity.class.getName(), asked.intent.getComponent().getClassName());
        CarNumActivity input = Robolectric.buildActivity(CarNumActivity.class, asked.intent).setup().get();
        ViewGroup keys = input.findViewById(R.id.parentLayout);
        for (char c : plate.toCharArray()) {
            // Each key is looked up by its text inside the last child of parentLayout, so a
            // seven-character plate such as 沪A12345 takes seven taps.
            withText(keys.getChildAt(keys.getChildCount() - 1), String.valueOf(c)).performClick();
        }
        input.findViewById(R.id.confirm).performClick();
        assertTrue(input.isFinishing());
        // The keyboard's result code and intent are handed to the form as its activity result.
        shadowOf(a).receiveResult(asked.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /**
     * The form's area dialog reads the app's region table, which the booking and address screens
     * fill from the stand-in (GET_ALL_REGION) when they first pick an area.
     */
    private static void regionTableFilled() {
        SingleNum.getInstance().hasRegionData = false;   // as SplashActivity finds a new app's empty table
        // Opening the booking screen and tapping its area field triggers the region fetch; the
        // wait ends once the flag turns true.
        NewCarRepairActivity booking = Robolectric.buildActivity(NewCarRepairActivity.class).setup().get();
        booking.findViewById(R.id.tv_area).performClick();
        waitFor("the region table", () -> SingleNum.getInstance().hasRegionData);
    }

    /** Fills the form as a person does, the plate only when one is given. */
    private static CarrepairActivity fill(String plate) throws Exception {
        regionTableFilled();
        CarrepairActivity a = openFromCouponCentre();
        // null leaves the plate empty, the case submitIsRefusedWithoutAPlate relies on.
        if (plate != null) enterPlate(a, plate);
        a.findViewById(R.id.date).performClick();
        // The date dialog is accepted with 确定, keeping the date it proposes.
        Screen.pickInLatestDialog("确定");
        // Entry 0 of the area dialog resolves to a text containing 浦东新区, which the form writes
        // into area_content.
        Screen.pickArea(a.findViewById(R.id.area), 0);
        waitFor("the area accepted", () -> ((TextView) a.findViewById(R.id.area_content)).getText().toString().contains("浦东新区"));
        ((EditText) a.findViewById(R.id.detailPlace)).setText("张杨路100号");
        ((EditText) a.findViewById(R.id.et_decsiption)).setText("发动机异响");
        ((EditText) a.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345678");
        // The photo goes into the form's upload grid; the sent order's images field later carries
        // its upload path.
        Screen.addPhoto(a, a.findViewById(R.id.gv_updata_img));
        return a;
    }

    @Test
    public void requestIsSentAndListedAmongMyRepairOrders() throws Exception {
        State.User u = Screen.signIn("13900000166");
        CarrepairActivity a = fill("沪A12345");
        assertEquals("沪A12345", ((TextView) a.findViewById(R.id.car_content)).getText().toString());
        // btn_vin submits the form.
        a.findViewById(R.id.btn_vin).performClick();
        Intent done = Screen.nextOwnScreen(a);
        assertEquals(CarRepairSuccessActivity.class.getName(), done.getComponent().getClassName());
        // Success opens CarRepairSuccessActivity with upType 2 and finishes the form.
        assertEquals(2, done.getIntExtra("upType", 0));
        assertTrue(a.isFinishing());

        // The backend keeps each request under sxOrders for the user's uid, and exactly one was
        // sent.
        List<JsonObject> sent = Backend.state().list("sxOrders", u.uid);
        assertEquals(1, sent.size());
        JsonObject o = sent.get(0);
        assertEquals("沪A12345", o.get("carNumber").getAsString());
        assertEquals("上海市", o.get("city").getAsString());
        // serverAddress ends with the picked district and the typed street, joined by a space.
        assertTrue(o.get("serverAddress").getAsString().endsWith("浦东新区 张杨路100号"));
        assertTrue(o.get("images").getAsString().contains("/standin/img/images-upload-"));

        // The form's repair tab lists the user's requests.
        CarrepairActivity again = Robolectric.buildActivity(CarrepairActivity.class).setup().get();
        // maintenanceBtn shows the repair tab, which lists each request with its status, here 已接单.
        again.findViewById(R.id.maintenanceBtn).performClick();
        waitFor("the request listed", again.findViewById(R.id.orderListView), () -> shows(again.findViewById(R.id.orderListView), "已接单"));
        RecyclerView list = again.findViewById(R.id.orderListView);
        // Child views exist only after layout, so the list is measured and laid out by hand before
        // its first row is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.btn_inquriry).performClick();
        Intent detail = Screen.nextOwnScreen(again);
        // The inquiry button opens a web page whose url ends with the user's id.
        assertTrue(detail.getStringExtra("webUrl").endsWith(".html#?userId=" + u.uid));
    }

    @Test
    public void thePartsTabListsMyInquiriesAndTheRepairTabStaysAtHand() {
        State.User u = Screen.signIn("13900000168");
        // One inquiry seeded for this user, so the parts tab must list exactly one.
        OrdersSeed.inquiry(Backend.state(), u.uid, System.currentTimeMillis(), null);
        CarrepairActivity a = Robolectric.buildActivity(CarrepairActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.orderListView);
        a.findViewById(R.id.partsBtn).performClick();
        waitFor("the inquiry listed", list, () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.maintenanceBtn).performClick();
        // Switching back to parts must leave the repair button enabled, so the user can switch
        // again.
        a.findViewById(R.id.partsBtn).performClick();
        assertTrue(a.findViewById(R.id.maintenanceBtn).isEnabled());
    }

    @Test
    public void submitIsRefusedWithoutAPlate() throws Exception {
        Screen.signIn("13900000167");
        // The request count before filling, so only the requests made during this test are
        // searched.
        int before = Backend.requests().size();
        CarrepairActivity a = fill(null);
        a.findViewById(R.id.btn_vin).performClick();
        // The refusal comes as a toast, and the form stays open.
        waitFor("the toast 抱歉，您还没有填写完整信息", () -> "抱歉，您还没有填写完整信息".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
        List<String> asked = Backend.requests();
        asked = asked.subList(before, asked.size());
        // No request names saveSxOrder, so nothing was submitted.
        assertTrue(asked.toString(), !asked.toString().contains("saveSxOrder"));
    }
}
