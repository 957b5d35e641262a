// Stand-in for the APM SDK's FPS tracer: counts Choreographer frames between start and stop and reports the rate.
package com.bytedance.apm.trace.fps;

import android.view.Choreographer;

import org.json.JSONException;
import org.json.JSONObject;

public class FpsTracer implements Choreographer.FrameCallback {
    public interface IFPSCallBack {
        void fpsCallBack(double fps);
    }

    public interface IDropFrameCallback {
        void dropFrame(JSONObject dropFrames);
    }

    private static final long FRAME_NS = 16_666_667L;
    private final String scene;
    private IFPSCallBack fpsCallBack;
    private IDropFrameCallback dropFrameCallback;
    private boolean running;
    private long firstFrameNs;
    private long lastFrameNs;
    private int frames;
    private final int[] dropped = new int[4];

    public FpsTracer(String scene) {
        this(scene, false);
    }

    public FpsTracer(String scene, boolean sceneTag) {
        this.scene = scene;
    }

    public void setIFPSCallBack(IFPSCallBack callBack) {
        this.fpsCallBack = callBack;
    }

    public void setDropFrameCallback(IDropFrameCallback callback) {
        this.dropFrameCallback = callback;
    }

    /** Call on the main thread. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        frames = 0;
        firstFrameNs = 0;
        java.util.Arrays.fill(dropped, 0);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (firstFrameNs == 0) {
            firstFrameNs = frameTimeNanos;
        } else {
            frames++;
            int skipped = (int) ((frameTimeNanos - lastFrameNs) / FRAME_NS) - 1;
            if (skipped > 0) {
                dropped[skipped >= 24 ? 3 : skipped >= 9 ? 2 : skipped >= 3 ? 1 : 0]++;
            }
        }
        lastFrameNs = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
    }

    /** Reports the average rate and the dropped-frame buckets of the run. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        long span = lastFrameNs - firstFrameNs;
        if (fpsCallBack != null && span > 0) {
            fpsCallBack.fpsCallBack(frames * 1e9 / span);
        }
        if (dropFrameCallback != null) {
            try {
                JSONObject json = new JSONObject().put("scene", scene).put("drop_1_2", dropped[0])
                        .put("drop_3_8", dropped[1]).put("drop_9_23", dropped[2]).put("drop_24_up", dropped[3]);
                dropFrameCallback.dropFrame(json);
            } catch (JSONException ignored) {
                // Only fixed keys and numbers are put.
            }
        }
    }
}
