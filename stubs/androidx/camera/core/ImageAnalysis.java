package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for CameraX's analysis use case: hands camera frames to the analyzer on its executor,
 * one at a time; the next frame comes only after the analyzer closes the previous ImageProxy
 * (frames in between are dropped, as with STRATEGY_KEEP_ONLY_LATEST).
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final AtomicBoolean inFlight = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onFrame(Bitmap frame) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        // A frame that arrives while one is open is dropped outright. CameraX's keep-only-latest
        // instead holds the newest such frame and delivers it once the open one is closed.
        if (executor == null || analyzer == null || !inFlight.compareAndSet(false, true)) {
            return;
        }
        ImageProxy proxy = new ImageProxy(frame, () -> inFlight.set(false));
        try {
            executor.execute(() -> analyzer.analyze(proxy));
        } catch (RejectedExecutionException e) {
            // the analyzer's executor was shut down: no more analysis
            this.analyzer = null;
            inFlight.set(false);
        }
    }

    public static final class Builder {
        private int strategy = STRATEGY_KEEP_ONLY_LATEST;

        /** Both strategies behave alike here: the camera waits for the frame in hand to be closed. */
        public Builder setBackpressureStrategy(int strategy) {
            this.strategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
