package androidx.camera.core;

import android.graphics.Bitmap;

/** Stand-in for CameraX's still capture use case; the app binds it but takes no picture with it. */
public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    /**
     * Frames are ignored, and this stub has no takePicture, unlike CameraX's ImageCapture.
     */
    @Override
    public void onFrame(Bitmap frame) {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
