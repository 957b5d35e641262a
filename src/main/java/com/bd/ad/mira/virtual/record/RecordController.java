package com.bd.ad.mira.virtual.record;

import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;

/**
 * Auto-record controller of one game. With auto recording on, the ball's record and back clicks
 * come here and are passed to the listener; a record click while recording is dropped.
 */
public class RecordController {

    public interface Listener {
        void onStartRecord(String type);

        void onBack();
    }

    private FloatingBallSettingModel.AutoRecordingSetting setting;
    private Listener listener;
    private boolean recording;

    public void setSetting(FloatingBallSettingModel.AutoRecordingSetting setting) {
        this.setting = setting;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onRecordClick(String type) {
        if (recording || listener == null) {
            return;
        }
        recording = setting != null && setting.isEnableAutoRecording();
        listener.onStartRecord(type);
    }

    public void onBackClick() {
        recording = false;
        if (listener != null) {
            listener.onBack();
        }
    }
}
