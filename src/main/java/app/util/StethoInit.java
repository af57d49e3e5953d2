/*
 * Starts Stetho with default settings for the given application.
 */
package app.util;

import android.app.Application;

import com.facebook.stetho.Stetho;

public abstract class StethoInit {
    public static void addStethoInApp(Application app) {
        Stetho.initializeWithDefaults(app);
    }
}
