/*
 * Robolectric tests drive NewMainActivity and the screens it starts, against a Backend that is
 * started once per class and reset before each test. freshStart clears the session, the "isFirst"
 * flag, the statics the home screen reads and FileProvider's cache, so each test begins as a fresh
 * process would. home() builds the activity and waits until the service icons are laid out. Tests
 * then tap views through HomeUi, read the next started Intent from the activity's shadow, and
 * build that screen from the Intent themselves when they need to go on. The location the app sees
 * comes from CityGeocoder, whose static city a test sets through locationAllowed before it calls
 * home().
 */
package com.seltalio.dpt.home;

import static com.seltalio.dpt.home.HomeUi.findText;
import static com.seltalio.dpt.home.HomeUi.nextActivity;
import static com.seltalio.dpt.home.HomeUi.tapText;
import static com.seltalio.dpt.home.HomeUi.waitFor;
import static com.seltalio.dpt.home.HomeUi.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.NewsDetailActivity;
import com.seltalio.dpt.newpackage.activity.ServiceCenterActivity;
import com.seltalio.dpt.newpackage.activity.welfare.WelfareProductListActivity;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.sqlite.CityDAO;
import com.seltalio.dpt.ui.view.CategoryView;
import com.seltalio.dpt.ui.activity.RepairShopListActivity;
import com.seltalio.dpt.ui.activity.MessageActivity;
import com.seltalio.dpt.ui.activity.SelectCityListActivity;
import com.seltalio.dpt.utils.SharedprefUtil;
import com.seltalio.dpt.utils.SingleNum;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Dispatcher;

import stub.backend.Backend;

/** Home screen jobs: 4 (service icon, pop-up), 5 (city), 7 (messages), 8 (share the app), 9 (share a groupon), 10 (update). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenTest.CityGeocoder.class)
public class HomeScreenTest {

    /** Android's Geocoder naming the city the phone is in (Robolectric's answers per Geocoder, and BaiduLBSUtil makes its own). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so every Geocoder instance returns the same city; null means the lookup finds
         * nothing. freshStart resets it and locationAllowed sets it.
         */
        static String city;

        /**
         * Reports a geocoder as available, so geocoding code runs instead of skipping.
         */
        @Implementation
        protected static boolean isPresent() { return true; }

        /**
         * Ignores the coordinates and max, and returns at most one Address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> found = new ArrayList<>();
            // The Address is built even when city is null, but it is only added to the list when a
            // city is set.
            Address here = new Address(Locale.CHINA);
            here.setLocality(city);
            // With city null the list is empty, for example after locationAllowed(null), so no
            // place is found for the fix.
            if (city != null) found.add(here);
            return found;
        }
    }

    /**
     * One Backend serves every test in the class; reset clears its data between tests.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void freshStart() {
        // Users, versions and requests recorded by an earlier test would otherwise show up in this
        // one.
        Backend.reset();
        // Empties uid and sid both in the "userInfo" prefs and in SESSION, so the home screen
        // starts signed out.
        HomeUi.signOut();
        // A new process: the agreement was accepted on an earlier start, the pop-up not yet seen.
        SharedprefUtil.INSTANCE.putBool(RuntimeEnvironment.getApplication(), "isFirst", true);
        // These statics outlive an activity within the JVM, so each is put back to its starting
        // value; otherwise an earlier test would change what the next home screen does.
        NewMainActivity.homePop = null;
        SingleNum.getInstance().ISCHECKUPDATE = 0;
        SingleNum.getInstance().cityAlert = true;
        // No located city unless the test calls locationAllowed with one.
        CityGeocoder.city = null;
        // Each test gets a new data folder, so FileProvider's cached folders from an earlier test
        // must be forgotten before an install file is shared.
        HomeUi.newDataDir();
    }

    /**
     * Runs create, start and resume, then gives the window focus as a shown window would. It then
     * polls through HomeUi.waitFor (1500 rounds of idling and a 10 ms sleep) until "预约保养" is
     * visible.
     */
    private NewMainActivity home() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().windowFocusChanged(true).get();
        try {
            waitFor("the service icons", () -> findText(root(main), "预约保养") != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + HomeUi.texts(root(main)) + " " + Backend.requests(), e);
        }
        return main;
    }

    private static View root(Activity a) { return a.getWindow().getDecorView(); }

    /**
     * The chooser wraps the real send Intent in EXTRA_INTENT; the shared text is read from that
     * inner Intent.
     */
    private static String sharedText(Intent chooser) {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The news page the home screen's pager has selected, laid out as the window shows it. */
    private static String selectedNews(NewMainActivity main) {
        // Called only to measure and lay out the window, so the pager has created its page views;
        // the result is ignored.
        findText(root(main), "");
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Pages are found among the pager's children and matched on CategoryView.position, because
        // child order need not follow item order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            CategoryView page = (CategoryView) pager.getChildAt(i);
            // Gives the tab name followed by the page's bracketed texts, for example
            // "推荐[...][冬季用车：胎压多少才合适]...". It returns "" while no page is laid out, so the waits
            // keep polling.
            if (page.position == pager.getCurrentItem()) return page.categoryData.getName() + HomeUi.texts(page);
        }
        return "";
    }

    @Test
    public void newsRowsShowChangeWithTheirTabAndOpenTheArticle() {
        NewMainActivity main = home();
        RecyclerView home = main.findViewById(R.id.javaRecyclerView);
        // Scrolls to the last row so the news block, at the bottom of the list, gets bound.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        // Requires the selected tab's name first, so a match on another tab's page does not count.
        waitFor("the news rows", () -> selectedNews(main).matches("推荐\\[.*\\[冬季用车：胎压多少才合适].*"));
        ((View) findText(root(main), "保养常识").getParent()).performClick(); // the tab holding the word
        // The check also needs the first tab's article to be gone, so it passes only once the
        // pager has moved to the new page.
        waitFor("保养常识's rows", () -> {
            String shown = selectedNews(main);
            return shown.startsWith("保养常识[") && shown.contains("[机油多久换一次？看这三点就够了]")
                    && shown.contains("[刹车片磨损的四个信号]") && !shown.contains("冬季用车");
        });
        // Drops activities started earlier, so nextActivity returns the one this tap starts.
        shadowOf(main).clearNextStartedActivities();
        tapText(root(main), "刹车片磨损的四个信号");
        Intent article = nextActivity(main);
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article id is passed as the string "3", not as an int.
        assertEquals("3", article.getStringExtra("id"));
    }

    @Test
    public void serviceIconOpensItsScreen() {
        NewMainActivity main = home();
        shadowOf(main).clearNextStartedActivities();
        tapText(root(main), "附近门店");
        assertEquals(RepairShopListActivity.class.getName(), nextActivity(main).getComponent().getClassName());
        // The last icons are further along the row.
        ((RecyclerView) main.findViewById(R.id.rv_home_service)).scrollToPosition(9);
        tapText(root(main), "服务中心");
        assertEquals(ServiceCenterActivity.class.getName(), nextActivity(main).getComponent().getClassName());
    }

    @Test
    public void homePopUpOpensTheWelfareDeals() {
        NewMainActivity main = home();
        // The pop-up appears after the home data is answered, so the test polls the application's
        // latest PopupWindow until it is showing.
        PopupWindow pop = waitForValue("the home pop-up", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        shadowOf(main).clearNextStartedActivities();
        pop.getContentView().findViewById(R.id.iv).performClick();
        assertEquals(WelfareProductListActivity.class.getName(), nextActivity(main).getComponent().getClassName());
        // Tapping the image also has to close the pop-up.
        assertTrue(!pop.isShowing());
    }

    @Test
    public void cityPickedByHandShowsOnTheHomeScreen() {
        NewMainActivity main = home();
        // The main screen stores the cities from SELECTALLCITY on the phone at start.
        waitFor("the cities stored", () -> !CityDAO.getSearchCity("hz").isEmpty());
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_city).performClick();
        Intent pick = nextActivity(main);
        assertEquals(SelectCityListActivity.class.getName(), pick.getComponent().getClassName());

        // Robolectric records the started Intent but does not launch it, so the test builds the
        // city list from it.
        SelectCityListActivity cities = Robolectric.buildActivity(SelectCityListActivity.class, pick).setup().get();
        waitFor("the city list from SELECTALLCITY", () -> findText(root(cities), "杭州市") != null);
        // Checked by exact text, so each hot-city label must read just the short name.
        for (String hot : new String[] {"上海", "北京", "广州", "深圳", "武汉", "南京", "成都", "杭州"}) {
            assertNotNull("hot city " + hot, findText(root(cities), hot));
        }
        // No location on this phone: the header says so (the location answer comes back on the main
        // thread after the list, which shows at once from the stored cities).
        waitFor("the location header", () -> findText(root(cities), "定位失败") != null);
        assertNotNull(findText(root(cities), "定位失败"));
        tapText(root(cities), "杭州市");
        assertTrue(cities.isFinishing());

        // Hands the picker's result back to the home screen the way the system would deliver it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        waitFor("the city on the home screen", () -> findText(root(main), "杭州市") != null);
        assertEquals("杭州市", main.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("city", ""));
        // The city id 401 comes from the picked row of the stored city list.
        assertEquals(401, main.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getInt("cityid", 0));
    }

    /** The phone allows location (AndPermission's groups) and, given a place, knows it there. */
    private static void locationAllowed(String city) {
        // The storage permissions are granted with the location ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no city, only the permissions are granted: there is no location fix, and
        // CityGeocoder.city stays null.
        if (city == null) return;
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.16);
        here.setTime(System.currentTimeMillis());
        // Gives the GPS provider this fix; CityGeocoder ignores the coordinates and answers with
        // the city set next.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        CityGeocoder.city = city;
    }

    @Test
    public void locatedCityIsOfferedOnHomeAndHeadsTheCityList() {
        locationAllowed("杭州市");
        NewMainActivity main = home();
        // The prompt is told apart from other dialogs by its dialog_message view.
        Dialog ask = waitForValue("the switch-city prompt", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_message) != null ? d : null;
        });
        assertEquals("是否切换城市到杭州市", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        ask.findViewById(R.id.yes).performClick();
        waitFor("the located city on the home screen", () -> findText(root(main), "杭州市") != null);
        assertEquals("杭州市", main.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("city", ""));

        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_city).performClick();
        SelectCityListActivity cities = Robolectric.buildActivity(SelectCityListActivity.class, nextActivity(main)).setup().get();
        TextView located = waitForValue("the location header", () -> {
            findText(root(cities), "");   // lays the list out
            TextView t = cities.findViewById(R.id.tvCurrent);
            return t != null && "杭州市".equals(t.getText().toString()) ? t : null;
        });
        located.performClick();
        assertTrue(cities.isFinishing());
        // Picking the located header stores cityid -1, not the id of a stored city.
        assertEquals(-1, main.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getInt("cityid", 0));
    }

    @Test
    public void noLocationKeepsTheAppsOwnCity() {
        locationAllowed(null);
        NewMainActivity main = home();
        // "上海市" shows on screen while the stored city stays "", so the default city is only
        // displayed and never saved.
        waitFor("the home city", () -> findText(root(main), "上海市") != null);
        assertEquals("", main.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("city", ""));
        // No dialog with dialog_message was shown, so no switch-city prompt appeared.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertNull(d.findViewById(R.id.dialog_message));
    }

    @Test
    public void messageIconOpensTheMessageCentre() {
        NewMainActivity main = home();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.image_msg).performClick();
        Intent next = nextActivity(main);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        messages.findViewById(R.id.rl_black).performClick();
        assertTrue(messages.isFinishing());
    }

    @Test
    public void shareTheAppHandsTheServersLinkToTheShareSheet() {
        NewMainActivity main = home();
        ((RecyclerView) main.findViewById(R.id.rv_home_service)).scrollToPosition(9);
        tapText(root(main), "分享有礼");
        // Not waited for: tapText idles the main looper after the click, which is enough for the
        // sheet to show.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        shadowOf(main).clearNextStartedActivities();
        sheet.getContentView().findViewById(R.id.tv_umeng_wxhy).performClick();
        Intent chooser = nextActivity(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is passed as the assertion message, so a failure shows it.
        assertTrue(sharedText(chooser), sharedText(chooser).endsWith("shareApp.html?from=xm_share_address"));
        // The link has to come from the server's getShareAddress call, not from the app alone.
        assertTrue(Backend.requests().toString().contains("/pdd/ac/shareApp/getShareAddress/xm_share_address"));
    }

    @Test
    public void shareAGrouponProductLinksToItsPage() {
        NewMainActivity main = home();
        // The first iv_share found belongs to the first groupon card that is laid out.
        View share = waitForValue("a groupon card", () -> main.findViewById(R.id.iv_share));
        share.performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(main).clearNextStartedActivities();
        sheet.getContentView().findViewById(R.id.tv_umeng_qq).performClick();
        String text = sharedText(nextActivity(main));
        assertTrue(text, text.startsWith("美孚1号机油 拼件价\n满10人成团，人越多越便宜\n"));
        // The link carries URL-encoded JSON: "%22" is a quote and "%7d" is a closing brace, so the
        // text ends with the pjId field.
        assertTrue(text, text.contains("%22goods_id%22:1001") && text.endsWith("%22pjId%22:1%7d"));
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        // A deep copy with a higher versionCode replaces the Backend's version before home()
        // starts, so the version check sees 2 above the app's own.
        JsonObject newer = Backend.state().appVersion.deepCopy();
        newer.addProperty("versionCode", 2);
        newer.addProperty("versionName", "1.1.0");
        Backend.state().appVersion = newer;
        NewMainActivity main = home();
        Dialog notice = waitForValue("the update notice", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_ver) != null ? d : null;
        });
        // The notice shows versionName with a "V" prefix.
        assertEquals("V1.1.0", ((TextView) notice.findViewById(R.id.tv_ver)).getText().toString());
        assertNotNull(findText(notice.getWindow().getDecorView(), "优化首页加载速度"));
        shadowOf(main).clearNextStartedActivities();
        notice.findViewById(R.id.btn_updata).performClick();

        // The install step is expected as an ACTION_VIEW Intent typed as an Android package.
        Intent install = nextActivity(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is looked up in filesDir by the last segment of the Intent's URI, and its bytes
        // must equal what the Backend served.
        File apk = new File(main.getFilesDir(), install.getData().getLastPathSegment());
        assertEquals("DPT installer 1.1.0 (2)\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void currentVersionShowsNoPrompt() {
        home();
        // The answer has been read once its call is over: its callback has posted it to the main looper, which waitFor runs.
        Dispatcher calls = NetWorker.getInstance().getOkHttpClient().dispatcher();
        // Both conditions are needed: the request being recorded only means it arrived, and the
        // running count reaching zero means the call is over.
        waitFor("the version check answered", () -> Backend.requests().toString().contains("/czversion/update_msg.shtml")
                && calls.runningCallsCount() == 0);
        // One more idle runs the callback that was posted after the last check.
        ShadowLooper.idleMainLooper();
        // Any update prompt would have the tv_ver view.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertNull("an update prompt", d.findViewById(R.id.tv_ver));
    }
}
