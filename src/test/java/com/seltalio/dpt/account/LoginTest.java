/*
 * Robolectric tests of LoginActivity, LoginWx and the pages LoginActivity opens, driven by typing
 * into fields and clicking views. Each test resets the backend and signs out. Users are added to
 * the backend state with a phone and password, and SMS codes are read back with Backend.lastCode.
 * A successful sign-in is checked in three places: the SESSION singleton, the userInfo preferences
 * and the result intent's login extra. The WeChat shadow replaces UMShareAPI.getPlatformInfo so
 * that weChatAgrees can answer the sign-in itself; without it, a tap only leads to a toast.
 */
package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.type;
import static com.seltalio.dpt.account.Phone.waitForStarted;
import static com.seltalio.dpt.account.Phone.waitForToast;
import static com.seltalio.dpt.account.Phone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.LoginWx;
import com.seltalio.dpt.ui.activity.WebViewActivity1;
import com.seltalio.dpt.ui.activity.XieYiActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stub.backend.Backend;
import stub.backend.State;

/** Sign-in by password, by SMS code and by WeChat; forgot password, the agreements, call service. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedOut() {
        // Reset before signing out, so no user, code or session left by an earlier test can
        // satisfy this test's checks.
        Backend.reset();
        Phone.signedOut();
    }

    /** LoginActivity as the mine tab starts it (MineFragment: new Intent(mActivity, LoginActivity.class)). */
    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    @Test
    public void passwordLoginKeepsTheSessionAndReportsLoginToTheCaller() {
        // The returned user's uid and sid are the values the app must keep once it has signed in.
        State.User u = Backend.state().addUser("13800000012", "abc12345", null);
        LoginActivity login = openLogin();
        type(login, R.id.Layout_EditTextWithDelete_ET_content, "13800000012");
        type(login, R.id.et_password, "abc12345");
        login.findViewById(R.id.btn_lo).performClick();

        waitUntil("login finished", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(u.uid, SESSION.getInstance().getUid());
        assertEquals(u.sid, SESSION.getInstance().getSid());
        assertEquals(u.uid, Phone.userInfo().getString("uid", ""));
        assertEquals(u.sid, Phone.userInfo().getString("sid", ""));
        assertEquals("13800000012", Phone.userInfo().getString("phoneNumber", ""));
        // The caller learns of the sign-in through RESULT_OK and a true login extra. Reading with
        // a default of false makes a missing extra fail.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("login", false));
    }

    @Test
    public void wrongPasswordShowsTheServersTextAndStaysSignedOut() {
        Backend.state().addUser("13800000013", "abc12345", null);
        LoginActivity login = openLogin();
        type(login, R.id.Layout_EditTextWithDelete_ET_content, "13800000013");
        type(login, R.id.et_password, "wrong999");
        login.findViewById(R.id.btn_lo).performClick();

        waitForToast("账号或密码错误");
        // An empty uid in SESSION is the signed-out state these tests check for.
        assertEquals("", SESSION.getInstance().getUid());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void emptyPhoneOrBadPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.btn_lo).performClick();
        waitForToast("手机号不能为空！");
        type(login, R.id.Layout_EditTextWithDelete_ET_content, "12345");
        login.findViewById(R.id.btn_lo).performClick();
        waitForToast("手机号格式有误");
        // Backend.requests records each request. With no entry naming ckLoginInfo, both refusals
        // happened in the app before any sign-in request.
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("ckLoginInfo")));
    }

    @Test
    public void smsCodeLoginWithTheCodeTheStandInSent() {
        LoginActivity login = openLogin();
        // tv_phone switches to the SMS-code form, whose field ids carry a 1 suffix.
        login.findViewById(R.id.tv_phone).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_phone).getVisibility());
        type(login, R.id.Layout_EditTextWithDelete_ET_content1, "13900000013");
        login.findViewById(R.id.tv_phone2).performClick();
        waitForToast("验证码已发送");
        // lastCode reads the latest code the backend issued for that phone; it is the only way the
        // test learns the code.
        String code = Backend.lastCode("13900000013");

        type(login, R.id.et_password1, code);
        login.findViewById(R.id.btn_lo1).performClick();
        waitUntil("login finished", login::isFinishing);
        // No user was added for this phone beforehand, so the record read here is the one the SMS
        // sign-in created.
        State.User u = Backend.state().userByPhone("13900000013");
        assertEquals(u.uid, SESSION.getInstance().getUid());
        assertEquals(u.uid, Phone.userInfo().getString("uid", ""));
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("login", false));
    }

    @Test
    public void wrongSmsCodeShowsTheServersText() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_phone).performClick();
        type(login, R.id.Layout_EditTextWithDelete_ET_content1, "13900000014");
        login.findViewById(R.id.tv_phone2).performClick();
        waitForToast("验证码已发送");
        String code = Backend.lastCode("13900000014");
        // The typed code always differs from the sent one: it is 111111 if the sent code is
        // 000000, and 000000 otherwise.
        type(login, R.id.et_password1, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_lo1).performClick();
        waitForToast("验证码错误或已失效");
        assertEquals("", SESSION.getInstance().getUid());
    }

    @Test
    public void weChatSignInThatDoesNotCompleteSaysSoAndStaysOnLogin() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.iv_wx1).performClick();
        waitForToast("未安装应用");
        // The next started intent may be null or belong to another screen; the check only rules
        // out the phone-binding screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertTrue(next == null || !LoginWx.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("", SESSION.getInstance().getUid());
        assertTrue(!login.isFinishing());
    }

    /** WeChat's part, which its SDK stand-in never plays: keeps the listener that a tap hands to getPlatformInfo. */
    @Implements(UMShareAPI.class)
    public static class WeChat {
        /**
         * Static so that weChatAgrees can reach the listener the shadow instance received. It is
         * cleared before each tap.
         */
        static UMAuthListener handedIn;

        @Implementation
        protected void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
            // Only storing the listener means no SDK work runs, and the test decides how the
            // sign-in ends.
            handedIn = listener;
        }
    }

    /** Taps WeChat sign-in, then answers the listener the tap handed in with the account's unionid. */
    private static void weChatAgrees(LoginActivity login, String unionid) {
        WeChat.handedIn = null;
        login.findViewById(R.id.iv_wx1).performClick();
        // If the tap never reached getPlatformInfo, handedIn is still null here and the test fails
        // with a NullPointerException.
        WeChat.handedIn.onComplete(SHARE_MEDIA.WEIXIN, 2, Collections.singletonMap("unionid", unionid));
    }

    /**
     * Robolectric can shadow UMShareAPI only if the umeng package is instrumented, hence
     * instrumentedPackages.
     */
    @Test
    @Config(shadows = WeChat.class, instrumentedPackages = "com.umeng.socialize")
    public void weChatSignInOfABoundAccountSignsInAndOfANewOneAsksToBindAPhone() {
        State.User u = Backend.state().addUser("13800000015", "abc12345", null);
        // platformId 1 with the unionid as id is the binding a WeChat sign-in looks up. It is the
        // same id field that weChatAccountBindsAPhoneWithItsCode checks after binding.
        JsonObject binding = new JsonObject();
        binding.addProperty("platformId", "1");
        binding.addProperty("id", "unionid-15");
        Backend.state().list("thirdPartyBindings", u.uid).add(binding);
        LoginActivity login = openLogin();
        weChatAgrees(login, "unionid-15");
        waitUntil("login finished", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(u.uid, SESSION.getInstance().getUid());
        assertEquals(u.sid, Phone.userInfo().getString("sid", ""));

        // Signed out between the two halves, so the second sign-in is judged from an empty
        // session.
        Phone.signedOut();
        LoginActivity other = openLogin();
        weChatAgrees(other, "unionid-16");
        Intent bind = waitForStarted(other);
        assertEquals(LoginWx.class.getName(), bind.getComponent().getClassName());
        // The binding screen receives the platform and the unionid as extras so it can record the
        // binding once a phone is verified.
        assertEquals("1", bind.getStringExtra("platformId"));
        assertEquals("unionid-16", bind.getStringExtra("id"));
        assertEquals("", SESSION.getInstance().getUid());
    }

    /** LoginWx as LoginActivity opens it for a WeChat account no phone is bound to yet (platformId 1, the unionid). */
    @Test
    public void weChatAccountBindsAPhoneWithItsCode() {
        LoginWx bind = Robolectric.buildActivity(LoginWx.class, new Intent(RuntimeEnvironment.getApplication(), LoginWx.class)
                .putExtra("platformId", "1").putExtra("id", "unionid-14")).setup().get();
        type(bind, R.id.Layout_EditText_WithDelete_etContent, "13800000014");
        bind.findViewById(R.id.tv_phone3).performClick();
        waitForToast("验证码已发送");
        type(bind, R.id.et_password, Backend.lastCode("13800000014"));
        bind.findViewById(R.id.btn_lo).performClick();
        waitForToast("登录成功");
        State.User u = Backend.state().userByPhone("13800000014");
        assertEquals(u.uid, SESSION.getInstance().getUid());
        assertEquals(u.sid, Phone.userInfo().getString("sid", ""));
        assertTrue(shadowOf(bind).getResultIntent().getBooleanExtra("login", false));
        // The phone's first binding record carries the unionid handed to LoginWx.
        assertEquals("unionid-14", Backend.state().list("thirdPartyBindings", u.uid).get(0).get("id").getAsString());
    }

    @Test
    public void forgotPasswordOpensTheMemberPage() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_notPass).performClick();
        Intent page = waitForStarted(login);
        assertEquals(WebViewActivity1.class.getName(), page.getComponent().getClassName());
        WebViewActivity1 web = Robolectric.buildActivity(WebViewActivity1.class, page).setup().get();
        WebView view = web.findViewById(R.id.webview_webView);
        // Only the last loaded URL is checked; Robolectric's WebView records the URL without
        // fetching the page.
        assertEquals("https://image.example/vue_member/index.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void agreementAndPrivacyLinksShowTheirTexts() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_xieyi).performClick();
        XieYiActivity agreement = Robolectric.buildActivity(XieYiActivity.class, waitForStarted(login)).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.xieyi).getVisibility());
        assertTrue(((TextView) agreement.findViewById(R.id.xieyi)).getText().length() > 0);

        login.findViewById(R.id.tv_xieyi1).performClick();
        Intent toPrivacy = waitForStarted(login);
        XieYiActivity privacy = Robolectric.buildActivity(XieYiActivity.class, toPrivacy).setup().get();
        // The privacy page's title is the XIEYI extra's text, and that page uses its other layout:
        // xieyi is gone and ll_xieyi is visible.
        assertEquals(toPrivacy.getStringExtra("XIEYI"), ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(toPrivacy.getStringExtra("XIEYI").endsWith("隐私协议"));
        assertEquals(View.GONE, privacy.findViewById(R.id.xieyi).getVisibility());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.ll_xieyi).getVisibility());
        assertTrue(((TextView) privacy.findViewById(R.id.xieyi1)).getText().length() > 0);
    }

    @Test
    public void helpOffersToCallCustomerService() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_help).performClick();
        // The help dialog's customer-service item starts the dialer with ACTION_DIAL, which shows
        // the number without placing a call.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_custmer).performClick();
        Intent dial = waitForStarted(login);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:00000000000", dial.getDataString());
    }
}
