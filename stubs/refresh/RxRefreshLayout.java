package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for RxBinding's swipe-refresh binding (RxSwipeRefreshLayout.refreshes), which RxBinding 1
 * serves only for the old support-library widget: emits once per pull-to-refresh of an androidx
 * SwipeRefreshLayout.
 */
public final class RxRefreshLayout {
    private RxRefreshLayout() {
    }

    public static Observable<Void> refreshes(final SwipeRefreshLayout view) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    }
                });
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        view.setOnRefreshListener(null);
                    }
                }));
            }
        });
    }
}
