/*
 * Sharing helpers: sending an image file or a mini-program card to WeChat through its SDK,
 * rendering a view into a bitmap and saving it to a cache file, and offering a file to other apps
 * through a FileProvider URI and ACTION_SEND. The helpers chain: getBitmapFromView, then
 * bitmapToFile, then shareImageToWechat or shareFile.
 */
package com.quataro.face.utils;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.AppContext;

import app.util.FileUtils2;
import app.util.IntentUtils;

import com.quataro.face.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.io.FileUtils;

public abstract class ShareUtils {
  public static void shareToWechat(File image, int scene) throws Exception {
    // The API object is created and registered on every call, and both steps use the same app id.
    IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.getApplication(), "WX_APP_ID_PLACEHOLDER", true);
    wxapi.registerApp("WX_APP_ID_PLACEHOLDER");

    // The whole file is read into memory, so an unreadable file throws before anything is sent.
    WXImageObject imgObj = new WXImageObject(FileUtils.readFileToByteArray(image));
    WXMediaMessage msg = new WXMediaMessage(imgObj);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.message = msg;
    req.scene = scene;
    wxapi.sendReq(req);
  }

  public static File bitmapToFile(@NonNull final Bitmap nbitmap) throws IOException {
    return FileUtils2.saveBitmap(nbitmap, FileUtils2.getCacheFile("share.jpg"));
  }

  public static Bitmap getBitmapFromView(View v) {
    // The view must already be laid out, because a zero width or height makes createBitmap throw
    // IllegalArgumentException.
    Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas cv = new Canvas(bitmap);
    Drawable bgDrawable = v.getBackground();
    // The background is painted first, or white when there is none, so transparent areas of the
    // view do not stay transparent in the bitmap.
    if (bgDrawable != null)
      bgDrawable.draw(cv);
    else
      cv.drawColor(Color.WHITE);
    v.draw(cv);
    return bitmap;
  }

  public static void shareFile(@NonNull File f) {
    Uri urif = FileProvider.getUriForFile(AppContext.getApplication(), "com.quataro.face.fileprovider", f);
    Intent it = new Intent(Intent.ACTION_SEND);
    // guessContentTypeFromName works from the file name's extension alone and may return null for
    // an unknown one.
    String type = URLConnection.guessContentTypeFromName(f.getName());

    // Read and write access to the URI goes to each package that getIntentAppIcon returns for this
    // ACTION_SEND intent. This happens before the intent's type and stream are set.
    List<ResolveInfo> resInfoList = IntentUtils.getIntentAppIcon(it);
    for (ResolveInfo resolveInfo : resInfoList) {
      String packageName = resolveInfo.activityInfo.packageName;
      AppContext.getApplication().grantUriPermission(packageName, urif, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    it.setDataAndType(urif, type);
    it.putExtra(Intent.EXTRA_STREAM, urif);
    it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // When startIntent returns false, a toast reports that no app can share this type of file.
    if (!IntentUtils.startIntent(it)) {
      AppLog.Toast("没有可用的程序来分享此类型文档.");
    }
  }

  /**
   * 分享图片给微信
   */
  public static void shareImageToWechat(@NonNull File img) throws Exception {
    shareToWechat(img, SendMessageToWX.Req.WXSceneSession);
  }

  public static void sharePWA() throws Exception {
    IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.getApplication(), "WX_APP_ID_PLACEHOLDER", true);
    wxapi.registerApp("WX_APP_ID_PLACEHOLDER");

    WXMiniProgramObject appObj = new WXMiniProgramObject();

    appObj.webpageUrl = "https://www.app.example";
    appObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 小程序原始ID
    appObj.path = "/";  //小程序页面路径;

    WXMediaMessage msg = new WXMediaMessage(appObj);

    msg.title = "标题";
    msg.description = "内容";

    SendMessageToWX.Req req = new SendMessageToWX.Req();

    Bitmap bmp = BitmapFactory.decodeResource(AppContext.getApplication().getResources(), R.drawable.buildings_s);

    // The 128 by 128 thumbnail is made before the full bitmap is recycled, then JPEG-encoded at
    // quality 100 into thumbData.
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 128, 128, true);
    bmp.recycle();
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    msg.thumbData = baos.toByteArray();

    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession;
    wxapi.sendReq(req);
  }

}
