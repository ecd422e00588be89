/*
 * Starts the stub server on the port from the "port" system property (8080 if unset), points the
 * app's server setting at it, and launches whatever activity the package manager reports as the
 * launcher, under Robolectric with native graphics. It then prints every visible non-empty text in
 * the window, renders the view tree into a 1080×1920 bitmap, writes it as a PNG and stops the
 * server.
 */
package com.misalor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StubServer;

/**
 * Starts the app the way its host does: the server replacement, then the launcher activity under
 * Robolectric; prints the texts the screen shows and saves a screenshot to target/start.png.
 * Not a test (mvn test doesn't run it): README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 8080));
        // Set before the activity is built, so requests made while it is set up already go to this
        // server.
        System.setProperty("qiangwei.server", "http://127.0.0.1:" + server.port());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent the manifest yields, so it follows whichever
        // activity is declared as launcher; asSubclass throws at once if that class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + cls.getName() + ", server at http://127.0.0.1:" + server.port());
        printTexts(root);
        // An explicit measure and layout at exactly the bitmap's size makes the tree fill the
        // 1080×1920 picture it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there; try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped with all its children, so text inside a
        // hidden container is never printed even when the text view itself is visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
