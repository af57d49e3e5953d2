package com.google.firebase.auth;

/** Stand-in for Firebase Auth: a refused sign-in request. */
public class FirebaseAuthException extends Exception {
    /**
     * Takes no error code, unlike Firebase's exception.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
