/*
 * start sets up a MediaRecorder with a surface video source sized to the decor view. A frame
 * runnable on the main handler then draws the decor view into the encoder surface and reposts
 * itself until stop removes it and clears the surface. The callback sees onPrepare,
 * onPrepareResult and onRecordStart on start, and onRecordResult then onRecordStop on stop. Only
 * video is recorded, as no audio source is set.
 */
package com.bd.ad.mira.virtual.record;

import android.app.Activity;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import com.bytedance.ttgame.record.video.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Records inside the game process: the activity's window is drawn into the encoder surface 30
 * times a second, so no screen capture grant is needed.
 */
public class InnerRecorder extends Recorder {

    /**
     * Integer division gives 33 ms, about 30.3 frames a second.
     */
    private static final long FRAME_MILLIS = 1000L / 30;

    private final MediaType mediaType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::drawFrame;
    private MediaRecorder mediaRecorder;
    private Surface surface;

    public InnerRecorder(File outputDir, Activity activity, RecordCallback callback, MediaType mediaType) {
        super(outputDir, activity, callback);
        this.mediaType = mediaType;
    }

    /** True when the device can feed an encoder surface from a canvas (API 23 and up). */
    public static boolean init(List<String> ignoreLibs) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void start() {
        callback.onPrepare();
        View decor = activity.getWindow().getDecorView();
        // The encoder wants even sizes.
        int width = decor.getWidth() & ~1;
        int height = decor.getHeight() & ~1;
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(width, height);
            recorder.setVideoFrameRate(30);
            recorder.setVideoEncodingBitRate(4 * 1024 * 1024);
            recorder.setOutputFile(newOutputFile().getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            callback.onPrepareResult(false, -1);
            return;
        }
        callback.onPrepareResult(true, 0);
        mediaRecorder = recorder;
        // Storing the surface is what lets drawFrame run.
        surface = recorder.getSurface();
        handler.post(frame);
        callback.onRecordStart("inner");
    }

    private void drawFrame() {
        // Once stop has cleared the surface this ends the frame chain, even for a run that was
        // already queued.
        if (surface == null) {
            return;
        }
        // lockHardwareCanvas needs API 23, which init checks.
        Canvas canvas = surface.lockHardwareCanvas();
        try {
            activity.getWindow().getDecorView().draw(canvas);
        } finally {
            surface.unlockCanvasAndPost(canvas);
        }
        // Reposted after drawing, so the interval is 33 ms plus the draw time.
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        // The frame chain stops before the recorder does, so no frame is drawn into a stopped
        // encoder.
        handler.removeCallbacks(frame);
        surface = null;
        boolean success = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stop fails when no frame was encoded.
            success = false;
        } finally {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // Success reports code 0 and an empty message. Failure reports -1.
        callback.onRecordResult(success, success ? 0 : -1, success ? "" : "no frames recorded", 30);
        callback.onRecordStop();
    }
}
