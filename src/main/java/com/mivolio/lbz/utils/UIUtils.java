/*
 * Collects resource, view and threading helpers that read through the application-wide App
 * instance, so most need no caller Context. Posting goes to App's main Handler, and
 * runInMainThread runs the task inline when the caller is already on the main looper. The inflate,
 * keyboard, styled-text and enabled-state helpers act only on the views passed in.
 */
package com.mivolio.lbz.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mivolio.lbz.App;

/**
 * 界面相关工具
 */
public class UIUtils {

    public static App getApp() {
        return App.getApp();
    }

    public static Context getContext() {
        return App.getApp();
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * @return 像素尺寸
     */
    public static int getDimens(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static int dip2px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dip at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dip * density + 0.5f);
    }

    public static View inflate(int layoutId) {
        // With a null root the layout's root layout_* attributes are not applied, and the theme is
        // the application's.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /**
     * 有父布局时用父布局的 Context（带界面主题）
     */
    public static View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // The parent's Context carries its screen's theme; with attachToRoot true the view is
        // added to parent and parent is returned.
        Context context = parent != null ? parent.getContext() : getContext();
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public static boolean post(Runnable runnable) {
        // Returns false when the main Handler's looper is exiting and the task was not queued.
        return App.getMainHandler().post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return App.getMainHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 在主线程执行：已在主线程时直接执行
     */
    public static void runInMainThread(Runnable runnable) {
        // On the main thread the task runs before this method returns; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        // Focus comes first so the view is the one the keyboard attaches to; SHOW_IMPLICIT is only
        // a request and may be ignored.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 前 splitIndex 个字用 startStyle，其余用 endStyle
     */
    public static void setTextDiffStyle(Context context, TextView textView, String text, int startStyle, int endStyle, int splitIndex) {
        SpannableString span = new SpannableString(text);
        // The split is clamped to the text: "abc" with splitIndex 5 gives 3 and an empty end span,
        // and -1 gives 0.
        int split = Math.max(0, Math.min(splitIndex, text.length()));
        span.setSpan(new TextAppearanceSpan(context, startStyle), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(context, endStyle), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }

    /**
     * 设置 view 及其所有子 view 的可用状态
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recursion reaches every descendant, not only direct children.
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * 设置选中状态（ViewGroup 会传给所有子 view）
     */
    public static void setViewSelected(View view, boolean selected) {
        // Only this view is set; a ViewGroup's own setSelected passes the state on to its
        // children.
        view.setSelected(selected);
    }
}
