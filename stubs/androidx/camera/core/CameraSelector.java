package androidx.camera.core;

/** Stand-in for CameraX's camera choice: the back or the front lens (both see the same scene here). */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(true);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(false);

    /**
     * Only a flag here; CameraX picks a camera by filtering on lens facing.
     */
    public final boolean back;

    private CameraSelector(boolean back) {
        this.back = back;
    }
}
