/*
 * Starts an image-picking activity once per subscription and routes what it reports back to that
 * subscriber through an integer request key. When the Observable from buildObservable is
 * subscribed, it takes the lowest free key from 1 up, starts the activity with that key and the
 * Builder's options, and stores the subscriber in callbacks under the key. deliverResult can emit
 * files for a key any number of times. completeRequest and deliverError each remove the key and
 * then end the subscriber, so the key can be reused. The key search and the insert run under the
 * class lock, but the three delivery methods do not take it.
 */
package imagepicker;

import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.File;

import moe.xing.getimage.GetImageActivity;

import app.AppContext;

import rx.Observable;
import rx.Subscriber;

public class ImagePicker {

    public static ImagePicker instance;

    /**
     * Creates the single shared instance on first use. The second null check, made while holding
     * the class lock, stops two threads that both saw null from each creating an instance.
     */
    @NonNull
    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    /**
     * Maps each request key to its waiting subscriber. An entry stays from subscription until
     * completeRequest or deliverError removes it.
     */
    public SparseArray<Subscriber<? super File>> callbacks = new SparseArray<>();

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    public final Observable<File> buildObservable(Builder params) {
        //noinspection unchecked
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(@NonNull Subscriber<? super File> suscriber) {
                // The search for a free key and the append must happen as one step. Otherwise two
                // subscriptions running at once could both pick the same key and one would
                // overwrite the other.
                synchronized (ImagePicker.class) {
                    // Finding available key
                    int cur = 1;
                    // Finds the lowest unused key starting at 1. For example, with keys 1 and 3 in
                    // use, the loop stops at 2.
                    while (callbacks.get(cur) != null) {
                        cur++;
                    }
                    final Intent intent = GetImageActivity.newIntent(AppContext.getApplication(), cur, params.gif, params.freeStyle, params.showCamera, params.crop, params.maxCount, params.quality, params.maxWidth, params.maxHeight, params.aspectY, params.aspectX);
                    // The activity is started from the application context rather than from an
                    // Activity, and Android requires this flag in that case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getApplication().startActivity(intent);
                    // SparseArray.append falls back to an ordinary put when the key is not larger
                    // than every existing key. A reused lower key such as 2 is therefore still
                    // stored in the right place.
                    callbacks.append(cur, suscriber);
                }
            }
        });
    }

    /**
     * Unknown keys are ignored. The subscriber stays registered after an emission, so one key can
     * receive several files before it is completed. A null result emits nothing.
     */
    public void deliverResult(File result, int resultCode) {
        Subscriber<? super File> suscriber = callbacks.get(resultCode);
        if (suscriber == null) {
            return;
        }
        if (result != null) {
            suscriber.onNext(result);
        }
    }

    /**
     * Unknown keys are ignored. Otherwise the subscriber for this key is completed and its key is
     * freed; an error frees it too.
     */
    public void completeRequest(int resultCode) {
        Subscriber<? super File> suscriber = callbacks.get(resultCode);
        if (suscriber == null) {
            return;
        }
        callbacks.remove(resultCode);
        suscriber.onCompleted();
    }

    public void deliverError(Throwable throwable, int resultCode) {
        Subscriber<? super File> suscriber = callbacks.get(resultCode);
        if (suscriber == null) {
            return;
        }
        callbacks.remove(resultCode);
        suscriber.onError(throwable);
    }

    /**
     * Holds the options read by buildObservable. The fields are read when the Observable is
     * subscribed, not when build is called, so any change made to the Builder before subscribing
     * takes effect.
     */
    public static final class Builder {
        public boolean showCamera = true;
        public boolean freeStyle = true;
        public boolean crop = false;
        public boolean gif = false;
        public int maxCount = Integer.MAX_VALUE;
        public int quality = 200;
        public int maxWidth = 1920;
        public int maxHeight = 1920;
        public int aspectX = 1;
        public int aspectY = 1;

        @NonNull
        public Builder setFreeStyle(final boolean freeStyle) {
            this.freeStyle = freeStyle;
            return this;
        }

        /**
         * Sets both bounds to the same value. There is no separate setter for maxWidth.
         */
        @NonNull
        public Builder setMaxHeight(final int maxHeight) {
            this.maxHeight = maxHeight;
            this.maxWidth = maxHeight;
            return this;
        }

        @NonNull
        public Builder setQuality(final int quality) {
            this.quality = quality;
            return this;
        }

        @NonNull
        public Builder setShowCamera(final boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        @NonNull
        public Builder setMaxCount(final int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        @NonNull
        public Builder setCrop(final boolean crop) {
            this.crop = crop;
            return this;
        }

        @NonNull
        public Builder setGif(final boolean gif) {
            this.gif = gif;
            return this;
        }

        @NonNull
        public Builder setAspectY(int aspectY) {
            this.aspectY = aspectY;
            return this;
        }

        @NonNull
        public Builder setAspectX(int aspectX) {
            this.aspectX = aspectX;
            return this;
        }

        /**
         * Nothing happens until the returned Observable is subscribed, and each subscription
         * launches its own picker with its own key.
         */
        @NonNull
        public Observable<File> build() {
            return ImagePicker.getInstance().buildObservable(this);
        }
    }
}
