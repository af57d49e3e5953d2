/*
 * Runs the AppSession test class through JUnitCore as a plain program, prints any failure traces
 * and a one-line result, and exits 0 on success or 1 on failure.
 */
package com.quataro.face;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app on the Robolectric host outside surefire: java -cp TEST_CLASSPATH com.quataro.face.StartApp [outDir]. */
public final class StartApp {
    public static void main(String[] args) {
        // A value given on the command line wins; otherwise preinstrumented jars are turned off.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0) {
            // The optional output directory reaches AppSession through the startOut system
            // property.
            System.setProperty("startOut", args[0]);
        }
        Result r = new JUnitCore().run(AppSession.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("[start] " + (r.wasSuccessful() ? "app ran" : "app FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
