package com.google.android.gms.tasks;

/** Stand-in for Google Play services tasks: called when a task ends. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
