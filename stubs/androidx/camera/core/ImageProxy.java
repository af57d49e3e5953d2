package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's analysis frame: wraps one camera frame as a YUV_420_888 android.media.Image
 * (luma from the frame's pixels, chroma subsampled 2x2). close() gives the camera back the slot.
 */
public final class ImageProxy implements AutoCloseable {
    private final Bitmap frame;
    private final Runnable onClose;
    private final ImageInfo imageInfo = new ImageInfo(0);
    private FrameImage image;
    private boolean closed;

    ImageProxy(Bitmap frame, Runnable onClose) {
        this.frame = frame;
        this.onClose = onClose;
    }

    public synchronized Image getImage() {
        if (closed) {
            return null;
        }
        if (image == null) {
            image = new FrameImage(frame);
        }
        return image;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            if (image != null) {
                image.close();
            }
        }
        onClose.run();
    }

    /** A frame's pixels in YUV_420_888 (BT.601 full range). */
    static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        FrameImage(Bitmap frame) {
            width = frame.getWidth();
            height = frame.getHeight();
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            int cw = (width + 1) / 2;
            int ch = (height + 1) / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[cw * ch];
            byte[] v = new byte[cw * ch];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int p = argb[row * width + col];
                    int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    y[row * width + col] = (byte) clamp(Math.round(0.299f * r + 0.587f * g + 0.114f * b));
                    if (row % 2 == 0 && col % 2 == 0) {
                        int c = (row / 2) * cw + col / 2;
                        u[c] = (byte) clamp(Math.round(128 - 0.168736f * r - 0.331264f * g + 0.5f * b));
                        v[c] = (byte) clamp(Math.round(128 + 0.5f * r - 0.418688f * g - 0.081312f * b));
                    }
                }
            }
            planes = new Plane[] {new FramePlane(y, width), new FramePlane(u, cw), new FramePlane(v, cw)};
            mIsImageValid = true;
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        /**
         * The stamp is System.nanoTime taken when this copy is built, not the capture time that a
         * camera Image from the platform carries.
         */
        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        /**
         * The planes are still returned after close(), whereas a closed platform Image throws
         * IllegalStateException here.
         */
        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    static final class FramePlane extends Image.Plane {
        private final byte[] data;
        private final int rowStride;

        FramePlane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        /**
         * This is always 1 because every plane is tightly packed, while on a device the U and V
         * planes of YUV_420_888 may report a pixel stride of 2.
         */
        @Override
        public int getPixelStride() {
            return 1;
        }

        /**
         * This gives a read-only heap buffer, so array() throws ReadOnlyBufferException, whereas
         * Image.Plane.getBuffer is documented to return a direct ByteBuffer.
         */
        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }
}
