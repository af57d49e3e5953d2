/*
 * A bounds-only decode gives the image size, from which the target size and a power-of-two sample
 * size follow, so the full decode holds no more pixels than needed. Encoding then repeats in
 * memory at falling quality, and only the final bytes are written to disk.
 */
package compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Compresses one image into the cache folder: scaled down to fit maxWidth x maxHeight, then
 * encoded at lower quality until it is at most maxSize KB (a limit of 0 means none). Works off the
 * main thread and delivers the new file on it.
 */
public class Compressor {
    private final CompressOptions options;

    public Compressor(CompressOptions options) {
        this.options = options;
    }

    public Observable<File> compress(final File file) {
        // Nothing runs until something subscribes, and an IOException from the work reaches the
        // subscriber's onError.
        return Observable.fromCallable(() -> compressNow(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private File compressNow(File file) throws IOException {
        Preconditions.checkNotNull(file, "file");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // With inJustDecodeBounds set, no pixels are decoded, and a file that is not an image
        // leaves both sizes non-positive.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + file);
        }

        // The scale never exceeds 1, so small images are not enlarged, and a limit of 0 or less is
        // ignored. For example, 4000x3000 with limits of 1000x1000 gives a scale of 0.25 and a
        // 1000x750 target.
        float scale = 1f;
        if (options.maxWidth > 0) {
            scale = Math.min(scale, options.maxWidth / (float) bounds.outWidth);
        }
        if (options.maxHeight > 0) {
            scale = Math.min(scale, options.maxHeight / (float) bounds.outHeight);
        }
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));

        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // This picks the largest power of two that still leaves both sides at least the target
        // size. For 4000x3000 down to 1000x750 it goes to 2, then 4, and stops before 8, so the
        // decode already comes out at 1000x750 and no rescale follows.
        while (bounds.outWidth / (decode.inSampleSize * 2) >= width && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + file);
        }
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        int quality = options.quality > 0 && options.quality <= 100 ? options.quality : 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(options.format, quality, out);
        // Starting from 90, it tries 80, 70 and so on down to 10, and keeps the last encoding even
        // if that is still over maxSize. The long multiply keeps large KB limits from overflowing.
        while (options.maxSize > 0 && out.size() > options.maxSize * 1024L && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(options.format, quality, out);
        }

        // Without a cacheDir, the result goes next to the source file, named by the current time
        // in milliseconds.
        File dir = options.cacheDir != null ? options.cacheDir : file.getParentFile();
        String extension = options.format == Bitmap.CompressFormat.JPEG ? ".jpg" : options.format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File result = new File(dir, System.currentTimeMillis() + extension);
        try (FileOutputStream stream = new FileOutputStream(result)) {
            out.writeTo(stream);
        }
        return result;
    }
}
