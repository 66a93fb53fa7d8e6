/*
 * Runs the car screens under Robolectric against the Backend: the car list with its default and
 * delete actions, the add and edit forms, the status dates and the violation lookup. signIn resets
 * the Backend, adds a user, and places its uid and sid both in the "userInfo" prefs and in the
 * SESSION singleton, and signOut blanks SESSION again. Tests seed cars straight into the Backend's
 * CARS list, build a screen, and then poll with waitFor, which idles the main looper between short
 * sleeps until a view, toast or request condition holds. Results are checked both on screen and in
 * the Backend's car objects, which the tests read after the app's requests have been sent.
 */
package com.seltalio.dpt.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.activity.ChaZhaosActivity;
import com.seltalio.dpt.ui.activity.EditBasicCarInfoActivity;
import com.seltalio.dpt.ui.activity.EditStatusCarInfoActivity;
import com.seltalio.dpt.ui.activity.MyNewCarListActivity;
import com.seltalio.dpt.ui.activity.mycar.AddCarActivity;
import com.seltalio.dpt.ui.activity.mycar.HistoryIllegalInquiryActivity;
import com.seltalio.dpt.ui.activity.mycar.IllegalInquiryActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** My cars (list, default, delete), add / edit a car, its status dates, violations. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {
    /**
     * Set in signIn for each test; its uid is the key for the Backend's car list.
     */
    private State.User user;

    /**
     * The Backend runs for the whole class, and each test starts from a reset in signIn.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    /** A signed-in user, as SeltalioOwnApp restores one from the "userInfo" prefs at start. */
    @Before
    public void signIn() {
        // Resets before adding the user so cars from earlier tests are gone.
        Backend.reset();
        user = Backend.state().addUser("13900139000", "abc123", null);
        // newSid gives the user a sid, which the prefs and SESSION below both read from user.sid.
        Backend.state().newSid(user);
        // commit() stores the prefs at once, before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("uid", user.uid).putString("sid", user.sid).commit();
        SESSION.getInstance().setUid(user.uid);
        SESSION.getInstance().setSid(user.sid);
    }

    @After
    public void signOut() {
        // SESSION is a singleton that outlives the test, so it is blanked to keep a signed-in
        // state from carrying over.
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }

    /**
     * Car ids new to each test: the app keeps the last violations per car id in its Room table,
     * which outlives a test.
     */
    private static int carIds = 100;

    /**
     * Builds a car with fixed model fields plus the given plate, VIN and engine number, and
     * appends it to this user's CARS list. The id comes from the static counter, so it grows over
     * the whole run, not just within one test. isDefault is stored as the string "1" or "0", and
     * tests later read the returned object to see how it was updated.
     */
    private JsonObject seedCar(String plate, String vin, String engine, boolean isDefault) {
        JsonObject c = new JsonObject();
        c.addProperty("id", carIds++);
        c.addProperty("brandName", "大众");
        c.addProperty("brandIcon", "https://img.carshop.example/images/car-vw-96x96.png");
        c.addProperty("cheXing", "朗逸");
        c.addProperty("nianKuan", "2020");
        c.addProperty("paiLiang", "1.5L");
        c.addProperty("chePai", plate);
        c.addProperty("vin", vin);
        c.addProperty("engineNumber", engine);
        c.addProperty("isDefault", isDefault ? "1" : "0");
        Backend.state().list(State.CARS, user.uid).add(c);
        return c;
    }

    /**
     * The Backend's list itself, so size and order reflect deletes and additions made by the app.
     */
    private List<JsonObject> cars() {
        return Backend.state().list(State.CARS, user.uid);
    }

    /**
     * Up to 500 rounds, each one idling the main looper, testing the condition and sleeping 10 ms,
     * which is about 5 s plus idle time. On timeout the message gives the last toast and at most
     * the last four requests; Math.max keeps the sublist start at 0 when fewer were made. An
     * interrupt becomes an assertion failure.
     */
    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        List<String> asked = Backend.requests();
        throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast()
                + "; last requests: " + asked.subList(Math.max(0, asked.size() - 4), asked.size()));
    }

    /** Lets an answer that changes nothing visible arrive (about 0.2 s). */
    static void settle() {
        // Always runs all 20 rounds, because there is no condition to stop on.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /**
     * Casts to TextView, so an id missing from the screen or one that belongs to another view type
     * fails here.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Idles first so a toast posted by a pending callback is shown. Only the latest toast is
     * compared, so a matching toast followed by another one gives false.
     */
    static boolean toastIs(String text) {
        ShadowLooper.idleMainLooper();
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Takes the next recorded start and removes it, fails if nothing was started or a different
     * screen was, and returns the Intent so the caller can build that screen.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The page of the pager that shows the given plate. */
    static View page(Activity a, String plate) {
        // Only the pager's current child views are searched, that is, the pages it has already
        // made; a plate with no made page ends in the AssertionError below.
        ViewPager pager = a.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (plate.equals(text(p, R.id.tv_name))) return p;
        }
        throw new AssertionError("no page for " + plate);
    }

    /**
     * Uses an explicit Intent for the list screen and returns once the header plate text is no
     * longer empty, which shows the cars have loaded.
     */
    private MyNewCarListActivity openCarList() {
        MyNewCarListActivity list = Robolectric.buildActivity(MyNewCarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewCarListActivity.class)).setup().get();
        waitFor("my cars", () -> !"".equals(text(list, R.id.tv_car_num)));
        return list;
    }

    // ---- my cars: default, delete -------------------------------------------------------------

    @Test
    public void carListShowsDefaultFirstSetsAnotherDefaultAndDeletesACar() {
        // The first car is the default and has a VIN and engine number; the second has neither.
        JsonObject a = seedCar("沪A12345", "LSVAU2180N2183456", "183456", true);
        JsonObject b = seedCar("京B67890", "", "", false);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The header view can be null until the home screen has built it, so it is checked before
        // its text is read.
        waitFor("home car header", () -> main.findViewById(R.id.tv_head_car_num) != null
                && "沪A12345".equals(text(main, R.id.tv_head_car_num)));
        main.findViewById(R.id.iv_head_car).performClick();
        MyNewCarListActivity list = Robolectric.buildActivity(MyNewCarListActivity.class,
                next(main, MyNewCarListActivity.class)).setup().get();
        waitFor("my cars", () -> !"".equals(text(list, R.id.tv_car_num)));
        assertEquals("沪A12345", text(list, R.id.tv_car_num));
        // One pager page per car.
        assertEquals(2, ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter().getCount());

        // The second car is made the default through its own page.
        page(list, "京B67890").findViewById(R.id.ll_moren).performClick();
        // The success toast is waited for before the flags are read, so the request has been
        // answered.
        waitFor("default set", () -> toastIs("设置默认成功！"));
        assertEquals("1", b.get("isDefault").getAsString());
        // Setting a new default also clears the flag on the old one.
        assertEquals("0", a.get("isDefault").getAsString());

        page(list, "沪A12345").findViewById(R.id.ll_shanchu).performClick();
        // Lets the delete popup show before it is fetched from the application shadow.
        ShadowLooper.idleMainLooper();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView();
        pop.findViewById(R.id.tv_del).performClick();
        waitFor("deleted", () -> toastIs("删除成功！"));
        assertEquals(1, cars().size());
        assertEquals("京B67890", cars().get(0).get("chePai").getAsString());
        // The pager drops the deleted car's page as well.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void withNoCarTheHomeHeaderOpensAddCar() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Nothing visible changes when the car list comes back empty, so the wait is on the
        // request being made, and settle then gives the answer time to arrive.
        waitFor("home car header", () -> main.findViewById(R.id.iv_head_car) != null
                && Backend.requests().contains("POST /myCar/getAllMyCar.shtml"));
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_add_car).getVisibility());
        main.findViewById(R.id.iv_head_car).performClick();
        Intent add = next(main, AddCarActivity.class);
        // The default of true means this passes only if "force" was set to false explicitly.
        assertEquals(false, add.getBooleanExtra("force", true));
    }

    @Test
    public void deletingTheDefaultCarMakesTheNextOneTheDefault() {
        seedCar("沪A12345", "", "", true);
        JsonObject b = seedCar("京B67890", "", "", false);
        MyNewCarListActivity list = openCarList();
        page(list, "沪A12345").findViewById(R.id.ll_shanchu).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_del).performClick();
        // Deleting the default car is followed by a set-default call for the remaining car, shown
        // by the set-default toast.
        waitFor("new default", () -> toastIs("设置默认成功！"));
        assertEquals(1, cars().size());
        assertEquals("1", b.get("isDefault").getAsString());
        assertEquals("京B67890", text(list, R.id.tv_car_num));
        ImageView mark = page(list, "京B67890").findViewById(R.id.iv_def);
        waitFor("the mark", () -> mark.getDrawable() != null);
        // The mark's picture is matched by its centre pixel against the checked mipmap, decoded
        // here with the same resources.
        Bitmap shown = ((BitmapDrawable) mark.getDrawable()).getBitmap();   // the 默认 mark, not the grey one
        Bitmap checked = BitmapFactory.decodeResource(list.getResources(), R.mipmap.checked);
        assertEquals(checked.getPixel(checked.getWidth() / 2, checked.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    // ---- add / edit a car's basic info ---------------------------------------------------------

    @Test
    public void addACarThroughTheModelStepsAndThePlate() {
        // One existing car, so the list screen has something to load before Add is pressed.
        seedCar("沪A12345", "", "", true);
        MyNewCarListActivity list = openCarList();
        list.findViewById(R.id.tv_add_car).performClick();
        Intent add = next(list, AddCarActivity.class);
        // The controller is kept so the model choice can be delivered later as a new Intent.
        ActivityController<AddCarActivity> form = Robolectric.buildActivity(AddCarActivity.class, add).setup();
        AddCarActivity car = form.get();

        car.findViewById(R.id.ll_choose_car).performClick();
        // The model steps start with mode and carData extras, which are copied into the Intent
        // that comes back.
        Intent steps = next(car, ChaZhaosActivity.class);
        // The last model step (YearActivity) starts the form again with the choice.
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class)
                .putExtra("onResult", true).putExtra("brandName", "丰田").putExtra("chexing", "卡罗拉")
                .putExtra("pailiang", "1.2T").putExtra("niankuan", "2021")
                .putExtra("images", "https://img.carshop.example/images/car-toyota-96x96.png")
                .putExtra("levelId", "TY0001").putExtra("mode", steps.getIntExtra("mode", -1))
                .putExtra("carData", steps.getStringExtra("carData"));
        // The form built from this Intent only goes through create; it must start the form again
        // and finish itself.
        AddCarActivity last = Robolectric.buildActivity(AddCarActivity.class, chosen).create().get();
        assertTrue(last.isFinishing());
        // The Intent it started is handed to the first form as a new Intent.
        form.newIntent(next(last, AddCarActivity.class));
        // The model line is built as brand-model, year + 款, then displacement.
        assertEquals("丰田-卡罗拉 2021款 1.2T", text(car, R.id.tv_car_model));

        car.findViewById(R.id.bt_submit).performClick();
        // Without a plate the form refuses to save, and its toast names the missing field.
        assertTrue(toastIs("抱歉，您的信息未填写完善：车牌号"));
        car.findViewById(R.id.tv_car_number).performClick();
        Intent plate = shadowOf(car).getNextStartedActivityForResult().intent;
        // The plate picker answers with result code 99 and the plate in the "name" extra.
        shadowOf(car).receiveResult(plate, 99, new Intent().putExtra("name", "粤B12345"));
        assertEquals("粤B12345", text(car, R.id.tv_car_number));
        car.findViewById(R.id.bt_submit).performClick();
        // A RESULT_OK on the form shows the save was answered.
        waitFor("saved", () -> shadowOf(car).getResultCode() == Activity.RESULT_OK);
        View done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        done.findViewById(R.id.ll_back).performClick();
        assertTrue(car.isFinishing());
        // The new car is added after the seeded one and is not the default.
        assertEquals(2, cars().size());
        JsonObject saved = cars().get(1);
        assertEquals("粤B12345", saved.get("chePai").getAsString());
        assertEquals("卡罗拉", saved.get("cheXing").getAsString());
        // The model's levelId is stored with the car.
        assertEquals("TY0001", saved.get("levelId").getAsString());
        assertEquals("0", saved.get("isDefault").getAsString());
    }

    @Test
    public void editBasicInfoSavesMileageAndVinAndRejectsAShortVin() {
        JsonObject a = seedCar("沪A12345", "", "", true);
        MyNewCarListActivity list = openCarList();
        list.findViewById(R.id.ll_my_car_basic_alert).performClick();
        EditBasicCarInfoActivity edit = Robolectric.buildActivity(EditBasicCarInfoActivity.class,
                next(list, EditBasicCarInfoActivity.class)).setup().get();
        assertEquals("沪A12345", text(edit, R.id.tv_car_num));

        ((EditText) edit.findViewById(R.id.tv_car_mileage)).setText("12000");
        ((EditText) edit.findViewById(R.id.tv_car_vin)).setText("LSVAU2180N218");
        edit.findViewById(R.id.bt_submit).performClick();
        assertTrue(toastIs("请输入17位车架号"));
        ((EditText) edit.findViewById(R.id.tv_car_vin)).setText("lsvau2180n2183456");
        ((EditText) edit.findViewById(R.id.tv_car_engine_num)).setText("183456");
        edit.findViewById(R.id.bt_submit).performClick();
        waitFor("saved", () -> toastIs("保存成功"));
        assertTrue(edit.isFinishing());
        // The mileage is stored under "distance" as a string.
        assertEquals("12000", a.get("distance").getAsString());
        assertEquals("LSVAU2180N2183456", a.get("vin").getAsString());
        assertEquals("183456", a.get("engineNumber").getAsString());
    }

    // ---- a car's status dates --------------------------------------------------------------------

    @Test
    public void editStatusPicksTheInsuranceDateAndTheListShowsIt() throws Exception {
        JsonObject a = seedCar("沪A12345", "", "", true);
        MyNewCarListActivity list = openCarList();
        list.findViewById(R.id.ll_my_car_status_alert).performClick();
        EditStatusCarInfoActivity edit = Robolectric.buildActivity(EditStatusCarInfoActivity.class,
                next(list, EditStatusCarInfoActivity.class)).setup().get();

        ((EditText) edit.findViewById(R.id.tv_car_insurance_name)).setText("平安保险");
        edit.findViewById(R.id.tv_car_insurance_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's controls are searched from the dialog's content view.
        ViewGroup panel = (ViewGroup) picker.findViewById(android.R.id.content);
        // The wheels are taken in depth-first order and are expected to be year, month and day.
        turn(panel, 0, 2027);
        turn(panel, 1, 5);
        turn(panel, 2, 20);
        // The confirm button is found by its text, since its id is not known here.
        clickText(panel, "确定");
        assertEquals("2027-05-20", text(edit, R.id.tv_car_insurance_date));

        edit.findViewById(R.id.bt_submit).performClick();
        waitFor("saved", () -> toastIs("添加成功"));
        assertTrue(edit.isFinishing());
        assertEquals("平安保险", a.get("insuranceCompany").getAsString());
        // The stored due time must equal midnight of that date in the JVM's default time zone, in
        // milliseconds, parsed here with the same pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2027-05-20").getTime(), a.get("insuranceDueTime").getAsLong());

        // A freshly built list screen must show the saved date and insurer.
        MyNewCarListActivity again = openCarList();
        assertEquals("2027-05-20", text(again, R.id.tv_car_insurance_date));
        assertEquals("平安保险", text(again, R.id.tv_car_insurance_name));
    }

    /** Turns the n-th wheel of the picker to value, as a finger would. */
    static void turn(ViewGroup root, int n, int value) {
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(root, wheels);
        NumberPicker p = wheels.get(n);
        int old = p.getValue();
        p.setValue(value);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }

    /**
     * Depth-first and in child order; the search does not go below a NumberPicker into its own
     * children.
     */
    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Clicks the first view, depth-first, whose text matches exactly. performClick returns false
     * when the view has no click listener, and the search then goes on through later siblings.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    // ---- traffic violations ----------------------------------------------------------------------

    private IllegalInquiryActivity openViolations() {
        // Opens the violation screen with an explicit Intent; it starts its query by itself.
        return Robolectric.buildActivity(IllegalInquiryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IllegalInquiryActivity.class)).setup().get();
    }

    @Test
    public void violationsOfTheDefaultCarAndItsHistory() {
        seedCar("沪A12345", "LSVAU2180N2183456", "183456", true);
        IllegalInquiryActivity q = openViolations();
        // The list must be visible and hold two row views before any rows are read.
        waitFor("violations", () -> q.findViewById(R.id.rv_illegal_inquiry).getVisibility() == View.VISIBLE
                && ((androidx.recyclerview.widget.RecyclerView) q.findViewById(R.id.rv_illegal_inquiry)).getChildCount() == 2);
        androidx.recyclerview.widget.RecyclerView rows = q.findViewById(R.id.rv_illegal_inquiry);
        assertEquals("驾驶机动车违反道路交通信号灯通行的", text(rows.getChildAt(0), R.id.tv_act));
        assertEquals("罚款：200", text(rows.getChildAt(0), R.id.tv_money));
        assertEquals("待处理", text(rows.getChildAt(0), R.id.tv_status));
        // The violation screen has a pager of car cards too, found by plate.
        View card = page(q, "沪A12345");
        assertEquals("2条", text(card, R.id.tv_illegal_count));
        // The card's totals are matched in full, units included.
        assertEquals("350元", text(card, R.id.tv_fine_amount));
        assertEquals("6分", text(card, R.id.tv_mark_amount));
        assertTrue(text(q, R.id.tv_last_time).startsWith("上次查询时间："));

        // The history entry shows later than the rows, so it has its own wait.
        waitFor("history entry", () -> q.findViewById(R.id.tv_history).getVisibility() == View.VISIBLE);
        q.findViewById(R.id.tv_history).performClick();
        HistoryIllegalInquiryActivity h = Robolectric.buildActivity(HistoryIllegalInquiryActivity.class,
                next(q, HistoryIllegalInquiryActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView past = h.findViewById(R.id.rv);
        // The history shows one entry, already dealt with.
        waitFor("history", () -> past.getVisibility() == View.VISIBLE && past.getChildCount() == 1);
        assertEquals("机动车超过规定时速未达20%的", text(past.getChildAt(0), R.id.tv_act));
        assertEquals("已处理", text(past.getChildAt(0), R.id.tv_status));
    }

    @Test
    public void theLastQueryStaysShownWhenTheNextOneFails() {
        JsonObject car = seedCar("沪A12345", "LSVAU2180N2183456", "183456", true);
        ActivityController<IllegalInquiryActivity> first = Robolectric.buildActivity(IllegalInquiryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IllegalInquiryActivity.class)).setup();
        androidx.recyclerview.widget.RecyclerView rows = first.get().findViewById(R.id.rv_illegal_inquiry);
        waitFor("violations", () -> rows.getChildCount() == 2);
        // Gives the first query's answer time to be stored before the screen is destroyed.
        settle();
        // The first screen is taken through its full teardown so only the second one is live.
        first.pause().stop().destroy();

        // A wrong engine number on the Backend's car object makes the next query fail.
        car.addProperty("engineNumber", "999999");
        IllegalInquiryActivity q = openViolations();
        waitFor("reason", () -> toastIs("车架号或发动机号有误，请核对后再查询"));
        androidx.recyclerview.widget.RecyclerView kept = q.findViewById(R.id.rv_illegal_inquiry);
        assertEquals(View.VISIBLE, kept.getVisibility());
        // The two rows from the earlier query stay in the list after the failure.
        assertEquals(2, kept.getAdapter().getItemCount());
    }

    @Test
    public void aPlateWithNoViolationsSaysSo() {
        // This VIN and engine number get an answer with no violations.
        seedCar("京B67890", "LFV2A21K5M3067890", "067890", true);
        IllegalInquiryActivity q = openViolations();
        // The last-query time is filled once any answer has arrived.
        waitFor("answer", () -> !"".equals(text(q, R.id.tv_last_time)));
        assertEquals(View.VISIBLE, q.findViewById(R.id.tv_illegal_inquiry).getVisibility());
        assertEquals("暂无违章记录，请继续保持哦~", text(q, R.id.tv_illegal_inquiry));
        assertEquals("0", text(page(q, "京B67890"), R.id.tv_illegal_count));
    }

    @Test
    public void aWrongEngineNumberShowsTheReason() {
        // A wrong engine number makes the query fail with a reason.
        seedCar("沪A12345", "LSVAU2180N2183456", "999999", true);
        IllegalInquiryActivity q = openViolations();
        waitFor("answer", () -> !"".equals(text(q, R.id.tv_last_time)));
        assertEquals("车架号或发动机号有误，请核对后再查询", text(q, R.id.tv_illegal_inquiry));
        // With the failure the violation list is hidden.
        assertEquals(View.GONE, q.findViewById(R.id.rv_illegal_inquiry).getVisibility());
    }

    @Test
    public void aCarWithoutVinIsSentToCompleteItsInformation() {
        // A car with no VIN and no engine number cannot be queried.
        seedCar("沪A12345", "", "", true);
        IllegalInquiryActivity q = openViolations();
        waitFor("prompt", () -> !"".equals(text(q, R.id.tv_illegal_inquiry)));
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_improve).getVisibility());
        assertEquals("请先完善信息，再进行查询哦~", text(q, R.id.tv_illegal_inquiry));
        q.findViewById(R.id.ll_improve).performClick();
        Intent improve = shadowOf(q).getNextStartedActivityForResult().intent;
        assertEquals(AddCarActivity.class.getName(), improve.getComponent().getClassName());
        // Defaults to false here, so this passes only if the form is asked for with force set to
        // true.
        assertTrue(improve.getBooleanExtra("force", false));

        AddCarActivity form = Robolectric.buildActivity(AddCarActivity.class, improve).setup().get();
        // A forced form shows the VIN field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_car_vin).getVisibility());
        ((EditText) form.findViewById(R.id.et_car_vin)).setText("LSVAU2180N2183456");
        form.findViewById(R.id.bt_submit).performClick();
        assertTrue(toastIs("请输入发动机号"));
        // Nothing was saved, so the Backend's car still has an empty VIN.
        assertEquals("", cars().get(0).get("vin").getAsString());
    }

    @Test
    public void withNoCarTheViolationScreenOpensAddCar() {
        // No car is seeded, so the screen asks for one by starting the add form for a result.
        IllegalInquiryActivity q = openViolations();
        waitFor("add car", () -> shadowOf(q).peekNextStartedActivityForResult() != null);
        Intent add = shadowOf(q).getNextStartedActivityForResult().intent;
        assertEquals(AddCarActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("force", false));
        // Cancelling the add form closes the violation screen.
        shadowOf(q).receiveResult(add, Activity.RESULT_CANCELED, null);
        assertTrue(q.isFinishing());
    }
}
