package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * Stand-in for CameraX's use case base. The stand-in camera (ProcessCameraProvider) hands each
 * frame to its bound use cases on its own thread, and tells them when they are unbound.
 */
public abstract class UseCase {
    /** A camera frame (never recycled by the camera; the same object while the scene is unchanged). */
    public abstract void onFrame(Bitmap frame);

    public void onUnbind() {
    }
}
