/*
 * Walks the app's screens in start order under Robolectric. Each activity is built through its
 * lifecycle and its main looper drained. Its decor view is then drawn into a bitmap and saved as a
 * PNG. The intent it started, if any, builds the next activity, and the walk ends at the first
 * activity that starts nothing.
 */
package com.alrelix.cube2d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alrelix.cube2d.user.IntroPageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, played by Robolectric: launches the launcher activity on a phone-sized screen,
 * writes what the screen shows to target/screen-N-Name.png, and does the same for each activity
 * that one starts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(IntroPageActivity.class).setup().get();
        // n numbers the files from 1, so the launcher's screen is written as screen-1.
        for (int n = 1; activity != null; n++) {
            // Runs the posted layout and handler work first, so the picture shows the settled
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; createBitmap throws if that width
            // or height is zero.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative, and FileOutputStream fails unless a target folder already
            // exists in the working directory.
            File file = new File("target", "screen-" + n + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + file.getAbsolutePath());
            // Only one started intent is followed per screen; any other start the activity made is
            // left behind with it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next activity is built with the started intent itself, so it sees the same
            // extras.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }
}
