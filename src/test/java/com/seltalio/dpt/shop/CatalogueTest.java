/*
 * Drives three catalogue screens under Robolectric against the backend that runs for the whole
 * class: the category list, the brand list and the car finder. Each test builds a screen, waits
 * until its list adapter holds the number of rows the backend serves, lays the screen out so rows
 * exist as child views, taps one and checks the filter JSON that the next started intent carries.
 * The car-finder tests walk a chain of popup windows, noticing each new step because the
 * application's latest popup changes after a tap. The last car test also feeds the produced intent
 * into a product list to check that the filter really finds parts.
 */
package com.seltalio.dpt.shop;

import static com.seltalio.dpt.shop.ShopTest.filterOf;
import static com.seltalio.dpt.shop.ShopTest.layout;
import static com.seltalio.dpt.shop.ShopTest.nextStarted;
import static com.seltalio.dpt.shop.ShopTest.texts;
import static com.seltalio.dpt.shop.ShopTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.Brand;
import com.seltalio.dpt.ui.activity.CategoryActivity;
import com.seltalio.dpt.ui.activity.ChaZhaoCheLiangActivity;
import com.seltalio.dpt.ui.activity.PingPaiFenLeiActivity;
import com.seltalio.dpt.ui.activity.ProductListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/** All categories, product brands A-Z and parts by car model. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Started once before any activity is built, since each screen requests its rows during setup.
     */
    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Test
    public void allCategoriesOpenTheListOfTheChosenSubcategory() throws Exception {
        // setup() takes the activity through create, start and resume, so the category request is
        // already under way when the wait begins.
        CategoryActivity cat = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        ListView main = cat.findViewById(R.id.Search_more_mainlist);
        // The wait only ends on exactly three top categories; any other count from the backend
        // keeps it polling until waitUntil gives up.
        waitUntil("categories", () -> main.getAdapter() != null && main.getAdapter().getCount() == 3);
        // ListView creates child rows only when laid out, so without this getChildAt below would
        // have nothing to return.
        layout(cat);
        assertTrue(texts(main).toString(), texts(main).contains("保养件"));
        // Position and id 2 pick the third category; the drawn row is passed so the item listener
        // gets the real view.
        main.performItemClick(main.getChildAt(2), 2, 2);                  // 保养件
        GridView more = cat.findViewById(R.id.Search_more_morelist);
        // The category tap refills the grid, so it is laid out again before its cells are read.
        layout(cat);
        assertTrue(texts(more).toString(), texts(more).contains("机油"));
        // The subcategory's index among the grid's texts serves as both position and id for the
        // tap.
        int oil = texts(more).indexOf("机油");
        more.performItemClick(more.getChildAt(oil), oil, oil);
        Intent list = nextStarted(cat);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("机油", list.getStringExtra("categoryName"));
        // The subcategory id 93 is the one the backend serves for this name; the product list gets
        // it as a JSON string.
        assertEquals("{\"category_id\":\"93\"}", filterOf(list));
    }

    @Test
    public void brandsAreSortedByLetterAndOpenTheirProducts() throws Exception {
        PingPaiFenLeiActivity brands = Robolectric.buildActivity(PingPaiFenLeiActivity.class).setup().get();
        ListView list = brands.findViewById(R.id.ct_brand_list);
        // Six brands are expected; fewer or more keeps the wait polling.
        waitUntil("brands", () -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < 6; i++) letters.append(((Brand) list.getAdapter().getItem(i)).getBrand_letter());
        // Reading initials in adapter order shows the sort: three brands share M and stay together
        // at the end.
        assertEquals("BFKMMM", letters.toString());
        int mann = -1;
        // The brand is found by name because the sort fixes only the letters, not the order of
        // brands sharing one.
        for (int i = 0; i < 6; i++) if ("曼牌".equals(((Brand) list.getAdapter().getItem(i)).getBrand_name())) mann = i;
        layout(brands);
        list.performItemClick(list.getChildAt(mann), mann, mann);
        Intent open = nextStarted(brands);
        // The filter holds a one-element brand_ids array with both the id and the name.
        assertEquals("{\"brand_ids\":[{\"brand_id\":\"6\",\"name\":\"曼牌\"}]}", filterOf(open));
    }

    @Test
    public void carMakeSeriesDisplacementAndYearOpenTheFittingParts() throws Exception {
        ChaZhaoCheLiangActivity cars = Robolectric.buildActivity(ChaZhaoCheLiangActivity.class).setup().get();
        ListView makes = cars.findViewById(R.id.car_brand_list);
        waitUntil("car makes", () -> makes.getAdapter() != null && makes.getAdapter().getCount() == 9);   // header + 8
        layout(cars);
        // positionOf already adds the header row, so the value is a ListView position, not an
        // adapter index.
        int toyota = positionOf(makes, "丰田");
        // A null view is enough here: the item listener works from the position.
        makes.performItemClick(null, toyota, toyota);

        PopupWindow[] pop = new PopupWindow[1];
        // The one-element array lets the lambda keep the popup it saw; it must also be showing,
        // not merely created.
        waitUntil("series", () -> (pop[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0].isShowing());
        ExpandableListView series = pop[0].getContentView().findViewById(R.id.list_chexi);
        // Popup content is not part of the activity's layout, so it is measured and laid out by
        // hand before its texts are read.
        layoutView(pop[0].getContentView());
        assertTrue(texts(series).toString(), texts(series).contains("一汽丰田") && texts(series).contains("凯美瑞"));
        // Flat position 1 is the first child under the first group, which holds while that group
        // is shown expanded, as the texts checked above confirm.
        series.performItemClick(null, 1, 1);                                // 一汽丰田 > 卡罗拉
        // The displacement popup is recognised only by being a different latest popup than the
        // series one.
        waitUntil("displacements", () -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != pop[0]);
        PopupWindow pls = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView plList = pls.getContentView().findViewById(R.id.list_cheqi_other);
        assertEquals("1.2T", plList.getAdapter().getItem(0));
        // Item 0 is 1.2T, so position 1 selects the second displacement.
        plList.performItemClick(null, 1, 1);                                // 1.8L
        waitUntil("years", () -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != pls);
        ListView years = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_cheqi_other);
        assertEquals("2021", years.getAdapter().getItem(1));
        years.performItemClick(null, 1, 1);
        Intent open = nextStarted(cars);
        assertEquals("{\"car\":\"丰田\",\"paiLiang\":\"1.8L\",\"nianKuan\":\"2021\",\"cheXing\":\"卡罗拉\"}", filterOf(open));

        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, open).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rv_product_list);
        // The filter from the finder must make the product list load exactly these rows.
        waitUntil("parts for 卡罗拉", () -> rows.getAdapter().getItemCount() == 4);   // bumper + 3 universal-fit parts
    }

    @Test
    public void theSeriesBackIconTakesTheScrimAway() throws Exception {
        ChaZhaoCheLiangActivity cars = Robolectric.buildActivity(ChaZhaoCheLiangActivity.class).setup().get();
        ListView makes = cars.findViewById(R.id.car_brand_list);
        waitUntil("car makes", () -> makes.getAdapter() != null && makes.getAdapter().getCount() == 9);
        layout(cars);
        int toyota = positionOf(makes, "丰田");
        makes.performItemClick(null, toyota, toyota);
        PopupWindow[] pop = new PopupWindow[1];
        waitUntil("series", () -> (pop[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0].isShowing());
        // The scrim view shows while the series popup is open.
        assertEquals(View.VISIBLE, cars.findViewById(R.id.view).getVisibility());
        pop[0].getContentView().findViewById(R.id.aiche_tubiao).performClick();      // the popup's back icon
        // The back icon both dismisses the popup and hides the scrim, and the scrim goes GONE
        // rather than INVISIBLE.
        assertTrue(!pop[0].isShowing());
        assertEquals(View.GONE, cars.findViewById(R.id.view).getVisibility());
    }

    private static void layoutView(View v) {
        // A fixed 900 by 3000 exact size leaves room for every popup row the test reads to be laid
        // out.
        v.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 900, 3000);
    }

    /** List position of the make whose row shows the text (rows as the list's adapter draws them). */
    private static int positionOf(ListView list, String text) {
        // The cast holds only when the list has header views, since ListView wraps its adapter in
        // HeaderViewListAdapter then; the wrapped adapter draws rows without needing laid-out
        // children.
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Adding the header count turns an adapter index into a list position: with one
            // header, index 3 becomes position 4.
            if (texts(rows.getView(i, null, list)).contains(text)) return list.getHeaderViewsCount() + i;
        }
        throw new AssertionError(text + " not listed");
    }
}
