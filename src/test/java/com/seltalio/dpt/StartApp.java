/*
 * A Robolectric run of the start sequence that leaves output for a person to inspect instead of
 * asserting anything. The backend runs once for the class, and the app is marked as already run.
 * The splash is built, and the main looper is pumped until the splash starts another activity.
 * That activity is built from the captured intent and the agreement dialog is accepted. After a
 * wait for the home screen's data, the window is laid out again, every visible text is printed and
 * a PNG screenshot is written.
 */
package com.seltalio.dpt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltalio.dpt.newpackage.activity.NewMainActivity;
import com.seltalio.dpt.ui.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;

/**
 * The start command (README): the backend stand-in runs, the app starts at SplashActivity and is followed to the main
 * screen; the texts shown are printed and a screenshot is saved to target/start-screen.png.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startBackend() { Backend.start(); }

    @AfterClass
    public static void stopBackend() { Backend.stop(); }

    @Test
    public void start() throws Exception {
        // With isFirstRun false the splash goes to the main screen instead of the guide, as
        // StartTest's later-run test checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 500 rounds of idling plus a 10 ms sleep give the splash about five seconds to
        // start the next activity.
        for (int i = 0; i < 500 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(10);
        }
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        // The first start asks to accept the user agreement.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_s).performClick();
        for (int i = 0; i < 300; i++) { // let the home screen's requests to the stand-in come back
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        View root = main.getWindow().getDecorView();
        // The decor view is measured and laid out again at its current size, so views changed by
        // late responses have settled bounds before they are read and drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + main.getClass().getSimpleName() + " shows:");
        for (String t : texts) System.out.println("  " + t);
        // With GraphicsMode NATIVE, draw produces real pixels in this ARGB_8888 bitmap. PNG is
        // lossless, so the quality argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and skips a whole subtree whose root is not VISIBLE. It collects
     * non-empty TextView texts in child order. Buttons and edit fields are included because they
     * extend TextView.
     */
    private static void collectTexts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
