/*
 * Offers two sources for a picture, camera or album, plus cancel, in the base dialog's window.
 * create() inflates the layout and can replace its title. It gives all three rows one click
 * listener, which first dismisses the dialog and then calls the callback method that matches the
 * clicked row.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivolio.lbz.R;

/**
 * 选择图片: asks for the camera or the album; the caller starts the matching intent from its
 * callback and reads the picture back in its onActivityResult.
 */
public class DialogChoosePhoto extends CustomAlertDialog {

    public DialogChoosePhoto(Context context) {
        super(context);
    }

    public interface CallBack {
        /** 从相册选择 */
        void callBackLocal();

        /** 拍照 */
        void callBackPhoto();
    }

    public static class Builder {
        private Context mContext;
        private CallBack mCallBack;
        private String mTitle;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCallBack(CallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public DialogChoosePhoto create() {
            final DialogChoosePhoto dialog = new DialogChoosePhoto(mContext);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_photo, null);
            // A null title keeps whatever title the layout itself shows.
            if (mTitle != null) {
                ((TextView) layout.findViewById(R.id.tv_title)).setText(mTitle);
            }
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first closes the dialog whether or not a callback is set, and
                    // does so before the caller starts the camera or album.
                    dialog.dismiss();
                    if (mCallBack == null) {
                        return;
                    }
                    if (v.getId() == R.id.tv_photo) {
                        mCallBack.callBackPhoto();
                    } else if (v.getId() == R.id.tv_local) {
                        mCallBack.callBackLocal();
                    }
                }
            };
            layout.findViewById(R.id.tv_photo).setOnClickListener(listener);
            layout.findViewById(R.id.tv_local).setOnClickListener(listener);
            // Cancel matches neither id in the listener, so it only closes the dialog.
            layout.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
