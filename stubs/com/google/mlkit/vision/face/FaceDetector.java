package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's face detector (no served package detects faces). Its answer is computed
 * from the frame's luma: the background is the mean of the frame's border, and a frame that is not
 * uniform (at least 1% of its pixels differ from the background by more than 40 levels) holds one
 * face, bounded by those pixels. A face narrower than the options' minimum face size is dropped.
 */
public final class FaceDetector {
    private static final int THRESHOLD = 40;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * Detects synchronously on the caller's thread and hands back a finished task, where ML Kit
     * works in the background.
     */
    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private List<Face> detect(InputImage input) {
        Image image = input.getMediaImage();
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer luma = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();

        long border = 0;
        int borderCount = 0;
        for (int x = 0; x < width; x++) {
            border += lum(luma, x, 0, rowStride, pixelStride) + lum(luma, x, height - 1, rowStride, pixelStride);
            borderCount += 2;
        }
        for (int y = 0; y < height; y++) {
            border += lum(luma, 0, y, rowStride, pixelStride) + lum(luma, width - 1, y, rowStride, pixelStride);
            borderCount += 2;
        }
        int background = (int) (border / Math.max(1, borderCount));

        int left = width, top = height, right = -1, bottom = -1;
        long differing = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs(lum(luma, x, y, rowStride, pixelStride) - background) > THRESHOLD) {
                    differing++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }

        List<Face> faces = new ArrayList<>();
        // Fewer than 1% differing pixels means no face: in a 640×480 frame, under 3072 differing
        // pixels gives an empty list.
        if (differing * 100 < (long) width * height) {
            return faces;
        }
        Rect box = upright(new Rect(left, top, right + 1, bottom + 1), width, height, input.getRotationDegrees());
        int uprightWidth = input.getRotationDegrees() % 180 == 0 ? width : height;
        if (box.width() >= options.minFaceSize * uprightWidth) {
            faces.add(new Face(box));
        }
        return faces;
    }

    /** Nothing to release: the stand-in holds no native resources. */
    public void close() {
    }

    private static int lum(ByteBuffer luma, int x, int y, int rowStride, int pixelStride) {
        return luma.get(y * rowStride + x * pixelStride) & 0xff;
    }

    /** The box in the image turned clockwise by the rotation. */
    private static Rect upright(Rect box, int width, int height, int rotation) {
        switch ((rotation % 360 + 360) % 360) {
            case 90:
                // A 640×480 frame at 90 degrees turns box (10, 20, 110, 220) into (260, 10, 460,
                // 110) in the 480-wide upright image.
                return new Rect(height - box.bottom, box.left, height - box.top, box.right);
            case 180:
                return new Rect(width - box.right, height - box.bottom, width - box.left, height - box.top);
            case 270:
                return new Rect(box.top, width - box.right, box.bottom, width - box.left);
            default:
                return box;
        }
    }
}
