/*
 * Robolectric tests of the favourites screen. Each test seeds the signed-in user's COLLECTIONS
 * list in the backend state, builds CollectActivity and polls with waitUntil until the lists show
 * data. The first test stores a product entry and checks the row's name, price and warehouse, then
 * that a tap starts the product detail with its ids. The second test stores only a shop entry: the
 * product list must show its empty view, and the shop tab's fragment must list the shop.
 */
package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.waitForStarted;
import static com.seltalio.dpt.account.Phone.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.CollectActivity;
import com.seltalio.dpt.ui.fragment.CollectRepairShopFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.Backend;
import stub.backend.State;

/** The favourites page lists the collected products (opening one shows its detail) and has the shop tab with the favourite shops. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * The signed-in user whose uid keys the collections list.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedIn() {
        // Each test starts from an empty backend and a fresh session.
        Backend.reset();
        Phone.signedOut();
        user = Phone.signedIn("13200000026");
    }

    @Test
    public void collectedProductsAreListedAndOpenTheirDetail() {
        // what the product page's 收藏 button stores (NewProductDetailActivity: collectList of {spId,..})
        Backend.state().list(State.COLLECTIONS, user.uid).add(
                JsonParser.parseString("{\"spId\":\"5001\",\"pnId\":\"7001\",\"supplierCode\":\"900\"}").getAsJsonObject());
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup().get();
        RecyclerView rows = collect.findViewById(R.id.rv_collection);
        // Both conditions are needed because the item count can change before a holder for the row
        // has been laid out.
        waitUntil("a favourite row", () -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The stored entry holds no name, price or warehouse, so these texts show that the screen
        // looked the product up by its ids.
        assertEquals("美孚1号 全合成机油 5W-30 4L", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥359.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("上海仓", ((TextView) row.findViewById(R.id.tv_cangku)).getText().toString());   // its warehouse, as the product page tells

        row.performClick();
        Intent detail = waitForStarted(collect);
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("spid"));
        // good_id differs from the stored pnId, so the detail's good id comes from the looked-up
        // product and not from the favourite entry.
        assertEquals("1001", detail.getStringExtra("good_id"));
    }

    @Test
    public void noFavouriteGoodsShowsTheEmptyViewAndTheShopTabShowsTheFavouriteShop() {
        // what a shop page's 收藏 keeps (RepairApi's collect)
        Backend.state().list(State.COLLECTIONS, user.uid).add(
                JsonParser.parseString("{\"id\":\"1\",\"type\":\"repairShop\",\"shopId\":2,\"name\":\"车友之家快修（闵行店）\"}").getAsJsonObject());
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup().get();
        // A shop entry alone gives no product rows, so the product page's empty view must become
        // visible.
        waitUntil("empty view", () -> collect.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);

        TabLayout tabs = collect.findViewById(R.id.tl);
        tabs.getTabAt(1).select();
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // pass the found RecyclerView out.
        RecyclerView[] shops = new RecyclerView[1];
        waitUntil("the favourite shop", () -> {
            // The fragment is searched for on every poll because it may not exist, or may have no
            // view yet, just after the tab is selected.
            for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
                if (f instanceof CollectRepairShopFragment && f.getView() != null) shops[0] = f.getView().findViewById(R.id.rv);
            }
            return shops[0] != null && shops[0].findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals(2, shops[0].getAdapter().getItemCount());   // the shop and the list's end
        View row = shops[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车友之家快修（闵行店）", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
