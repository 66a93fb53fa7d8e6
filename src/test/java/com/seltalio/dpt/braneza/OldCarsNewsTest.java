/*
 * Drives the com.braneza car, my-car, news and maintenance screens under Robolectric against the
 * Backend. The Backend is started once per class; before each test it is reset and a new user is
 * added, whose uid and a new sid are placed in the SESSION singleton. Tests seed Backend lists
 * (cars, addresses and the "ecmProtectCart" maintenance cart), then build each screen from the
 * Intent the previous one started, taken with Old.nextStarted. Answers arrive on the main looper,
 * so every check on loaded data goes through Old.waitFor, and lists are laid out with Old.layOut
 * before their rows are read as child views. Assertions check both what is shown and how the
 * Backend's lists changed.
 */
package com.seltalio.dpt.braneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braneza.ecmobile.activity.CarSeriesActivity;
import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.activity.FilterSearchCarBrandActivity;
import com.braneza.ecmobile.activity.FilterSearchCarSeriesActivity;
import com.braneza.ecmobile.activity.HelpWebActivity;
import com.braneza.ecmobile.activity.addaicheActivity;
import com.braneza.ecmobile.activity.addaichebaocunActivity;
import com.braneza.ecmobile.activity.baocunActivity;
import com.braneza.ecmobile.activity.bianjiActivity;
import com.braneza.ecmobile.activity.fadongjibianjiActivity;
import com.braneza.ecmobile.activity.fadongjipaiqiActivity;
import com.braneza.ecmobile.activity.fadongjipaiqilaing02;
import com.braneza.ecmobile.activity.genghuanbaoyangActivity;
import com.braneza.ecmobile.activity.maintenanceActivity;
import com.braneza.ecmobile.activity.maintenanceserviceActivity;
import com.braneza.ecmobile.activity.shengcanyearActivity;
import com.braneza.ecmobile.activity.shopqingdanActivity;
import com.braneza.ecmobile.activity.order_xiangqingActivity;
import com.braneza.ecmobile.activity.weixiubaoyangActivity;
import com.braneza.ecmobile.activity.weixiubaoyangdingdanActivity;
import com.braneza.ecmobile.activity.weixiubaoyangdingdanxiangqingActivity;
import com.braneza.ecmobile.activity.weixiuxiangqingActivity;
import com.braneza.BeeFramework.view.MyDialog;
import com.braneza.ecmobile.fragment.TabsFragment;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.USERCAR;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltalio.dpt.R;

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
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/** The older version's car, my-car and news screens (com.braneza) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldCarsNewsTest {
    /**
     * The Backend record for the user added before each test. Its uid is the key under which tests
     * seed and read lists.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Before
    public void signIn() {
        // Resets before adding the user, so the uid and sid below belong to a fresh state.
        Backend.reset();
        user = Backend.state().addUser("13800138000", "abc123", null);
        // SESSION is a singleton shared by every screen, so it is set again for each test with the
        // new uid and sid.
        SESSION.getInstance().uid = user.uid;
        SESSION.getInstance().sid = Backend.state().newSid(user);
    }

    /** The user's cars in the stand-in (the program's), the first one the default (ids 1, 2, ...). */
    private List<JsonObject> seedCars(String... names) {
        // The list returned is the Backend's own, so adding to it seeds the Backend and later
        // reads see what screens changed. Ids continue from the current size; from an empty list,
        // seedCars("卡罗拉", "思域") gives ids "1" and "2", with isDefault "1" and "0".
        List<JsonObject> cars = Backend.state().list(State.CARS, user.uid);
        for (String name : names) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(cars.size() + 1));
            o.addProperty("brandName", name);
            o.addProperty("distance", "12000");
            o.addProperty("isDefault", cars.isEmpty() ? "1" : "0");
            cars.add(o);
        }
        return cars;
    }

    /**
     * Builds the main screen with an empty Intent. setup() runs it through create, start and
     * resume.
     */
    private static EcmobileMainActivity main() {
        return Robolectric.buildActivity(EcmobileMainActivity.class, new Intent()).setup().get();
    }

    /** The list a tab shows (its fragment comes in on a later turn of the main loop) once it has `rows` rows. */
    private static ListView list(FragmentActivity a, int id, int rows) {
        // The lookup is repeated inside the poll because the tab's fragment, and so the ListView,
        // may not exist yet. The poll needs the list to hold at least the given number of rows,
        // not exactly that number.
        Old.waitFor("the list", () -> {
            ListView l = a.findViewById(id);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() >= rows;
        });
        return Old.layOut((ListView) a.findViewById(id));
    }

    @Test
    public void carBrandTabOpensTheBrandsSeries() {
        EcmobileMainActivity main = main();
        // toolbar_find switches the main screen to the car-brand tab whose list is read next.
        main.findViewById(R.id.toolbar_find).performClick();
        // Waits for at least 8 rows before reading the brand names.
        ListView brands = list(main, R.id.car_brand_list, 8);
        assertTrue(Old.texts(brands), Old.texts(brands).contains("丰田"));
        shadowOf(brands).performItemClick(1);   // row 1 opens the reply's first brand (丰田, id 1)

        Intent series = Old.nextStarted(main);
        assertEquals(CarSeriesActivity.class.getName(), series.getComponent().getClassName());
        // Row 1 must start the series screen with brand id "1".
        assertEquals("1", series.getStringExtra("brand_id"));
        CarSeriesActivity page = Robolectric.buildActivity(CarSeriesActivity.class, series).setup().get();
        ListView rows = page.findViewById(R.id.ecm_page_list);
        Old.waitFor("the series", () -> rows.getAdapter() != null && !rows.getAdapter().isEmpty());
        // Old.texts appends a space after every text, so exact equality means the list shows
        // exactly these two series and no other text.
        assertEquals("卡罗拉 凯美瑞 ", Old.texts(Old.layOut(rows)));
    }

    /** The search's car filter: a make, then its series; the goods listed are those that fit that car. */
    @Test
    public void goodsFittingTheCarPickedInTheSearchFilter() {
        // Started as the product list's car button starts it before anything was searched: no filter extras.
        FilterSearchCarBrandActivity makes = Robolectric.buildActivity(FilterSearchCarBrandActivity.class, new Intent()).setup().get();
        ListView rows = makes.findViewById(R.id.filter_search_car_list);
        // Exactly 8 makes must arrive before the first is clicked; a partial load would fail the
        // wait instead of clicking the wrong row.
        Old.waitFor("the makes", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 8);
        shadowOf(rows).performItemClick(0);   // 丰田

        FilterSearchCarSeriesActivity series = Robolectric.buildActivity(FilterSearchCarSeriesActivity.class, Old.nextStarted(makes)).setup().get();
        ListView names = series.findViewById(R.id.ecm_page_list);
        // Exactly two series must arrive before row 1 is clicked, so the click lands on 凯美瑞.
        Old.waitFor("the series", () -> names.getAdapter() != null && names.getAdapter().getCount() == 2);
        shadowOf(names).performItemClick(1);   // 凯美瑞

        B1_ProductListActivity list = Robolectric.buildActivity(B1_ProductListActivity.class, Old.nextStarted(series)).setup().get();
        ListView goods = list.findViewById(R.id.goods_listview);
        // The adapter count includes the ListView's header and footer views, so this waits for
        // exactly 3 goods rows.
        Old.waitFor("the goods that fit", () -> goods.getAdapter() != null && goods.getAdapter().getCount() == goods.getHeaderViewsCount() + goods.getFooterViewsCount() + 3);
        String shown = Old.texts(Old.layOut(goods));
        // The bumper is among the goods but does not fit the picked car, so it must be absent
        // while the three that fit are shown.
        assertTrue(shown, shown.contains("美孚1号") && shown.contains("壳牌") && shown.contains("雨刮片") && !shown.contains("保险杠"));
    }

    @Test
    public void newsTabOpensTheArticle() {
        EcmobileMainActivity main = main();
        ((TabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.ecmobile_tabs)).OnTabSelected("tab_six");
        ListView titles = list(main, R.id.news_title_list, 1);
        // getView builds row 0 apart from the layout, so its text can be read before the click
        // without laying the list out.
        String first = Old.texts(titles.getAdapter().getView(0, null, titles));
        shadowOf(titles).performItemClick(0);

        Intent article = Old.nextStarted(main);
        assertEquals(HelpWebActivity.class.getName(), article.getComponent().getClassName());
        // The article's title, passed as an extra, must appear in the text of the row that was
        // clicked.
        assertTrue(first, first.contains(article.getStringExtra("title")));
        HelpWebActivity page = Robolectric.buildActivity(HelpWebActivity.class, article).setup().get();
        WebView web = page.findViewById(R.id.ecm_web_view);
        // The page shows the article through loadDataWithBaseURL, and the shadow records the last
        // such call, so the wait ends once content has been loaded.
        Old.waitFor("the article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(article.getStringExtra("title")));
    }

    /** Adding a car: displacement, model year, then mileage and save; the car shows in my cars. */
    @Test
    public void addCarThroughDisplacementAndYear() {
        // Only name, card_id and url are needed to start this first displacement screen.
        Intent start = new Intent().putExtra("name", "卡罗拉").putExtra("card_id", "100").putExtra("url", "logo.png");
        fadongjipaiqiActivity pl = Robolectric.buildActivity(fadongjipaiqiActivity.class, start).setup().get();
        ListView pls = pl.findViewById(R.id.paiqixinghao_list);
        Old.waitFor("the displacements", () -> pls.getAdapter() != null && !pls.getAdapter().isEmpty());
        assertEquals("1.2T 1.8L ", Old.texts(Old.layOut(pls)));
        // Row 1 is 1.8L, per the listed order above; the year screen is then started from this
        // choice.
        shadowOf(pls).performItemClick(1);

        shengcanyearActivity year = Robolectric.buildActivity(shengcanyearActivity.class, Old.nextStarted(pl)).setup().get();
        ListView years = year.findViewById(R.id.year_list);
        Old.waitFor("the years", () -> years.getAdapter() != null && !years.getAdapter().isEmpty());
        assertEquals("2019款 2021款 ", Old.texts(Old.layOut(years)));
        // Row 1 is 2021款, which together with 1.8L decides the carId saved below.
        shadowOf(years).performItemClick(1);

        baocunActivity save = Robolectric.buildActivity(baocunActivity.class, Old.nextStarted(year)).setup().get();
        ((EditText) save.findViewById(R.id.xingshilicheng)).setText("12000");
        save.findViewById(R.id.baocuncheixng).performClick();
        // Saving starts my cars before the Backend may have stored the car, so the count is polled
        // next, not read at once.
        Intent mine = Old.nextStarted(save);
        List<JsonObject> cars = Backend.state().list(State.CARS, user.uid);
        Old.waitFor("the car saved", () -> cars.size() == 1);
        assertEquals(10011, cars.get(0).get("carId").getAsInt());   // 卡罗拉 1.8L 2021
        assertEquals("卡罗拉", cars.get(0).get("cheXing").getAsString());

        addaicheActivity list = Robolectric.buildActivity(addaicheActivity.class, mine).setup().get();
        ListView rows = list.findViewById(R.id.myaiche_car_list);
        // A count above the header and footer views means at least one car row has arrived.
        Old.waitFor("my cars", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        String shown = Old.texts(Old.layOut(rows));
        // The trailing spaces in "1.8L " and "2021款 " make each check match a whole text view, not
        // part of a longer text.
        assertTrue(shown, shown.contains("卡罗拉") && shown.contains("1.8L ") && shown.contains("2021款 ") && shown.contains("12000公里"));
    }

    /** Displacement names that are not ASCII read as the server sent them, on each displacement screen. */
    @Test
    public void displacementScreensShowChineseNamesAsSent() {
        // card_idss and userchar are put in besides name and card_id, so the same Intent can start
        // all three displacement screens.
        Intent start = new Intent().putExtra("name", "思域").putExtra("card_id", "102").putExtra("card_idss", "102")
                .putExtra("url", "logo.png").putExtra("userchar", new USERCAR());
        for (Class<? extends Activity> screen : List.of(fadongjipaiqiActivity.class, fadongjipaiqilaing02.class, fadongjibianjiActivity.class)) {
            ListView pls = Robolectric.buildActivity(screen, start).setup().get().findViewById(R.id.paiqixinghao_list);
            Old.waitFor("the displacements", () -> pls.getAdapter() != null && !pls.getAdapter().isEmpty());
            // The screen's name is the assertion message, so a failure tells which of the three
            // screens showed wrong text.
            assertEquals(screen.getSimpleName(), "1.5T 1.5L 混动 ", Old.texts(Old.layOut(pls)));
        }
    }

    @Test
    public void myCarIsDeletedAfterConfirming() {
        // Seeds two cars with 卡罗拉 as the default; the second row is the one deleted.
        List<JsonObject> cars = seedCars("卡罗拉", "思域");
        addaicheActivity a = Robolectric.buildActivity(addaicheActivity.class, new Intent()).setup().get();
        ListView rows = a.findViewById(R.id.myaiche_car_list);
        Old.waitFor("my cars", () -> rows.getAdapter() != null && rows.getAdapter().getCount() >= rows.getHeaderViewsCount() + 2);
        // Child positions count the header views first, so header count + 1 is the second car.
        // This holds because the list is laid out from its top.
        View second = Old.layOut(rows).getChildAt(rows.getHeaderViewsCount() + 1);
        assertTrue(Old.texts(second), Old.texts(second).contains("思域"));
        second.findViewById(R.id.shanchu_myaiche).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 确认删除
        // The Backend list shrinks only after the delete request is answered, so it is polled. The
        // remaining car must be 卡罗拉.
        Old.waitFor("思域 deleted", () -> cars.size() == 1);
        assertEquals("卡罗拉", cars.get(0).get("brandName").getAsString());
        // The shown list is laid out again on each poll, so a refreshed adapter is read as new
        // child views.
        Old.waitFor("the list without it", () -> !Old.texts(Old.layOut(rows)).contains("思域"));
    }

    /** Editing a car from my cars: the new mileage is saved, the car keeps its model. */
    @Test
    public void myCarsMileageIsEdited() {
        List<JsonObject> cars = seedCars("卡罗拉");
        // paiLiang and carId are seeded so the test can check that saving a new mileage leaves
        // them unchanged.
        cars.get(0).addProperty("paiLiang", "1.8");
        cars.get(0).addProperty("carId", 10011);
        addaicheActivity a = Robolectric.buildActivity(addaicheActivity.class, new Intent()).setup().get();
        ListView rows = a.findViewById(R.id.myaiche_car_list);
        Old.waitFor("my cars", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        Old.layOut(rows).getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.bianji).performClick();

        bianjiActivity edit = Robolectric.buildActivity(bianjiActivity.class, Old.nextStarted(a)).setup().get();
        EditText mileage = edit.findViewById(R.id.xingshilicheng);
        // The edit screen is prefilled with the distance "12000" that seedCars gave the car.
        assertEquals("12000", mileage.getText().toString());
        mileage.setText("15000");
        edit.findViewById(R.id.baocuncheixng).performClick();
        // Saving returns to my cars. The Backend values are read only after that start, since the
        // start is what the test waits for.
        assertEquals(addaicheActivity.class.getName(), Old.nextStarted(edit).getComponent().getClassName());
        assertEquals("15000", cars.get(0).get("distance").getAsString());
        assertEquals(10011, cars.get(0).get("carId").getAsInt());
        assertEquals("1.8", cars.get(0).get("paiLiang").getAsString());
    }

    /** Editing a car: opening the date picker and leaving it keeps the car's start date. */
    @Test
    public void myCarsStartDateStaysWhenThePickerIsLeft() {
        List<JsonObject> cars = seedCars("卡罗拉");
        cars.get(0).addProperty("paiLiang", "1.8");
        cars.get(0).addProperty("carId", 10011);
        // The start date that the edit screen must keep when its date picker is cancelled.
        cars.get(0).addProperty("startDriveTime", "2015-06-01");
        addaicheActivity a = Robolectric.buildActivity(addaicheActivity.class, new Intent()).setup().get();
        ListView rows = a.findViewById(R.id.myaiche_car_list);
        Old.waitFor("my cars", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        Old.layOut(rows).getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.bianji).performClick();

        bianjiActivity edit = Robolectric.buildActivity(bianjiActivity.class, Old.nextStarted(a)).setup().get();
        edit.findViewById(R.id.riqis).performClick();
        Old.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // Cancelling, not picking a date, is the case under test.
        ShadowDialog.getLatestDialog().cancel();
        edit.findViewById(R.id.baocuncheixng).performClick();
        // Waits for the save to start the next screen before the Backend's date is read.
        Old.nextStarted(edit);
        assertEquals("2015-06-01", cars.get(0).get("startDriveTime").getAsString());
    }

    /** Maintenance: services picked for the default car go to its maintenance cart, shown with their total; ordering hands on their install fee. */
    @Test
    public void maintenanceServicesGoToTheCarsCart() {
        // A default car is needed, because the services are put in the cart of the default car.
        seedCars("卡罗拉");
        // An address is seeded because the service screen loads the user's addresses, and the test
        // waits for them before submitting.
        Backend.state().list(State.ADDRESSES, user.uid).add(JsonParser.parseString(
                "{\"id\":1,\"consignee\":\"李四\",\"tel\":\"13700137000\",\"address\":\"天河路300号\"}").getAsJsonObject());
        // The maintenance screens are given the uid through the "userInfo" preferences as well as
        // through SESSION.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("uid", user.uid).commit();
        maintenanceActivity pick = Robolectric.buildActivity(maintenanceActivity.class, new Intent()).setup().get();
        // The ListView is looked up on each poll and must show more rows than its header and
        // footer views before the groups are read.
        Old.waitFor("the services", () -> {
            ListView l = pick.findViewById(R.id.weixiubaoyangs_listview);
            return l.getAdapter() != null && l.getAdapter().getCount() > l.getHeaderViewsCount() + l.getFooterViewsCount();
        });
        ListView groups = Old.layOut((ListView) pick.findViewById(R.id.weixiubaoyangs_listview));
        View small = groups.getChildAt(groups.getHeaderViewsCount());
        assertTrue(Old.texts(small), Old.texts(small).contains("小保养"));
        // Each group row holds its own ListView of services, which is laid out separately so that
        // its rows exist as child views.
        ListView services = Old.layOut((ListView) small.findViewById(R.id.shop_listbaoyang));
        assertTrue(Old.texts(services.getChildAt(0)), Old.texts(services.getChildAt(0)).contains("更换机油"));
        // Ticks the first service. Then addbaoyang adds the ticked services to the cart and starts
        // the service screen.
        services.getChildAt(0).findViewById(R.id.baoyang_items).performClick();
        pick.findViewById(R.id.addbaoyang).performClick();

        Intent next = Old.nextStarted(pick);
        assertEquals(maintenanceserviceActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> cart = Backend.state().list("ecmProtectCart", user.uid);
        Old.waitFor("the service added", () -> cart.size() == 1);
        // The ticked 更换机油 service is stored in the cart under protectId 11.
        assertEquals(11, cart.get(0).get("protectId").getAsInt());

        maintenanceserviceActivity service = Robolectric.buildActivity(maintenanceserviceActivity.class, next).setup().get();
        TextView total = service.findViewById(R.id.heji_price);
        Old.waitFor("the maintenance cart", () -> total.getText().toString().equals("¥359.00"));   // 机油; 工时 30.00 apart
        // The screen shows "1" in selectservce_num and "3" in service_num.
        assertEquals("1", ((TextView) service.findViewById(R.id.selectservce_num)).getText().toString());
        assertEquals("3", ((TextView) service.findViewById(R.id.service_num)).getText().toString());
        // Reads the screen's private addressList by reflection, so submitting happens only after
        // the addresses have loaded.
        Old.waitFor("the addresses", () -> !((List<?>) ReflectionHelpers.getField(service, "addressList")).isEmpty());
        service.findViewById(R.id.update_tijiao).performClick();
        assertEquals(30.0, Old.nextStarted(service).getDoubleExtra("anzhuangfei", 0), 0);   // the order screen gets the 工时
    }

    /** Repair shops: the city of the nearest shop is picked, its shops listed nearest first; a shop opens its page. */
    @Test
    public void repairShopsOfTheNearestCityOpenAShop() {
        weixiubaoyangActivity shops = Robolectric.buildActivity(weixiubaoyangActivity.class, new Intent()).setup().get();
        TextView city = shops.findViewById(R.id.diqu_text);
        ListView rows = shops.findViewById(R.id.select_stores_list);
        // Waits for both the city name and at least one shop row, since each comes from its own
        // answer.
        Old.waitFor("the shops", () -> city.getText().length() > 0 && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        assertEquals("广州市", city.getText().toString());   // no fix yet: nearest to 0,0
        View first = Old.layOut(rows).getChildAt(rows.getHeaderViewsCount());
        assertTrue(Old.texts(first), Old.texts(first).contains("途安汽车服务（天河店）"));
        // Item positions include header views, so position header count is the first shop.
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
        Intent shop = Old.nextStarted(shops);
        assertEquals(weixiuxiangqingActivity.class.getName(), shop.getComponent().getClassName());
        // The first shop's id is passed to the shop page as mendian_id.
        assertEquals("3", shop.getStringExtra("mendian_id"));
    }

    /** In the maintenance cart a goods' number is changed (editing the service), and a goods is replaced by another of its kind. */
    @Test
    public void maintenanceGoodsNumberAndReplacement() {
        seedCars("卡罗拉");
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("uid", user.uid).commit();
        List<JsonObject> cart = Backend.state().list("ecmProtectCart", user.uid);
        // Seeds a cart for car 1 holding service 11 with one unit of goods 1001.
        cart.add(JsonParser.parseString("{\"usercarId\":\"1\",\"protectId\":11,\"goods\":[{\"goodsId\":1001,\"goodsNumber\":1}]}").getAsJsonObject());
        // Opened as a repair shop's 预约保养 opens it: the cart is loaded once, for the default car. (With "sigoudan" 2 it is
        // loaded at once and again when the default car comes; a + tapped between the two has its answer read from the other
        // load's model, and the total shows "¥null".)
        maintenanceserviceActivity service = Robolectric.buildActivity(maintenanceserviceActivity.class, new Intent()).setup().get();
        // Started with an empty Intent, so the cart is loaded once, for the default car, as the
        // note above describes.
        TextView total = service.findViewById(R.id.heji_price);
        Old.waitFor("the maintenance cart", () -> total.getText().toString().equals("¥359.00"));
        ListView services = Old.layOut((ListView) service.findViewById(R.id.baoyang_listview));
        View oil = services.getChildAt(services.getHeaderViewsCount());
        // Switches the service row into edit mode, which makes the goods' + button usable.
        oil.findViewById(R.id.bianjizhuanhuan).performClick();   // 编辑
        ListView goods = Old.layOut((ListView) oil.findViewById(R.id.shop_listbaoyang));
        goods.getChildAt(0).findViewById(R.id.ct_shopping_ccell_img_jia).performClick();
        Old.waitFor("the new total", () -> total.getText().toString().equals("¥718.00"));   // 2 x 359.00

        Intent replace = new Intent().putExtra("protectId", 11).putExtra("goodsId", 1001);   // as the row's 更换 starts it
        genghuanbaoyangActivity pick = Robolectric.buildActivity(genghuanbaoyangActivity.class, replace).setup().get();
        ListView others = pick.findViewById(R.id.genghuanbaoyang_listview);
        // Exactly one other goods of the same kind is offered for replacement.
        Old.waitFor("the other oils", () -> others.getAdapter() != null && others.getAdapter().getCount() == 1);
        View shell = Old.layOut(others).getChildAt(0);
        assertTrue(Old.texts(shell), Old.texts(shell).contains("壳牌"));
        shell.findViewById(R.id.tiaozhuanshop).performClick();
        // Picking the goods ends the screen with result code 2.
        assertEquals(2, shadowOf(pick).getResultCode());
        // The Backend cart swaps goods 1001 for 1002. The asserted number 2 shows the replacement
        // keeps the number set by the + above.
        Old.waitFor("the oil replaced", () -> cart.get(0).getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsId").getAsInt() == 1002);
        assertEquals(2, cart.get(0).getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsNumber").getAsInt());
    }

    /** The maintenance cart moves to another car chosen from my cars (which becomes the default). */
    @Test
    public void maintenanceCartMovesToAnotherCar() {
        // Two cars, with 卡罗拉 (id 1) as the default, which owns the seeded cart.
        List<JsonObject> cars = seedCars("卡罗拉", "思域");
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("uid", user.uid).commit();
        List<JsonObject> cart = Backend.state().list("ecmProtectCart", user.uid);
        cart.add(JsonParser.parseString("{\"usercarId\":\"1\",\"protectId\":11,\"goods\":[{\"goodsId\":1001,\"goodsNumber\":1}]}").getAsJsonObject());
        maintenanceserviceActivity service = Robolectric.buildActivity(maintenanceserviceActivity.class,
                new Intent().putExtra("sigoudan", 2)).setup().get();
        TextView total = service.findViewById(R.id.heji_price);
        Old.waitFor("the maintenance cart", () -> total.getText().toString().equals("¥359.00"));
        service.findViewById(R.id.update_mycar).performClick();

        Intent choose = Old.nextStarted(service);
        addaichebaocunActivity mine = Robolectric.buildActivity(addaichebaocunActivity.class, choose).setup().get();
        ListView rows = mine.findViewById(R.id.myaiche_car_list);
        Old.waitFor("my cars", () -> rows.getAdapter() != null && rows.getAdapter().getCount() >= rows.getHeaderViewsCount() + 2);
        // Row header count + 1 is the second car, 思域; its button sets it as the default and
        // returns it.
        Old.layOut(rows).getChildAt(rows.getHeaderViewsCount() + 1).findViewById(R.id.sheweimoren).performClick();   // 思域
        // Robolectric does not deliver activity results by itself, so the result code and Intent
        // are handed back to the service screen by hand, keyed by the Intent it started.
        assertEquals(2, shadowOf(mine).getResultCode());
        shadowOf(service).receiveResult(choose, 2, shadowOf(mine).getResultIntent());

        // The cart's usercarId moves from "1" to "2", the id seedCars gave 思域.
        Old.waitFor("the cart moved", () -> "2".equals(cart.get(0).get("usercarId").getAsString()));
        // isDefault was seeded as the string "0"; Gson's getAsInt parses it, so a string or number
        // "1" both pass.
        Old.waitFor("思域 the default", () -> cars.get(1).get("isDefault").getAsInt() == 1);
        assertEquals("思域", ((TextView) service.findViewById(R.id.mingcheng)).getText().toString());
        Old.waitFor("the cart shown again", () -> total.getText().toString().equals("¥359.00"));
    }

    /** No order without a shop: the screen asks for one instead of ordering. */
    @Test
    public void maintenanceOrderNeedsAShop() {
        // Only a price is given, with no shop extras, so submitting must be refused.
        weixiubaoyangdingdanActivity order = Robolectric.buildActivity(weixiubaoyangdingdanActivity.class,
                new Intent().putExtra("shop_price", "¥389.00")).setup().get();
        order.findViewById(R.id.ct_check_out_list_ll_balance_submit).performClick();
        // The refusal is a toast shown during the click, so it is read at once without waiting.
        assertEquals("请先选择安装门店", ShadowToast.getTextOfLatestToast());
    }

    /** The order's goods list shows the maintenance cart's services and goods with their prices before the discount. */
    @Test
    public void maintenanceOrderGoodsList() {
        seedCars("卡罗拉");
        Backend.state().list("ecmProtectCart", user.uid).add(JsonParser.parseString(
                "{\"usercarId\":\"1\",\"protectId\":11,\"goods\":[{\"goodsId\":1001,\"goodsNumber\":1}]}").getAsJsonObject());
        // Gives one service, one goods and an actual price of 389.0.
        Intent it = new Intent().putExtra("allfuwu_num", 1).putExtra("allshop_num", 1).putExtra("shijijiage", 389.0);
        shopqingdanActivity list = Robolectric.buildActivity(shopqingdanActivity.class, it).setup().get();
        ListView services = list.findViewById(R.id.fuwuxiangmu_listview), goods = list.findViewById(R.id.shop_listview);
        Old.waitFor("the lists", () -> services.getAdapter() != null && goods.getAdapter() != null);
        String fee = Old.texts(Old.layOut(services).getChildAt(0));
        // The service row shows its 30.0 fee and also ¥33.3.
        assertTrue(fee, fee.contains("更换机油") && fee.contains("¥30.0") && fee.contains("¥33.3"));
        String oil = Old.texts(Old.layOut(goods).getChildAt(0));
        // The goods row shows 359.0 and also ¥398.9.
        assertTrue(oil, oil.contains("美孚1号") && oil.contains("¥359.0") && oil.contains("¥398.9"));
    }

    /** The maintenance order screen over the car's cart at a chosen shop, once submitted: its "pay now?" dialog shows. */
    private weixiubaoyangdingdanActivity placedMaintenanceOrder() {
        seedCars("卡罗拉");
        Backend.state().list("ecmProtectCart", user.uid).add(JsonParser.parseString(
                "{\"usercarId\":\"1\",\"protectId\":11,\"goods\":[{\"goodsId\":1001,\"goodsNumber\":1}]}").getAsJsonObject());
        // The extras a chosen shop passes on: the cart total, the 30.0 install fee, and the shop's
        // name and id.
        Intent it = new Intent().putExtra("shop_price", "¥359.00").putExtra("anzhuangfei", 30.0).putExtra("mendian", "途安汽车服务（天河店）")
                .putExtra("mendian_id", "3").putExtra("all_fuwu_num", 1).putExtra("all_shop_num", 1);
        weixiubaoyangdingdanActivity order = Robolectric.buildActivity(weixiubaoyangdingdanActivity.class, it).setup().get();
        TextView packet = order.findViewById(R.id.hongbaodiyaprice);
        // Waits for the red-packet share of ¥38.90, which is loaded after the screen opens, before
        // submitting.
        Old.waitFor("the red-packet share", () -> packet.getText().toString().equals("¥38.90"));
        order.findViewById(R.id.ct_check_out_list_ll_balance_submit).performClick();
        // The order is placed once a MyDialog is showing, and each caller then picks one of its
        // buttons.
        Old.waitFor("the order", () -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        return order;
    }

    /** Paying a maintenance order at once: the payment screen gets the total shown, less the red-packet share. */
    @Test
    public void maintenanceOrderPaysTheTotalShown() {
        weixiubaoyangdingdanActivity order = placedMaintenanceOrder();
        TextView total = order.findViewById(R.id.ct_check_out_list_tv_balance_total);
        ((MyDialog) ShadowDialog.getLatestDialog()).positive.performClick();
        // substring(1) drops the leading "¥". The price extra is a float, so it is compared with a
        // 0.01 tolerance.
        assertEquals(Double.parseDouble(total.getText().toString().substring(1)), Old.nextStarted(order).getFloatExtra("price", 0), 0.01);
    }

    /** A maintenance order: placed at the chosen shop from the car's maintenance cart, listed unpaid, its page shows the shop. */
    @Test
    public void maintenanceOrderIsPlacedListedAndShown() {
        weixiubaoyangdingdanActivity order = placedMaintenanceOrder();
        ((MyDialog) ShadowDialog.getLatestDialog()).negative.performClick();   // not now: my maintenance orders

        Intent mine = Old.nextStarted(order);
        // Declining to pay opens my maintenance orders filtered to the unpaid ones.
        assertEquals("daifukuan", mine.getStringExtra("flag"));
        weixiubaoyangdingdanxiangqingActivity list = Robolectric.buildActivity(weixiubaoyangdingdanxiangqingActivity.class, mine).setup().get();
        ListView rows = list.findViewById(R.id.baoyang_mylistview);
        Old.waitFor("the unpaid order", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        View row = Old.layOut(rows).getChildAt(rows.getHeaderViewsCount());
        // ¥389.00 equals the ¥359.00 cart total plus the 30.0 install fee passed in. The row also
        // reads unpaid and shows one service.
        assertTrue(Old.texts(row), Old.texts(row).contains("¥389.00") && Old.texts(row).contains("待付款") && Old.texts(row).contains("1项服务"));
        // Placing the order empties the user's maintenance cart in the Backend.
        assertTrue(Backend.state().list("ecmProtectCart", user.uid).isEmpty());

        row.findViewById(R.id.tiaozhuandaoxiangqingdingdan).performClick();
        order_xiangqingActivity page = Robolectric.buildActivity(order_xiangqingActivity.class, Old.nextStarted(list)).setup().get();
        TextView text = page.findViewById(R.id.ecm_page_text);
        // The page text arrives after an answer, so the wait ends once the shop label appears, and
        // the full shop name is then checked.
        Old.waitFor("the order's page", () -> text.getText().toString().contains("门店："));
        assertTrue(text.getText().toString(), text.getText().toString().contains("门店：途安汽车服务（天河店）"));
    }
}
