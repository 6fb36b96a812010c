/*
 * Dialog holding an AudioRecordButton that passes the recording's length and file path to an
 * optional CallBack when recording finishes, then closes. Each show resizes the window and
 * attaches the finish listener. The listener reads mCallBack when recording finishes, so the
 * callback set at that moment is the one used.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.view.audio.AudioRecordButton;
import com.mivolio.lbz.utils.UIUtils;

/**
 * 自定义录音弹框
 */
public class DialogAudioCustom extends Dialog {
    @Bind(R.id.arb_audio)
    AudioRecordButton arb_audio;

    private CallBack mCallBack;

    /**
     * Returns the dialog so the call can be chained before show.
     */
    public DialogAudioCustom setCallBack( CallBack mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }

    public DialogAudioCustom(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_audio_custom, null);
        ButterKnife.bind(this, layout);
        setContentView(layout);
    }



    @Override
    public void show() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Same sizing as AssociateServiceDialog: the shorter screen side minus 60dp, so the width
        // does not change with orientation.
        lp.width = Math.min(dm.widthPixels, dm.heightPixels) - UIUtils.dip2px(60);
        getWindow().setAttributes(lp);
        arb_audio.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                if (mCallBack != null) {
                    // Seconds are truncated, not rounded, before becoming a string, so 4.7 becomes
                    // "4". The dialog dismisses whether or not a callback is set.
                    mCallBack.callBack(String.valueOf((int) seconds), filePath);
                }
                dismiss();
            }
        });
        super.show();
    }

    public interface CallBack {
        void callBack(String seconds, String filePath);
    }
}
