/*
 * Starts FPS tracing for RecyclerView scrolling and for selected lifecycle pages. attach adds a
 * new FPSMonitorOnScrollListener to the view and returns it to the caller. monitorLifecycle admits
 * a page only when its class name is in FpsPages.pages and the fpsEnabled setting is present and
 * enabled. It then observes the page: ON_RESUME resets the looper printer and starts an FpsTracer,
 * ON_PAUSE stops it, and ON_DESTROY detaches the observer. printerReset is shared by all pages, so
 * the reset succeeds at most once per process.
 */
package com.bd.ad.v.game.center.common.performance.fps

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.performance.IApmSettings
import com.bd.ad.v.game.center.common.performance.render.PrinterProxy
import com.bytedance.apm.trace.fps.FpsTracer
import com.bytedance.common.utility.d
import com.bytedance.news.common.settings.SettingsManager

/**
 * FPS检测
 */
object FpsMonitor2 {

    /**
     * Becomes true only after resetPrinter installs a printer without throwing, and is never
     * cleared.
     */
    private var printerReset: Boolean = false

    /**
     * 监控某个滑动事件
     */
    @JvmStatic
    fun attach(
        scene: String,
        view: RecyclerView,
        toString: Boolean,
        back: FpsTracer.IFPSCallBack?
    ): FPSMonitorOnScrollListener {

        val onScrollListener = FPSMonitorOnScrollListener(scene, toString, back)
        view.addOnScrollListener(onScrollListener)
        return onScrollListener
    }


    /**
     * 监控某个页面，页面需要实现 LifecycleOwner 接口
     */
    @JvmStatic
    fun monitorLifecycle(
        owner: LifecycleOwner,
    ) {
        val name = owner.javaClass.name
        // Matches the exact runtime class name, so a subclass of a listed page is not monitored.
        if (!FpsPages.pages.contains(name)) {
            return
        }
        val settings = SettingsManager.obtain(IApmSettings::class.java)
        if (settings.fpsEnabled == null || !settings.fpsEnabled.isEnabled) {
            return
        }

        VLog.d("FPSMonitor", "monitor $name fps")

        owner.lifecycle.addObserver(object : LifecycleObserver {
            private val tag = owner.javaClass.simpleName
            // One tracer per observed page, reused across every resume and pause.
            private val tracer = FpsTracer(tag)

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                VLog.d(tag, "start fps monitor")
                resetPrinter()
                tracer.start()

                // The callback is set after start and cleared on pause, so fps values are logged
                // only between those two events.
                tracer.setIFPSCallBack(object : FpsTracer.IFPSCallBack {
                    override fun fpsCallBack(d: Double) {
                        VLog.d(tag, "fps = $d")
                    }
                })
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                VLog.d(tag, "onPause fps stop")
                tracer.stop()
                tracer.setIFPSCallBack(null)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                VLog.d(tag, "onDestroy")
                // Removing itself stops further events. The tracer is not touched here, because
                // ON_PAUSE comes before ON_DESTROY and has already stopped it.
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * 重置LooperPrinter
     */
    private fun resetPrinter() {
        if (printerReset) {
            return
        }

        if (PrinterProxy.getInstance().getLooperPrinter() == null) {
            VLog.d("FPSMonitor", "CurrentPrinter() == null, now reset.")
            try {
                val printerField = d::class.java.getDeclaredField("b")
                printerField.isAccessible = true
                // printerField[null] reads a static field. A missing field, a null value or a
                // wrong type throws and lands in the catch, which leaves printerReset false so a
                // later resume tries again.
                val originPrinter = printerField[null] as android.util.Printer
                Looper.getMainLooper().setMessageLogging(originPrinter)
                printerReset = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
