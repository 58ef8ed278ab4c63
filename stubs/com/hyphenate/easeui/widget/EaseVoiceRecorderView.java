// Stand-in for EaseUI: records voice while the speak button is held and hands on the file and its
// length in seconds; sliding up before letting go cancels.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class EaseVoiceRecorderView extends TextView {
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only hint text is shown while recording, whereas EaseUI's recorder view shows a
        // microphone image that follows the volume.
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                int length = stop();
                if (event.getY() < 0 || file == null) {
                    discard();
                } else if (length < 1) {
                    discard();
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                } else if (callback != null) {
                    callback.onVoiceRecordComplete(file.getAbsolutePath(), length);
                }
                return true;
            default:
                stop();
                discard();
                return false;
        }
    }

    private void start() {
        // The file goes to the app's cache folder; EaseUI's recorder writes to the voice folder of
        // the chat SDK's path utility.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            file = null;
            return;
        }
        startTime = System.currentTimeMillis();
        setText("手指上滑，取消发送");
        setVisibility(VISIBLE);
    }

    /**
     * Ends the recording and answers its length in seconds.
     */
    private int stop() {
        setVisibility(GONE);
        if (recorder == null) {
            return 0;
        }
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    private void discard() {
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
