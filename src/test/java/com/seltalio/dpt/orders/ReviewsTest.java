/*
 * Runs the product review flow under Robolectric against the in-process Backend. The backend
 * starts once per class, and Ui.signIn resets it before each test, so every test seeds only its
 * own orders. reviewFromOrders goes from the finished-orders list through the 评价商品 button and the
 * product picker into PostEvaluateActivity, and rateAll and addPhoto then fill that screen as a
 * person would. The tests check what the review screen sends to the backend, when its submit
 * button is enabled, and how the mine tab's review page separates products still to review from
 * reviews already written.
 */
package com.seltalio.dpt.orders;

import static com.seltalio.dpt.orders.Ui.nextStarted;
import static com.seltalio.dpt.orders.Ui.shown;
import static com.seltalio.dpt.orders.Ui.text;
import static com.seltalio.dpt.orders.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.EvaluateActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.PostEvaluateActivity;
import com.seltalio.dpt.ui.activity.HistoryActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.backend.OrdersSeed;
import stub.backend.State;

/** Review purchased products (with a photo), my reviews, and the review's rules. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    /**
     * Set anew before each test; its uid scopes the orders seeded and the reviews read back.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signIn() { user = Ui.signIn(); }

    @After
    public void signOut() { Ui.signOut(); }

    /** The review screen, opened from the finished order's 评价商品 button and its product pick. */
    private PostEvaluateActivity reviewFromOrders(int product) {
        // The "finished" flag opens the list on completed orders, which carry the 评价商品 button;
        // each caller seeds a single order, so row 0 is that order.
        HistoryActivity list = Robolectric.buildActivity(HistoryActivity.class,
                new Intent().putExtra("flag", "finished")).setup().get();
        RecyclerView rv = list.findViewById(R.id.trade_list);
        // The adapter is filled asynchronously from the backend, so the test waits until row 0 has
        // a bound view holder before reading it.
        waitFor("the finished order", () -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("评价商品", text(row, R.id.btn_gray));
        row.findViewById(R.id.btn_gray).performClick();
        // The button opens a list dialog with one entry per product of the order; product indexes
        // it, so with 1001 and 1002 seeded, index 1 leads to the review of 1002.
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = pick.getListView();
        // performItemClick needs a view, so the adapter builds one for that position; the position
        // and the id are both the index.
        items.performItemClick(items.getAdapter().getView(product, null, items), product, product);
        // The pick starts the review screen without showing it, so the intent is taken from the
        // shadow and the activity is built from it.
        Intent post = nextStarted(list);
        assertEquals(PostEvaluateActivity.class.getName(), post.getComponent().getClassName());
        return Robolectric.buildActivity(PostEvaluateActivity.class, post).setup().get();
    }

    private static void addPhoto(PostEvaluateActivity screen) throws Exception {
        Ui.forgetFileProviderRoots();
        GridView grid = screen.findViewById(R.id.lgv_img);
        // The grid's click must come before the dialog choice, and that choice before takePhoto,
        // which waits for the camera intent it triggers.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);   // the add cell
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);       // 拍照
        Ui.takePhoto(screen);
    }

    private static void rateAll(PostEvaluateActivity screen) {
        // The total rating comes first. The detail star row is hidden before it and only gets a
        // width afterwards, and rateFive touches two pixels from the right edge, so a zero-width
        // bar would be touched off its left side.
        Ui.rateFive(screen.findViewById(R.id.sb_total_comment));
        waitFor("the detail stars", () -> screen.findViewById(R.id.esb_des_score).getWidth() > 0);
        for (int id : new int[] {R.id.esb_des_score, R.id.esb_log_score, R.id.esb_ser_score}) Ui.rateFive(screen.findViewById(id));
    }

    @Test
    public void reviewAPurchasedProductWithAPhoto() throws Exception {
        // Two products on a status-6 order; sn is kept to check the status after the review.
        String sn = OrdersSeed.shopOrder(Backend.state(), user.uid, 6, "2026-01-05 10:00:00", 1001, 1002);
        PostEvaluateActivity post = reviewFromOrders(1);
        rateAll(post);
        // Five stars on the total bar read as 好评.
        assertEquals("好评", text(post, R.id.tv_total_comment));
        // The label of the description bar is the first child of the row that holds the bar.
        assertEquals("描述相符", ((TextView) ((ViewGroup) post.findViewById(R.id.esb_des_score).getParent()).getChildAt(0)).getText().toString());
        ((EditText) post.findViewById(R.id.et_evaluate)).setText("刹车片装上很顺，做工不错");
        // The counter shows characters typed over the limit: seven characters, a full-width comma
        // and four more make 12/500.
        assertEquals("12/500", text(post, R.id.tv_text_length));
        addPhoto(post);
        // Submit stays disabled until the upload finishes, so its enabling marks the upload done,
        // and exactly one upload is then recorded.
        waitFor("the photo upload", () -> post.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(1, OrdersSeed.uploads(Backend.state()));

        post.findViewById(R.id.btn_submit).performClick();
        // A sent review closes the screen.
        waitFor("the review to be sent", post::isFinishing);
        assertTrue(ShadowToast.showedToast("评论成功！"));
        // The backend returns each review as product id, score, text and image urls, separated by
        // colons. The product is 1002 because index 1 picked the second item, and the url ends
        // with the first upload's name and a semicolon.
        String review = OrdersSeed.reviews(Backend.state(), user.uid).get(0);
        assertTrue(review, review.startsWith("1002:5:刹车片装上很顺，做工不错:https://"));
        assertTrue(review, review.endsWith("images-upload-1.png;"));
        // Reviewing leaves the order's status at 6.
        assertEquals(6, OrdersSeed.shopOrderStatus(Backend.state(), user.uid, sn));
    }

    @Test
    public void aReviewNeedsStarsAndText() throws Exception {
        // One product, so the picker's index 0.
        OrdersSeed.shopOrder(Backend.state(), user.uid, 6, "2026-01-05 10:00:00", 1001);
        PostEvaluateActivity post = reviewFromOrders(0);
        View submit = post.findViewById(R.id.btn_submit);
        EditText text = post.findViewById(R.id.et_evaluate);
        // The detail star row is hidden while no total rating has been given.
        assertFalse(shown(post, R.id.llc_star_other));
        text.setText("不错");
        addPhoto(post);
        // Waits on the backend's upload count rather than on the button, since the button must
        // stay disabled here.
        waitFor("the photo upload", () -> OrdersSeed.uploads(Backend.state()) == 1);
        // Text and photo are present but no stars, so submit must be off.
        assertFalse("no stars", submit.isEnabled());
        rateAll(post);
        waitFor("stars, text and photo", submit::isEnabled);
        // Clearing only the text turns submit off again.
        text.setText("");
        assertFalse("no text", submit.isEnabled());
    }

    @Test
    public void myReviewsToWriteAndWritten() {
        // Two finished orders, and only the first gets a review, so one product is left to review
        // and one review is written.
        String first = OrdersSeed.shopOrder(Backend.state(), user.uid, 6, "2026-01-03 09:00:00", 1003);
        OrdersSeed.shopOrder(Backend.state(), user.uid, 6, "2026-01-05 10:00:00", 1001);
        OrdersSeed.review(Backend.state(), user, first, "发货快，包装好");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        // Checking rb_my switches to the mine tab, whose entries appear later, so the test waits
        // for rl_evaluate to be shown.
        waitFor("the mine tab", () -> main.findViewById(R.id.rl_evaluate) != null && main.findViewById(R.id.rl_evaluate).isShown());
        main.findViewById(R.id.rl_evaluate).performClick();
        Intent mine = nextStarted(main);
        assertEquals(EvaluateActivity.class.getName(), mine.getComponent().getClassName());
        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class, mine).setup().get();
        // The counts load from the backend, so the left tab's text is polled until it carries
        // them.
        waitFor("the counts", () -> text(screen, R.id.rb_evaluate_left).equals("待评价 1"));
        assertEquals("已评价 1", text(screen, R.id.rb_evaluate_right));
        RecyclerView left = screen.findViewById(R.id.rv_left_evaluate);
        waitFor("the product to review", () -> left.findViewHolderForAdapterPosition(0) != null);
        // The left list holds the product of the unreviewed order, 1001.
        assertEquals("美孚1号 全合成机油 5W-30 4L", text(left.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_post).performClick();
        Intent post = nextStarted(screen);
        assertEquals(PostEvaluateActivity.class.getName(), post.getComponent().getClassName());
        // The review screen receives the product id as a string extra.
        assertEquals("1001", post.getStringExtra("productId"));

        ((RadioButton) screen.findViewById(R.id.rb_evaluate_right)).setChecked(true);
        RecyclerView right = screen.findViewById(R.id.rv_right_evaluate);
        // Checking the right tab loads the written reviews asynchronously.
        waitFor("my review", () -> right.findViewHolderForAdapterPosition(0) != null);
        assertEquals("发货快，包装好", text(right.findViewHolderForAdapterPosition(0).itemView, R.id.tv_evaluate));
        assertTrue(shown(screen, R.id.sv_right));
    }
}
