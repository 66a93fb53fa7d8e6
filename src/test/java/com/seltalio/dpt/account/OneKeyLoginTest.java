/*
 * Exercises LogininActivity's fallback from one-key sign-in to sign-in by SMS code against the
 * stub backend, starting signed out. The shared helper grants the phone-state permission and waits
 * for the one-key attempt's error toast and closed waiting dialog. It then types the phone,
 * requests a code, reads the code back from Backend.lastCode and submits. One test uses a
 * registered number and checks the session uid and the result extra. The other uses an unknown
 * number and checks that the backend created a user whose uid and sid the session now holds.
 */
package com.seltalio.dpt.account;

import static com.seltalio.dpt.account.Phone.type;
import static com.seltalio.dpt.account.Phone.waitForToast;
import static com.seltalio.dpt.account.Phone.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.seltalio.dpt.R;
import com.seltalio.dpt.bean.SESSION;
import com.seltalio.dpt.ui.activity.LogininActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Backend;
import stub.backend.State;

/** LogininActivity (started by Android; nothing in the app starts it): one-key sign-in, then the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedOut() {
        Backend.reset();
        Phone.signedOut();
    }

    /** The screen after its one-key sign-in gave up, signed in with the SMS code texted to the phone. */
    private static LogininActivity signInBySmsCode(String phone) {
        // Granted before buildActivity(...).setup(), since the activity is created and set up
        // inside that call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LogininActivity login = Robolectric.buildActivity(LogininActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogininActivity.class)).setup().get();

        // The app's pair ships empty: the helper says so, and the waiting dialog closes.
        waitForToast("AppId为空");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(login, R.id.login_name, phone);
        login.findViewById(R.id.btn_send_code).performClick();
        waitForToast("验证码已发送到你的手机，请注意查收");
        // The code is read only after the send toast appeared; it comes from the backend's record
        // of the last code sent to this number.
        type(login, R.id.login_code, Backend.lastCode(phone));
        login.findViewById(R.id.login_login).performClick();
        // Finishing is taken as the sign that sign-in completed; otherwise waitUntil fails after
        // about five seconds.
        waitUntil("signed in", login::isFinishing);
        return login;
    }

    @Test
    public void oneKeySignInThatDoesNotCompleteLeavesTheSmsCodeSignIn() {
        State.User u = Backend.state().addUser("13800000021", "abc12345", null);
        LogininActivity login = signInBySmsCode("13800000021");
        assertEquals(u.uid, SESSION.getInstance().getUid());
        // The result intent must carry login=true; the default false makes a missing extra fail.
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("login", false));
    }

    @Test
    public void aNewNumberSignedInByItsSmsCodeGetsAnAccount() {
        signInBySmsCode("13800000022");
        State.User u = Backend.state().userByPhone("13800000022");
        assertEquals(u.uid, SESSION.getInstance().getUid());
        assertEquals(u.sid, SESSION.getInstance().getSid());
    }
}
