/*
 * Times how a view renders by watching the main Looper's message log for Choreographer frame
 * messages. Each entry point registers three things that share one BooleanRef: a draw listener, a
 * one-shot global-layout listener and a Printer added to PrinterProxy. The printer treats a '>'
 * FrameHandler line as a frame start and, once the flag is set, a '<' FrameHandler line as the
 * end. At that end it unregisters itself and the draw listener. monitorRenderTime reports raw
 * elapsedRealtime values through callbacks, while monitorPageRender reports through
 * PerformanceMonitor for a page and period.
 */
package com.bd.ad.v.game.center.common.performance.render

import android.os.SystemClock
import android.util.Printer
import android.view.View
import android.view.ViewTreeObserver
import com.bd.ad.game.center.common.statistic.MemoryOpt
import com.bd.ad.v.game.center.base.log.VLog
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

class PageRenderMonitor {

    companion object MonitorCompanion {

        /**
         * onRenderStart gets the time of every frame start until the first frame that ends after a
         * draw or layout; onRenderEnd then gets the first recorded start and that end time.
         */
        @JvmStatic
        fun monitorRenderTime(
            view: View?, onRenderStart: (Long) -> Unit, onRenderEnd: (Long, Long) -> Unit
        ) {

            // A null view registers nothing, so neither callback ever fires.
            if (null == view) {
                return
            }
            // The listeners write this shared flag and the printer reads it; wrapping it in a Ref
            // lets all three hold the same value.
            val draw = Ref.BooleanRef()
            draw.element = false

            val drawListener = RenderStartDrawListener(draw)
            view.viewTreeObserver.addOnDrawListener(drawListener)
            view.viewTreeObserver.addOnGlobalLayoutListener(RenderStartLayoutListener(draw, view))
            PrinterProxy.getInstance().addPrinter(
                FrameTimePrinter(
                    onRenderStart, draw, onRenderEnd, ViewRef(view), drawListener
                )
            )
        }

        /**
         * Same flow as monitorRenderTime, but each frame start calls markTime and the qualifying
         * end calls finishPeriod, removes itself, then runs onComplete.
         */
        @JvmStatic
        fun monitorPageRender(
            view: View?, pageName: String, period: PerformanceCallback, onComplete: (() -> Unit)?
        ) {

            if (null == view) {
                return
            }
            val draw = Ref.BooleanRef()
            draw.element = false

            val drawListener = RenderDrawListener(draw)
            view.viewTreeObserver.addOnDrawListener(drawListener)
            view.viewTreeObserver.addOnGlobalLayoutListener(RenderLayoutListener(draw, view))
            PrinterProxy.getInstance().addPrinter(
                RenderTimingPrinter(
                    pageName, period, draw, ViewRef(view), drawListener, onComplete
                )
            )
        }

        class RenderDrawListener(private val draw: Ref.BooleanRef) : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                draw.element = true
            }
        }

        /**
         * Sets the flag on the first layout pass and removes itself, so a layout alone is enough
         * for the next frame end to count.
         */
        class RenderLayoutListener(private val draw: Ref.BooleanRef, private val view: View) :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                draw.element = true
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

        class RenderTimingPrinter(
            private val pageName: String,
            private val period: PerformanceCallback,
            private val draw: Ref.BooleanRef,
            private val view: ViewRef,
            private val drawListener: ViewTreeObserver.OnDrawListener,
            private val onComplete: (() -> Unit)?
        ) : Printer {
            override fun println(x: String?) {
                x ?: return
                try {
                    // Looper logs a line starting '>' before each dispatched message and one
                    // starting '<' after it, naming the target handler.
                    if (x[0] == '>' && x.contains("android.view.Choreographer\$FrameHandler")) {
                        VLog.d(pageName, "$period" + "render start")
                        PerformanceMonitor.getInstance().markTime(pageName, period)
                    } else if (draw.element && x[0] == '<' && x.contains("android.view.Choreographer\$FrameHandler")) {
                        VLog.d(pageName, "$period" + "render end")
                        PerformanceMonitor.getInstance().finishPeriod(pageName, period)
                        // PrinterProxy applies this removal right after forwarding the current
                        // line, so no later message reaches this printer.
                        PrinterProxy.getInstance().removePrinter(this)
                        view.getView()?.viewTreeObserver?.removeOnDrawListener(drawListener)
                        onComplete?.invoke()
                    }
                } catch (e: Throwable) {
                    VLog.e(pageName, "println error $e")
                }
            }
        }

        class FrameTimePrinter(
            private val onRenderStart: (Long) -> Unit,
            private val draw: Ref.BooleanRef,
            private val onRenderEnd: (Long, Long) -> Unit,
            private val view: ViewRef,
            private val drawListener: ViewTreeObserver.OnDrawListener
        ) : Printer {
            /**
             * -1 means no start seen yet. Only the first start is kept, so starts at 100 and 116
             * followed by a qualifying end at 130 report (100, 130).
             */
            private var startTime = -1L

            override fun println(x: String?) {
                x ?: return
                if (x[0] == '>' && x.contains("android.view.Choreographer\$FrameHandler")) {
                    val time = SystemClock.elapsedRealtime()
                    onRenderStart.invoke(time)
                    if (startTime < 0) {
                        startTime = time
                    }
                } else if (draw.element && x[0] == '<' && x.contains("android.view.Choreographer\$FrameHandler")) {
                    val time = SystemClock.elapsedRealtime()
                    // An end with no recorded start skips onRenderEnd but still unregisters.
                    if (startTime >= 0) {
                        onRenderEnd.invoke(startTime, time)
                        startTime = -1L
                    }
                    PrinterProxy.getInstance().removePrinter(this)
                    view.getView()?.viewTreeObserver?.removeOnDrawListener(drawListener)
                }
            }
        }

        class RenderStartDrawListener(private val draw: Ref.BooleanRef) : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                draw.element = true
            }
        }

        class RenderStartLayoutListener(private val draw: Ref.BooleanRef, private val view: View) :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                draw.element = true
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    // Holds the view weakly when memory optimization is enabled, strongly otherwise
    class ViewRef(view: View) {

        /**
         * Exactly one of the two fields is set, chosen by the flag at construction.
         */
        private val strongView: View? = if (!MemoryOpt.enable()) view else null
        private val weakView: WeakReference<View>? = if (MemoryOpt.enable()) WeakReference(view) else null

        fun getView(): View? {
            return if (MemoryOpt.enable()) {
                weakView?.get()
            } else strongView
        }
    }
}
