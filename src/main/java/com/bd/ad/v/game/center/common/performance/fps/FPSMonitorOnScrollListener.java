/*
 * Measures frame rate on a RecyclerView while the user scrolls. Tracing starts when a drag begins
 * and stops when the list goes idle, so a fling after the drag is included. Before each start, the
 * listener may reinstall the main Looper's message printer by reflection; once that succeeds, this
 * instance does not attempt it again. Results go to the optional callback until clearCallback
 * detaches it.
 */
package com.bd.ad.v.game.center.common.performance.fps;

import android.os.Looper;
import android.util.Printer;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.AppUtil;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.performance.render.PrinterProxy;
import com.bytedance.apm.trace.fps.FpsTracer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.reflect.Field;

public class FPSMonitorOnScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final FpsTracer fpsTracer;
    private FpsTracer.IFPSCallBack fpsCallback = null;
    /**
     * Evaluated once when the class initializes; with version code 120 it becomes
     * "first_open_app_for_this_version_120".
     */
    public static final String firstOpenKey = "first_open_app_for_this_version_" + AppUtil.getAppVersionCode(GlobalApplicationHolder.get());
    /**
     * Per-instance flag, set only after setMessageLogging succeeds; each new listener may attempt
     * the reset again.
     */
    private boolean printerReset;

    public FPSMonitorOnScrollListener(String scene, boolean sceneTag, final FpsTracer.IFPSCallBack callback) {
        fpsTracer = new FpsTracer(scene, sceneTag);
        if (callback != null) {
            fpsCallback = callback;
            // With a null callback the tracer gets none, and clearCallback later has nothing to
            // detach.
            fpsTracer.setIFPSCallBack(fpsCallback);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 10647).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);

        // SCROLL_STATE_SETTLING is deliberately ignored, so the measurement window runs from
        // touch-drag until the list fully stops.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            resetPrinter();
            fpsTracer.start();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fpsTracer.stop();
        }
    }

    private void resetPrinter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10649).isSupported) {
            return;
        }

        //主线程 Looper 的 printer 为空时，用反射取回的 printer 重新设置，成功后不再重复
        if (!printerReset && PrinterProxy.PrinterProxyCompanion.getInstance().getLooperPrinter() == null) {
            VLog.d("FPSMonitorOnScrollListener", "CurrentPrinter() == null, now reset.");
            // Any reflection failure is only printed, leaving printerReset false so the next drag
            // retries, and scrolling continues unaffected.
            try {
                Field declaredField = com.bytedance.common.utility.d.class.getDeclaredField("b");
                declaredField.setAccessible(true);
                Printer number = (Printer) declaredField.get(null);
                Looper.getMainLooper().setMessageLogging(number);
                printerReset = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Call when the owner is torn down so the tracer no longer references the callback; repeated
     * calls are no-ops because of the null check.
     */
    public void clearCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10648).isSupported) {
            return;
        }
        if (fpsCallback != null) {
            fpsTracer.setIFPSCallBack(null);
            fpsCallback = null;
        }
    }
}
