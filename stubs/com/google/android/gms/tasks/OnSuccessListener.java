package com.google.android.gms.tasks;

/** Stand-in for Play services tasks: called with a task's result. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
