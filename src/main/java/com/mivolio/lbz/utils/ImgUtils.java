/*
 * Loads an image address into an ImageView through Glide with a light grey colour placeholder. The
 * two imgDispay overloads differ only in binding the load to a Context or to a support Fragment,
 * and both center-crop and cross-fade. imgDispayDefault keeps the view's own scaling and shows the
 * image without animation.
 */
package com.mivolio.lbz.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 把图片地址（网址或本地路径）显示到 ImageView
 */
public class ImgUtils {

    /**
     * Parsed once; each load still builds its own ColorDrawable from it.
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    public static void imgDispay(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .crossFade().into(imageView);
    }

    public static void imgDispay(Fragment fragment, ImageView imageView, String url) {
        // Binding to the fragment ties the request to the fragment's lifecycle instead of the
        // whole Context's.
        Glide.with(fragment).load(url).centerCrop().placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .crossFade().into(imageView);
    }

    /**
     * 不做裁剪和渐显动画（圆形头像等自绘控件用）
     */
    public static void imgDispayDefault(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .dontAnimate().into(imageView);
    }
}
