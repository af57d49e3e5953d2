/*
 * Provides an RxJava 1 transformer that emits only the latest item in each 500 ms window and
 * delivers it on Android's main thread.
 */
package app.events;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class ThrottleTransformers {

    @NonNull
    public static <T> Observable.Transformer<T, T> delay() {
        return (single) -> single.throttleLast(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }

}
