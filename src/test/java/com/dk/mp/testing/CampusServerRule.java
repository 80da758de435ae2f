package com.dk.mp.testing;

import campus.CampusServer;

import java.util.Map;

import org.junit.rules.ExternalResource;

/** Starts the campus server stand-in on the port of the app's rootUrl before each test and stops it after. */
public class CampusServerRule extends ExternalResource {
    public final CampusServer server = new CampusServer(18080);

    @Override
    protected void before() throws Throwable {
        server.start();
    }

    @Override
    protected void after() {
        awaitAppThreads();
        server.stop();
    }

    /**
     * Lets the app's worker threads finish (5 s at most), so that what they post to the main looper stays in this
     * test instead of landing in the start of the next one.
     */
    private static void awaitAppThreads() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && appThreadRunning()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static boolean appThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // a thread idling in its own Looper.loop() has nothing left to hand on
            if (thread.getKey() == Thread.currentThread() || thread.getValue().length > 0
                    && thread.getValue()[0].getClassName().equals("java.lang.Object")
                    && java.util.Arrays.toString(thread.getValue()).contains("MessageQueue.nativePollOnce")) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("com.dk.") || frame.getClassName().startsWith("com.easemob.")) {
                    return true;
                }
            }
        }
        return false;
    }
}
