/*
 * Reads a picture picked from the gallery using the result Intent, whose data holds its content
 * Uri. getBitmap decodes it through MediaStore and returns null on any failure. getPhotoAlbumPath
 * queries the DATA column for a file path.
 */
package com.mivolio.lbz.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册操作工具类
 */
public class AlbumUtil {

    /**
     * 获取相册图片
     */
    public static Bitmap getBitmap(Activity activity, Intent data) {
        // data must be non-null; getData supplies the picked image's content Uri.
        Uri originalUri = data.getData();
        ContentResolver resolver = activity.getContentResolver();
        //声明一个Bitmap对象
        Bitmap originalBitmap = null;
        // Any load failure is printed and swallowed, so callers must check for null.
        try {
            originalBitmap = MediaStore.Images.Media.getBitmap(resolver,
                    originalUri);// 获得图片
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalBitmap;
    }

    /**
     * 获取相册图片路径
     */
    public static String getPhotoAlbumPath(Activity activity, Intent data) {

        // Only the DATA column is requested; no cursor gives null, and getColumnIndexOrThrow
        // throws if the provider lacks it (the cursor is closed either way).
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(data.getData(), proj,
                null, null, null);
        if (cursor == null) {
            return null;
        }
        String path;
        try {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            // Only the first row is read.
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } finally {
            cursor.close();
        }
        return path;
    }


}
