/*
 * Exercises the parts-inquiry screen PartsActivity under Robolectric, with the backend reset and
 * the session cleared before each test. partsForMyCorolla signs a user in, adds a default car to
 * that user's car list in the backend and builds the screen, whose RecyclerView then holds the
 * form, a car header, the suggested parts and a footer. row scrolls to a position and lays out so
 * a bound ViewHolder exists there. The tests check that a suggestion opens its product detail,
 * that the form rejects a short description and a missing photo, and that an inquiry with a photo
 * is uploaded, sent, and can be asked again from its detail.
 */
package com.seltalio.dpt.shop;

import static com.seltalio.dpt.shop.ShopTest.nextStarted;
import static com.seltalio.dpt.shop.ShopTest.signIn;
import static com.seltalio.dpt.shop.ShopTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.newpackage.activity.EditOrderImageActivity;
import com.seltalio.dpt.newpackage.activity.ImageOrderDetailsActivity;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.ui.activity.CarRepairSuccessActivity;
import com.seltalio.dpt.ui.activity.PartsActivity;
import com.seltalio.dpt.utils.FileUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Parts inquiry by photo: suggestions for my default car, the inquiry with a photo, and the form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedOut() {
        // Clearing uid and sid keeps a session from an earlier test from leaking in; tests that
        // need a user sign in themselves.
        Backend.reset();
        SESSION.getInstance().setUid("");
        SESSION.getInstance().setSid("");
    }

    private static PartsActivity partsForMyCorolla() {
        // Signing in before the car is added gives the uid that the car list is keyed by.
        State.User u = signIn("13800000039");
        JsonObject car = new JsonObject();
        car.addProperty("id", 1);
        car.addProperty("brandName", "丰田");
        car.addProperty("cheXing", "卡罗拉");
        car.addProperty("paiLiang", "1.8L");
        car.addProperty("nianKuan", "2021");
        // isDefault "1" makes this the car the suggestions are fitted to.
        car.addProperty("isDefault", "1");
        // The car goes into backend state before the activity is built, so the screen's first
        // request already sees it.
        Backend.state().list(State.CARS, u.uid).add(car);
        return Robolectric.buildActivity(PartsActivity.class).setup().get();
    }

    private static View row(PartsActivity parts, RecyclerView rv, int position) {
        // RecyclerView binds holders only for laid-out positions; without scrolling and layout,
        // findViewHolderForAdapterPosition would return null for rows off screen.
        rv.scrollToPosition(position);
        ShopTest.layout(parts);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    @Test
    public void partsForMyDefaultCarAreSuggestedAndOpenTheirDetail() {
        PartsActivity parts = partsForMyCorolla();
        RecyclerView rv = parts.findViewById(R.id.rv);
        waitUntil("suggestions", () -> rv.getAdapter().getItemCount() == 4 + 3);        // form, car head, 4 parts, footer
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // Creating and binding a holder directly draws the row without layout; position 2 is the
        // first part after the form and the car header.
        RecyclerView.ViewHolder first = rows.createViewHolder(rv, rows.getItemViewType(2));   // the first part, as the list draws it
        rows.bindViewHolder(first, 2);
        first.itemView.findViewById(R.id.cl_content).performClick();
        Intent detail = nextStarted(parts);
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1004", detail.getStringExtra("good_id"));                           // cheapest fit first: 博世 雨刮 99
    }

    @Test
    public void theFormAsksForADescriptionAndAPhoto() {
        PartsActivity parts = partsForMyCorolla();
        RecyclerView rv = parts.findViewById(R.id.rv);
        waitUntil("suggestions", () -> rv.getAdapter().getItemCount() == 7);
        // Row 0 is the inquiry form itself.
        View form = row(parts, rv, 0);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000039");
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_description)).setText("灯");
        form.findViewById(R.id.btn_vin).performClick();
        // Idling the main looper lets the toast be posted before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("问题描述不得少于两个汉字哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_description)).setText("左前大灯破了");
        // With a valid description the next check fails on the missing photo, showing the order
        // the checks run in.
        form.findViewById(R.id.btn_vin).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请上传相关图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInquiryWithAPhotoIsUploadedSentAndConfirmed() throws Exception {
        PartsActivity parts = partsForMyCorolla();
        RecyclerView rv = parts.findViewById(R.id.rv);
        waitUntil("suggestions", () -> rv.getAdapter().getItemCount() == 7);
        View form = row(parts, rv, 0);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000039");
        ((EditText) form.findViewById(R.id.et_name)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_description)).setText("左前大灯破了");
        GridView grid = form.findViewById(R.id.gv_updata_img);
        // With no photo yet, cell 0 is the add cell.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);           // the add cell
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);               // 拍照
        Intent camera = nextStarted(parts);                                              // the camera app writes the photo
        // The photo is written to the cache's pic folder under the file name the output Uri ends
        // with, where the screen looks for it.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = new FileOutputStream(new File(FileUtil.getOwnCache() + "/pic", out.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The result carries no data, so the screen reads the file it asked the camera to write.
        shadowOf(parts).receiveResult(camera, Activity.RESULT_OK, null);
        // Cell 0 is redrawn on each poll; its hint icon turns INVISIBLE once the upload has
        // finished.
        waitUntil("the upload", () -> grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_tishi).getVisibility() == View.INVISIBLE);
        form.findViewById(R.id.btn_vin).performClick();
        Intent success = nextStarted(parts);
        assertEquals(CarRepairSuccessActivity.class.getName(), success.getComponent().getClassName());
        // upType 1 tells the success screen the inquiry came from this photo form.
        assertEquals(1, success.getIntExtra("upType", 0));
        assertTrue(parts.isFinishing());
        // Exactly one upload reached the backend for the single photo.
        assertEquals(1, OrdersSeed.uploads(Backend.state()));

        // Not quoted (报价失败, as the back office answers): 再次询价 opens it with the name and phone given.
        JsonObject sent = Backend.state().list("inquiries", "all").get(0);
        // Setting isOfferSuccess to 2 on the stored inquiry marks it as not quoted before its
        // detail screen loads it.
        sent.addProperty("isOfferSuccess", 2);
        ImageOrderDetailsActivity detail = Robolectric.buildActivity(ImageOrderDetailsActivity.class,
                new Intent().putExtra("orderId", sent.get("inquirySn").getAsString())).setup().get();
        waitUntil("the answer", () -> "再次询价".equals(((TextView) detail.findViewById(R.id.btn_detail)).getText().toString()));
        detail.findViewById(R.id.btn_detail).performClick();
        // The edit screen is built from the intent the 再次询价 tap started, so its fields come only
        // from what the detail passed on.
        EditOrderImageActivity edit = Robolectric.buildActivity(EditOrderImageActivity.class, nextStarted(detail)).setup().get();
        assertEquals("王先生", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13800000039", ((TextView) edit.findViewById(R.id.et_phone)).getText().toString());
    }
}
