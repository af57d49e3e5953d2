/*
 * Locates and prepares app storage, preferring the external app directories while external storage
 * is mounted and falling back to internal ones. The file helpers build on the directory helpers
 * and always return a freshly created empty file, throwing IOException with a localized message
 * when a directory or file cannot be made. Copy and save helpers use Lombok's SneakyThrows, so
 * they throw checked IOExceptions without declaring them.
 */
package app.util;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;

import app.AppContext;
import resources.StringIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import lombok.SneakyThrows;

public abstract class FileUtils2 {

    @NonNull
    public static File getDataDir() {
        // Checked on every call, so the result can switch between external and internal storage as
        // the mount state changes.
        if (isExternalStorageWritable()) {
            return AppContext.getApplication().getExternalFilesDir(null);
        } else {
            return AppContext.getApplication().getFilesDir();
        }
    }

    /**
     * Missing parent directories are created as well; an existing directory is returned without
     * changes.
     */
    public static File getCacheDir(@NonNull String subDir) throws IOException {
        File dir = new File(FileUtils2.getCacheDir(), subDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new IOException(AppContext.getApplication().getString(StringIds.create_dir_failed));
            }
        }
        return dir;
    }

    @NonNull
    public static File getCacheFile(@NonNull String pathName) throws IOException {
        // The pathName may contain subdirectories: "img/a.jpg" creates the img directory under the
        // cache directory first.
        File file = new File(getCacheDir(), pathName);

        if (!file.getParentFile().exists()) {
            if (file.getParentFile().mkdirs()) {
                //create dir success
            } else {
                throw new IOException(AppContext.getApplication().getString(StringIds.create_file_failed));
            }
        }

        // Any existing file is deleted, so each call returns an empty new file and earlier content
        // is lost.
        if (file.exists()) {
            if (!file.delete()) {
                throw new IOException(AppContext.getApplication().getString(StringIds.create_file_failed));
            }
        }

        if (file.createNewFile() && file.exists() && file.isFile()) {
            return file;
        } else {
            throw new IOException(AppContext.getApplication().getString(StringIds.create_file_failed));
        }
    }

    @NonNull
    public static File getCacheDir() {
        if (isExternalStorageWritable()) {
            return AppContext.getApplication().getExternalCacheDir();
        } else {
            return AppContext.getApplication().getCacheDir();
        }
    }

    public static String getFileNameFromUri(@NonNull Uri uri) {
        Cursor cursor = null;
        try {
            // The cursor is closed in the finally block even when the name is returned from inside
            // the try.
            cursor = AppContext.getApplication().getContentResolver().query(uri, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returned when the query yields no cursor or no rows.
        return "noname";
    }

    @NonNull
    public static String getFileNameFromUrl(@NonNull String url) {
        // The query string is cut off first, so a slash inside it is not mistaken for a path
        // separator.
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        int lastSlashIndex = url.lastIndexOf("/");
        if (lastSlashIndex == -1 || lastSlashIndex >= url.length() + 1) {
            return "noName";
        }

        return url.substring(url.lastIndexOf("/") + 1).replace("%", "_");
    }

    public static boolean isExternalStorageWritable() {
        // MEDIA_MOUNTED means mounted with read and write access.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    @SneakyThrows
    public static void copyFile(File src, File dst) {
        // The input stream opened here is closed by copyStream.
        copyStream(new FileInputStream(src), dst);
    }

    @SneakyThrows
    public static void copyStream(FileInputStream src, File dst) {
        // Both streams are closed even when opening the destination or the transfer fails.
        try (FileInputStream in = src; FileOutputStream dstOs = new FileOutputStream(dst)) {
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = dstOs.getChannel();

            // The whole source, from position 0 to its size, is handed to the channel in a single
            // transferTo call; the destination was truncated when its stream opened.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    @SneakyThrows
    public static File saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream fos = new FileOutputStream(file);

        // Writes JPEG at quality 80 and returns the same file so calls can be chained.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

        fos.flush();
        fos.close();

        return file;
    }

    @SneakyThrows
    public static File copyAssetToCache(String fileName) {
        AssetManager am = AppContext.getApplication().getAssets();

        // The cache copy keeps the asset's relative path, and because getCacheFile deletes old
        // files, each call replaces the earlier copy.
        File outFile = FileUtils2.getCacheFile(fileName);
        try (InputStream is = am.open(fileName); OutputStream os = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        }

        return outFile;
    }

    @NonNull
    public static File getDataFile(@NonNull String subDir) throws IOException {
        // Same steps as getCacheFile, but under getDataDir; the argument is a file path and the
        // result is a file.
        File file = new File(getDataDir(), subDir);
        if (!file.getParentFile().exists()) {
            if (file.getParentFile().mkdirs()) {
                //create dir success
            } else {
                throw new IOException(AppContext.getApplication().getString(StringIds.create_file_failed));
            }
        }

        if (file.exists()) {
            if (!file.delete()) {
                throw new IOException(AppContext.getApplication().getString(StringIds.create_file_failed));
            }
        }

        if (file.createNewFile() && file.exists() && file.isFile()) {
            return file;
        } else {
            throw new IOException(AppContext.getApplication().getString(StringIds.create_file_failed));
        }
    }

    public static void notifyImageSaved(@NonNull File file) {
        // Asks the media scanner to index the saved file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        AppContext.getApplication().sendBroadcast(intent);
    }
}
