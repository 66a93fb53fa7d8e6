/*
 * Runs the com.braneza shop screens under Robolectric against the Backend, which starts once per
 * class and is reset before each test. Each test seeds Backend state for a newly added user whose
 * uid and sid are written into the SESSION singleton, builds one screen, waits for views that fill
 * from network answers, then clicks. Robolectric only records activities that a screen starts, so
 * a test reads the next started Intent and builds the target activity from it. Checks look at the
 * views that are shown, at the recorded Intents, and at the Backend's own cart and list state
 * under the user's uid.
 */
package com.seltalio.dpt.braneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.activity.B2_ProductDetailActivity;
import com.braneza.ecmobile.activity.C0_ShoppingCartActivity;
import com.braneza.ecmobile.activity.D2_FilterActivity;
import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.activity.F1_NewAddressActivity;
import com.braneza.ecmobile.activity.RecommandActivity;
import com.braneza.ecmobile.activity.RecommandedPersonActivity;
import com.braneza.ecmobile.activity.maintenanceActivitiesPagerActivity;
import com.braneza.ecmobile.protocol.SESSION;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/** The older version's shop screens (com.braneza) against the stand-in's old endpoints. */
@RunWith(RobolectricTestRunner.class)
public class OldShopTest {
    /**
     * Replaced by signIn before every test; its uid is the key for all cart and list lookups in
     * the Backend.
     */
    private State.User user;

    /**
     * The Backend is started once for the class, and signIn resets its state for each test.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** A user of the stand-in, signed in as A0_SigninActivity leaves the old session (SESSION). */
    @Before
    public void signIn() {
        // Reset comes first so the new user and sid are made in empty state; otherwise carts,
        // favourites and referrals left by an earlier test would still count.
        Backend.reset();
        user = Backend.state().addUser("13800138000", "abc123", null);
        // No sign-in screen runs, so the session is filled by hand, with a sid the Backend has
        // issued for this user.
        SESSION.getInstance().uid = user.uid;
        SESSION.getInstance().sid = Backend.state().newSid(user);
    }

    @Test
    public void productListOpensProductDetail() {
        // FILTER carries a JSON string; this one asks for a keyword search.
        Intent it = new Intent().putExtra(B1_ProductListActivity.FILTER, "{\"keywords\":\"机油\"}");
        B1_ProductListActivity list = Robolectric.buildActivity(B1_ProductListActivity.class, it).setup().get();
        ListView goods = list.findViewById(R.id.goods_listview);
        // The adapter count includes header and footer views, so only a count above them means at
        // least one goods row has arrived.
        Old.waitFor("the goods found", () -> goods.getAdapter() != null && goods.getAdapter().getCount() > goods.getHeaderViewsCount() + goods.getFooterViewsCount());
        // The first goods row comes right after the header views.
        View row = Old.layOut(goods).getChildAt(goods.getHeaderViewsCount());
        // Passing the row's texts as the message shows what the row held when the check fails.
        assertTrue(Old.texts(row), Old.texts(row).contains("机油"));
        row.findViewById(R.id.good_ll_l1).performClick();

        // The recorded Intent is used to build the detail screen, so the screen gets exactly the
        // extras the list row put in.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(B2_ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        B2_ProductDetailActivity page = Robolectric.buildActivity(B2_ProductDetailActivity.class, detail).setup().get();
        TextView text = page.findViewById(R.id.ecm_page_text);
        Old.waitFor("the goods", () -> text.getText().length() > 0);
        // (?s) lets the dot cross newlines, so the name may come anywhere before a final line such
        // as "￥428.00": a yuan sign, digits, a point and exactly two decimals.
        assertTrue(text.getText().toString(), text.getText().toString().matches("(?s).*机油.*\n￥\\d+\\.\\d\\d"));
    }

    /** Checkout from the cart first loads the addresses: with none, the new-address screen opens. */
    @Test
    public void checkoutWithoutAnAddressAsksForOne() {
        // Two units of goods 5001 and no address for this user, so checkout has to ask for one.
        Backend.state().addToCart(user.uid, "5001", 2);
        C0_ShoppingCartActivity cart = Robolectric.buildActivity(C0_ShoppingCartActivity.class, new Intent()).setup().get();
        // The cart's not-empty view shows once the cart has loaded.
        Old.waitFor("the cart", () -> cart.findViewById(R.id.shop_car_isnot).getVisibility() == View.VISIBLE);
        cart.findViewById(R.id.ct_shoppingcart_ll_qujiesuan_qjs).performClick();
        Intent next = Old.nextStarted(cart);
        assertEquals(F1_NewAddressActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A cart line's plus button changes its number and the total; deleting it after confirming empties the cart. */
    @Test
    public void cartLineNumberChangesThenTheLineIsDeleted() {
        // With one unit at 428.00, the plus button gives 2 × 428.00, so the total shown should
        // read ¥856.00.
        Backend.state().addToCart(user.uid, "5001", 1);   // 美孚1号 4L, 428.00
        C0_ShoppingCartActivity cart = Robolectric.buildActivity(C0_ShoppingCartActivity.class, new Intent()).setup().get();
        ListView rows = cart.findViewById(R.id.shop_car_list);
        Old.waitFor("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        Old.layOut(rows).getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.ct_shopping_ccell_img_jia).performClick();
        TextView total = cart.findViewById(R.id.ct_shoppingcart_tv_qujiesuan_hj);
        // The total is matched in full, including the currency sign and both decimals.
        Old.waitFor("the new total", () -> total.getText().toString().equals("¥856.00"));
        // The new number must also reach the Backend's cart, not only the screen.
        assertEquals(Integer.valueOf(2), Backend.state().cart(user.uid).get("5001"));

        // The row is looked up again after the update instead of reusing the earlier view.
        Old.layOut(rows).getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // 确认
        Old.waitFor("the delete", () -> Backend.state().cart(user.uid).isEmpty());   // the empty view shows as the delete is sent
        // The empty-cart view is checked as its own wait, after the Backend's cart is empty.
        Old.waitFor("the empty cart", () -> cart.findViewById(R.id.shop_car_null).getVisibility() == View.VISIBLE);
    }

    /** Cancelling the delete question keeps the cart screen and its line. */
    @Test
    public void cancellingTheDeleteKeepsTheCart() {
        Backend.state().addToCart(user.uid, "5001", 1);
        C0_ShoppingCartActivity cart = Robolectric.buildActivity(C0_ShoppingCartActivity.class, new Intent()).setup().get();
        ListView rows = cart.findViewById(R.id.shop_car_list);
        Old.waitFor("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        Old.layOut(rows).getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.item_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // 取消
        // Runs whatever the dialog button posted before the screen and the cart are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(cart.isFinishing());
        // The line keeps its single unit in the Backend.
        assertEquals(Integer.valueOf(1), Backend.state().cart(user.uid).get("5001"));
    }

    /** A cart line moved to the favourites joins the user's favourites. */
    @Test
    public void cartLineGoesToTheFavourites() {
        // Goods 5003 is used here instead of 5001.
        Backend.state().addToCart(user.uid, "5003", 1);   // 博世 前刹车片
        C0_ShoppingCartActivity cart = Robolectric.buildActivity(C0_ShoppingCartActivity.class, new Intent()).setup().get();
        ListView rows = cart.findViewById(R.id.shop_car_list);
        Old.waitFor("the cart", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        Old.layOut(rows).getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.item_yirushoucang).performClick();
        List<JsonObject> favourites = Backend.state().list(State.COLLECTIONS, user.uid);
        Old.waitFor("the favourite", () -> favourites.size() == 1);
        // The saved favourite names the goods by its spId.
        assertEquals("5003", favourites.get(0).get("spId").getAsString());
    }

    /** The referral screen's "my recommended" lists the users the signed-in user recommended. */
    @Test
    public void recommendedUsersAreListed() {
        // One referral is written straight into the "ecmReferrals" list under this uid, so the
        // count should read 1.
        Backend.state().list("ecmReferrals", user.uid).add(JsonParser.parseString("{\"user_id\":\"10077\",\"user_name\":\"13900000077\"}").getAsJsonObject());
        // The uid also goes into the "userInfo" prefs; commit() writes at once, before the screen
        // is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("uid", user.uid).commit();
        RecommandActivity menu = Robolectric.buildActivity(RecommandActivity.class, new Intent()).setup().get();
        menu.findViewById(R.id.search_recommanded_layout).performClick();
        RecommandedPersonActivity mine = Robolectric.buildActivity(RecommandedPersonActivity.class, Old.nextStarted(menu)).setup().get();
        TextView count = mine.findViewById(R.id.ecm_page_text);
        Old.waitFor("the recommended users", () -> count.getText().toString().equals("共推荐1人"));
        // The list helper waits for at least one row before its texts are read.
        assertTrue(Old.texts(list(mine, R.id.ecm_page_list, 1)).contains("13900000077"));
    }

    /**
     * Finds the list again by id on every poll, because the view may not exist yet or may be
     * replaced by another view with the same id. rows is a minimum and counts header and footer
     * views too.
     */
    private static ListView list(Activity a, int id, int rows) {
        Old.waitFor("the list", () -> {
            ListView l = a.findViewById(id);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() >= rows;
        });
        return Old.layOut((ListView) a.findViewById(id));
    }

    /** The home tab's banners come from the server; a banner opens its category's goods with the category's advert. */
    @Test
    public void homeBannerOpensItsCategorysGoods() {
        EcmobileMainActivity main = Robolectric.buildActivity(EcmobileMainActivity.class, new Intent()).setup().get();
        // A one-element array lets the lambda hand the pager out, since a lambda can only capture
        // effectively final locals.
        ViewPager[] pager = new ViewPager[1];
        Old.waitFor("the banners", () -> {
            View ad = main.findViewById(R.id.ad_view);
            // The ad view can be missing until the banners load, so the pager inside it is
            // searched for only when it is there.
            pager[0] = ad == null ? null : Old.find(ad, ViewPager.class);
            return pager[0] != null && pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 2;
        });
        // The first banner page is the one clicked.
        Old.layOut(pager[0]).getChildAt(0).performClick();   // 机油节

        Intent goods = Old.nextStarted(main);
        // The banner must pass 93 as the int extra "tupianurl"; 0 would mean the extra is missing.
        assertEquals(93, goods.getIntExtra("tupianurl", 0));
        B1_ProductListActivity list = Robolectric.buildActivity(B1_ProductListActivity.class, goods).setup().get();
        ListView rows = list.findViewById(R.id.goods_listview);
        // Exactly two goods rows besides headers and footers: the two goods of the banner's
        // category.
        Old.waitFor("the category's goods", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == rows.getHeaderViewsCount() + rows.getFooterViewsCount() + 2);
        String shown = Old.texts(Old.layOut(rows));
        // Both goods of the category must show, and goods from another category must not.
        assertTrue(shown, shown.contains("美孚1号") && shown.contains("壳牌") && !shown.contains("刹车片"));
        Old.waitFor("the category's advert", () -> list.findViewById(R.id.imgers_shangpingxiangqing).getVisibility() == View.VISIBLE);
    }

    /** The product list's filter lists the brands of the category; the brand picked narrows the list. */
    @Test
    public void productListFilteredByABrand() {
        // A category filter instead of a keyword search.
        Intent it = new Intent().putExtra(B1_ProductListActivity.FILTER, "{\"category_id\":\"3\"}");   // 保养件
        B1_ProductListActivity list = Robolectric.buildActivity(B1_ProductListActivity.class, it).setup().get();
        ListView rows = list.findViewById(R.id.goods_listview);
        // The header and footer count is taken once, before loading, and used in both waits that
        // follow.
        int chrome = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        // The category holds four goods in the Backend.
        Old.waitFor("the category's goods", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == chrome + 4);
        list.findViewById(R.id.search_filter).performClick();

        Intent pick = Old.nextStarted(list);
        D2_FilterActivity filter = Robolectric.buildActivity(D2_FilterActivity.class, pick).setup().get();
        ListView brands = filter.findViewById(R.id.ecm_page_list);
        Old.waitFor("the brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() == 3);
        // The expected string shows each brand text followed by one space, in list order.
        assertEquals("美孚 壳牌 博世 ", Old.texts(Old.layOut(brands)));
        // Position 2 picks the third brand.
        shadowOf(brands).performItemClick(2);
        // Robolectric does not return results between activities, so the filter's result Intent is
        // handed back to the list as the answer to the recorded request.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Picking the brand narrows the four goods to two.
        Old.waitFor("博世's goods", () -> rows.getAdapter().getCount() == chrome + 2);
        String shown = Old.texts(Old.layOut(rows));
        assertTrue(shown, shown.contains("刹车片") && shown.contains("雨刮片") && !shown.contains("机油"));
    }

    /** The maintenance offers screen shows one page per advert the server names. */
    @Test
    public void maintenanceOffersArePages() {
        maintenanceActivitiesPagerActivity offers = Robolectric.buildActivity(maintenanceActivitiesPagerActivity.class, new Intent()).setup().get();
        ViewPager pages = offers.findViewById(R.id.ecm_pager);
        // The offers screen should show two pages.
        Old.waitFor("the offers", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
    }

    /** The shop tab leads to the goods categories; a category opens the product list filtered by it. */
    @Test
    public void shopTabCategoryOpensItsGoods() {
        EcmobileMainActivity main = Robolectric.buildActivity(EcmobileMainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.toolbar_tabfenlei).performClick();
        // Position 0 of the tab's menu opens the categories; at least two menu rows must be there.
        shadowOf(list(main, R.id.ecm_page_list, 2)).performItemClick(0);   // 商品分类
        // The categories take the same list id as the menu, so the list is found again on each
        // poll until three category names show.
        Old.waitFor("the categories", () -> Old.texts(list(main, R.id.ecm_page_list, 1)).equals("车身件 灯具 保养件 "));
        // Position 2 is the third category, the one whose id 3 the filter must carry.
        shadowOf(list(main, R.id.ecm_page_list, 3)).performItemClick(2);
        Intent goods = Old.nextStarted(main);
        assertEquals(B1_ProductListActivity.class.getName(), goods.getComponent().getClassName());
        // The filter is checked as a substring of its JSON, so the order of the other keys does
        // not matter.
        assertTrue(goods.getStringExtra(B1_ProductListActivity.FILTER), goods.getStringExtra(B1_ProductListActivity.FILTER).contains("\"category_id\":\"3\""));
    }
}
