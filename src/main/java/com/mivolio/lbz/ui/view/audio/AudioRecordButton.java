/*
 * A press-and-hold recorder: ACTION_DOWN starts a MediaRecorder writing an AMR file to the cache,
 * moves switch the label between recording and cancel, and ACTION_UP or ACTION_CANCEL ends it. The
 * recorder field doubles as the recording flag: it is null whenever nothing is recording,
 * including after a failed start, so moves and the release then only reset the label. A recording
 * reaches the listener only if it lasted at least MIN_SECONDS and was not cancelled; otherwise its
 * file is deleted.
 */
package com.mivolio.lbz.ui.view.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * 按住说话: recording runs while the button is held; releasing it hands the file and its length
 * to the listener, and sliding the finger up off the button cancels the recording.
 */
public class AudioRecordButton extends Button {
    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_WANT_CANCEL = "松开手指，取消发送";
    /** Shorter recordings are thrown away. */
    private static final float MIN_SECONDS = 1f;

    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mWantCancel;
    private AudioFinishRecorderListener mListener;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only while recording; y is measured from the button's top, so for a 48 px tall
                // button the label turns to cancel once the finger is above -48.
                if (mRecorder != null) {
                    // Above the button by more than its own height means cancel
                    mWantCancel = event.getY() < -getHeight();
                    setText(mWantCancel ? TEXT_WANT_CANCEL : TEXT_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                stopRecording(mWantCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel from the system, e.g. when a parent takes over the gesture, always
                // discards the file.
                stopRecording(true);
                break;
        }
        // Its result is ignored and true returned so the button keeps getting the move and up
        // events of the gesture.
        super.onTouchEvent(event);
        return true;
    }

    private void startRecording() {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used instead.
        File dir = getContext().getExternalCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        mFile = new File(dir, "audio_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder and file, then
            // prepare before start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mFile.delete();
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        // Cleared for each new recording so a cancel from the previous one does not carry over.
        mWantCancel = false;
        setText(TEXT_RECORDING);
    }

    private void stopRecording(boolean cancel) {
        // The label is reset even when no recording is running.
        setText(TEXT_NORMAL);
        if (mRecorder == null) {
            return;
        }
        // Taken before stop, e.g. 2350 ms held gives 2.35 seconds.
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after the start leaves no valid file
            stopped = false;
        }
        // Released whether or not stop succeeded, so the recorder's resources are freed in both
        // cases.
        mRecorder.release();
        mRecorder = null;
        if (cancel || !stopped || seconds < MIN_SECONDS) {
            mFile.delete();
            // Only a cancel stays silent; a failed stop or a recording under one second, e.g. 0.6
            // s, shows the too-short message.
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间过短", Toast.LENGTH_SHORT).show();
            }
        } else if (mListener != null) {
            mListener.onFinished(seconds, mFile.getAbsolutePath());
        }
    }

    /**
     * Told of each finished recording: its length in seconds and the file it was saved in.
     */
    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }
}
