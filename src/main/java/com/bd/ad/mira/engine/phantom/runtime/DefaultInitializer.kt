/*
 * Adapter that starts the Phantom engine and wires the host's callbacks into it. onAttach attaches
 * the base context with the global config. It then sets the event listener, feature switch,
 * settings provider and score provider on the host service, and registers the log source with the
 * app services. onCreate2 later runs Phantom.onCreate. BundleEventListener forwards engine events
 * to ReportEventMonitor, and LogSource serves log dumps by asking the host service for logs within
 * a time range.
 */
package com.bd.ad.mira.engine.phantom.runtime

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bd.ad.mira.engine.phantom.PhantomFeatureSwitch
import com.bd.ad.mira.engine.phantom.PhantomScoreProvider
import com.bd.ad.mira.engine.phantom.PhantomSettingsProvider
import com.bd.ad.mira.virtual.monitor.ReportEventMonitor
import com.bd.ad.pvp.CompositeAppAdapter
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.base.log.LogDumpFileList
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.Phantom
import com.vellenor.export.i.IEventListener

class DefaultInitializer : CompositeAppAdapter() {

    override fun onAttach(app: Application, base: Context) {
        if (PatchProxy.proxy(arrayOf(app, base), this, changeQuickRedirect, false, 1108).isSupported) {
            return
        }
        Phantom.attachBaseContext(app, base, GlobalConfigFactory.buildGlobalConfig(app.packageName))

        // Callbacks are registered during attach, right after attachBaseContext and before
        // onCreate2 runs Phantom.onCreate.
        registerCallbacks()
    }

    override fun onCreate2(app: Application) {
        if (PatchProxy.proxy(arrayOf(app), this, changeQuickRedirect, false, 1109).isSupported) {
            return
        }
        Phantom.onCreate(app)
    }

    private fun registerCallbacks(){
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1107).isSupported){
            return
        }

        Phantom.getHostService().setEventListener(BundleEventListener())
        Phantom.getHostService().setFeatureSwitch(PhantomFeatureSwitch())
        Phantom.getHostService().setSettingsProvider(PhantomSettingsProvider())
        Phantom.getHostService().setScoreProvider(PhantomScoreProvider())
        // LogSource is a singleton object, so every call registers the same instance.
        AppServiceFacade.setVLogDumpFileList(LogSource)
    }

    /**
     * 事件监听
     */
    class BundleEventListener : IEventListener {

        /**
         * Null event names and bundles are passed on to the monitor unchanged.
         */
        override fun onEvent(eventName: String?, bundle: Bundle?) {
            if (PatchProxy.proxy(arrayOf(eventName, bundle), this, changeQuickRedirect, false, 1105).isSupported) {
                return
            }

            ReportEventMonitor.reportPhantomEvent(eventName, bundle)
        }
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    object LogSource : LogDumpFileList {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Both time bounds are passed through as given to the host service, which returns the
         * matching log list.
         */
        override fun getLogs(startTime: Long, endTime: Long): List<String> {
            val patchProxyResult = PatchProxy.proxy(arrayOf(startTime, endTime), this, changeQuickRedirect, false, 1106)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as List<String>
            }

            return Phantom.getHostService().getLogs(startTime, endTime)
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
