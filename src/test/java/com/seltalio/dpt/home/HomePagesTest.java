/*
 * Robolectric tests for screens reached from home and settings: news reading, rating and sharing,
 * the update check, the home entries, clearing the cache, the about and agreement pages, feedback
 * sent as mail, the service centre's questions and problem reports with photos, full-screen
 * photos, and web pages. The Backend and Mail servers start once per class, and before each test
 * the backend is reset, the session cleared and a new data directory set up through HomeUi. Tests
 * act on views and then poll with HomeUi.waitFor until the result shows up in backend state,
 * toasts, received mail or started intents. addPhoto plays the camera's part for both photo
 * screens.
 */
package com.seltalio.dpt.home;

import static com.seltalio.dpt.home.HomeUi.findText;
import static com.seltalio.dpt.home.HomeUi.nextActivity;
import static com.seltalio.dpt.home.HomeUi.tapText;
import static com.seltalio.dpt.home.HomeUi.waitFor;
import static com.seltalio.dpt.home.HomeUi.waitForValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.AboutUsActivity;
import com.seltalio.dpt.newpackage.activity.CouponCenterActivity;
import com.seltalio.dpt.newpackage.activity.FeedbackActivity;
import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.newpackage.activity.NewsDetailActivity;
import com.seltalio.dpt.newpackage.activity.ServiceCenterActivity;
import com.seltalio.dpt.newpackage.activity.UserAgreeMentActivity;
import com.seltalio.dpt.newpackage.activity.welfare.LotteryActivity;
import com.seltalio.dpt.ui.activity.PhotoListActivity;
import com.seltalio.dpt.ui.activity.SettingActivity;
import com.seltalio.dpt.ui.activity.WebViewActivity;
import com.seltalio.dpt.ui.activity.WebViewActivity1;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import stub.backend.Backend;
import stub.backend.Mail;
import stub.backend.State;

/** Pages reached from home and mine: 6 (news), 10 (update from settings), 73 and 79 (home entries), 80-84. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @BeforeClass
    public static void startServers() {
        // Both servers start once for the class.
        Backend.start();
        // The mail server collects what the feedback screen sends, which is read back through
        // Mail.received().
        Mail.start("crash-sender@mail.example", "PASSWORD_PLACEHOLDER");
    }

    @AfterClass
    public static void stopServers() {
        // Stops the servers in the reverse order of starting them.
        Mail.stop();
        Backend.stop();
    }

    @Before
    public void fresh() {
        Backend.reset();
        // ratingAsAGuestAsksToSignIn never signs in, so it depends on this sign-out to run as a
        // guest.
        HomeUi.signOut();
        HomeUi.newDataDir();
    }

    private static View root(Activity a) { return a.getWindow().getDecorView(); }

    /**
     * setup runs the full start of the lifecycle, so the returned screen is resumed and its views
     * exist.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent to(Class<?> screen) { return new Intent(RuntimeEnvironment.getApplication(), screen); }

    /**
     * showedToast matches any toast shown so far, not only the latest; on timeout, the latest
     * toast's text is added to the message to show what appeared instead.
     */
    private static void waitForToast(String text) {
        try {
            waitFor("toast " + text, () -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", latest toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    @Test
    public void readRateAndShareANewsItem() {
        State.User u = HomeUi.signIn("13800000061");
        NewsDetailActivity news = open(NewsDetailActivity.class, to(NewsDetailActivity.class).putExtra("id", "2"));
        waitFor("the article", () -> findText(root(news), "机油多久换一次？看这三点就够了") != null);
        assertEquals("本站小编", ((TextView) news.findViewById(R.id.tv_author_name)).getText().toString());
        // The count is 1 because the backend was reset and this is the article's only view.
        assertEquals("浏览数：1", ((TextView) news.findViewById(R.id.tv_count)).getText().toString());
        // Reading an article is a welfare task, reported for the user.
        waitFor("the welfare task", () -> Backend.state().list("welfareTasks", u.uid).size() == 1);

        ((RatingBar) news.findViewById(R.id.rb)).setRating(4f);
        // With a rating of 4, the request path holds the id, then the float rating formatted as
        // 4.0, then the uid.
        news.findViewById(R.id.tv_submit).performClick();
        waitForToast("评分成功");
        assertTrue(Backend.requests().toString().contains("/pdd/news/news/submitScore/2/4.0/" + u.uid));

        news.findViewById(R.id.iv_share).performClick();
        // The share sheet is a popup, read back as the application's latest popup window.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clears earlier starts, so nextActivity returns the one the share tap causes.
        shadowOf(news).clearNextStartedActivities();
        sheet.getContentView().findViewById(R.id.tv_umeng_wxpyq).performClick();
        // The chooser intent carries the real send intent inside EXTRA_INTENT.
        Intent send = nextActivity(news).getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text begins with the title, a newline and the start of the summary, and ends
        // with a share link holding the article id.
        assertTrue(text, text.startsWith("机油多久换一次？看这三点就够了\n矿物油约5000公里"));
        assertTrue(text, text.endsWith("newsShare.html?appUrl=appscheme://newsdetail?id=2"));
    }

    @Test
    public void aNewsItemIsRatedOnlyOnce() {
        HomeUi.signIn("13800000062");
        NewsDetailActivity news = open(NewsDetailActivity.class, to(NewsDetailActivity.class).putExtra("id", "1"));
        waitFor("the article", () -> findText(root(news), "冬季用车：胎压多少才合适") != null);
        news.findViewById(R.id.tv_submit).performClick();
        waitForToast("评分成功");
        news.findViewById(R.id.tv_submit).performClick();
        // The second submit on the same article is refused with a different toast.
        waitForToast("您已评过分了");
    }

    @Test
    public void ratingAsAGuestAsksToSignIn() {
        NewsDetailActivity news = open(NewsDetailActivity.class, to(NewsDetailActivity.class).putExtra("id", "1"));
        waitFor("the article", () -> findText(root(news), "冬季用车：胎压多少才合适") != null);
        // Clears the starts from opening the screen, so the next intent is the one caused by the
        // rating tap.
        shadowOf(news).clearNextStartedActivities();
        news.findViewById(R.id.tv_submit).performClick();
        assertEquals("com.seltalio.dpt.ui.activity.LoginActivity", nextActivity(news).getComponent().getClassName());
    }

    @Test
    public void checkUpdateInSettings() throws Exception {
        SettingActivity settings = open(SettingActivity.class, to(SettingActivity.class));
        settings.findViewById(R.id.ll_check_update).performClick();
        // With the backend's seeded version, the check reports that the app is up to date.
        waitForToast("已是最新版!");

        // Works on a deep copy and then swaps it in, so the seeded object itself stays unchanged.
        JsonObject newer = Backend.state().appVersion.deepCopy();
        newer.addProperty("versionCode", 3);
        newer.addProperty("versionName", "1.2.0");
        Backend.state().appVersion = newer;
        settings.findViewById(R.id.ll_check_update).performClick();
        // waitForValue keeps polling until the lambda returns a dialog that is not null.
        Dialog notice = waitForValue("the update notice", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the update dialog has btn_updata, which tells it apart from any other dialog
            // still open.
            return d != null && d.isShowing() && d.findViewById(R.id.btn_updata) != null ? d : null;
        });
        assertNotNull(findText(notice.getWindow().getDecorView(), "修复购物车数量显示问题"));
        shadowOf(settings).clearNextStartedActivities();
        notice.findViewById(R.id.btn_updata).performClick();
        Intent install = nextActivity(settings);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's data names the downloaded file in the screen's files directory, and its
        // bytes must equal what the backend served for version 1.2.0, code 3.
        assertEquals("DPT installer 1.2.0 (3)\n",
                new String(Files.readAllBytes(new File(settings.getFilesDir(), install.getData().getLastPathSegment()).toPath()), "UTF-8"));
    }

    @Test
    public void homeEntriesOpenACouponCampaignAndTheLottery() {
        HomeUi.signIn("13800000073");
        NewMainActivity main = open(NewMainActivity.class, to(NewMainActivity.class));
        waitFor("the service icons", () -> findText(root(main), "预约保养") != null);
        RecyclerView icons = main.findViewById(R.id.rv_home_service);
        // A RecyclerView lays out only the rows in view, so scrolling to the last icon makes the
        // campaign entry exist for tapText.
        icons.scrollToPosition(icons.getAdapter().getItemCount() - 1);
        shadowOf(main).clearNextStartedActivities();
        tapText(root(main), "保养季领券");
        Intent campaign = nextActivity(main);
        // The campaign's code arrives as an int extra; 0 is only the default used when the extra
        // is missing.
        assertEquals(2, campaign.getIntExtra("code", 0));
        CouponCenterActivity coupons = open(CouponCenterActivity.class, campaign);
        waitFor("the campaign", () -> findText(root(coupons), "保养季优惠券") != null);

        // main is still running, so its second entry can be tapped without opening it again.
        tapText(root(main), "福利时刻");
        assertEquals(LotteryActivity.class.getName(), nextActivity(main).getComponent().getClassName());
    }

    @Test
    public void clearTheCacheAndReadAboutUs() throws Exception {
        SettingActivity settings = open(SettingActivity.class, to(SettingActivity.class));
        File cached = new File(settings.getCacheDir(), "old-picture.png");
        // A 2048-byte file in the cache directory must be gone after clearing.
        Files.write(cached.toPath(), new byte[2048]);
        settings.findViewById(R.id.ll_clear_memory).performClick();
        waitForToast("清理成功");
        assertFalse(cached.exists());

        // Clears earlier starts, so the next intent is the one the about-us tap causes.
        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.tv_about_us).performClick();
        Intent next = nextActivity(settings);
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = open(AboutUsActivity.class, next);
        assertEquals("当前版本V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        tapText(root(about), "用户协议");
        UserAgreeMentActivity agreement = open(UserAgreeMentActivity.class, nextActivity(about));
        // The full list of texts is the failure message, so a miss shows what the page held.
        assertTrue(HomeUi.texts(root(agreement)), HomeUi.texts(root(agreement)).contains("注册或登录即表示您同意本协议"));
    }

    @Test
    public void feedbackArrivesAsAnEmail() throws Exception {
        FeedbackActivity feedback = open(FeedbackActivity.class, to(FeedbackActivity.class));
        feedback.findViewById(R.id.tv_category).performClick();
        // Confirming the category dialog right away accepts its preselected choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        assertEquals("配件相关", ((TextView) feedback.findViewById(R.id.tv_category)).getText().toString());
        // No description yet: the button stays off.
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());

        ((EditText) feedback.findViewById(R.id.et_question)).setText("搜索不到我的车型");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000081");
        // The counter shows the question's length out of 100: the question is 8 characters long,
        // so it reads 8/100.
        assertEquals("8/100", ((TextView) feedback.findViewById(R.id.tv_text_length)).getText().toString());
        assertTrue(feedback.findViewById(R.id.btn_submit).isEnabled());
        feedback.findViewById(R.id.btn_submit).performClick();
        waitForToast("反馈成功！");
        // After a successful submit the screen finishes itself.
        assertTrue(feedback.isFinishing());

        jakarta.mail.internet.MimeMessage mail = Mail.received()[0];
        // The subject must be a bracketed prefix, a space, then at least one more character.
        assertTrue(mail.getSubject(), mail.getSubject().matches("【.*问题反馈】 .+"));
        // Removes any display name and the angle brackets, leaving the bare recipient address.
        assertEquals("receiver@feedback.example", mail.getAllRecipients()[0].toString().replaceAll(".*<|>", ""));
        // Mail bodies use CRLF line ends, so \r is removed before matching the \n-separated lines.
        String body = ((String) mail.getContent()).replace("\r", "");
        assertTrue(body, body.contains("反馈类型：配件相关\n问题描述：搜索不到我的车型\n手机/邮箱/QQ：13800000081"));

        // A photo sent with the feedback reaches the mail as its uploaded address.
        FeedbackActivity withPhoto = open(FeedbackActivity.class, to(FeedbackActivity.class));
        withPhoto.findViewById(R.id.tv_category).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        ((EditText) withPhoto.findViewById(R.id.et_question)).setText("配件有划痕");
        // addPhoto returns the uploaded address, which the second mail must contain.
        String photo = addPhoto(withPhoto, withPhoto.findViewById(R.id.gv_img));
        withPhoto.findViewById(R.id.btn_submit).performClick();
        // The first mail is still in Mail.received(), so the test waits for a count of two.
        waitFor("the second mail", () -> Mail.received().length == 2);
        String photoBody = ((String) Mail.received()[1].getContent()).replace("\r", "");
        assertTrue(photoBody, photoBody.contains("问题描述：配件有划痕") && photoBody.contains(photo));
    }

    @Test
    public void serviceCentreFaqChatAndProblem() {
        State.User u = HomeUi.signIn("13800000082");
        ServiceCenterActivity centre = open(ServiceCenterActivity.class, to(ServiceCenterActivity.class));
        // Tapping a question opens its answer in place, so the answer is found with no further
        // wait.
        waitFor("the questions", () -> findText(root(centre), "如何申请退换货？") != null);
        tapText(root(centre), "如何申请退换货？");
        assertNotNull(findText(root(centre), "在“我的-售后服务”中提交申请，审核通过后按提示寄回。"));

        centre.findViewById(R.id.ll_message).performClick();
        waitForToast("在线客服暂时无法连接");

        centre.findViewById(R.id.bt_submit).performClick();
        // An empty text is refused by the screen itself with a toast.
        waitForToast("请输入反馈内容！");
        ((EditText) centre.findViewById(R.id.et)).setText("优惠券领取后找不到");
        centre.findViewById(R.id.bt_submit).performClick();
        // The server files the problem under the user's uid in the "problems" list.
        waitFor("the problem at the stand-in", () -> Backend.state().list("problems", u.uid).size() == 1);
        JsonObject problem = Backend.state().list("problems", u.uid).get(0);
        assertEquals("优惠券领取后找不到", problem.get("problemContent").getAsString());
        assertEquals(1, problem.get("problemType").getAsInt());
        // After a successful submit, the text field is emptied.
        waitFor("the field emptied", () -> ((EditText) centre.findViewById(R.id.et)).getText().length() == 0);
    }

    @Test
    public void aProblemWithAPhotoIsSubmitted() throws Exception {
        State.User u = HomeUi.signIn("13800000083");
        ServiceCenterActivity centre = open(ServiceCenterActivity.class, to(ServiceCenterActivity.class));
        GridView grid = centre.findViewById(R.id.gv_img);
        // addPhoto reads the adapter's item count, so the test first waits until the grid has an
        // adapter.
        waitFor("the photo grid", () -> grid.getAdapter() != null);
        String photo = addPhoto(centre, grid);
        TextView count = centre.findViewById(R.id.tv_num);
        // One photo out of the six allowed.
        assertEquals("1/6", count.getText().toString());

        ((EditText) centre.findViewById(R.id.et)).setText("收到的配件有划痕");
        centre.findViewById(R.id.bt_submit).performClick();
        waitFor("the problem at the stand-in", () -> Backend.state().list("problems", u.uid).size() == 1);
        JsonObject problem = Backend.state().list("problems", u.uid).get(0);
        assertEquals(photo, problem.getAsJsonArray("images").get(0).getAsString());
        // After submitting, the photos are cleared and the counter returns to 0/6.
        waitFor("the counter back to 0/6", () -> "0/6".equals(count.getText().toString()));
    }

    private static String addPhoto(Activity screen, GridView grid) throws Exception {
        return addPhoto(screen, grid, null);
    }

    /**
     * Adds a photo through the screen's add tile and 拍照, as the camera returns it, and gives its uploaded address. With
     * `recreated`, the screen is recreated while the camera is open and its new instance gets the answer.
     */
    private static String addPhoto(Activity screen, GridView grid, ActivityController<?> recreated) throws Exception {
        // The add tile is the grid's last item, at position count − 1.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);   // the add tile
        // Picks the dialog's first item, the camera option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);  // 拍照
        // Takes the camera intent out of the queue now; it is handed back below as the request the
        // result answers.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen's private mPicture field holds the file the camera should write to; a 40×30
        // PNG is written there.
        File shot = ReflectionHelpers.getField(screen, "mPicture");          // where the camera writes
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // recreate returns the new instance, and that instance gets the result even though the
        // file was named by the old one.
        if (recreated != null) screen = (Activity) recreated.recreate().get();
        // The result carries no data, so the screen must rely on the file it named before.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // The map is read from whichever instance got the result, and the test waits until its
        // first value is an http address.
        Map<String, String> uploads = ReflectionHelpers.getField(screen, "imageUrlMap");
        waitFor("the photo uploaded", () -> uploads.values().iterator().next().startsWith("http"));
        return uploads.values().iterator().next();
    }

    @Test
    public void aPhotoTakenWhileTheCentreWasRecreatedIsAdded() throws Exception {
        HomeUi.signIn("13800000084");
        // The controller is kept so addPhoto can recreate the screen; centre.get() afterwards
        // returns the new instance.
        ActivityController<ServiceCenterActivity> centre = Robolectric.buildActivity(ServiceCenterActivity.class, to(ServiceCenterActivity.class)).setup();
        GridView grid = centre.get().findViewById(R.id.gv_img);
        waitFor("the photo grid", () -> grid.getAdapter() != null);
        addPhoto(centre.get(), grid, centre);
        assertEquals("1/6", ((TextView) centre.get().findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void photosFullScreen() {
        // Three photos opened at position 1 give a 1-based label of 2 of 3 and a pager index of 1.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(
                "https://img.carshop.example/standin/img/p1-300x300.png",
                "https://img.carshop.example/standin/img/p2-300x300.png",
                "https://img.carshop.example/standin/img/p3-300x300.png"));
        PhotoListActivity list = open(PhotoListActivity.class,
                to(PhotoListActivity.class).putStringArrayListExtra("photos", photos).putExtra("position", 1));
        assertEquals("2", ((TextView) list.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_sum)).getText().toString());
        assertEquals(1, ((ViewPager) list.findViewById(R.id.fullscreen_viewpager)).getCurrentItem());
        list.findViewById(R.id.nav_back_button).performClick();
        // The back button finishes the screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void webPagesLoadTheirCallersUrl() {
        String page = "https://share.carshop.example/h5/newsShare.html?id=1";
        // Opened with an empty title; the page must still load the given address.
        WebViewActivity1 web1 = open(WebViewActivity1.class,
                to(WebViewActivity1.class).putExtra("webTitle", "").putExtra("webUrl", page));
        assertEquals(page, shadowOf((WebView) web1.findViewById(R.id.webview_webView)).getLastLoadedUrl());

        String orders = "https://image.repairshop.example/sx/orders.html#/?userId=7";
        // This screen reads the keys weburl and ISHASTITLE, not webUrl as WebViewActivity1 does.
        WebViewActivity web = open(WebViewActivity.class,
                to(WebViewActivity.class).putExtra("weburl", orders).putExtra("ISHASTITLE", true));
        assertEquals(orders, shadowOf((WebView) web.findViewById(R.id.webview_webView)).getLastLoadedUrl());
    }
}
