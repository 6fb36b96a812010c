/*
 * Blurs a mutable ARGB_8888 copy of a bitmap with three rounds of box averaging, which
 * approximates a Gaussian blur. Each round blurs every row from pix into tmp, then every column
 * from tmp back into pix, so after the loop pix holds the result. blurLine keeps running
 * per-channel sums over a window of 2r+1 pixels and uses clamp to repeat the edge pixels past
 * either end.
 */
package com.mivolio.lbz.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊：三遍横竖方向的盒式模糊，近似高斯模糊
 */
public class BlurUtil {

    /**
     * @return 模糊后的新图，原图不变
     */
    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        // The box radius is a third of the requested one: radius 7 gives r 2 (a 5-pixel window),
        // and any radius below 3 gives 0 and returns the unblurred copy.
        int r = radius / 3;
        if (r < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                // A row starts at y*w with stride 1; a column starts at x with stride w.
                blurLine(pix, tmp, y * w, 1, w, r);
            }
            for (int x = 0; x < w; x++) {
                blurLine(tmp, pix, x, w, h, r);
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 一行（或一列）的滑动窗口平均，边缘取端点像素
     */
    private static void blurLine(int[] src, int[] dst, int start, int stride, int n, int r) {
        int div = 2 * r + 1;
        int sa = 0, sr = 0, sg = 0, sb = 0;
        for (int k = -r; k <= r; k++) {
            int p = src[start + clamp(k, n) * stride];
            // The unsigned shift keeps alpha in 0..255; a signed shift would give negative values
            // for opaque pixels.
            sa += p >>> 24;
            sr += (p >> 16) & 0xff;
            sg += (p >> 8) & 0xff;
            sb += p & 0xff;
        }
        for (int i = 0; i < n; i++) {
            // Each average is written before the window slides; integer division truncates, e.g. a
            // red sum of 1274 over 5 gives 254.
            dst[start + i * stride] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
            // Sliding drops the pixel at i-r and adds the one at i+r+1, keeping the sums at
            // exactly div pixels.
            int out = src[start + clamp(i - r, n) * stride];
            int in = src[start + clamp(i + r + 1, n) * stride];
            sa += (in >>> 24) - (out >>> 24);
            sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            sb += (in & 0xff) - (out & 0xff);
        }
    }

    private static int clamp(int i, int n) {
        // Indices out of range map to the nearest end: with n 10, clamp(-2) is 0 and clamp(12) is
        // 9.
        return i < 0 ? 0 : (i >= n ? n - 1 : i);
    }
}
