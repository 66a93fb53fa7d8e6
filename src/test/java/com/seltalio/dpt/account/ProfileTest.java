/*
 * Checks the profile pages against the stub backend, with 13400000019 signed in before each test.
 * The tests open UserCenterActivity or UserInfoActivity and wait until the name field matches the
 * user's nickName, which marks the profile as loaded. They then edit and save, upload an avatar
 * through a faked camera result, try a name with markup, or change the bound phone in
 * ReplacePhoneActivity's two code steps. Outcomes are read from the activity's finish and result,
 * the backend's stored profile list and User record, and SESSION plus the userInfo prefs.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltalio.dpt.R;
import com.seltalio.dpt.newpackage.activity.UserCenterActivity;
import com.seltalio.dpt.newpackage.activity.ReplacePhoneActivity;
import com.seltalio.dpt.newpackage.activity.UserInfoActivity;
import com.seltalio.dpt.bean.SESSION;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import stub.backend.Backend;
import stub.backend.State;

/** The profile page loads the owner's data and saves changes; change the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The user made in setup; the backend updates this record, so its phone, sid and icon are read
     * after the flows to see what changed.
     */
    private State.User user;

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Before
    public void signedIn() {
        Backend.reset();
        Phone.signedOut();
        // The backend is reset first so the number is free when Phone.signedIn adds it.
        user = Phone.signedIn("13400000019");
    }

    @Test
    public void viewAndEditTheProfile() {
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)).setup().get();
        // The centre shows the bound number in full, unlike the masked form on the replace screen.
        assertEquals("13400000019", ((TextView) centre.findViewById(R.id.tv_replace_phone)).getText().toString());
        centre.findViewById(R.id.tv_user_info).performClick();
        // The intent the centre started is reused to build UserInfoActivity, and again later to
        // reopen it, so the page gets whatever extras the centre set.
        Intent infoIntent = waitForStarted(centre);
        assertEquals(UserInfoActivity.class.getName(), infoIntent.getComponent().getClassName());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, infoIntent).setup().get();
        TextView name = info.findViewById(R.id.et_name);
        // The name is filled after an asynchronous load, so the test polls until it equals the
        // nickname the backend holds instead of reading it right after setup.
        waitUntil("profile loaded", () -> user.nickName.equals(name.getText().toString()));

        type(info, R.id.et_name, "老王修车");
        ((RadioButton) info.findViewById(R.id.rb_woman)).setChecked(true);
        type(info, R.id.et_career, "货车司机");
        type(info, R.id.et_signature, "安全第一");
        info.findViewById(R.id.tv_save).performClick();

        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // get(0): the saved record is expected to be the first entry in the backend's profile list
        // for this uid.
        JsonObject saved = Backend.state().list("profile", user.uid).get(0);
        assertEquals("老王修车", saved.get("nickName").getAsString());
        // Checking the woman button must be sent as gender "1".
        assertEquals("1", saved.get("gender").getAsString());
        assertEquals("货车司机", saved.get("profession").getAsString());
        assertEquals("安全第一", saved.get("personalizedSignature").getAsString());

        // opened again, the page shows what was saved
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class, infoIntent).setup().get();
        waitUntil("saved profile shown", () -> "老王修车".equals(((TextView) again.findViewById(R.id.et_name)).getText().toString()));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_woman)).isChecked());
        assertEquals("安全第一", ((TextView) again.findViewById(R.id.et_signature)).getText().toString());
    }

    @Test
    public void anAvatarPhotoIsUploadedAndSaved() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        waitUntil("profile loaded", () -> user.nickName.equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        info.findViewById(R.id.iv_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // 拍照
        // The first dialog item must start the image-capture intent for a result; the test then
        // plays the camera app itself.
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes the photo where the screen asked, then answers OK
        File shot = ReflectionHelpers.getField(info, "mPicture");
        try (OutputStream o = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // headUrl stays null until the upload answer arrives, so it serves as the completion
        // signal.
        waitUntil("avatar uploaded", () -> ReflectionHelpers.getField(info, "headUrl") != null);
        String url = ReflectionHelpers.getField(info, "headUrl");
        assertTrue(url, url.contains("/standin/img/images-upload-"));
        try (InputStream served = new URL(url).openStream()) {   // the photo taken, not a seed picture's 120x120 square
            assertEquals(40, BitmapFactory.decodeStream(served).getWidth());
        }

        info.findViewById(R.id.tv_save).performClick();
        waitForToast("保存成功");
        // The one URL must reach three places: the userIcon result extra, the backend's profile
        // record under image, and the user's icon.
        assertEquals(url, shadowOf(info).getResultIntent().getStringExtra("userIcon"));
        assertEquals(url, Backend.state().list("profile", user.uid).get(0).get("image").getAsString());
        assertEquals(url, user.icon);
    }

    @Test
    public void specialCharactersAreRefusedOnThePhone() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        waitUntil("profile loaded", () -> user.nickName.equals(((TextView) info.findViewById(R.id.et_name)).getText().toString()));
        type(info, R.id.et_name, "<b>王</b>");
        info.findViewById(R.id.tv_save).performClick();
        // The save toast still appears, yet the stored nickName must stay the original;
        // showedToast searches every toast shown, not only the latest.
        waitForToast("保存成功");
        assertTrue(ShadowToast.showedToast("不能输入特殊字符！"));
        assertTrue(Backend.state().list("profile", user.uid).get(0).get("nickName").getAsString().equals(user.nickName));
    }

    /** RxView.clicks(..).throttleFirst(1, SECONDS) on the page's buttons: a second tap needs a second to pass. */
    private static void pause() {
        // 1100 ms leaves 100 ms of margin over the one-second throttle window.
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    @Test
    public void changeTheBoundPhoneWithCodesToTheOldAndTheNewPhone() {
        // Kept because a successful phone change must give the user a new sid, checked at the end.
        String oldSid = user.sid;
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)).setup().get();
        centre.findViewById(R.id.rl_replace_phone).performClick();
        Intent replaceIntent = waitForStarted(centre);
        assertEquals(ReplacePhoneActivity.class.getName(), replaceIntent.getComponent().getClassName());
        ReplacePhoneActivity replace = Robolectric.buildActivity(ReplacePhoneActivity.class, replaceIntent).setup().get();
        // The current number is masked, keeping its first three and last four digits.
        assertEquals("134****0019", ((TextView) replace.findViewById(R.id.et_phone)).getText().toString());

        // step 1: the code sent to the phone bound now
        replace.findViewById(R.id.btn_send_code).performClick();
        waitForToast("验证码已发送到你的手机，请注意查收");
        type(replace, R.id.et_code, Backend.lastCode("13400000019"));
        replace.findViewById(R.id.btn_submit).performClick();
        // Step two is recognised by the phone field's hint changing; the submit button's new text
        // is checked next.
        waitUntil("second step", () -> "请输入新手机号".equals(String.valueOf(((TextView) replace.findViewById(R.id.et_phone)).getHint())));
        assertEquals("确定", ((TextView) replace.findViewById(R.id.btn_submit)).getText().toString());

        // step 2: the new phone and its code
        assertTrue(replace.findViewById(R.id.btn_send_code).isEnabled());
        type(replace, R.id.et_phone, "13400000020");
        // The send button was last tapped in step 1, and the throttle could drop a second tap
        // within a second.
        pause();
        replace.findViewById(R.id.btn_send_code).performClick();
        // A toast wait would return at once here, because the same send text is already the latest
        // toast, so the test polls for the backend's code to the new number instead.
        waitUntil("code to the new phone", () -> Backend.lastCode("13400000020") != null);
        type(replace, R.id.et_code, Backend.lastCode("13400000020"));
        // Submit was also tapped in step 1, so it needs the throttle window to pass too.
        pause();
        replace.findViewById(R.id.btn_submit).performClick();

        waitForToast("修改成功");
        assertTrue(replace.isFinishing());
        // The backend record now holds the new number and a new sid, and the app must have copied
        // that sid into SESSION and the prefs.
        assertEquals("13400000020", user.phone);
        assertEquals(user.uid, SESSION.getInstance().getUid());
        assertEquals(user.sid, SESSION.getInstance().getSid());
        assertTrue(!oldSid.equals(user.sid));
        assertEquals("13400000020", Phone.userInfo().getString("phoneNumber", ""));
        assertEquals(user.sid, Phone.userInfo().getString("sid", ""));
    }
}
