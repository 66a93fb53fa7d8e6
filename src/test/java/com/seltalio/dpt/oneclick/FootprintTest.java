/*
 * Opens a product detail screen so that the viewed product is recorded through ZuJiDao. It then
 * checks that FootprintActivity lists that one product by name, and that clearing from the edit
 * dialog empties the record and finishes the screen. The backend is started once before the class
 * runs and stopped after it.
 */
package com.seltalio.dpt.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.NewProductDetailActivity;
import com.seltalio.dpt.sqlite.ZuJiDao;
import com.seltalio.dpt.ui.activity.FootprintActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.Backend;

/** FootprintActivity (nothing in the app starts it; Android can): the products looked at, and clearing them. */
@RunWith(RobolectricTestRunner.class)
public class FootprintTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Test
    public void aProductLookedAtIsListedUntilTheListIsCleared() throws InterruptedException {
        Intent product = new Intent(RuntimeEnvironment.getApplication(), NewProductDetailActivity.class)
                .putExtra("good_id", "1001").putExtra("spid", "5001").putExtra("pnid", "7001")
                .putExtra("supplierCode", "900").putExtra("name", "美孚1号 全合成机油 5W-30 4L");
        Robolectric.buildActivity(NewProductDetailActivity.class, product).setup();
        // Polls up to 500 times, 10 ms apart (about 5 seconds). Each round idles the main looper
        // so that posted work can store the record. A timeout does not fail here; the count
        // assertion below then fails instead.
        for (int i = 0; i < 500 && ZuJiDao.getCarts(null).isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        FootprintActivity footprints = Robolectric.buildActivity(FootprintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FootprintActivity.class)).setup().get();
        RecyclerView rows = footprints.findViewById(R.id.lv_footprint);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Builds and binds the holder for position 0 (view type 0) directly through the adapter,
        // so the name can be read without relying on the list's own layout pass.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        assertEquals("美孚1号 全合成机油 5W-30 4L", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());

        // Edit opens a dialog; the later assertions show that its negative button is the one that
        // clears the list.
        footprints.findViewById(R.id.tv_edit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the click before the screen's state and the stored records are
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(footprints.isFinishing());
        assertTrue(ZuJiDao.getCarts(null).isEmpty());
    }
}
