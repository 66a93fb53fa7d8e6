/*
 * Robolectric tests for the repair-shop list, its city picker and nested scrolling, shop search,
 * and the shop detail screen's navigation, favourite, review and share actions. Before each test,
 * the location fields of BaiduLBSUtil and the area fields of RepairShopView are reset and the user
 * is signed out, because those statics outlive any one activity. Results are checked on the
 * screens and in the Backend: in its state for stored collections and reviews, and in its request
 * log, through recorded, for the query a screen sent.
 */
package com.seltalio.dpt.repair;

import static com.seltalio.dpt.repair.Screen.nextStarted;
import static com.seltalio.dpt.repair.Screen.shows;
import static com.seltalio.dpt.repair.Screen.waitFor;
import static com.seltalio.dpt.repair.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.adapter.RepairShopMultiTypeAdapter;
import com.seltalio.dpt.newpackage.utils.BaiduLBSUtil;
import com.seltalio.dpt.ui.activity.RepairShopDetailActivity;
import com.seltalio.dpt.ui.activity.RepairShopListActivity;
import com.seltalio.dpt.ui.activity.RepairShopSearchActivity;
import com.seltalio.dpt.ui.view.ChildRecyclerView;
import com.seltalio.dpt.ui.view.ParentRecyclerView;
import com.seltalio.dpt.ui.view.RepairShopView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import stub.backend.Backend;
import stub.backend.State;

/** Nearby repair shops, search, detail and navigation, favourite, review, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")   // a tall screen, so whole lists are laid out
public class RepairShopTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void noLocationNoUser() {
        BaiduLBSUtil.city = null;
        BaiduLBSUtil.jindu = 0;
        BaiduLBSUtil.weidu = 0;
        RepairShopView.type = 0;        // the area picked last, kept in statics as a fresh app starts them
        RepairShopView.regionId = 0;
        Screen.signOut();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The request the stand-in recorded for `path`, decoded as the app meant it (UTF-8 read as ISO-8859-1). */
    private static String recorded(String path) throws Exception {
        String found = null;
        for (String r : Backend.requests()) if (r.contains(path)) found = r;
        if (found == null) return null;
        String s = URLDecoder.decode(found, "UTF-8");
        String t = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return t.contains("\uFFFD") ? s : t;
    }

    /**
     * Climbs from the matched text view to the nearest view, itself included, that has a click
     * listener, and fails the test if there is none.
     */
    private static void clickRow(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        assertNotNull("a row to tap", v);
        v.performClick();
    }

    /**
     * The shop id is sent as a string extra. The screen counts as open once ll_daohang can be
     * found.
     */
    private RepairShopDetailActivity openShop(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RepairShopDetailActivity.class).putExtra("id", id);
        RepairShopDetailActivity a = Robolectric.buildActivity(RepairShopDetailActivity.class, i).setup().get();
        waitFor("the shop", () -> a.findViewById(R.id.ll_daohang) != null);
        return a;
    }

    @Test
    public void withNoLocationTheShopsOfTheAppsOwnCityShow() throws Exception {
        RepairShopListActivity a = Robolectric.buildActivity(RepairShopListActivity.class).setup().get();
        waitFor("the shop list", root(a), () -> shows(root(a), "车友之家快修（闵行店）") && shows(root(a), "全部门店"));
        assertTrue(shows(root(a), "安途汽修（浦东店）"));
        // With no located city, the list request must ask for the city 上海.
        assertTrue(recorded("getXmShopList").contains("city=上海"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")                          // a phone's window, shorter than the shops
    public void aFingerDraggedUpTheShopsMovesThePageThenTheShops() {
        RepairShopListActivity a = Robolectric.buildActivity(RepairShopListActivity.class).setup().get();
        waitFor("the shop list", root(a), () -> shows(root(a), "车友之家快修（闵行店）"));
        ParentRecyclerView page = a.findViewById(R.id.prv_repair_shop);
        // The inner shop list is taken from the page adapter, so its scroll can be checked apart
        // from the page's.
        ChildRecyclerView shops = ((RepairShopMultiTypeAdapter) page.getAdapter()).getCurrentChildRecyclerView();
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // The touch starts 20px above the page's bottom edge, measured in window coordinates,
        // because the event is sent to the decor view.
        float x = page.getWidth() / 2f, y = at[1] + page.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        root(a).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Eighty moves of 10px each, 16ms apart, make an 800px drag. The looper idles 16ms after
        // each move, so frames and scroll callbacks run between moves. The up event falls at t +
        // 1296, one step after the last move.
        for (int i = 1; i <= 80; i++) {
            root(a).dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 10, 0));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        root(a).dispatchTouchEvent(MotionEvent.obtain(t, t + 1296, MotionEvent.ACTION_UP, x, y - 800, 0));
        // The page must reach its end and the inner list must scroll past zero, which shows the
        // drag moved both in turn.
        assertFalse("the page scrolled to its end", page.canScrollVertically(1));
        assertTrue("the shops scrolled", shops.computeVerticalScrollOffset() > 0);
    }

    @Test
    public void cityPickerLoadsTheChosenCitysShops() throws Exception {
        RepairShopListActivity a = Robolectric.buildActivity(RepairShopListActivity.class).setup().get();
        waitFor("the tabs", root(a), () -> shows(root(a), "全部门店"));
        TabLayout tabs = a.findViewById(R.id.tabs);
        // tapping the selected 全部门店 tab again opens the city picker (once the provinces are in)
        waitFor("the city picker", () -> {
            // The tab is only selected again while no picker exists yet, and the select is retried
            // inside the poll because the picker needs the provinces to have loaded.
            if (a.getCityPopWindow() == null) tabs.getTabAt(0).select();
            return a.getCityPopWindow() != null && a.getCityPopWindow().isShowing();
        });
        View pop = a.getCityPopWindow().getContentView();
        ListView provinces = pop.findViewById(R.id.ct_listview_left);
        int guangdong = -1;
        // The scan starts at index 1, so the item at 0 is never matched, and the last item named
        // 广东省 wins. getName is called by reflection on each item.
        for (int i = 1; i < provinces.getAdapter().getCount(); i++) {
            Object p = provinces.getAdapter().getItem(i);
            if (p != null && "广东省".equals(ReflectionHelpers.callInstanceMethod(p, "getName"))) guangdong = i;
        }
        assertTrue(guangdong > 0);
        provinces.performItemClick(null, guangdong, guangdong);
        ListView cities = pop.findViewById(R.id.ct_listview_right);
        // The right-hand list fills after the province is tapped, and this province is expected to
        // have exactly two cities.
        waitFor("the cities of 广东省", () -> cities.getAdapter().getCount() == 2);
        cities.performItemClick(null, 0, 0);
        ((Button) pop.findViewById(R.id.bt_city)).performClick();
        waitFor("the shops of 广州市", () -> {
            // recorded throws a checked exception, which the lambda turns into false so the poll
            // keeps going.
            try { String r = recorded("getServiceShopList"); return r != null && r.contains("cityId=301"); } catch (Exception e) { return false; }
        });
        waitFor("途安 listed", root(a), () -> shows(root(a), "途安汽车服务（天河店）"));
    }

    @Test
    public void searchListsMatchingShopsAndOpensOne() {
        RepairShopListActivity list = Robolectric.buildActivity(RepairShopListActivity.class).setup().get();
        waitFor("the shop list", () -> shows(root(list), "全部门店"));
        ((EditText) list.findViewById(R.id.et_repair_shop_search)).setText("西湖");
        list.findViewById(R.id.bt_repair_shop_search).performClick();
        Intent search = nextStarted(list);
        assertEquals(RepairShopSearchActivity.class.getName(), search.getComponent().getClassName());

        RepairShopSearchActivity a = Robolectric.buildActivity(RepairShopSearchActivity.class, search).setup().get();
        waitFor("the result", root(a), () -> shows(a.findViewById(R.id.rv1), "西湖汽车养护中心"));
        // The results must hold only shops that match, so a shop listed on the nearby list must be
        // absent.
        assertTrue(!shows(a.findViewById(R.id.rv1), "安途汽修"));
        clickRow(withText(a.findViewById(R.id.rv1), "西湖汽车养护中心"));
        Intent detail = nextStarted(a);
        assertEquals(RepairShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the shop id as the string "4".
        assertEquals("4", detail.getStringExtra("id"));
    }

    @Test
    public void detailShowsTheShopAndItsReviewsAndNavigationCannotStart() {
        RepairShopDetailActivity a = openShop("1");
        waitFor("the detail", root(a), () -> shows(root(a), "上海市浦东新区张杨路100号") && shows(root(a), "师傅很专业，换机油很快。"));
        assertTrue(shows(root(a), "安途汽修（浦东店）"));
        a.findViewById(R.id.ll_daohang).performClick();
        // Pressing the navigation entry under Robolectric ends in the toast 无法启动导航.
        waitFor("the navigation answer", () -> "无法启动导航".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteAShopAndTakeItBack() {
        State.User u = Screen.signIn("13900000062");
        RepairShopDetailActivity a = openShop("2");
        TextView collect = a.findViewById(R.id.tv_collect);
        // Tapping the button toggles the favourite, and the label changes only after the backend
        // answers.
        collect.performClick();
        waitFor("collected", () -> "已收藏".equals(collect.getText().toString()));
        assertTrue(Backend.state().list(State.COLLECTIONS, u.uid).stream().anyMatch(c -> c.get("shopId").getAsInt() == 2));

        // A new detail screen reads the collected state back from the backend. A second tap
        // removes the favourite and empties this user's collections.
        RepairShopDetailActivity again = openShop("2");
        waitFor("still collected when opened again", () -> "已收藏".equals(((TextView) again.findViewById(R.id.tv_collect)).getText().toString()));
        again.findViewById(R.id.tv_collect).performClick();
        waitFor("not collected", () -> "收藏".equals(((TextView) again.findViewById(R.id.tv_collect)).getText().toString()));
        assertTrue(Backend.state().list(State.COLLECTIONS, u.uid).isEmpty());
    }

    @Test
    public void reviewWithStarsTextAndAPhoto() throws Exception {
        State.User u = Screen.signIn("13900000063");
        RepairShopDetailActivity a = openShop("3");
        a.findViewById(R.id.tv_submit).performClick();
        PopupWindow pop = ReflectionHelpers.getField(a, "commentPopupWindow");
        View form = pop.getContentView();
        ((RatingBar) form.findViewById(R.id.rb_total)).setRating(4);
        assertEquals("4分", ((TextView) form.findViewById(R.id.tv_rate_total)).getText().toString());
        ((RatingBar) form.findViewById(R.id.rb_service)).setRating(5);
        ((EditText) form.findViewById(R.id.et)).setText("换了刹车片，师傅耐心");

        GridView photos = form.findViewById(R.id.gl_img);
        Screen.forgetFileProviderFolders();
        // Position 0 of the grid is the add tile, which opens the dialog whose item 0 is the
        // camera.
        photos.performItemClick(null, 0, 0);   // the add tile
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(0);       // 拍照
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // mPicture is the file the screen asked the camera to fill. The test writes a 40x30 PNG
        // there itself, creating the parent folders first.
        java.io.File shot = ReflectionHelpers.getField(a, "mPicture");   // where the camera writes the photo
        shot.getParentFile().mkdirs();
        try (OutputStream o = new java.io.FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The result carries no data intent, so the screen must read the photo from the file it
        // named.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        java.util.Map<String, String> uploads = ReflectionHelpers.getField(a, "imageUrlMap");
        // imageUrlMap has one entry whose value starts with "http" once the upload has answered.
        waitFor("the photo uploaded", () -> uploads.size() == 1 && uploads.values().iterator().next().startsWith("http"));

        form.findViewById(R.id.bt_submit).performClick();
        // The success toast uses a custom view, so its text is found in that view rather than
        // through getTextOfLatestToast.
        waitFor("the review saved", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && shows(ShadowToast.getLatestToast().getView(), "点评成功"));
        assertTrue(!pop.isShowing());
        JsonObject saved = Backend.state().list("shopReviews", "3").get(0);
        assertEquals(u.uid, saved.get("userId").getAsString());
        assertEquals(4.0, saved.get("totalComment").getAsDouble(), 0);
        assertTrue(saved.get("pictures").getAsString().contains("/standin/img/images-upload-"));

        // Opening the shop again must list the new review, which shows the backend's review list
        // feeds the detail screen.
        RepairShopDetailActivity again = openShop("3");
        waitFor("the new review listed", () -> shows(root(again), "换了刹车片，师傅耐心"));
    }

    @Test
    public void aBlankReviewIsRefused() {
        Screen.signIn("13900000064");
        RepairShopDetailActivity a = openShop("1");
        a.findViewById(R.id.tv_submit).performClick();
        View form = ((PopupWindow) ReflectionHelpers.getField(a, "commentPopupWindow")).getContentView();
        ((EditText) form.findViewById(R.id.et)).setText("   ");
        form.findViewById(R.id.bt_submit).performClick();
        waitFor("the toast " + "请输入您要反馈的内容!", () -> "请输入您要反馈的内容!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.state().list("shopReviews", "1").isEmpty());
    }

    @Test
    public void shareHandsTheShopLinkToTheShareChooser() {
        RepairShopDetailActivity a = openShop("1");
        a.findViewById(R.id.tv_share).performClick();
        PopupWindow sheet = ReflectionHelpers.getField(a, "mPopupWindow_fenxiang");
        // This share option starts an ACTION_CHOOSER intent wrapping a send intent in
        // EXTRA_INTENT, and the send intent's text carries the share link.
        sheet.getContentView().findViewById(R.id.tv_umeng_wxhy).performClick();
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("shareApp.html?from=xm_share_address"));
    }
}
