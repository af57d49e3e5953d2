package com.google.firebase.auth;

/** Stand-in for Firebase Auth: no account has that email. */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String message) {
        super(message);
    }
}
