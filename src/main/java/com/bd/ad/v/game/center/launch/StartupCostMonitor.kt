/*
 * Measures, in dev builds only, the time from register until the first finished frame message
 * after the first resumed activity has laid out or drawn, and reports it together with the
 * installed APK size. register takes the start time and installs one lifecycle callback. On the
 * first resume that callback adds view tree listeners that set a shared drawn flag, adds a message
 * printer through PrinterProxy, then unregisters itself. The printer sends start_cost and app_info
 * to both EventTracker and ApmAgent, then removes itself and the draw listener.
 */
package com.bd.ad.v.game.center.launch

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.util.Printer
import android.view.ViewTreeObserver
import com.bd.ad.game.center.common.statistic.AppConstant
import com.bd.ad.v.game.center.SimpleActivityLifecycleCallbacks
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.performance.render.PrinterProxy
import com.bytedance.apm.ApmAgent
import java.io.File
import org.json.JSONObject

class StartupCostMonitor private constructor() {

    companion object {
        private val tag = StartupCostMonitor::class.java.simpleName

        @JvmStatic
        fun getInstance(): StartupCostMonitor {
            return InstanceHolder.instance
        }
    }

    /**
     * Non-dev builds return here, so they install nothing. The start mark is taken at this call,
     * so the measured cost begins at register rather than at process start.
     */
    fun register(app: Application) {
        if (!AppConstant.IS_DEV) return
        val startTime = SystemClock.elapsedRealtime()
        app.registerActivityLifecycleCallbacks(StartCostCallbacks(app, startTime))
    }

    private class StartCostCallbacks(
        private val application: Application,
        private val startTime: Long
    ) : SimpleActivityLifecycleCallbacks() {

        /**
         * The null decor view check returns before the unregister call at the end, so a later
         * resume gets another try.
         */
        override fun onActivityResumed(activity: Activity) {
            val window = activity.window
            val decorView = window.decorView
            if (decorView == null) {
                return
            }
            // drawn is shared by both listeners and the printer, so frame-end messages logged
            // before the first layout or draw do not trigger a report.
            var drawn = false
            val onDrawListener = object : ViewTreeObserver.OnDrawListener {
                override fun onDraw() {
                    drawn = true
                }
            }
            decorView.viewTreeObserver.addOnDrawListener(onDrawListener)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    drawn = true
                    // The layout listener removes itself after its first call, while the draw
                    // listener stays until the report has been sent.
                    decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            PrinterProxy.getInstance().addPrinter(object : Printer {

                private val frameHandlerName = "android.view.Choreographer\$FrameHandler"


                override fun println(msg: String?) {
                    if (msg == null) return
                    runCatching {
                        // Lines starting with '>' mark a Choreographer frame message being
                        // dispatched and are skipped. Only a '<' line, which marks that message
                        // finishing, reports, and only once drawn is true. msg[0] throws on an
                        // empty string, and runCatching turns that into a log line.
                        if (msg[0] == '>'
                            && msg.contains(frameHandlerName)
                        ) {
                            // 帧开始分发时不处理
                        } else if (drawn && msg[0] == '<'
                            && msg.contains(frameHandlerName)
                        ) {
                            // APK size in KiB from sourceDir: a 52 428 800-byte file gives 51 200.
                            val length =
                                File(
                                    application.packageManager.getApplicationInfo(
                                        application.packageName, 0
                                    ).sourceDir
                                ).length() / 1024
                            // Elapsed time is read separately for the log, the event and the APM
                            // metric, so the three values can differ slightly.
                            VLog.d(tag, "start_cost " + (SystemClock.elapsedRealtime() - startTime) + "  " +  length)
                            EventTracker.getInstance().setEvent("start_cost").withBase()
                                .addParam("cost", SystemClock.elapsedRealtime()  - startTime).withExtra().report()
                            EventTracker.getInstance().setEvent("app_info").withBase()
                                .addParam("pkg_size", length).withExtra().report()

                            val metricJSON = JSONObject()
                            metricJSON.put("cost", SystemClock.elapsedRealtime()  - startTime)
                            ApmAgent.monitorEvent("start_cost", null, metricJSON, null)
                            val logJSON = JSONObject()
                            logJSON.put("pkg_size", length)
                            ApmAgent.monitorEvent("app_info", null, logJSON, null)

                            // Removing the printer and the draw listener makes the report a
                            // one-time step. If any step above throws, removal is skipped and a
                            // later frame end tries again.
                            PrinterProxy.getInstance().removePrinter(this)
                            decorView.viewTreeObserver.removeOnDrawListener(onDrawListener)
                        }
                    }.onFailure { VLog.e(tag, "println error $it") }
                }
            })
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    /**
     * A Kotlin object is initialized on first access, so the instance is created on the first
     * getInstance call.
     */
    private object InstanceHolder {
        val instance = StartupCostMonitor()
    }
}
