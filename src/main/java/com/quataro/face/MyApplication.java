/*
 * Holds app-wide static state and startup work: onCreate stores the instance, installs Stetho and
 * initialises AppContext. Static methods track foreground state, set up Firebase analytics and
 * Crashlytics, and test device and user conditions. activityResume and activityPause flip
 * inForeground, and resuming also unsubscribes any live activeSubscription. initFireBase needs
 * instance to be set, so it must run after onCreate; until it runs, analytics is null.
 */
package com.quataro.face;

import app.AppContext;

import app.util.StethoInit;

import android.app.Application;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quataro.face.utils.UserPrefs;

import java.util.Locale;

import rx.Subscription;

public class MyApplication extends MultiDexApplication {
    public static FirebaseAnalytics analytics;

    public static MyApplication instance;
    public static Subscription activeSubscription;
    public static boolean inForeground;

    public static void activityPause() {
        inForeground = false;
    }

    public static void activityResume() {
        inForeground = true;
        if (activeSubscription != null && !activeSubscription.isUnsubscribed()) {
            activeSubscription.unsubscribe();
        }
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Lower-cases Build.MANUFACTURER with Locale.ROOT so the match ignores case and does not
     * depend on the device locale.
     */
    public static boolean isXiaomi() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("xiaomi");
    }

    public static void initFireBase() {
        FirebaseApp.initializeApp(getInstance());

        analytics = FirebaseAnalytics.getInstance(getInstance());

        // Crashlytics and analytics are both tagged with the stored branch id and BRANCH_NAME
        // (empty if unset), so those prefs should be filled in before this call.
        FirebaseCrashlytics.getInstance().setCustomKey("branch", UserPrefs.Companion.getBranchId());
        FirebaseCrashlytics.getInstance().setCustomKey("branch_name", UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));

        FirebaseCrashlytics.getInstance().setUserId(UserPrefs.Companion.getBranchId());

        analytics.setUserProperty("branch", UserPrefs.Companion.getBranchId());
        analytics.setUserProperty("branch_name", UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));
    }

    public static boolean isHuaweiTest() {
        // True only when the stored user mobile equals the fixed number string exactly.
        return UserPrefs.Companion.getUserMobile().equals("13000000000");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that getInstance returns non-null for everything that follows.
        instance = this;

        StethoInit.addStethoInApp(this);

        AppContext.init(this, false, "3.5.2", "sc_face");
    }
}
