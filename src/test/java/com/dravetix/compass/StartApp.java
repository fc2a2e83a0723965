/*
 * Launches the app's launcher activity under Robolectric, prints every visible non-empty text on
 * its screen, and saves the window as a PNG. The activity class comes from the launcher intent's
 * component, not from a fixed name. The recursive printTexts walk and the drawing both run only
 * after the main looper is idled, so posted layout and data work has already happened.
 */
package com.dravetix.compass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the app by its launcher intent under Robolectric, prints the texts
 * on screen and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name the launcher intent resolves to. asSubclass makes the
        // test fail at this point if that class is not an Activity.
        try (ActivityController<Activity> c = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)) {
            Activity activity = c.setup().get();
            // Runs the tasks the activity posted while it started, so the decor view has its final
            // texts and size before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // The bitmap takes its size from the decor view, which needs a laid-out window with a
            // non-zero width and height.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/main.png");
            // mkdirs creates target/screenshots when it is missing, because FileOutputStream does
            // not create parent directories.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // compress returns false when the PNG cannot be written, and the assertion turns
                // that into a test failure.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        }
    }

    /**
     * Walks the view tree depth first. An invisible or fully clipped view ends the walk for its
     * whole subtree, so the texts of hidden children are never printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
