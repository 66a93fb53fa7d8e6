/*
 * Robolectric tests drive the com.braneza screens and check what they show and what they change in
 * the Backend, which is started once for the class. The class never resets the Backend, so each
 * test adds a user with its own phone number. Tests build activities themselves, type into
 * EditTexts by id and click. They then poll with waitUntil, which idles the main looper and sleeps
 * 10 ms for up to 500 rounds, until the activity finishes, a toast appears, an adapter fills or a
 * State object changes. Tests needing a user first sign in through A0_SigninActivity, then build
 * the screen under test, which works with the session that sign-in kept.
 */
package com.seltalio.dpt.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braneza.BeeFramework.view.MyDialog;
import com.braneza.ecmobile.activity.A0_SigninActivity;
import com.braneza.ecmobile.activity.B1_ProductListActivity;
import com.braneza.ecmobile.activity.EcmobileMainActivity;
import com.braneza.ecmobile.activity.F0_AddressListActivity;
import com.braneza.ecmobile.activity.F1_NewAddressActivity;
import com.braneza.ecmobile.activity.addaicheActivity;
import com.braneza.ecmobile.activity.registerActivity;
import com.braneza.ecmobile.activity.updatepassWordActivity;
import com.braneza.ecmobile.fragment.B0_IndexFragment;
import com.braneza.ecmobile.fragment.E0_ProfileFragment;
import com.braneza.ecmobile.fragment.F0_CarBrandFragment;
import com.braneza.ecmobile.protocol.SESSION;
import com.braneza.ecmobile.protocol.SIMPLEGOODS;
import com.google.gson.JsonObject;
import com.seltalio.dpt.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The older version's screens (com.braneza), started as Android starts them, against the stand-in:
 * its main screen's tabs, sign-up, sign-in, a new password, delivery addresses, the goods search, and,
 * served at the bee.server address, the my-cars list (the cart: braneza.OldShopTest; maintenance: braneza.OldCarsNewsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Sets the mcrypt key and IV system properties ahead of Backend.start(), for the whole class.
     */
    @BeforeClass
    public static void startBackend() {
        System.setProperty("mcrypt.key", "0123456789abcdef");
        System.setProperty("mcrypt.iv", "fedcba9876543210");
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * Idles before each check so answers posted to the main looper are handled; fails after about
     * five seconds of sleeping.
     */
    private static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Idles first so pending fragment transactions are committed before the container is read.
     */
    private static Fragment shownTab(FragmentActivity main) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Returns without waiting; callers wait for isFinishing, which the screen reaches after a
     * successful answer.
     */
    private static A0_SigninActivity signIn(String phone, String password) {
        A0_SigninActivity a = Robolectric.buildActivity(A0_SigninActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ecm_page_edit1)).setText(phone);
        ((EditText) a.findViewById(R.id.ecm_page_edit2)).setText(password);
        a.findViewById(R.id.ecm_page_button).performClick();
        return a;
    }

    /**
     * Only the latest toast counts, so a later toast with other text hides an earlier match.
     */
    private static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * "" when no user id was stored.
     */
    private static String storedUid() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getString("uid", "");
    }

    @Test
    public void mainScreenOpensOnTheHomeTabAndSwitchesTabs() {
        // Starts on the home tab, then each toolbar click must swap the fragment in
        // fragment_container.
        EcmobileMainActivity main = Robolectric.buildActivity(EcmobileMainActivity.class).setup().get();
        assertTrue(shownTab(main) instanceof B0_IndexFragment);
        main.findViewById(R.id.toolbar_find).performClick();
        assertTrue(shownTab(main) instanceof F0_CarBrandFragment);
        main.findViewById(R.id.toolbar_tabmy).performClick();
        assertTrue(shownTab(main) instanceof E0_ProfileFragment);
        main.findViewById(R.id.toolbar_tabshouye).performClick();
        assertTrue(shownTab(main) instanceof B0_IndexFragment);
    }

    @Test
    public void theServiceNumberOpensTheDialerWhenCallsAreNotAllowed() {
        EcmobileMainActivity main = Robolectric.buildActivity(EcmobileMainActivity.class).setup().get();
        main.findViewById(R.id.servic_telenum).performClick();
        ((MyDialog) ShadowDialog.getLatestDialog()).positive.performClick();
        // No permission is granted here, and the started Intent must be a dial, not a call.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void mainScreenSignedInWithoutACarShowsTheCarButtonsOwnPicture() {
        // The user has no cars, so the default-car answer is empty.
        Backend.state().addUser("13900000009", "secret9", null);
        waitUntil("signed in", signIn("13900000009", "secret9")::isFinishing);
        EcmobileMainActivity main = Robolectric.buildActivity(EcmobileMainActivity.class).setup().get();
        assertTrue(shownTab(main) instanceof B0_IndexFragment);
        ImageView car = main.findViewById(R.id.mychar);
        waitUntil("the default-car answer", () -> car.getDrawable() != null);
        // Compares the resource the drawable was created from, so the picture must be the button's
        // own myaiche image.
        assertEquals(R.drawable.myaiche, shadowOf(car.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void signInWithPhoneAndPasswordKeepsTheSession() {
        State.User u = Backend.state().addUser("13900000001", "secret1", null);
        A0_SigninActivity a = signIn("13900000001", "secret1");
        waitUntil("the sign-in answer", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The braneza SESSION must hold the Backend user's uid and sid.
        assertEquals(u.uid, SESSION.getInstance().uid);
        assertEquals(u.sid, SESSION.getInstance().sid);
        assertEquals(u.uid, storedUid());
    }

    @Test
    public void wrongPasswordIsRefused() {
        Backend.state().addUser("13900000002", "secret2", null);
        A0_SigninActivity a = signIn("13900000002", "nope");
        waitUntil("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void myCarsListsTheUsersCarsAndSetsTheDefault() {
        State.User u = Backend.state().addUser("13900000003", "secret3", null);
        // The list returned is the Backend's own list for this user, so cars added to it are
        // served, and later changes to them can be read here.
        List<JsonObject> cars = Backend.state().list(State.CARS, u.uid);
        // The first car is the default ("1") and the second is not ("0"); each gets a new id from
        // nextId.
        for (String[] c : new String[][] {{"1", "大众 朗逸"}, {"0", "丰田 卡罗拉"}}) {
            JsonObject car = new JsonObject();
            car.addProperty("id", String.valueOf(Backend.state().nextId(State.CARS)));
            car.addProperty("isDefault", c[0]);
            car.addProperty("brandName", c[1]);
            cars.add(car);
        }
        waitUntil("signed in", signIn("13900000003", "secret3")::isFinishing);

        addaicheActivity screen = Robolectric.buildActivity(addaicheActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.myaiche_car_list);
        // rows() strips any header wrapper, so 2 counts only the car rows.
        waitUntil("the two cars", () -> rows(list).getCount() == 2);
        // The empty-list view stays hidden once cars are listed.
        assertEquals(View.GONE, screen.findViewById(R.id.null_pagers_aiche).getVisibility());

        // Builds the second row's view straight from the adapter and clicks its default button,
        // without a laid-out list.
        rows(list).getView(1, null, list).findViewById(R.id.sheweimoren).performClick();
        // Waits until the Backend has updated the second car's object in place.
        waitUntil("the second car made the default", () -> "1".equals(cars.get(1).get("isDefault").getAsString()));
        assertEquals("0", cars.get(0).get("isDefault").getAsString());
    }

    /**
     * A ListView with headers or footers wraps its adapter in a HeaderViewListAdapter; unwrapping
     * keeps counts and positions to the data rows.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void signUpWithTheTextedCode() {
        registerActivity a = Robolectric.buildActivity(registerActivity.class).setup().get();
        type(a, R.id.login_name, "13900000004");
        a.findViewById(R.id.huoquyanzhengma_filter).performClick();
        waitForToast("验证码已发送到你的手机，请注意查收");
        type(a, R.id.login_password, "secret4");
        // Backend.lastCode gives the code the Backend last sent to this number.
        type(a, R.id.yanzhengma_uid_edit, Backend.lastCode("13900000004"));
        a.findViewById(R.id.login_login).performClick();
        waitForToast("注册成功");
        assertEquals("secret4", Backend.state().userByPhone("13900000004").password);
        // After signing up, the screen starts the sign-in screen.
        assertEquals(A0_SigninActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpRefusesANumberAlreadySignedUp() {
        Backend.state().addUser("13900000005", "secret5", null);
        registerActivity a = Robolectric.buildActivity(registerActivity.class).setup().get();
        type(a, R.id.login_name, "13900000005");
        a.findViewById(R.id.huoquyanzhengma_filter).performClick();
        waitForToast("对不起亲你的手机号码已经注册过");
        // A refused number never gets a code, so lastCode stays null.
        assertEquals(null, Backend.lastCode("13900000005"));
    }

    @Test
    public void newPasswordWithTheTextedCode() {
        State.User u = Backend.state().addUser("13900000006", "secret6", null);
        waitUntil("signed in", signIn("13900000006", "secret6")::isFinishing);
        updatepassWordActivity a = Robolectric.buildActivity(updatepassWordActivity.class).setup().get();
        a.findViewById(R.id.huoquyanzhengma_filter).performClick();
        waitUntil("the texted code", () -> Backend.lastCode("13900000006") != null);
        String code = Backend.lastCode("13900000006");
        type(a, R.id.login_name, "changed6");
        type(a, R.id.login_password, "changed6");
        // Picks a code that cannot match: "111111" when the real code is "000000", otherwise
        // "000000".
        type(a, R.id.yanzhengma_uid_edit, "000000".equals(code) ? "111111" : "000000");
        a.findViewById(R.id.login_login).performClick();
        waitForToast("验证码错误");
        assertEquals("secret6", u.password);

        // Typing the right code into the same screen must then succeed.
        type(a, R.id.yanzhengma_uid_edit, code);
        a.findViewById(R.id.login_login).performClick();
        waitForToast("恭喜你修改密码成功");
        assertEquals("changed6", u.password);
    }

    @Test
    public void newPasswordNeedsTheSameConfirmation() {
        State.User u = Backend.state().addUser("13900000010", "secret10", null);
        waitUntil("signed in", signIn("13900000010", "secret10")::isFinishing);
        updatepassWordActivity a = Robolectric.buildActivity(updatepassWordActivity.class).setup().get();
        a.findViewById(R.id.huoquyanzhengma_filter).performClick();
        waitUntil("the texted code", () -> Backend.lastCode("13900000010") != null);
        type(a, R.id.login_name, "changed10");
        // login_name and login_password get different values, so the confirmation check must
        // refuse them before the code matters.
        type(a, R.id.login_password, "changed01");
        type(a, R.id.yanzhengma_uid_edit, Backend.lastCode("13900000010"));
        a.findViewById(R.id.login_login).performClick();
        waitForToast("两次输入的密码不一致");
        assertEquals("secret10", u.password);
    }

    @Test
    public void addAnAddressThenPickItFromTheList() {
        State.User u = Backend.state().addUser("13900000007", "secret7", null);
        waitUntil("signed in", signIn("13900000007", "secret7")::isFinishing);
        F1_NewAddressActivity add = Robolectric.buildActivity(F1_NewAddressActivity.class).setup().get();
        type(add, R.id.et_user, "王五");
        type(add, R.id.et_number, "13900000007");
        type(add, R.id.et_address, "北京市海淀区中关村大街1号");
        add.findViewById(R.id.updatemessgers).performClick();
        // The screen finishes once the Backend answers the save.
        waitUntil("the address saved", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The saved address is the first one in the user's Backend list.
        assertEquals("王五", Backend.state().list(State.ADDRESSES, u.uid).get(0).get("consignee").getAsString());

        // With flag=1, a row click has to return RESULT_OK with the consignee under "names".
        Intent pick = new Intent().putExtra("flag", 1);
        F0_AddressListActivity list = Robolectric.buildActivity(F0_AddressListActivity.class, pick).setup().get();
        ListView rows = list.findViewById(R.id.ecm_page_list);
        waitUntil("the address listed", () -> rows.getAdapter().getCount() == 1);
        // Each row item is a string of the name and the number, with two spaces between them.
        assertEquals("王五  13900000007", rows.getAdapter().getItem(0));
        rows.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("王五", shadowOf(list).getResultIntent().getStringExtra("names"));
    }

    /**
     * Joins the goods names in row order, each followed by '|'; the items must be SIMPLEGOODS.
     */
    private static String names(ListView list) {
        StringBuilder b = new StringBuilder();
        ListAdapter rows = rows(list);
        for (int i = 0; i < rows.getCount(); i++) b.append(((SIMPLEGOODS) rows.getItem(i)).goods_name).append('|');
        return b.toString();
    }

    @Test
    public void searchListsTheMatchingGoodsAndSortsThemByPrice() {
        // The keyword filter is passed to the screen as a JSON string in the FILTER extra.
        Intent search = new Intent().putExtra(B1_ProductListActivity.FILTER, "{\"keywords\":\"前\"}");
        B1_ProductListActivity a = Robolectric.buildActivity(B1_ProductListActivity.class, search).setup().get();
        ListView list = a.findViewById(R.id.goods_listview);
        String pads = "博世 前刹车片 陶瓷配方|", lamp = "飞利浦 LED前大灯 H7|", bumper = "原厂款 前保险杠 卡罗拉|";
        // The adapter may be null until the first answer, so it is checked before the names.
        waitUntil("the three goods", () -> list.getAdapter() != null && (pads + lamp + bumper).equals(names(list)));
        // The first click on tabTwo sorts by price from high to low, and a second click sorts from
        // low to high.
        a.findViewById(R.id.tabTwo).performClick();
        waitUntil("price high to low", () -> (bumper + lamp + pads).equals(names(list)));
        a.findViewById(R.id.tabTwo).performClick();
        waitUntil("price low to high", () -> (pads + lamp + bumper).equals(names(list)));
    }

    @Test
    public void theSearchBoxListsTheGoodsOfTheWordsTyped() throws Exception {
        Intent search = new Intent().putExtra(B1_ProductListActivity.FILTER, "{\"keywords\":\"前\"}");
        B1_ProductListActivity a = Robolectric.buildActivity(B1_ProductListActivity.class, search).setup().get();
        // Opens the search pop-up, whose input box sits in the pop-up's content view.
        a.findViewById(R.id.shousuods).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText box = pop.getContentView().findViewById(R.id.ct_search_input);
        box.setText("刹车片");
        // The IME search action is expected to close the pop-up and start a new product list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(pop.isShowing());
        Intent next = shadowOf(a).getNextStartedActivity();
        // The new search runs in a new B1_ProductListActivity, built from the started Intent.
        B1_ProductListActivity found = Robolectric.buildActivity(B1_ProductListActivity.class, next).setup().get();
        ListView list = found.findViewById(R.id.goods_listview);
        waitUntil("the brake pads alone", () -> list.getAdapter() != null && "博世 前刹车片 陶瓷配方|".equals(names(list)));
    }
}
