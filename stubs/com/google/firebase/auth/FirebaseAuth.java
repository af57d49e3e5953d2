package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Auth (a Google sign-in service that can't be had here): email accounts
 * kept in memory for the process; sign-in, sign-up and the password-reset mail (only for a known
 * account) answer as the service does.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    public String currentUser;
    public String lastResetMailTo;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Answers a Task of the email, where Firebase Auth answers an AuthResult.
     */
    public synchronized Task<String> signInWithEmailAndPassword(String email, String password) {
        String known = passwords.get(email);
        if (known == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record for " + email));
        }
        if (!known.equals(password)) {
            return Tasks.forException(new FirebaseAuthException("The password is invalid"));
        }
        currentUser = email;
        return Tasks.forResult(email);
    }

    /**
     * Takes any password and any email form, where Firebase Auth refuses passwords under six
     * characters and malformed emails.
     */
    public synchronized Task<String> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("The email address is already in use"));
        }
        passwords.put(email, password);
        currentUser = email;
        return Tasks.forResult(email);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!passwords.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record for " + email));
        }
        lastResetMailTo = email;
        return Tasks.forResult(null);
    }
}
