/*
 * Collects compression settings for one image file and returns an Rx Observable of the compressed
 * result. with creates the builder with a cache folder under the app cache, and the setters write
 * straight into its CompressOptions. build then hands those options to a Compressor for the single
 * file.
 */
package compress;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class CompressBuilder {
    public static String DEFAULT_CACHE_DIR_NAME = "luban_disk_cache";

    public CompressOptions options;
    public List<File> files;
    public File file;

    public CompressBuilder(File cacheDir) {
        options = new CompressOptions(cacheDir);
    }

    public static CompressBuilder with(Context context, File file) {
        CompressBuilder builder = new CompressBuilder(getDefaultCacheDir(context));
        builder.file = file;
        // files wraps the same single file in an immutable list, but build reads only file.
        builder.files = Collections.singletonList(file);
        return builder;
    }

    public CompressBuilder setGear(int gear) {
        options.gear = gear;
        return this;
    }

    public CompressBuilder setQuality(int quality) {
        options.quality = quality;
        return this;
    }

    public CompressBuilder setMaxWidth(int maxWidth) {
        options.maxWidth = maxWidth;
        return this;
    }

    public CompressBuilder setMaxHeight(int maxHeight) {
        options.maxHeight = maxHeight;
        return this;
    }

    /**
     * Largest output size in KB.
     */
    public CompressBuilder setMaxSize(int maxSize) {
        options.maxSize = maxSize;
        return this;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static File getCacheDir(Context context, String cacheName) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, cacheName);
            // mkdirs returns false when the folder already exists, so the extra checks keep an
            // existing directory: false, exists true and isDirectory true return it, while a plain
            // file with that name returns null.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null;
            }
            return result;
        }
        // With no app cache dir this logs only when the Luban tag allows ERROR and returns null,
        // which with() then stores as options.cacheDir.
        if (Log.isLoggable("Luban", Log.ERROR)) {
            Log.e("Luban", "default disk cache dir is null");
        }
        return null;
    }

    public static File getDefaultCacheDir(Context context) {
        return getCacheDir(context, DEFAULT_CACHE_DIR_NAME);
    }

    public rx.Observable<File> build() {
        return new Compressor(options).compress(file);
    }

}
