/*
 * Makes image file paths and writes bitmaps as JPEG. newImgFullPath only names a file in the image
 * folder on external storage, creating the folder, and writes nothing. saveFile compresses a
 * bitmap at quality 90 into the given folder and returns its absolute path, or null when the
 * bitmap is null or opening the file throws.
 */
package com.mivolio.lbz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.mivolio.lbz.common.global.C;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 图片目录下一个新的 jpg 文件路径（目录不存在时创建）
     */
    public static String newImgFullPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), C.SAVE_IMG_FOLDER);
        // mkdirs returns false when the folder already exists, so its result is not used.
        dir.mkdirs();
        // Names come from the millisecond clock, e.g. 1500000000000.jpg, so two calls in the same
        // millisecond give the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 把图片以 jpg 存到 dirPath 下
     *
     * @param fileName 为空时按时间取名
     * @return 文件的绝对路径，失败返回 null
     */
    public static String saveFile(Context context, String dirPath, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        if (TextUtils.isEmpty(fileName)) {
            // A given fileName is used as is, so it must carry its own extension.
            fileName = System.currentTimeMillis() + ".jpg";
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality is on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            L.e(e.toString());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
