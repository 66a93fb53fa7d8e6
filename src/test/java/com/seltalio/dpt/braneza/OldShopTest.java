package com.seltalio.dpt.braneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braneza.ecmobile.activity.A0_SigninActivity;
import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.activity.B2_ProductDetailActivity;
import com.braneza.ecmobile.activity.C0_ShoppingCartActivity;
import com.braneza.ecmobile.activity.F0_AddressListActivity;
import com.braneza.ecmobile.activity.F1_NewAddressActivity;
import com.braneza.ecmobile.protocol.SESSION;
import com.google.gson.JsonObject;
import com.seltalio.dpt.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/** The older version's shop screens (com.braneza, issue 13) against the stand-in's old endpoints. */
@RunWith(RobolectricTestRunner.class)
public class OldShopTest {
    private State.User user;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** A user of the stand-in, signed in as A0_SigninActivity leaves the old session. */
    @Before
    public void signIn() {
        Backend.reset();
        user = Backend.state().addUser("13800138000", "abc123", null);
        SESSION.getInstance().uid = user.uid;
        SESSION.getInstance().sid = Backend.state().newSid(user);
    }

    @Test
    public void signInWithPhoneAndPassword() {
        // The old protocol's password key and IV (settings the app and its server share).
        System.setProperty("mcrypt.key", "0123456789abcdef");
        System.setProperty("mcrypt.iv", "fedcba9876543210");
        SESSION.getInstance().uid = null;
        A0_SigninActivity a = Robolectric.buildActivity(A0_SigninActivity.class, new Intent()).setup().get();
        ((EditText) a.findViewById(R.id.ecm_page_edit1)).setText("13800138000");
        ((EditText) a.findViewById(R.id.ecm_page_edit2)).setText("wrong1");
        a.findViewById(R.id.ecm_page_button).performClick();
        Old.waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) a.findViewById(R.id.ecm_page_edit2)).setText("abc123");
        a.findViewById(R.id.ecm_page_button).performClick();
        Old.waitFor("signing in", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(user.uid, SESSION.getInstance().uid);
        assertEquals(user.sid, a.getSharedPreferences("userInfo", 0).getString("sid", null));
    }

    @Test
    public void productListOpensProductDetail() {
        Intent it = new Intent().putExtra(B1_ProductListActivity.FILTER, "{\"keywords\":\"机油\"}");
        B1_ProductListActivity list = Robolectric.buildActivity(B1_ProductListActivity.class, it).setup().get();
        ListView goods = list.findViewById(R.id.goods_listview);
        Old.waitFor("the goods found", () -> goods.getAdapter() != null && goods.getAdapter().getCount() > goods.getHeaderViewsCount() + goods.getFooterViewsCount());
        View row = Old.layOut(goods).getChildAt(goods.getHeaderViewsCount());
        assertTrue(Old.texts(row), Old.texts(row).contains("机油"));
        row.findViewById(R.id.good_ll_l1).performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(B2_ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        B2_ProductDetailActivity page = Robolectric.buildActivity(B2_ProductDetailActivity.class, detail).setup().get();
        TextView text = page.findViewById(R.id.ecm_page_text);
        Old.waitFor("the goods", () -> text.getText().length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().matches("(?s).*机油.*\n￥\\d+\\.\\d\\d"));
    }

    @Test
    public void cartShowsLinesAndTotalThenCheckoutAsksForAnAddress() {
        Backend.state().addToCart(user.uid, "5001", 2);   // 美孚1号 4L, 359.00 each
        C0_ShoppingCartActivity cart = Robolectric.buildActivity(C0_ShoppingCartActivity.class, new Intent()).setup().get();
        TextView total = cart.findViewById(R.id.ct_shoppingcart_tv_qujiesuan_hj);
        Old.waitFor("the cart", () -> total.getText().length() > 0);
        assertEquals("￥718.00", total.getText().toString());
        assertEquals("(2)", ((TextView) cart.findViewById(R.id.ct_shoppingcart_tv_qujiesuan_qjs_num)).getText().toString());
        assertEquals(View.GONE, cart.findViewById(R.id.shop_car_null).getVisibility());

        cart.findViewById(R.id.ct_shoppingcart_ll_qujiesuan_qjs).performClick();
        Intent next = Old.nextStarted(cart);
        assertEquals(F1_NewAddressActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newAddressIsListedAndPicked() {
        F1_NewAddressActivity add = Robolectric.buildActivity(F1_NewAddressActivity.class, new Intent()).setup().get();
        ((EditText) add.findViewById(R.id.et_user)).setText("王先生");
        ((EditText) add.findViewById(R.id.et_number)).setText("1380013");
        ((EditText) add.findViewById(R.id.et_address)).setText("上海市闵行区七莘路100号");
        add.findViewById(R.id.updatemessgers).performClick();
        Old.waitFor("the refusal", () -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.et_number)).setText("13800138000");
        add.findViewById(R.id.updatemessgers).performClick();
        Old.waitFor("the address saved", add::isFinishing);
        List<JsonObject> saved = Backend.state().list(State.ADDRESSES, user.uid);
        assertEquals(1, saved.size());

        F0_AddressListActivity pick = Robolectric.buildActivity(F0_AddressListActivity.class,
                new Intent().putExtra("flag", 1)).setup().get();
        ListView rows = pick.findViewById(R.id.ecm_page_list);
        Old.waitFor("the addresses", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("王先生  13800138000", rows.getAdapter().getItem(0));
        shadowOf(rows).performItemClick(0);
        assertTrue(pick.isFinishing());
        assertEquals("王先生", shadowOf(pick).getResultIntent().getStringExtra("names"));
    }
}
