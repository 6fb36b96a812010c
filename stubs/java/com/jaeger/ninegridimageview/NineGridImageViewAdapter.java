// Small working replacement for the nine-grid view's adapter: shows one item in an ImageView and answers a tap on it.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * Gets the tapped image's index and the very list given to setImagesData.
     */
    protected void onItemImageClick(Context context, int index, List<T> list) {
    }
}
