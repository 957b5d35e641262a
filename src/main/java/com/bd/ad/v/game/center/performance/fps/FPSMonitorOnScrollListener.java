package com.bd.ad.v.game.center.performance.fps;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.trace.fps.FpsTracer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Forwards scroll state changes to the tracer: start() when the list starts moving, stop() when it
 * comes to rest.
 */
public class FPSMonitorOnScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FpsTracer scrollTracer;

    public FPSMonitorOnScrollListener(String scene) {
        scrollTracer = new FpsTracer(scene,false);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12613).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // RecyclerView's idle state is 0, so dragging and settling both call start() and only the
        // return to idle calls stop().
        if(newState != 0){
            scrollTracer.start();
        }else{
            scrollTracer.stop();
        }
    }


}
