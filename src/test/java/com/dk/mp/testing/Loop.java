/*
 * Keeps tests in step with the app's background threads. awaitAppThreads polls every thread's
 * stack for app frames, and until and settle combine that wait with idling Robolectric's main
 * looper, so work the threads posted back gets run. until repeats this until its condition holds
 * or 10 s pass. CampusServerRule calls awaitAppThreads on its own at the end of each test.
 */
package com.dk.mp.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, for code that works on threads and posts back. */
public final class Loop {
    private Loop() {
    }

    public static void until(BooleanSupplier condition) {
        // Each round can wait up to 1 s for app threads plus 10 ms of sleep, and the deadline is
        // checked only between rounds, so a failure can arrive a little after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // the app's workers change lists that the views show: let them finish before the views lay out
            awaitAppThreads(1000);
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the sleep fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        // Reached only when no round saw the condition hold before the deadline.
        fail("condition not reached in 10 s");
    }

    /** Lets the app's worker threads finish (10 s at most), then runs what they posted to the main looper. */
    public static void settle() {
        awaitAppThreads(10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, for the given time at most, until no thread other than this one runs the app's code. */
    static void awaitAppThreads(long millis) {
        // An interrupt ends the wait early, and threads still busy when the time runs out are left
        // running; either way the caller goes on.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && appThreadRunning()) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean appThreadRunning() {
        // Thread.getAllStackTraces takes a new snapshot of all live threads on each call, and
        // calls are 5 ms apart.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] frames = thread.getValue();
            // a thread idling in its own Looper.loop() has nothing left to hand on
            if (thread.getKey() == Thread.currentThread()
                    || Arrays.toString(frames).contains("MessageQueue.nativePollOnce")) {
                continue;
            }
            // a worker just started has no frames yet
            if (frames.length == 0 && thread.getKey().getName().startsWith("Thread-")
                    && thread.getKey().getState() == Thread.State.RUNNABLE) {
                return true;
            }
            for (StackTraceElement frame : frames) {
                // One frame from the com.dk. or com.easemob. packages anywhere in the stack, not
                // only at its top, marks the thread as running app code.
                if (frame.getClassName().startsWith("com.dk.") || frame.getClassName().startsWith("com.easemob.")) {
                    return true;
                }
            }
        }
        // No thread other than the caller was found running app code or just starting.
        return false;
    }
}
