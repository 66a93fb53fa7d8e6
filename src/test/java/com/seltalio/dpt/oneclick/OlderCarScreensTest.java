/*
 * Drives the older my-car screens under Robolectric against the in-process Backend, which signIn
 * resets before every test and signs a fresh user into. Each test builds an activity from an
 * Intent shaped like the one its caller would send. It waits with waitFor for asynchronous loads,
 * clicks through, and then checks either the next started Intent or the user's cars read back from
 * Backend state. seed writes cars into that state before a list screen opens. row binds
 * RecyclerView positions by hand so that their item views can be clicked.
 */
package com.seltalio.dpt.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.bean.CarBrand;
import com.seltalio.dpt.ui.activity.AddCarActivity1;
import com.seltalio.dpt.ui.activity.ChaZhaosActivity;
import com.seltalio.dpt.ui.activity.ConInfoActivity;
import com.seltalio.dpt.ui.activity.MyCarBrandDisplacementActivity;
import com.seltalio.dpt.ui.activity.MyCarBrandListActivity;
import com.seltalio.dpt.ui.activity.MyCarBrandYearActivity;
import com.seltalio.dpt.ui.activity.MyCarInfoSaveActivity;
import com.seltalio.dpt.ui.activity.PaiLActivity;
import com.seltalio.dpt.xiu.EtMyCarActivity;
import com.seltalio.dpt.xiu.MyCarListActivity;
import com.seltalio.dpt.xiu.SearchCarActivity;
import com.seltalio.dpt.xiu.YearActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** The older my-cars screens (nothing in the app starts them; Android can): add-car steps, brand search, the xiu car list and its edit, completing a car. */
@RunWith(RobolectricTestRunner.class)
public class OlderCarScreensTest {
    /**
     * Set fresh by signIn before each test; its uid selects whose cars cars() and seed work on.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() {
        // Reset first so that users and cars from an earlier test never leak into this one.
        Backend.reset();
        user = Backend.state().addUser("13900139021", "abc12345", null);
        // user.sid is read only after this call, so the order matters for the values stored below.
        Backend.state().newSid(user);
        // The session goes both into the "userInfo" preferences and into SESSION, so a screen that
        // reads either one finds the signed-in user.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("uid", user.uid).putString("sid", user.sid).commit();
        SESSION.getInstance().setUid(user.uid);
        SESSION.getInstance().setSid(user.sid);
    }

    /**
     * Polls up to 500 rounds of idle, check and 10 ms sleep, about 5 seconds in all. The check
     * comes after idling, so a condition met by work just posted is seen in the same round. A
     * timeout or an interrupt is raised as an AssertionError, naming what was awaited in the
     * timeout case.
     */
    private static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Read from backend state on every call, so assertions see what the screens saved.
     */
    private List<JsonObject> cars() {
        return Backend.state().list(State.CARS, user.uid);
    }

    @Test
    public void pickingDisplacementAndYearThenSavingAddsTheCar() {
        // As MyCarBrandListActivity starts it once a series is picked.
        Intent plStep = new Intent(RuntimeEnvironment.getApplication(), MyCarBrandDisplacementActivity.class)
                .putExtra("chexing", "速腾").putExtra("brandName", "大众")
                .putExtra("img", "https://img.carshop.example/images/car-vw-96x96.png");
        MyCarBrandDisplacementActivity pls = Robolectric.buildActivity(MyCarBrandDisplacementActivity.class, plStep).setup().get();
        ListView plList = pls.findViewById(R.id.paiqixinghao_list);
        // Two displacements load. Clicking position 1 picks the second, which the assertion after
        // it expects to be 1.4T.
        waitFor("displacements", () -> plList.getAdapter().getCount() == 2);
        // Passes a freshly built view from the adapter rather than a laid-out child, with position
        // and id both 1.
        plList.performItemClick(plList.getAdapter().getView(1, null, plList), 1, 1);
        Intent yearStep = shadowOf(pls).getNextStartedActivity();
        assertEquals("1.4T", yearStep.getStringExtra("pl"));

        MyCarBrandYearActivity years = Robolectric.buildActivity(MyCarBrandYearActivity.class, yearStep).setup().get();
        ListView yearList = years.findViewById(R.id.year_list);
        // Position 1 picks the second year, which ends up as 2021 in the saved levelId.
        waitFor("years", () -> yearList.getAdapter().getCount() == 2);
        yearList.performItemClick(yearList.getAdapter().getView(1, null, yearList), 1, 1);
        Intent saveStep = shadowOf(years).getNextStartedActivity();
        assertEquals(MyCarInfoSaveActivity.class.getName(), saveStep.getComponent().getClassName());

        MyCarInfoSaveActivity save = Robolectric.buildActivity(MyCarInfoSaveActivity.class, saveStep).setup().get();
        ((EditText) save.findViewById(R.id.chepaihao)).setText("粤B12345");
        save.findViewById(R.id.baocuncheixng).performClick();
        waitFor("saved", save::isFinishing);
        assertEquals(1, cars().size());
        JsonObject car = cars().get(0);
        assertEquals("粤B12345", car.get("chePai").getAsString());
        // levelId joins series, displacement and year with dashes: the series extra plus the 1.4T
        // and 2021 picks give "速腾-1.4T-2021".
        assertEquals("速腾-1.4T-2021", car.get("levelId").getAsString());
        assertEquals("https://img.carshop.example/images/car-vw-96x96.png", car.get("brandIcon").getAsString()); // sent from "images" on
        // Result code 1002, with carId equal to the stored car's id, is what the saving screen
        // hands back.
        assertEquals(1002, shadowOf(save).getResultCode());
        assertEquals(car.get("id").getAsString(), shadowOf(save).getResultIntent().getStringExtra("carId"));
        // Saving also finishes the year step that started it.
        assertTrue(years.isFinishing());
    }

    @Test
    public void savingAnEditedCarKeepsItsRoadTime() throws Exception {
        seed("沪A12345");
        // Parsed in the default time zone. The screen must show it as the same yyyy-MM-dd text,
        // and saving must send back the same millisecond value.
        long road = new SimpleDateFormat("yyyy-MM-dd").parse("2020-05-06").getTime();
        // The seeded record gets the fields an edited car carries. It is then passed as JSON in
        // the userchar extra.
        JsonObject car = cars().get(0);
        car.addProperty("brandName", "大众");
        car.addProperty("paiLiang", "1.4T");
        car.addProperty("nianKuan", "2021");
        car.addProperty("levelId", "速腾-1.4T-2021");
        car.addProperty("roadTime", road);
        // As the car list's edit button sends the car.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), MyCarInfoSaveActivity.class)
                .putExtra("userchar", car.toString());
        MyCarInfoSaveActivity save = Robolectric.buildActivity(MyCarInfoSaveActivity.class, edit).setup().get();
        assertEquals("2020-05-06", ((TextView) save.findViewById(R.id.time)).getText().toString());
        save.findViewById(R.id.baocuncheixng).performClick();
        waitFor("saved", save::isFinishing);
        assertEquals(road, cars().get(0).get("roadTime").getAsLong());
    }

    @Test
    public void theCarListDeletesTheDefaultCarAndTheNextBecomesDefault() {
        // Two cars are seeded, and the first, at row 0, is the default.
        RecyclerView rows = xiuCarList("沪A12345", "沪B12345");
        row(rows, 0).findViewById(R.id.ll_shanchu).performClick();
        // The set-default toast shows that, after the default car was removed, the remaining car
        // was made default.
        waitFor("new default", () -> "设置默认成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, cars().size());
        assertEquals("沪B12345", cars().get(0).get("chePai").getAsString());
        assertEquals("1", cars().get(0).get("isDefault").getAsString());
    }

    @Test
    public void theCarListMovesTheDefaultMarkAfterAnEarlierCarIsDeleted() {
        // Three cars are seeded; A, at row 0, starts as the default.
        RecyclerView rows = xiuCarList("沪A12345", "沪B12345", "沪C12345");
        // The RecyclerView's context is the activity itself. getList gives the rows the screen
        // holds, which are checked instead of the backend.
        MyCarListActivity list = (MyCarListActivity) rows.getContext();
        row(rows, 2).findViewById(R.id.iv_def).performClick();
        waitFor("C is default", () -> "设置默认成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", list.getList().get(0).getIsDefault());   // A, the default the list came with, is no longer marked
        // Deleting B at row 1 shifts C from index 2 to index 1. The next default change must still
        // unmark C at its new position.
        row(rows, 1).findViewById(R.id.ll_shanchu).performClick();
        waitFor("B deleted", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        row(rows, 0).findViewById(R.id.iv_def).performClick();
        waitFor("A is default", () -> "设置默认成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("沪C12345", list.getList().get(1).getChePai());
        assertEquals("0", list.getList().get(1).getIsDefault());   // C, now second, is no longer marked
    }

    @Test
    public void theCarListOpensACarForEditingAndSavesItsMileage() {
        RecyclerView rows = xiuCarList("沪A12345");
        row(rows, 0).findViewById(R.id.ll_bianji).performClick();
        // The edit start is read from the application's shadow, not the list activity's.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EtMyCarActivity.class.getName(), edit.getComponent().getClassName());

        EtMyCarActivity car = Robolectric.buildActivity(EtMyCarActivity.class, edit).setup().get();
        ((EditText) car.findViewById(R.id.et_km)).setText("12345");
        car.findViewById(R.id.btnLo).performClick();
        waitFor("saved", car::isFinishing);
        assertEquals("保存信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("12345", cars().get(0).get("distance").getAsString());
        assertEquals("沪A12345", cars().get(0).get("chePai").getAsString());
    }

    @Test
    public void aBrandThenASeriesThenADisplacementLeadToTheYearStep() {
        // The model steps as AddCarActivity starts them: a brand from ChaZhaosActivity's list.
        ChaZhaosActivity steps = modelSteps();
        ListView brands = steps.findViewById(R.id.car_brand_list);
        // The list has a header view, so index i in the wrapped adapter is list position i + 1.
        // The loop finds the index whose brand_name matches.
        ListAdapter makes = ((HeaderViewListAdapter) brands.getAdapter()).getWrappedAdapter();
        int vw = 0;
        while (!"大众".equals(((CarBrand) makes.getItem(vw)).brand_name)) vw++;
        // No view is passed; the + 1 skips the header.
        brands.performItemClick(null, vw + 1, 0);
        Intent brand = shadowOf(steps).getNextStartedActivity();
        assertEquals("大众", brand.getStringExtra("brandName"));
        AddCarActivity1 series = Robolectric.buildActivity(AddCarActivity1.class, brand).setup().get();
        ExpandableListView seriesList = series.findViewById(R.id.expand_list_id);
        // The series adapter is set only once the series have loaded.
        waitFor("series", () -> seriesList.getExpandableListAdapter() != null);
        // Flat position 1 is clicked with id 1.
        seriesList.performItemClick(seriesList.getAdapter().getView(1, null, seriesList), 1, 1);
        Intent plStep = shadowOf(series).getNextStartedActivity();
        assertEquals("一汽-大众", plStep.getStringExtra("brandName")); // the series' maker
        assertEquals("速腾", plStep.getStringExtra("chexing"));

        PaiLActivity pls = Robolectric.buildActivity(PaiLActivity.class, plStep).setup().get();
        RecyclerView plRows = pls.findViewById(R.id.rl_pl);
        waitFor("displacements", () -> plRows.getAdapter() != null && plRows.getAdapter().getItemCount() == 2);
        // The clicked view is bound by row and is not attached to the list.
        row(plRows, 1).performClick();
        Intent yearStep = shadowOf(pls).getNextStartedActivity();
        assertEquals(YearActivity.class.getName(), yearStep.getComponent().getClassName());
        // This flow sends the displacement as realpl, where the older flow in the first test sends
        // pl.
        assertEquals("1.4T", yearStep.getStringExtra("realpl"));
        assertEquals("一汽-大众", yearStep.getStringExtra("brandName"));
    }

    @Test
    public void completingACarsInformationSavesItsMileage() {
        // Seeds the stored car that carData describes, with the same id 1, so the save updates it
        // and the count stays 1.
        seed("沪A12345");
        // Mode 1 with the car as JSON: the extras ConInfoActivity reads to complete a stored car.
        String carData = "{\"id\":1,\"brandIcon\":\"https://img.carshop.example/images/car-vw-96x96.png\","
                + "\"brandName\":\"大众\",\"cheXing\":\"速腾\",\"chePai\":\"沪A12345\",\"distance\":\"100\"}";
        Intent complete = new Intent(RuntimeEnvironment.getApplication(), ConInfoActivity.class)
                .putExtra("mode", 1).putExtra("carData", carData);
        ConInfoActivity info = Robolectric.buildActivity(ConInfoActivity.class, complete).setup().get();
        ((EditText) info.findViewById(R.id.tv_car_mileage)).setText("23456");
        info.findViewById(R.id.bt_submit).performClick();
        waitFor("saved", info::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("23456", cars().get(0).get("distance").getAsString());
        assertEquals(1, cars().size());
        assertTrue(!cars().get(0).has("levelId"));   // the car has no level id, and none is sent
    }

    @Test
    public void theBrandSearchFindsABrandAndOpensItsSeries() {
        ChaZhaosActivity steps = modelSteps();
        // rl_add_car opens the brand search from the model steps.
        steps.findViewById(R.id.rl_add_car).performClick();
        Intent search = shadowOf(steps).getNextStartedActivity();
        SearchCarActivity brandSearch = Robolectric.buildActivity(SearchCarActivity.class, search).setup().get();
        ((EditText) brandSearch.findViewById(R.id.et_search1)).setText("大众");
        RecyclerView found = brandSearch.findViewById(R.id.recycler);
        // The holder must also exist, because the click goes to the attached item view, not to one
        // bound by row.
        waitFor("one brand found", () -> found.getAdapter().getItemCount() == 1 && found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent series = shadowOf(brandSearch).getNextStartedActivity();
        assertEquals(AddCarActivity1.class.getName(), series.getComponent().getClassName());
        assertEquals("大众", series.getStringExtra("brandName"));
    }

    @Test
    public void theOlderCarListOpensTheBrandsAndATappedBrandsSeries() {
        // Seeds one car and waits until usercar holds it.
        com.seltalio.dpt.ui.activity.MyCarListActivity list = olderCarList("沪A12345");
        assertEquals("沪A12345", list.usercar.get(0).chePai);
        list.findViewById(R.id.addchexing).performClick();
        // The brand step is built from the Intent that the add button started.
        MyCarBrandListActivity brandStep = Robolectric.buildActivity(MyCarBrandListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView brands = brandStep.findViewById(R.id.car_brand_list_myaiche);
        ListAdapter makes = ((HeaderViewListAdapter) brands.getAdapter()).getWrappedAdapter();
        waitFor("brands", () -> makes.getCount() > 0);
        int vw = 0;
        while (!"大众".equals(((CarBrand) makes.getItem(vw)).brand_name)) vw++;
        brands.performItemClick(null, vw + 1, 0);
        // The series show in a popup window, found through the application's shadow once it
        // exists.
        waitFor("the series", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ExpandableListView series = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_chexi);
        series.performItemClick(null, 1, 1); // the first maker's first series
        Intent plStep = shadowOf(brandStep).getNextStartedActivity();
        assertEquals(MyCarBrandDisplacementActivity.class.getName(), plStep.getComponent().getClassName());
        assertEquals("大众", plStep.getStringExtra("brandName"));
        assertEquals("速腾", plStep.getStringExtra("chexing"));
        // The image is only checked for its path, since the older list passes the brand icon it
        // loaded.
        assertTrue(plStep.getStringExtra("img").contains("/images/car-vw"));
    }

    @Test
    public void theOlderCarListClosesThePullHeaderOnceTheCarsArrive() {
        com.seltalio.dpt.ui.activity.MyCarListActivity list = olderCarList("沪A12345");
        ListView cars = list.findViewById(R.id.myaiche_car_list);
        // The stored plate is changed after the first load, so only a refresh can show the new
        // plate.
        cars().get(0).addProperty("chePai", "沪A54321");
        long t = SystemClock.uptimeMillis();
        // A synthetic drag from y 100 to y 1000, 900 pixels down over 32 ms, pulls the header
        // open.
        cars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        cars.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        cars.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Position 0 of the header-wrapped adapter is the pull header; its layout height shows
        // whether it is open.
        View header = ((HeaderViewListAdapter) cars.getAdapter()).getView(0, null, cars);
        assertTrue(header.getLayoutParams().height > 0);   // open while refreshing
        waitFor("the refreshed cars", () -> "沪A54321".equals(list.usercar.get(0).chePai));
        // Once the refreshed cars are shown, the header's height is back to 0.
        assertEquals(0, header.getLayoutParams().height);
    }

    /** ChaZhaosActivity as AddCarActivity starts it, once its brand list has loaded. */
    private static ChaZhaosActivity modelSteps() {
        // Mode 0 is the extra AddCarActivity sends for this screen.
        ChaZhaosActivity steps = Robolectric.buildActivity(ChaZhaosActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChaZhaosActivity.class).putExtra("mode", 0)).setup().get();
        ListView brands = steps.findViewById(R.id.car_brand_list);
        // Counts the wrapped adapter so that the header row is not counted.
        waitFor("brands", () -> ((HeaderViewListAdapter) brands.getAdapter()).getWrappedAdapter().getCount() > 0);
        return steps;
    }

    /** The xiu car list over the given plates, once it shows them. */
    /** The older car list (ui.activity.MyCarListActivity) over these cars, once they have come. */
    private com.seltalio.dpt.ui.activity.MyCarListActivity olderCarList(String... plates) {
        seed(plates);
        com.seltalio.dpt.ui.activity.MyCarListActivity list = Robolectric.buildActivity(com.seltalio.dpt.ui.activity.MyCarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.seltalio.dpt.ui.activity.MyCarListActivity.class)).setup().get();
        // Waits until usercar holds one entry per seeded plate.
        waitFor("the cars", () -> list.usercar.size() == plates.length);
        return list;
    }

    /**
     * Seeds the plates, opens the xiu MyCarListActivity, and returns its RecyclerView once it
     * shows one row per plate.
     */
    private RecyclerView xiuCarList(String... plates) {
        seed(plates);
        MyCarListActivity list = Robolectric.buildActivity(MyCarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCarListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The adapter can still be null before the cars load, so it is checked first.
        waitFor("the cars", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == plates.length);
        return rows;
    }

    /** The user's cars at the stand-in, the first the default. */
    private void seed(String... plates) {
        for (String plate : plates) {
            JsonObject c = new JsonObject();
            // Ids follow the current count: seeding three plates into an empty list gives ids 1, 2
            // and 3.
            c.addProperty("id", cars().size() + 1);
            c.addProperty("brandIcon", "https://img.carshop.example/images/car-vw-96x96.png");
            c.addProperty("cheXing", "速腾");
            c.addProperty("chePai", plate);
            c.addProperty("distance", "100");
            // Only a car added while the list is empty becomes default ("1"); every later one gets
            // "0".
            c.addProperty("isDefault", cars().isEmpty() ? "1" : "0");
            cars().add(c);
        }
    }

    private static View row(RecyclerView rows, int position) {
        // Creates a holder of the position's own view type and binds it. The returned view is not
        // attached to the RecyclerView, so clicks on it reach the adapter's listeners without any
        // scrolling or layout.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
        rows.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
