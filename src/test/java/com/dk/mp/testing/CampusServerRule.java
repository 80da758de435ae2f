/*
 * Wraps the local CampusServer on port 18080 as a JUnit rule, so every test that declares it
 * starts with a running server; after the test, the rule waits for app threads and then stops the
 * server.
 */
package com.dk.mp.testing;

import campus.CampusServer;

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
        // what the app's workers post to the main looper stays in this test, not in the start of the next one
        Loop.awaitAppThreads(5000);
        // Stopped only after the wait, so app work still running at the end of a test can still
        // reach the server.
        server.stop();
    }
}
