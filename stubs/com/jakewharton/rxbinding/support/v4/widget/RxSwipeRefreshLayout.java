package com.jakewharton.rxbinding.support.v4.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * Stand-in for rxbinding's SwipeRefreshLayout binding (its served module is built on the old
 * support library), taking androidx's SwipeRefreshLayout: emits each pull-to-refresh of the view.
 */
public final class RxSwipeRefreshLayout {
    private RxSwipeRefreshLayout() {
    }

    public static Observable<Void> refreshes(final SwipeRefreshLayout view) {
        // Nothing checks for the main thread on subscribe, unlike rxbinding; the listener set here
        // replaces any earlier one.
        return Observable.create(subscriber -> {
            view.setOnRefreshListener(() -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            });
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.setOnRefreshListener(null);
                }
            });
        });
    }
}
