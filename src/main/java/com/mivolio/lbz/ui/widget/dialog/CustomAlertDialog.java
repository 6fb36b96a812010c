/*
 * Provides the base dialog window for the app and a builder for a simple alert. The constructor
 * drops the window title, and show() sets the window width just before showing. Builder collects
 * texts and listeners. create() then inflates the alert layout, hides each text left empty, and
 * wires both buttons so a click runs its listener, if any, and then dismisses.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.utils.UIUtils;

/**
 * 提示框: a title, an optional message and up to two buttons; a button calls its listener, then
 * closes the dialog. The app's other small dialogs extend it for its untitled window and width.
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is set, so it happens here, ahead
        // of every subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Taking the shorter screen side keeps the width the same in portrait and landscape; the
        // width is that side less 60dp, which leaves a margin at both edges.
        lp.width = Math.min(dm.widthPixels, dm.heightPixels) - UIUtils.dip2px(60);
        getWindow().setAttributes(lp);
        super.show();
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public CustomAlertDialog create() {
            CustomAlertDialog dialog = new CustomAlertDialog(mContext);
            // Inflated without a parent, because setContentView places the layout in the dialog's
            // window.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_alert, null);
            setText((TextView) layout.findViewById(R.id.tv_title), mTitle);
            setText((TextView) layout.findViewById(R.id.tv_message), mMessage);
            // A button without text is hidden, so leaving out the negative button gives a
            // one-button dialog.
            setButton(dialog, (TextView) layout.findViewById(R.id.btn_positive), mPositiveText,
                    mPositiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (TextView) layout.findViewById(R.id.btn_negative), mNegativeText,
                    mNegativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        /** Hides a text that was not set. */
        private static void setText(TextView view, String text) {
            view.setText(text);
            // Both null and empty strings count as unset.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        private static void setButton(final CustomAlertDialog dialog, TextView button, String text,
                                      final DialogInterface.OnClickListener listener, final int which) {
            setText(button, text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, and a button with no listener still closes
                    // the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
