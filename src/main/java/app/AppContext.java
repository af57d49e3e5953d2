/*
 * Keeps the Application and a debug flag in static fields written by init; getApplication returns
 * null and isDebug returns false until init has run.
 */
package app;

import android.app.Application;

/** The process's application and build facts, set once by MyApplication.onCreate. */
public abstract class AppContext {
    private static Application instance;
    private static boolean debug;

    public static void init(Application app, boolean isDebug, String version, String ua) {
        instance = app;
        debug = isDebug;
    }

    public static Application getApplication() {
        return instance;
    }

    public static boolean isDebug() {
        return debug;
    }
}
