package com.google.mlkit.vision.face;

/** Stand-in for ML Kit's face detector options (the stand-in detector uses the minimum face size). */
public final class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int performanceMode;
    final float minFaceSize;
    final boolean tracking;

    private FaceDetectorOptions(Builder builder) {
        performanceMode = builder.performanceMode;
        minFaceSize = builder.minFaceSize;
        tracking = builder.tracking;
    }

    public static final class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private float minFaceSize = 0.1f;
        private boolean tracking;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        /** The smallest face to report, as its width over the image's width. */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder enableTracking() {
            tracking = true;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
