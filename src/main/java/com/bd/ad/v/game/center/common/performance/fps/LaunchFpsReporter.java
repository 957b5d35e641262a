/*
 * Measures frame rate just after launch using two independent tracers started together. One is
 * stopped after 6 seconds and the other after 60, so their windows overlap. Each tracer sends an
 * FPS event tagged with its window length and logs dropped-frame data, and both callbacks are
 * detached when it stops.
 */
package com.bd.ad.v.game.center.common.performance.fps;

import android.os.Handler;
import android.util.Log;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bytedance.apm.trace.fps.FpsTracer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONObject;

public class LaunchFpsReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both tracers start at the time of this call, so the 60-second window also contains the first
     * 6 seconds.
     */
    public static void scheduleLaunchReports() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10630).isSupported) {
            return;
        }

        scheduleFpsReport(6);
        scheduleFpsReport(60);
    }

    private static void scheduleFpsReport(final int seconds) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds)}, null, changeQuickRedirect, true, 10627).isSupported) {
            return;
        }

        final FpsTracer fpsTracer = new FpsTracer("launch_fps");
        fpsTracer.start();
        fpsTracer.setIFPSCallBack(fps -> reportFps(seconds, fps));
        fpsTracer.setDropFrameCallback(dropFrames -> logDropFrames(dropFrames));
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread. The delay uses long arithmetic: 60 gives
        // 60000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopTracer(fpsTracer);
            }
        }, seconds * 1000L);
    }

    /**
     * Each event carries the measured fps plus the window length, so the 6 s and 60 s reports can
     * be told apart.
     */
    private static void reportFps(int seconds, double fps) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds), new Double(fps)}, null, changeQuickRedirect, true, 10629).isSupported) {
            return;
        }

        EventTracker.newEvent()
                .eventName("v_apm_fps_launch")
                .put("fps", fps)
                .put("duration", seconds)
                .build()
                .report();
    }

    private static void logDropFrames(JSONObject dropFrames) {
        if (PatchProxy.proxy(new Object[]{dropFrames}, null, changeQuickRedirect, true, 10626).isSupported) {
            return;
        }
        Log.e("v_apm_fps", "dropFrames = " + dropFrames);
    }

    /**
     * Runs on the Handler's thread once the window ends; clearing both callbacks drops the
     * tracer's references to the lambdas.
     */
    private static void stopTracer(FpsTracer fpsTracer) {
        if (PatchProxy.proxy(new Object[]{fpsTracer}, null, changeQuickRedirect, true, 10628).isSupported) {
            return;
        }

        fpsTracer.stop();
        fpsTracer.setIFPSCallBack(null);
        fpsTracer.setDropFrameCallback(null);
    }
}
