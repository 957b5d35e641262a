package com.bd.ad.mira.virtual.record;

import android.app.Activity;

import java.io.File;

/**
 * One way of recording the game screen into a file in outputDir; results go to the callback.
 */
public abstract class Recorder {

    /** Steps and results of a recording. */
    public interface RecordCallback {
        void onPrepare();

        void onPrepareResult(boolean isSuccess, int code);

        void onRecordStart(String recordType);

        void onRecordResult(boolean isSuccess, int code, String message, long fps);

        void onRecordStop();

        void onRecordError(int code, String msg);
    }

    protected final File outputDir;
    protected final Activity activity;
    protected final RecordCallback callback;
    /** File of the current or last recording; null before the first start. */
    protected File outputFile;

    protected Recorder(File outputDir, Activity activity, RecordCallback callback) {
        this.outputDir = outputDir;
        this.activity = activity;
        this.callback = callback;
    }

    public abstract void start();

    public abstract void stop();

    /** Path of the current or last recording, or "" before any. */
    public String getRecordInfo() {
        return outputFile == null ? "" : outputFile.getAbsolutePath();
    }

    /** A new file named by the start time. */
    protected File newOutputFile() {
        outputFile = new File(outputDir, "record_" + System.currentTimeMillis() + ".mp4");
        return outputFile;
    }
}
