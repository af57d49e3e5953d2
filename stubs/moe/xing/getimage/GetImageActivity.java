package moe.xing.getimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import imagepicker.ImagePicker;

/**
 * Stand-in for the moe.xing image picker screen: asks the system for an image (ACTION_GET_CONTENT),
 * copies the chosen one into the cache folder and hands the file to ImagePicker under its key.
 */
public class GetImageActivity extends Activity {
    private static final String KEY = "key";

    public static Intent newIntent(Context context, int key, boolean gif, boolean freeStyle, boolean showCamera,
            boolean crop, int maxCount, int quality, int maxWidth, int maxHeight, int aspectY, int aspectX) {
        return new Intent(context, GetImageActivity.class).putExtra(KEY, key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int key = getIntent().getIntExtra(KEY, 0);
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (uri != null) {
            File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                ImagePicker.getInstance().deliverResult(file, key);
            } catch (Exception e) {
                ImagePicker.getInstance().deliverError(e, key);
            }
        }
        ImagePicker.getInstance().completeRequest(key);
        finish();
    }
}
