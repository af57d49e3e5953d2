package com.facebook.stetho;

import android.content.Context;

/** Stand-in for Stetho, a debugging bridge to desktop Chrome that has no host here. */
public class Stetho {
    /**
     * Does nothing; no inspector is started.
     */
    public static void initializeWithDefaults(Context context) {
    }
}
