/*
 * Sends swipe gestures to an activity's decor view under Robolectric and checks which screens
 * finish. dragFromLeftEdge presses at x=1, sends one event per given x, 200 ms apart, and makes
 * the last one the release. It then runs the main looper. The test checks three cases on the
 * find-password and main screens: a drag pulled back to a short distance, a long drag, and the
 * same long drag on the main screen.
 */
package com.mivolio.lbz.common.base.swipeback;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.ui.activity.sign.FindPwdActivity;
import com.mivolio.lbz.ui.activity.sign.SignInActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A drag from the left edge slides a screen away and finishes it; the launcher turns it off.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeBackLayoutTest {

    private static void dragFromLeftEdge(Activity activity, float... xs) {
        View decor = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // The press lands at x=1, at the very left edge. Every later event keeps y=300, so events
        // differ only in x and time.
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 300, 0));
        for (int i = 0; i < xs.length; i++) {
            // The last x becomes the release. For 40, 200, 300, 300 that gives moves at 40, 200
            // and 300 and a release at 300, at 200, 400, 600 and 800 ms.
            int action = i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 200 * (i + 1), action, xs[i], 300, 0));
        }
        // Idling the looper for one second lets posted work, such as a settle scroll, run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aDragFromTheLeftEdgeFinishesTheScreen() {
        SignInActivityTest.signedOut();
        Activity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        // This drag reaches 200 but is released at 100, so the screen must stay.
        dragFromLeftEdge(find, 40, 200, 100, 100);
        assertFalse(find.isFinishing());
        // Released at 300, the same screen must finish.
        dragFromLeftEdge(find, 40, 200, 300, 300);
        assertTrue(find.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dragFromLeftEdge(main, 40, 200, 300, 300);
        assertFalse(main.isFinishing());
    }
}
