package moe.xing.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the moe.xing gallery: shows one of the photos full screen; a tap closes it. */
public class GalleryActivity extends Activity {
    private static final String URLS = "urls";
    private static final String POSITION = "position";
    private static final String PLACEHOLDER = "placeholder";

    public static Intent newIntent(Context context, List<String> urls, int position, boolean needPoint,
            int placeholder, boolean allowZoom) {
        return new Intent(context, GalleryActivity.class)
                .putStringArrayListExtra(URLS, new ArrayList<>(urls))
                .putExtra(POSITION, position)
                .putExtra(PLACEHOLDER, placeholder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        List<String> urls = getIntent().getStringArrayListExtra(URLS);
        int position = getIntent().getIntExtra(POSITION, 0);
        Glide.with(this).load(urls.get(position)).placeholder(getIntent().getIntExtra(PLACEHOLDER, 0)).into(image);
    }
}
