package com.privatra.collpoll;

import com.privatra.collpoll.stub.backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): starts the stand-in backend on 127.0.0.1, then the app's launcher activity under
 * Robolectric (LaunchApp), which writes a screenshot and the screen's visible text.
 */
public class Launch {
    public static void main(String[] args) throws Exception {
        BackendServer backend = BackendServer.start();
        System.setProperty("backend.url", backend.getBaseUrl());
        System.out.println("Stand-in backend at " + backend.getBaseUrl());
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        backend.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
