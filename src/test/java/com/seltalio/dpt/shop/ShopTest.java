/*
 * Drives the shop screens under Robolectric against the local Backend and checks what each screen
 * shows and which Intent it starts next. The Backend is started once for the class and reset
 * before each test. Most flows build the next screen from the Intent the previous screen started,
 * so a chain like list, then detail, then review is checked one hop at a time. waitUntil and
 * nextStarted let network answers arrive, layout makes list rows exist, and texts and rowText read
 * what is on screen. Signed-in tests go through signIn first.
 */
package com.seltalio.dpt.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.network.NetWorker;
import com.seltalio.dpt.newpackage.activity.EvaluateDetailActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.activity.SearchActivity;
import com.seltalio.dpt.sqlite.SearchHistoryDAO;
import com.seltalio.dpt.ui.activity.ProductListActivity;
import com.seltalio.dpt.ui.fragment.FindFragment;
import com.seltalio.dpt.ui.fragment.ProductListFragment;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** Search, the category tab, the product list, product detail and favourite, share, call, reviews. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * One Backend serves every test in the class; it is stopped once after the last one.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedOut() {
        // Reset returns the Backend to its seed data, so counts such as reviews, cart lines and
        // collections start the same in every test.
        Backend.reset();
        // Clearing uid and sid in SESSION makes each test start signed out unless it calls signIn.
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }

    /**
     * Polls up to 500 times, sleeping 10 ms between checks, so about five seconds of waiting plus
     * looper work. Each round drains the main looper first, so callbacks posted by finished
     * network calls run before the condition is checked. On timeout it throws an AssertionError
     * that names the wait.
     */
    static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            // An interrupt ends the test as a failure instead of being swallowed.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out: " + what);
    }

    static Intent nextStarted(Activity from) {
        // A one-element array lets the lambda store the Intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns from the queue, so each call
        // consumes one started screen, and two calls in a row see two different screens.
        waitUntil("next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lays the screen out at phone size, so lists make their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measures the whole window at exactly 1080 by 4000 pixels and lays it out. The tall
        // height lets a list bind many rows at once. Idling afterwards runs work that the layout
        // pass posted.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects the trimmed text of visible TextViews in depth-first child order. EditTexts and
     * Buttons count because they are TextViews. A view group that is not VISIBLE hides its whole
     * subtree, because the recursion stops there.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static String rowText(Activity a, RecyclerView list, int position, int textId) {
        // Lays out first because findViewHolderForAdapterPosition returns null for a position that
        // has no laid-out row; the assert then names the missing position.
        layout(a);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return ((TextView) h.itemView.findViewById(textId)).getText().toString();
    }

    /**
     * Builds the Intent that ProductListActivity is started with: the title goes in categoryName
     * only when given, and the filter JSON always goes in Filter.
     */
    static Intent productList(String categoryName, String filterJson) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        if (categoryName != null) i.putExtra("categoryName", categoryName);
        i.putExtra("Filter", filterJson);
        return i;
    }

    static String filterOf(Intent i) throws Exception {
        // Reparses and reserializes the Filter extra, so the tests compare JSONObject output
        // instead of the raw string; an extra that is not a JSON object throws here.
        return new JSONObject(i.getStringExtra("Filter")).toString();
    }

    // ---- search --------------------------------------------------------------------------------

    @Test
    public void searchByHotTermAndTypedTermKeepsHistory() throws Exception {
        // setup() runs create, start and resume, so the screen's first requests are already sent
        // when it returns.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        // Waits for the five hot terms that the Backend serves before touching any row.
        waitUntil("hot terms", () -> hot.getAdapter().getItemCount() == 5);
        assertEquals("机油", rowText(search, hot, 0, R.id.flow_text));

        // Clicking a hot term is expected to open the product list with that term as the only key
        // of the filter.
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = nextStarted(search);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("{\"keywords\":\"机油\"}", filterOf(list));

        EditText field = search.findViewById(R.id.et_search);
        field.setText("刹车 片");                                  // spaces are dropped as typed
        assertEquals("刹车片", field.getText().toString());
        // The keyboard's search action is what submits the typed text; no button is clicked.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("{\"keywords\":\"刹车片\"}", filterOf(nextStarted(search)));

        // back on the search screen later: both terms are listed, newest first
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A fresh SearchActivity reads the history stored by the two searches above.
        RecyclerView history = again.findViewById(R.id.rv_history);
        waitUntil("history", () -> history.getAdapter().getItemCount() == 2);
        assertEquals("刹车片", rowText(again, history, 0, R.id.flow_text));
        assertEquals("机油", rowText(again, history, 1, R.id.flow_text));
        assertEquals(List.of("机油"), SearchHistoryDAO.getHistorys("机油"));   // one term looked up

        // Clearing is expected to empty both the adapter at once and the stored history, which
        // getHistorys(null) lists in full.
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(SearchHistoryDAO.getHistorys(null).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")                          // a phone's window, for the dialog's size
    public void aVinOfSeveralModelsOffersThemAndSearchesThePickedOne() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("LFV2A21K6A3012345");                            // two 速腾 models at the stand-in
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The models dialog appears only after the VIN lookup answers, so the wait checks both
        // that a dialog exists and that it holds the models list.
        waitUntil("the models of the VIN", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_chexing) != null);
        ListView models = ShadowDialog.getLatestDialog().findViewById(R.id.lv_chexing);
        // Compares the visible row texts in order, which also proves both rows are laid out.
        waitUntil("both rows shown in the dialog", () -> texts(models).equals(List.of("速腾 1.4T 舒适型", "速腾 1.2T 时尚型")));
        assertTrue("the models list spans the dialog", models.getWidth() > models.getResources().getDisplayMetrics().widthPixels / 2);
        // Clicks the second row (position 1, id 1). The filter that follows carries the brand,
        // displacement, year and model of that row.
        models.performItemClick(models.getChildAt(1), 1, 1);
        assertEquals("{\"car\":\"大众\",\"paiLiang\":\"1.2T\",\"nianKuan\":\"2021\",\"cheXing\":\"速腾\"}", filterOf(nextStarted(search)));
    }

    @Test
    public void emptySearchTextOpensNothing() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One idle pass is enough here, since an empty search is expected to start nothing and
        // store no history.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(SearchHistoryDAO.getHistorys(null).isEmpty());
    }

    @Test
    public void searchWithNoResultShowsTheServiceNumber() {
        // A keyword with no matching products.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                productList(null, "{\"keywords\":\"火花塞\"}")).setup().get();
        TextView empty = list.findViewById(R.id.tv_null_text1);
        // The empty page replaces the list once the search answers with no rows.
        waitUntil("empty page", () -> list.findViewById(R.id.null_pagers).getVisibility() == View.VISIBLE);
        assertEquals("抱歉!您查找的商品暂未录入，请拨打", empty.getText().toString());
        assertEquals("客服电话400-000-0000", ((TextView) list.findViewById(R.id.tv_null_text2)).getText().toString());
    }

    // ---- category tab --------------------------------------------------------------------------

    @Test
    public void categoryTabShowsHotBrandsAndOpensTileAndBrandLists() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_category)).setChecked(true);
        ShadowLooper.idleMainLooper();
        FindFragment find = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FindFragment) find = (FindFragment) f;
        assertNotNull(find);
        View tab = find.getView();
        GridView brands = tab.findViewById(R.id.gridView);
        // The grid gets its adapter only after the hot brands arrive, so both the adapter and its
        // count of 4 are waited for.
        waitUntil("hot brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() == 4);
        // Layout makes the grid create its cells, so texts can read the brand names.
        layout(main);
        List<String> shown = texts(brands);
        assertTrue(shown.toString(), shown.contains("美孚") && shown.contains("博世") && !shown.contains("曼牌"));

        // The tile is expected to open a list whose tupianurl extra and filter category_id both
        // carry 93.
        tab.findViewById(R.id.lvqingqi).performClick();                 // the 机油 tile
        Intent oil = nextStarted(main);
        assertEquals(ProductListActivity.class.getName(), oil.getComponent().getClassName());
        assertEquals("机油", oil.getStringExtra("categoryName"));
        assertEquals(93, oil.getIntExtra("tupianurl", 0));
        assertEquals("{\"category_id\":\"93\"}", filterOf(oil));

        // Uses the index of the name among the grid's texts as its grid position, which holds only
        // while each cell contributes exactly one text.
        int mobil = shown.indexOf("美孚");
        brands.performItemClick(brands.getChildAt(mobil), mobil, mobil);
        Intent brand = nextStarted(main);
        assertEquals("{\"brand_ids\":[{\"brand_id\":\"2\",\"name\":\"美孚\"}]}", filterOf(brand));
        // Opens the list from the brand Intent to check that the brand filter returns the one
        // matching product.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, brand).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_product_list);
        waitUntil("brand products", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("美孚1号 全合成机油 5W-30 4L", rowText(list, rows, 0, R.id.good_descct1));
    }

    // ---- filter / sort a product list ---------------------------------------------------------

    @Test
    public void categoryListSortsByPriceBothWays() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                productList("机油", "{\"category_id\":\"93\"}")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_product_list);
        // Waits for the two oils in the category before reading the rows.
        waitUntil("oils", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("机油", ((TextView) list.findViewById(R.id.filter_title_tabone)).getText().toString());
        assertEquals("壳牌 超凡喜力 全合成机油 0W-20 4L", rowText(list, rows, 0, R.id.good_descct1));   // cheapest first
        assertEquals("上海仓", rowText(list, rows, 0, R.id.tv_cangku));

        list.findViewById(R.id.tabFour).performClick();                     // price: high to low
        // Each click on tabFour asks again, so the wait checks the top row rather than asserting
        // at once.
        waitUntil("desc order", () -> rowText(list, rows, 0, R.id.good_descct1).startsWith("美孚"));
        list.findViewById(R.id.tabFour).performClick();                     // and back
        waitUntil("asc order", () -> rowText(list, rows, 0, R.id.good_descct1).startsWith("壳牌"));
        // The request log proves the list was loaded from the search endpoint.
        assertTrue(String.join("\n", Backend.requests()).contains("/czproduct/search.shtml"));
    }

    @Test
    public void theGridChosenOnAListStaysWhenTheScreenTurns() {
        ActivityController<ProductListActivity> screen = Robolectric.buildActivity(ProductListActivity.class,
                productList("机油", "{\"category_id\":\"93\"}")).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_product_list);
        waitUntil("oils", () -> rows.getAdapter().getItemCount() == 2);
        // Switches the list to a grid before the screen is rebuilt.
        screen.get().findViewById(R.id.ct_product_buju_shuiping).performClick();    // list -> grid
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // rotation does.
        screen.recreate();
        int lists = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) if (f instanceof ProductListFragment) lists++;
        // Exactly one ProductListFragment means the restored fragment was not added a second time.
        assertEquals(1, lists);
        RecyclerView shown = screen.get().findViewById(R.id.rv_product_list);
        waitUntil("oils again", () -> shown.getAdapter().getItemCount() == 2);
        // The restored list keeps the grid chosen before the rebuild.
        assertTrue(shown.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void carFilterThatFitsNoProductEmptiesTheList() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                productList("刹车片", "{\"category_id\":\"58\",\"car\":\"丰田\"}")).setup().get();
        // A category plus a car that no product fits is expected to give the empty page.
        waitUntil("empty page", () -> list.findViewById(R.id.null_pagers).getVisibility() == View.VISIBLE);
        assertEquals("丰田", ((TextView) list.findViewById(R.id.filter_title_tabthree)).getText().toString());
        // The list container is hidden while the empty page shows.
        assertEquals(View.GONE, list.findViewById(R.id.springview).getVisibility());
    }

    // ---- product detail, favourite -----------------------------------------------------------

    /** A signed-in user as the app restores it at start (prefs userInfo uid/sid), known to the stand-in. */
    static State.User signIn(String phone) {
        State st = Backend.state();
        // Adds a user with a password and an empty profile, then issues a session for it.
        State.User u = st.addUser(phone, "secret1", new com.google.gson.JsonObject());
        String sid = st.newSid(u);
        // Writes uid and sid to the userInfo preferences, where the app reads them at start, and
        // to SESSION for the running process. commit() writes synchronously, so the next screen
        // built sees them.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("uid", u.uid).putString("sid", sid).commit();
        SESSION.getInstance().setUid(u.uid);
        SESSION.getInstance().setSid(sid);
        return u;
    }

    static Intent detailFromList() {
        // Returns the Intent that a click on a list row starts, so detail tests open the product
        // exactly as the list does.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                productList("机油", "{\"category_id\":\"93\"}")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_product_list);
        waitUntil("oils", () -> rows.getAdapter().getItemCount() == 2);
        layout(list);
        // Row 1 is the second product in the default cheapest-first order.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();          // 美孚 (359)
        Intent detail = nextStarted(list);
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    @Test
    public void productDetailShowsItsFourTabsAndTheCartBadge() {
        State.User u = signIn("13800000033");
        // Puts one cart line of quantity 2 for the user; the badge below is expected to read 1 for
        // it.
        Backend.state().addToCart(u.uid, "5003", 2);
        Intent detail = detailFromList();
        ActivityController<NewProductDetailActivity> c = Robolectric.buildActivity(NewProductDetailActivity.class, detail).setup();
        NewProductDetailActivity npd = c.get();
        waitUntil("intro", () -> texts(npd.getWindow().getDecorView()).contains("¥359.00"));
        waitUntil("brand card", () -> "美孚".equals(((TextView) npd.findViewById(R.id.tv_brand_name)).getText().toString()));
        assertTrue(texts(npd.getWindow().getDecorView()).contains("美孚1号 全合成机油 5W-30 4L"));
        waitUntil("cart badge", () -> npd.findViewById(R.id.rl_car_num).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) npd.findViewById(R.id.tv_car_num)).getText().toString());
        // Passes the request log as the failure message, so a missing goods request shows what was
        // asked for instead.
        assertTrue(String.join("\n", Backend.requests()), String.join("\n", Backend.requests()).contains("/czproduct/goods.shtml"));

        TabLayout tabs = npd.findViewById(R.id.tabLayout_product_detail);
        // Tab 1 holds the picture-and-text description, tab 2 the reviews and tab 3 the group-buy
        // offers. Each loads when selected, so each is waited for.
        tabs.getTabAt(1).select();
        waitUntil("graphic", () -> texts(npd.getWindow().getDecorView()).contains("美孚1号 5W-30 产品图文介绍"));
        tabs.getTabAt(2).select();
        // The Backend holds three reviews for this product, two good and one bad.
        waitUntil("reviews", () -> "3".equals(((TextView) npd.findViewById(R.id.tv_all_num)).getText().toString()));
        assertEquals("2", ((TextView) npd.findViewById(R.id.tv_good_num)).getText().toString());
        assertEquals("1", ((TextView) npd.findViewById(R.id.tv_bad_num)).getText().toString());
        RecyclerView reviews = npd.findViewById(R.id.rv_evaluation);
        waitUntil("review rows", () -> reviews.getAdapter().getItemCount() == 3);
        tabs.getTabAt(3).select();
        waitUntil("groupons", () -> texts(npd.getWindow().getDecorView()).contains("美孚1号机油 拼件价"));
    }

    // ---- share a product, call the shop ------------------------------------------------------

    @Test
    public void productIsSharedThroughTheChooserAndTheShopIsCalledAfterAsking() {
        signIn("13800000035");
        NewProductDetailActivity npd = Robolectric.buildActivity(NewProductDetailActivity.class, detailFromList()).setup().get();
        waitUntil("intro", () -> texts(npd.getWindow().getDecorView()).contains("¥359.00"));
        npd.findViewById(R.id.iv_share).performClick();
        // The share panel is a PopupWindow, found through the application's shadow.
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.tv_umeng_wxhy).performClick();        // 微信好友
        Intent chooser = nextStarted(npd);
        // Sharing goes through a chooser, and the Intent wrapped in EXTRA_INTENT carries the text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the product name and holds the URL-encoded goods_id of the product.
        assertTrue(text, text.startsWith("美孚1号 全合成机油 5W-30 4L") && text.contains("%22goods_id%22:1001"));

        npd.findViewById(R.id.tv_call).performClick();
        // Calling asks first; only the positive button starts the dial Intent.
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted(npd);
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00000000000", dial.getDataString());
    }

    // ---- a review and its comments ------------------------------------------------------------

    @Test
    public void reviewOpensFromTheReviewsTabAndTakesAComment() {
        signIn("13800000036");
        NewProductDetailActivity npd = Robolectric.buildActivity(NewProductDetailActivity.class, detailFromList()).setup().get();
        ((TabLayout) npd.findViewById(R.id.tabLayout_product_detail)).getTabAt(2).select();
        RecyclerView reviews = npd.findViewById(R.id.rv_evaluation);
        waitUntil("review rows", () -> reviews.getAdapter().getItemCount() == 3);
        layout(npd);
        reviews.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted(npd);
        assertEquals(EvaluateDetailActivity.class.getName(), open.getComponent().getClassName());

        EvaluateDetailActivity review = Robolectric.buildActivity(EvaluateDetailActivity.class, open).setup().get();
        waitUntil("review", () -> "正品，发动机安静多了".equals(((TextView) review.findViewById(R.id.tv_evaluate)).getText().toString()));
        assertEquals("车主8888", ((TextView) review.findViewById(R.id.tv_name)).getText().toString());
        // The screen's first (empty) comment page must land before the post, or it may land after the refresh.
        waitUntil("first comment page asked", () -> Backend.requests().toString().contains("getEvaluateCommentList"));
        // Waits until OkHttp has no running calls and the main looper is idle, so the answer to
        // the first page has been handled.
        waitUntil("its answer handled", () -> NetWorker.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && ShadowLooper.shadowMainLooper().isIdle());
        ((EditText) review.findViewById(R.id.et_post_evaluate)).setText("同款，好用");
        review.findViewById(R.id.btn_post_evaluate).performClick();
        // The success toast marks that the post was answered.
        waitUntil("posted", () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
        android.widget.ListAdapter comments = ((android.widget.ListView) review.findViewById(R.id.llv_evaluate_evaluate)).getAdapter();
        waitUntil("comment listed", () -> comments.getCount() == 1);
        // The input is expected to be cleared after a successful post.
        assertEquals("", ((EditText) review.findViewById(R.id.et_post_evaluate)).getText().toString());
    }

    @Test
    public void favouriteThenUnfavouriteIsSentWhenLeaving() {
        State.User u = signIn("13800000034");
        Intent detail = detailFromList();
        ActivityController<NewProductDetailActivity> c = Robolectric.buildActivity(NewProductDetailActivity.class, detail).setup();
        NewProductDetailActivity npd = c.get();
        waitUntil("intro", () -> texts(npd.getWindow().getDecorView()).contains("¥359.00"));
        // Toggles the favourite on. The change is expected to reach the Backend only when the
        // screen is left, so pause() is what triggers the request.
        npd.findViewById(R.id.cb_collect).performClick();
        c.pause();
        waitUntil("saved", () -> Backend.state().list(State.COLLECTIONS, u.uid).size() == 1);
        // The saved record holds the product's spId, which differs from the goods_id that sharing
        // uses.
        assertEquals("5001", Backend.state().list(State.COLLECTIONS, u.uid).get(0).get("spId").getAsString());
        // The first screen is torn down fully before a second one opens from the same Intent.
        c.stop().destroy();

        ActivityController<NewProductDetailActivity> c2 = Robolectric.buildActivity(NewProductDetailActivity.class, detail).setup();
        NewProductDetailActivity again = c2.get();
        android.widget.CheckBox star = again.findViewById(R.id.cb_collect);
        // The star's isChecked serves as the condition, so the wait ends once the saved favourite
        // is shown.
        waitUntil("shown as favourite", star::isChecked);
        star.performClick();
        // Unfavouriting is sent the same way, on leaving the screen.
        c2.pause();
        waitUntil("removed", () -> Backend.state().list(State.COLLECTIONS, u.uid).isEmpty());
    }
}
