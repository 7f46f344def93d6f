/*
 * Starts the app from its launcher intent under Robolectric, then keeps idling the main looper and
 * starting each activity the app asks for. It stops once three seconds pass with no new start. The
 * last activity reached is reported: its shown texts go to standard output and its decor view is
 * drawn into a bitmap saved as a PNG file. launch turns each intent into a set-up activity of the
 * class its component names.
 */
package com.alterel.echat;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start (see README): runs the app from its launcher entry against the replacement server,
 * follows the screens it routes to, then prints the screen it reaches and writes a PNG of it
 * (target/start.png, or the file named by -Dstart.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launcher);
        Activity screen = launch(launcher);
        // quietSince resets on every new start, so the loop ends only after 3000 ms with no start.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            // The condition always holds, so waitFor idles the main looper once and returns at
            // once, without sleeping.
            Host.waitFor("the app", () -> true);
            Intent next = Host.nextStarted();
            if (next != null) {
                screen = launch(next);
                quietSince = System.currentTimeMillis();
            }
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : Host.texts(screen)) {
            System.out.println("  " + text);
        }
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the qualifiers in the
        // class's Config.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode, drawing puts real pixels into the bitmap.
        decor.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static Activity launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            // A class that cannot be loaded fails the run as an AssertionError, and asSubclass
            // throws if the class is not an Activity.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup drives the activity through create, start and resume, and makes it visible, before
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
