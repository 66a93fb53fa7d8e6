/*
 * Robolectric tests that drive the real cart and product-detail screens against the test Backend,
 * which is started once per class and reset before each test. Each test gets a freshly created
 * user whose uid and sid are copied into the SESSION singleton, and signOut clears them
 * afterwards. A test seeds the backend cart directly, builds an activity, and polls with waitFor
 * until the network answers reach the views. It then asserts on what the screen shows and on what
 * Backend.state() stored. The helpers lay views out at a fixed phone size so that row lookup and
 * visibility match what a person would see.
 */
package com.seltalio.dpt.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.CheckOutActivity;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.ShoppingCartActivity;

import org.junit.After;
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
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/** Add to cart from the product page, view / edit the cart, and the cart's rules. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Set anew by signIn before every test; its uid keys the cart and collection lookups in
     * Backend.state().
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() {
        // Clears users, carts and recorded requests left by the previous test; it has to run
        // before addUser so the new user starts with an empty cart.
        Backend.reset();
        user = Backend.state().addUser("13800138000", "abc123", null);
        // Runs before the SESSION copies below, which read user.sid.
        Backend.state().newSid(user);
        SESSION.getInstance().setUid(user.uid);
        SESSION.getInstance().setSid(user.sid);
    }

    @After
    public void signOut() {
        // signedOutCartAsksToSignIn also calls this at its start, so that its cart opens with no
        // session.
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }

    /**
     * Polls up to 500 rounds, each one idling the main looper, testing the condition, then
     * sleeping 10 ms, so it gives up after roughly 5 s of sleep plus work and fails naming what it
     * waited for.
     */
    static void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            // Idling before the check lets callbacks that background requests posted to the main
            // thread update the views first.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen lacks it.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A shown TextView with exactly this text, after laying the screen out as the phone would; or null. */
    static TextView findText(Activity a, String wanted) {
        View root = a.getWindow().getDecorView();
        // With no layout pass the views have zero size, so the tree is measured and laid out at an
        // exact 1080 x 1920 before searching.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return findText(root, wanted);
    }

    private static TextView findText(View v, String wanted) {
        // A view that is not VISIBLE prunes its whole subtree; the search is depth-first and
        // returns the first match in child order.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && wanted.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), wanted);
                if (t != null) return t;
            }
        }
        return null;
    }

    private ShoppingCartActivity openCart() {
        // setup() runs create, start and resume; the cart rows arrive later from the backend,
        // hence the wait.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("cart list", () -> hasRows(cart.findViewById(R.id.shop_car_list)));
        return cart;
    }

    static boolean hasRows(ListView list) {
        // Once a ListView has headers or footers, its adapter count includes them, so data rows
        // exist only when the count exceeds both added together; for example, one header and a
        // count of 1 gives false.
        return list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
    }

    /** The cart row showing the product name; rows are laid out as a person would see them. */
    private static View row(ShoppingCartActivity cart, String name) {
        ListView list = cart.findViewById(R.id.shop_car_list);
        // ListView makes child views only for rows that fit, so it is laid out 4000 px tall; a row
        // beyond that height would not be found and the call would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // Header and footer views lack this id, so t is null for them and they are skipped.
            TextView t = r.findViewById(R.id.shop_car_item_text);
            if (t != null && name.equals(t.getText().toString())) return r;
        }
        throw new AssertionError("no cart row for " + name);
    }

    private void seedCart(String spid, int n) {
        // Writes straight into the backend cart, bypassing the app, so the screen under test has
        // to fetch it.
        Backend.state().addToCart(user.uid, spid, n);
    }

    @Test
    public void addToCartFromProductDetailCountsInTheBadge() {
        // The one seeded line makes the badge read 1 before anything is added.
        seedCart("5001", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProductDetailActivity.class);
        intent.putExtra("good_id", "1003");
        intent.putExtra("supplierCode", "901");
        intent.putExtra("name", "博世 前刹车片 陶瓷配方");
        intent.putExtra("pnid", "7003");
        intent.putExtra("spid", "5003");
        intent.putExtra("categoryId", "58");
        intent.putExtra("brandId", "1");
        NewProductDetailActivity detail = Robolectric.buildActivity(NewProductDetailActivity.class, intent).setup().get();
        waitFor("badge from the cart", () -> "1".equals(text(detail, R.id.tv_car_num)));
        // The pop-up needs the product data, so this waits until the goods request was seen by the
        // backend.
        waitFor("product loaded", () -> Backend.requests().toString().contains("/czproduct/goods.shtml"));
        PopupWindow[] pop = new PopupWindow[1];
        // The click is repeated on every poll, because the button may not open the pop-up yet; the
        // loop stops once a pop-up is showing.
        waitFor("spec pop-up", () -> {
            detail.findViewById(R.id.btn_to_car).performClick();
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop[0] != null && pop[0].isShowing();
        });
        View content = pop[0].getContentView();
        assertEquals("库存45件", ((TextView) content.findViewById(R.id.tv_kc)).getText().toString());
        // Raises the pop-up's quantity from 1 to 2 before confirming.
        content.findViewById(R.id.amount).findViewById(R.id.bt_add).performClick();
        content.findViewById(R.id.queding).performClick();
        waitFor("added toast", () -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The badge shows 2 while the quantities add up to 3 (1 of 5001 plus 2 of 5003).
        assertEquals("2", text(detail, R.id.tv_car_num));
        assertEquals(Integer.valueOf(2), Backend.state().cart(user.uid).get("5003"));
    }

    @Test
    public void editTheCart_selectAllTotalsQuantityMoveToFavouritesDelete() {
        seedCart("5004", 2);   // 99.00 each
        seedCart("5003", 1);   // 199.00
        seedCart("5002", 1);   // 329.00
        ShoppingCartActivity cart = openCart();
        // Nothing is picked yet, so the total is zero.
        assertEquals(" ¥ 0.00", text(cart, R.id.ct_shoppingcart_tv_qujiesuan_hj));

        ((CheckBox) cart.findViewById(R.id.ct_shoppingcart_checkb_qujiesuan_qx)).setChecked(true);
        // Select-all total: 2 x 99.00 + 199.00 + 329.00 = 726.00.
        assertEquals(" ¥ 726.00", text(cart, R.id.ct_shoppingcart_tv_qujiesuan_hj));

        // Raising 5003 from 1 to 2 adds 199.00, so 726.00 becomes 925.00; the test waits for both
        // the backend save and the new total.
        row(cart, "博世 前刹车片 陶瓷配方").findViewById(R.id.bt_add).performClick();
        waitFor("quantity saved", () -> Integer.valueOf(2).equals(Backend.state().cart(user.uid).get("5003")));
        waitFor("total with the new quantity", () -> " ¥ 925.00".equals(text(cart, R.id.ct_shoppingcart_tv_qujiesuan_hj)));

        // 编辑: pick one row and move it to the favourites, then delete another.
        cart.findViewById(R.id.ct_shopping_tv_bianji).performClick();
        assertEquals("完成", text(cart, R.id.ct_shopping_tv_bianji));
        // Picks the 5002 row, which is what the collections assertion below expects.
        row(cart, "壳牌 超凡喜力 全合成机油 0W-20 4L").findViewById(R.id.shop_car_item_checkb_unselect).performClick();
        cart.findViewById(R.id.ct_shoppingcart_tv_shanchu_yrscj).performClick();
        waitFor("collected toast", () -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5002", Backend.state().list(State.COLLECTIONS, user.uid).get(0).get("spid").getAsString());
        waitFor("left the cart", () -> !Backend.state().cart(user.uid).containsKey("5002"));

        row(cart, "博世 风翼无骨雨刮片 对装").findViewById(R.id.shop_car_item_checkb_unselect).performClick();
        cart.findViewById(R.id.ct_shoppingcart_tv_shanchu_sc).performClick();
        // The dialog's R.id.no view carries the 确认 label, and it is the one clicked to confirm.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.no);
        assertEquals("确认", ((TextView) dialog).getText().toString());
        dialog.performClick();
        waitFor("deleted toast", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        LinkedHashMap<String, Integer> left = Backend.state().cart(user.uid);
        // 5002 went to the favourites and 5004 was deleted, leaving only 5003.
        assertEquals("[5003]", left.keySet().toString());
    }

    @Test
    public void quantityCannotPassTheStock() {
        // Seeding quantity 6 puts the row at the stock limit, so the plus button has to refuse.
        seedCart("5006", 6);   // the bumper: 6 in stock
        ShoppingCartActivity cart = openCart();
        row(cart, "原厂款 前保险杠 卡罗拉").findViewById(R.id.bt_add).performClick();
        waitFor("stock toast", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(6), Backend.state().cart(user.uid).get("5006"));
        // Both the backend and the row's quantity field stay at 6.
        assertEquals("6", ((TextView) row(cart, "原厂款 前保险杠 卡罗拉").findViewById(R.id.et_edite)).getText().toString());
    }

    @Test
    public void signedOutCartAsksToSignIn() {
        signOut();
        // Built without waiting for rows, since a signed-out cart shows the no-login panel
        // instead.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shop_car_no_login).getVisibility());
        cart.findViewById(R.id.btn_go_sign).performClick();
        Intent next = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checkoutWithNothingPickedStaysInTheCart() {
        seedCart("5004", 1);
        ShoppingCartActivity cart = openCart();
        // Nothing picked: 结算 is not enabled; picking the row enables it.
        assertTrue(!cart.findViewById(R.id.btn_buy).isEnabled());
        row(cart, "博世 风翼无骨雨刮片 对装").findViewById(R.id.shop_car_item_checkb_unselect).performClick();
        // Picking a single row is enough to enable 结算.
        assertTrue(cart.findViewById(R.id.btn_buy).isEnabled());
        cart.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        // The extra marks this checkout as coming from the cart rather than from buy-now.
        assertTrue(next.getBooleanExtra("shoppingcart", false));
    }
}
