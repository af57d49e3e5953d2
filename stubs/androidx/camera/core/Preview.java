package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

/**
 * Stand-in for CameraX's preview use case: shows each new camera frame on the surface provider
 * (a PreviewView) on the main thread, scaled down to fit the target resolution when one is set.
 */
public final class Preview extends UseCase {
    /** Where the preview goes; the stand-in hands over frames as bitmaps (null: no stream). */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    private final Size targetResolution;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile SurfaceProvider surfaceProvider;
    private Bitmap shown;

    private Preview(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public synchronized void onFrame(Bitmap frame) {
        if (frame == shown) {
            return;
        }
        shown = frame;
        Bitmap scaled = frame;
        // This stub only downscales, keeping the aspect ratio: with a target of 640x480, a
        // 1920x1080 frame gets scale min(0.333, 0.444) and becomes 640x360. CameraX instead picks
        // a supported output size.
        if (targetResolution != null && (frame.getWidth() > targetResolution.getWidth()
                || frame.getHeight() > targetResolution.getHeight())) {
            float scale = Math.min(targetResolution.getWidth() / (float) frame.getWidth(),
                    targetResolution.getHeight() / (float) frame.getHeight());
            scaled = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        }
        deliver(scaled);
    }

    @Override
    public synchronized void onUnbind() {
        shown = null;
        deliver(null);
    }

    private void deliver(Bitmap frame) {
        main.post(() -> {
            SurfaceProvider provider = surfaceProvider;
            if (provider != null) {
                provider.onFrame(frame);
            }
        });
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size size) {
            targetResolution = size;
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution);
        }
    }
}
