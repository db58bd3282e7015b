/*
 * Checks where ActivityUtil.runTaskOnUIThread runs a task started on a background thread: on the
 * main looper's thread while a current activity is set, and elsewhere when it is null. The first
 * test also checks ShowToast and getCurrentActivity. runFromBackground starts the thread, waits
 * for it to end, runs the main looper, and then waits for the task. ActivityUtil keeps the current
 * activity in its shared instance, so each test sets it itself.
 */
package com.lanrevo.sdk.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilTest {
    /** Runs a task from a background thread and tells which thread it ran on. */
    private static Thread runFromBackground() throws InterruptedException {
        final AtomicReference<Thread> ranOn = new AtomicReference<>();
        final CountDownLatch ran = new CountDownLatch(1);
        Thread thread = new Thread(() -> ActivityUtil.runTaskOnUIThread(() -> {
            ranOn.set(Thread.currentThread());
            ran.countDown();
        }));
        thread.start();
        thread.join();
        // A task posted to the main looper runs only when the looper is idled here; without this
        // the await below would time out.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        return ranOn.get();
    }

    @Test
    public void tasksRunOnTheUiThreadOfTheCurrentActivityAndToastsShow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.getInstance().setCurrentActivity(activity);

        assertSame(Looper.getMainLooper().getThread(), runFromBackground());
        ActivityUtil.getInstance().ShowToast("Level cleared");
        assertEquals("Level cleared", ShadowToast.getTextOfLatestToast());
        assertSame(activity, ActivityUtil.getInstance().getCurrentActivity());
    }

    @Test
    public void withoutAnActivityATaskRunsOnItsOwnThread() throws Exception {
        ActivityUtil.getInstance().setCurrentActivity(null);

        // Shows only that the task did not run on the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), runFromBackground());
    }
}
