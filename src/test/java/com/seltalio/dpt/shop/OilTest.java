/*
 * Walks the engine-oil advice flow under Robolectric, with the backend reset and a user signed in
 * before each test. answerAll fills the questionnaire whose pages are fragments of OilAI2Activity,
 * page finds a fragment's view by its "position" argument, and bridge calls a no-argument method
 * of the JavaScript interface registered as "android" on a screen's WebView. The first test
 * follows the intents from the questionnaire through the analysis page and the advice screen to
 * checkout, building each next activity from the intent the previous one started; the second
 * checks the message shown for a VIN that matches no car.
 */
package com.seltalio.dpt.shop;

import static com.seltalio.dpt.shop.ShopTest.layout;
import static com.seltalio.dpt.shop.ShopTest.nextStarted;
import static com.seltalio.dpt.shop.ShopTest.signIn;
import static com.seltalio.dpt.shop.ShopTest.texts;
import static com.seltalio.dpt.shop.ShopTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.newpackage.activity.OilAI2Activity;
import com.seltalio.dpt.newpackage.activity.OilDetailActivity;
import com.seltalio.dpt.newpackage.activity.OilProgressActivity;
import com.seltalio.dpt.ui.activity.CheckOutActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stub.backend.Backend;

/** Engine-oil advice: questionnaire, car of the VIN, the analysis page, the advice, product and checkout. */
@RunWith(RobolectricTestRunner.class)
public class OilTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedIn() {
        // Resetting first means the signed-in user and every later answer come from the same fresh
        // backend data in each test.
        Backend.reset();
        signIn("13800000038");
    }

    /** Page 0: sex 男 and the VIN; pages 1-6 (from oil.json): the first answer each, then 下一步 / 提交. */
    private static OilAI2Activity answerAll(String vin) {
        OilAI2Activity ai = Robolectric.buildActivity(OilAI2Activity.class).setup().get();
        layout(ai);
        // Tapping the sex field opens an AlertDialog; its btn_camera entry is the choice for 男.
        ai.findViewById(R.id.tv_sex).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_camera).performClick();
        ((EditText) ai.findViewById(R.id.et_vin)).setText(vin);
        // Page 0's next button sends sex and VIN and moves on to the questions.
        page(ai, 0).findViewById(R.id.btn_down).performClick();
        for (int page = 1; page <= 6; page++) {
            // Each new page's fragment view only exists after the previous tap, so layout is
            // redone per page.
            layout(ai);
            ListView lv = page(ai, page).findViewById(R.id.lv);
            // The first answer row is built straight from the adapter and tapped itself, so the
            // tap relies on the row's own click listener, not the list's.
            lv.getAdapter().getView(0, null, lv).performClick();
            page(ai, page).findViewById(R.id.btn_down).performClick();
        }
        return ai;
    }

    private static View page(OilAI2Activity ai, int page) {
        for (Fragment f : ai.getSupportFragmentManager().getFragments()) {
            // A fragment without arguments counts as page 0.
            int at = f.getArguments() == null ? 0 : f.getArguments().getInt("position");
            // Fragments whose view is not yet created are skipped.
            if (at == page && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page " + page);
    }

    private static Object bridge(Activity a, String method) throws Exception {
        Object bridge = shadowOf((WebView) a.findViewById(R.id.webview_webView)).getJavascriptInterface("android");
        // getDeclaredMethod sees only methods declared on the bridge's own class; setAccessible
        // allows the call when that class or method is not public.
        Method m = bridge.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(bridge);
    }

    @Test
    public void adviceForTheCarOfMyVinOpensTheOilAndItsCheckout() throws Exception {
        OilAI2Activity ai = answerAll("LFV2A21K6A3012345");
        // The car picker is recognised by its lv_chexing list, not just by any dialog showing.
        waitUntil("the car of the VIN", () -> ShadowDialog.getLatestDialog() instanceof Dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_chexing) != null);
        ListView cars = ShadowDialog.getLatestDialog().findViewById(R.id.lv_chexing);
        assertEquals("一汽-大众 大众 速腾 2019", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
        cars.performItemClick(cars.getAdapter().getView(0, null, cars), 0, 0);
        Intent toProgress = nextStarted(ai);
        // The chosen car reaches the analysis screen as JSON in the "json" extra.
        assertEquals("VW-LV-2019", new org.json.JSONObject(toProgress.getStringExtra("json")).getString("levelId"));

        OilProgressActivity progress = Robolectric.buildActivity(OilProgressActivity.class, toProgress).setup().get();
        WebView web = progress.findViewById(R.id.webview_webView);
        assertEquals("file:///android_asset/oil/oilAi.html", shadowOf(web).getLastLoadedUrl());
        String page = new String(progress.getAssets().open("oil/oilAi.html").readAllBytes(), "UTF-8");
        // Each script the page references under ../js/ must be served through the WebViewClient's
        // interception, so a null response fails here.
        for (String js : new String[] {"zepto.js", "common.js"}) {                          // the page's scripts, served from assets/js
            assertTrue(page.contains("../js/" + js));
            assertNotNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "file:///android_asset/js/" + js));
        }
        assertEquals("一汽-大众 大众 速腾 2019 速腾 1.4T 舒适型", bridge(progress, "getCarInfo"));
        // The advice text is read by reflection; it turns non-null once the backend's answer
        // arrives, and reflection errors are rethrown as assertion errors so the lambda fits
        // BooleanSupplier.
        Field answer = OilProgressActivity.class.getDeclaredField("mString");
        answer.setAccessible(true);
        waitUntil("the advice", () -> { try { return answer.get(progress) != null; } catch (Exception e) { throw new AssertionError(e); } });
        bridge(progress, "lookResult");                                                   // the page's 查看结果
        Intent toDetail = nextStarted(progress);
        // Opening the detail also closes the analysis screen with RESULT_OK.
        assertTrue(progress.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());

        OilDetailActivity detail = Robolectric.buildActivity(OilDetailActivity.class, toDetail).setup().get();
        layout(detail);
        assertEquals("推荐换油里程：5000公里", ((TextView) detail.findViewById(R.id.tv_lihceng1)).getText().toString()); // 城市拥堵
        ListView ai1 = detail.findViewById(R.id.llv_ai);
        assertEquals(1, ai1.getAdapter().getCount());                                     // only 美孚 fits a 大众
        assertTrue(texts(ai1.getChildAt(0)).contains("美孚1号 全合成机油 5W-30 4L"));
        ai1.getChildAt(0).performClick();
        // Tapping the product row opens its product detail with good id 1001.
        assertEquals("1001", nextStarted(detail).getStringExtra("good_id"));
        ((android.widget.CheckBox) detail.findViewById(R.id.cb_ai)).setChecked(true);
        // Checking the one fitting product makes the total ¥359.00.
        assertEquals("¥359.00", ((TextView) detail.findViewById(R.id.tv_all_price)).getText().toString());
        detail.findViewById(R.id.btn_go_buy).performClick();
        Intent checkout = nextStarted(detail);
        assertEquals(CheckOutActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getBooleanExtra("oil", false));
        // The escaped quotes show the goods list travels as JSON text nested inside another JSON
        // string.
        assertTrue(checkout.getStringExtra("goods").contains("\\\"productId\\\":1001"));
    }

    @Test
    public void aVinWithNoKnownCarSaysSo() {
        answerAll("LSVXX000000000000");
        // Only the androidx AlertDialog counts as the answer, so the car-picker dialog type never
        // ends this wait.
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // Idling lets the dialog finish showing before its message text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("暂未查询到车型！", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
