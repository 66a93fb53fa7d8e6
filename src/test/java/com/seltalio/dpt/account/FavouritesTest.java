package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.waitForStarted;
import static com.seltalio.dpt.account.Phone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.CollectActivity;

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

/** Job 26: the favourites page lists the collected products (opening one shows its detail) and has the shop tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedIn() {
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
        waitUntil("a favourite row", () -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("美孚1号 全合成机油 5W-30 4L", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥428.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        row.performClick();
        Intent detail = waitForStarted(collect);
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("spid"));
        assertEquals("1001", detail.getStringExtra("good_id"));
    }

    @Test
    public void noFavouritesShowsTheEmptyViewAndTheShopTabAsksForCollectedShops() {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class)).setup().get();
        waitUntil("empty view", () -> collect.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);

        TabLayout tabs = collect.findViewById(R.id.tl);
        tabs.getTabAt(1).select();
        waitUntil("collected shops asked for", () -> Backend.requests().stream()
                .anyMatch(r -> r.contains("/repairShop/getServiceShopList.shtml") && r.contains("userId=" + user.uid)
                        && r.contains("isCollect=1")));
        assertTrue(collect.getSupportFragmentManager().getFragments().size() == 2);
    }
}
