/*
 * Launches the app under Robolectric on a 360x640 dp xhdpi screen with native graphics, starting
 * the test backend first so MainActivity's startup requests get answers. After TestServer.await
 * has let those requests and their callbacks finish, it prints every shown, non-empty text in the
 * view tree. It then draws the decor view into a bitmap and saves it as a PNG under
 * target/screenshots.
 */
package com.mivolio.lbz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the backend stand-in, then MainActivity as the launcher opens it; prints the
 * texts on screen and writes target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        // The server starts and its address is set before the activity is built, so startup
        // requests go to it.
        System.out.println("backend stand-in: " + TestServer.start());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this wait the texts and screenshot would show the screen before any server data
        // arrived.
        TestServer.await();
        View root = activity.getWindow().getDecorView();
        print(root);
        // The decor view has a size because setup laid it out; createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
