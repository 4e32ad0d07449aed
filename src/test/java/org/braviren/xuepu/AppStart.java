/*
 * Walks the app's start as a user sees it and records each screen: build the splash, accept the
 * privacy dialog if one shows, advance the main looper's clock so the splash hands over, then
 * build whichever activity it started and let that activity's work run. At each stage show lays
 * the tree out at a fixed 480 by 800 pixels, prints every visible non-empty text depth first, and
 * writes the drawing to a PNG. The privacy click has to come before the clock is advanced, because
 * the handover is read from the splash's next started activity afterwards.
 */
package org.braviren.xuepu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.braviren.xuepu.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): the manifest's launcher under Robolectric against a running API server
 * stand-in (-Dxuepu.api), through to the main screen; prints each screen's activity and visible
 * texts and saves a PNG of each under target/screens. No test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen, "1-splash");
        // getLatestDialog gives null when the splash showed no dialog, so the null check lets the
        // walk go straight on to the timed handover.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            show(privacy.getWindow().getDecorView(), "2-privacy", "YinsiDialog");
            privacy.findViewById(R.id.dialog_yinsi_agree_tv).performClick();
        }
        // Six seconds of virtual time run any delayed handover the splash posted. Without it there
        // is no started intent, and next.getComponent would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(screen).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(cls, next).setup().get();
        // Fifty rounds of a real 20 ms sleep and an idle, about one second, give background
        // answers time to arrive and their posted callbacks time to run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(main, "3-main");
    }

    private static void show(Activity activity, String name) throws Exception {
        show(activity.getWindow().getDecorView(), name, activity.getClass().getName());
    }

    private static void show(View root, String name, String title) throws Exception {
        // Measuring and laying out by hand gives the tree a size even though no visible window
        // sizes it; an unlaid tree draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + title + "\n" + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Edit fields and
        // buttons are TextViews too, so their texts are collected as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
