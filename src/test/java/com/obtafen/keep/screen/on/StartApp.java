/*
 * Runs one startup for a manual look rather than as a check. It asserts nothing, so it fails only
 * when startup throws or the screenshot cannot be written.
 */
package com.obtafen.keep.screen.on;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host, as Android would: builds main, creates the starter service that main
 * asked for and runs the main looper. Prints the app's log and saves the screen to target/screen.png.
 * Not part of the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends Robolectric's log to standard output so the app's log lines show in the console.
        ShadowLog.stream = System.out;
        // the device's screen timeout: one minute
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_off_timeout", 60000);
        // setup runs create, start and resume before the starter exists; the next line creates the
        // starter from the intent main sent.
        main m = Robolectric.buildActivity(main.class).setup().get();
        Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // Drains posted work so the screen drawn below shows startup finished.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        View screen = m.getWindow().getDecorView();
        // Sized from the decor view as laid out; a zero width or height would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The target folder must already exist, as it does after a Maven build, because
        // FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
