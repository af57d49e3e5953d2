package app.events;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import reactive.SingleTransformer;
import schedulers.MainScheduler;

public abstract class ThrottleTransformers {

    @NonNull
    public static SingleTransformer delay() {
        // Keeps only the latest item in each 500 ms window and delivers it on the main thread.
        return (single) -> single.throttleLast(500, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread());
    }

}
