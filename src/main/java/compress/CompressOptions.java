/*
 * Holds the settings a CompressBuilder fills in; format starts as JPEG, gear as 3, and the other
 * numbers as 0.
 */
package compress;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 压缩配置实体类
 */
public class CompressOptions {

  public int maxWidth;
  public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  public int maxHeight;
  public int gear = 3;
  public int quality;
  public int maxSize;
  public File cacheDir;

  public CompressOptions(File cacheDir) {
    this.cacheDir = cacheDir;
  }

}
