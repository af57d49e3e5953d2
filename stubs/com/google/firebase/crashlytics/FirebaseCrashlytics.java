package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Crashlytics (a Google service): keeps keys, logs locally. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final Map<String, String> customKeys = new HashMap<>();
    public String userId;
    public boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        Log.d("Crashlytics", message);
    }

    /**
     * Only logs the throwable as a warning; nothing is recorded or sent, whatever
     * collectionEnabled holds.
     */
    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }
}
