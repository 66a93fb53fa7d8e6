/*
 * Registers accounts through RegisterActivity, reached from the login screen, with the backend
 * reset and nobody signed in before each test. fillAndSubmit types the phone, requests a code,
 * waits for the send toast, copies the code the backend recorded, types the password and submits.
 * Each test then checks one outcome: the account created and signed in, a duplicate number refused
 * with its first password kept, or a weak password refused before any account exists.
 */
package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.type;
import static com.seltalio.dpt.account.Phone.waitForStarted;
import static com.seltalio.dpt.account.Phone.waitForToast;
import static com.seltalio.dpt.account.Phone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.ui.activity.LoginActivity;
import com.seltalio.dpt.ui.activity.RegisterActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.Backend;
import stub.backend.State;

/** Register from the login screen with the SMS code the stand-in sent, then the automatic sign-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedOut() {
        Backend.reset();
        Phone.signedOut();
    }

    /** Login → 注册 (tv_reg) → RegisterActivity, as the app joins them. */
    private static RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // Reaching the screen by the real click also checks that login starts it; the started
        // intent is handed to the new activity.
        login.findViewById(R.id.tv_reg).performClick();
        Intent next = waitForStarted(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static void fillAndSubmit(RegisterActivity reg, String phone, String password) {
        // The phone goes in here, the SMS code into et_password1 and the password into
        // LayoutEditTextWithDeleteEtContent2.
        type(reg, R.id.LayoutEditTextWithDeleteEtContent1, phone);
        reg.findViewById(R.id.tv_phone2).performClick();
        waitForToast("验证码已发送");
        // Read only after the send toast, once the backend has recorded a code for this number.
        type(reg, R.id.et_password1, Backend.lastCode(phone));
        type(reg, R.id.LayoutEditTextWithDeleteEtContent2, password);
        reg.findViewById(R.id.btn_lo1).performClick();
    }

    @Test
    public void registerThenSignedInAutomatically() {
        RegisterActivity reg = openRegister();
        fillAndSubmit(reg, "13700000015", "car2025ok");

        waitForToast("登录成功");
        State.User u = Backend.state().userByPhone("13700000015");
        assertNotNull(u);
        // The backend keeps the password as typed, so a direct comparison shows which one was
        // stored.
        assertEquals("car2025ok", u.password);
        assertEquals(u.uid, SESSION.getInstance().getUid());
        assertEquals(u.sid, Phone.userInfo().getString("sid", ""));
        assertEquals("13700000015", Phone.userInfo().getString("phoneNumber", ""));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void registeringAPhoneTwiceIsRefused() {
        // Seeded with a different password so the check below can tell the first account was not
        // overwritten.
        Backend.state().addUser("13700000016", "first123", null);
        RegisterActivity reg = openRegister();
        fillAndSubmit(reg, "13700000016", "second123");

        waitForToast("该手机号已注册，请直接登录");
        assertEquals("first123", Backend.state().userByPhone("13700000016").password);
        // An empty uid shows no automatic sign-in followed the refusal.
        assertEquals("", SESSION.getInstance().getUid());
    }

    @Test
    public void aPasswordWithoutDigitsIsRefusedOnThePhone() {
        RegisterActivity reg = openRegister();
        type(reg, R.id.LayoutEditTextWithDeleteEtContent1, "13700000017");
        // No code is requested, since the password rule must refuse the form on the phone before
        // anything is sent.
        type(reg, R.id.et_password1, "123456");
        type(reg, R.id.LayoutEditTextWithDeleteEtContent2, "onlyletters");
        reg.findViewById(R.id.btn_lo1).performClick();
        waitForToast("密码必须是8-16位字母数字组合");
        // Polled so pending main-looper work runs before the backend is checked; it holds at once
        // if no request was made.
        waitUntil("no account made", () -> Backend.state().userByPhone("13700000017") == null);
    }
}
