/*
 * Runs a single JUnit test through JUnitCore so the app starts inside Robolectric from a plain
 * main method. The chosen activity name reaches the test through a system property. The test
 * follows each activity that finishes to the intent it started next, then reports on the final
 * screen. The process exit code shows whether the run succeeded.
 */
package com.gartevio.mgabalaangalawiton;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host: the manifest's launcher activity, MainActivity, or
 * the activity named as the first argument (such as Home2). The main looper runs until no activity
 * hands over to another; the texts of the screen it lands on are printed and the screen is drawn
 * to target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    public static void main(String[] args) {
        // Set before runClasses so it is already in place when the Robolectric runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // A JUnit test takes no arguments, so the name is passed to start through this property.
        System.setProperty("app.start", args.length > 0 ? args[0] : "MainActivity");
        Result result = JUnitCore.runClasses(AppStarter.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("app.start", "MainActivity");
        // Names are relative to this package, so "Home2" becomes
        // com.gartevio.mgabalaangalawiton.Home2.
        String app = AppStarter.class.getPackage().getName();
        Intent intent = new Intent().setClassName(app, app + "." + name);
        Activity activity = null;
        while (intent != null) {
            // An unknown name throws ClassNotFoundException, and a class that is not an Activity
            // fails in asSubclass.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and becoming visible, so its
            // views are laid out before they are drawn.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advances the main looper's clock two seconds, so work posted with delays up to that
            // long runs and can finish the activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Only a finishing activity is followed. One that starts another without finishing
            // ends the loop, and two activities that start each other in turn would keep it going
            // forever.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // The width and height come from the layout done during setup; a zero size makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = "target/" + activity.getClass().getSimpleName() + ".png";
        // The target directory must already exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    /**
     * Walks the tree depth first. isShown is false when the view or any ancestor is hidden, so
     * whole hidden subtrees are skipped and empty texts are not printed.
     */
    static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
