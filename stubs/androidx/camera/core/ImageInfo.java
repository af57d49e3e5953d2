package androidx.camera.core;

/** Stand-in for CameraX's frame metadata: the stand-in camera's frames are upright (0 degrees). */
public final class ImageInfo {
    /**
     * CameraX's ImageInfo is an interface that also reports a timestamp; this stub holds rotation
     * only.
     */
    private final int rotationDegrees;

    ImageInfo(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
