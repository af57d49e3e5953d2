package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's app registry (a Google service that can't be had here). */
public class FirebaseApp {
    private static FirebaseApp instance;

    /**
     * The context is ignored and no options are read, unlike Firebase.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
