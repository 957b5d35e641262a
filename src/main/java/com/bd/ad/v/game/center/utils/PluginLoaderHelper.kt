/*
 * Makes sure the plugin named common_plugin is ready before running a callback. If it is already
 * initialized, the callback runs at once and true is returned. Otherwise false is returned; when a
 * dialog is allowed and the network is up, a loading dialog opens on the top activity, a one-shot
 * PluginManager listener feeds it progress and closes it, and a download starts unless the
 * plugin's state is already 12. The callback then runs later only if the plugin ended up
 * initialized.
 */
package com.bd.ad.v.game.center.utils

import android.os.SystemClock
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bd.ad.v.game.center.func.pluginslim.PluginEventListener
import com.bd.ad.v.game.center.func.pluginslim.PluginInfoUtil
import com.bd.ad.v.game.center.func.pluginslim.PluginManager
import com.bd.ad.v.game.center.func.pluginslim.dialog.PluginLoadingDialog

class PluginLoaderHelper {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun ensureCommonPlugin(showDialog: Boolean = true, callback: (() -> Unit)? = null): Boolean {
            if (!InjectUtil.isPluginInited("common_plugin")) {
                // Without a dialog or without network, only a hint toast is shown, and this call
                // never runs the callback.
                if (showDialog && NetworkUtils2.isNetworkAvailable(VApplication.getInstance())) {
                    val startShowTime = SystemClock.elapsedRealtime()
                    try {
                        val activity = VActivityManager.getTopActivity()
                        PluginLoadingDialog(activity).apply {
                            // The listener is added before show() and download(), so events raised
                            // by the download are seen from the start.
                            PluginManager.getInstance().addListener(object : PluginEventListener {
                                override fun notifyState(success: Boolean, pluginName: String?) {
                                    if ("common_plugin" != pluginName) return
                                    // Removing itself on the first matching state event makes the
                                    // listener one-shot, so a later load does not dismiss this
                                    // dialog again or rerun the callback.
                                    PluginManager.getInstance().removeListener(this)
                                    // The dismiss delay equals the time already spent since the
                                    // dialog appeared, capped at 1,000 ms. After 300 ms it waits
                                    // another 300 ms; after 1,500 ms it waits 1,000 ms.
                                    val coerceAtMost = (SystemClock.elapsedRealtime() - startShowTime).coerceAtMost(1000L)
                                    MainThreadHandler.get().postDelayed({
                                        dismiss()
                                        // The callback depends on the plugin being initialized at
                                        // dismiss time, not on success, so a failure report with
                                        // an initialized plugin still runs it.
                                        if (InjectUtil.isPluginInited("common_plugin")) {
                                            callback?.invoke()
                                        }
                                        if (!success) {
                                            // The failure toast appears only when no network is
                                            // available; other failures close the dialog silently.
                                            if (!NetworkUtils2.isNetworkAvailable(VActivityManager.getTopActivity())) {
                                                ToastUtils2.show("网络不给力，请检查网络设置")
                                            }
                                        }
                                    }, coerceAtMost)
                                }

                                override fun notifyValue(pluginName: String, value: Double) {
                                    if ("common_plugin" != pluginName) return
                                    updateProgress(value)
                                }
                            })
                            show()
                            if (PluginManager.getInstance().getState("common_plugin") != 12) {
                                PluginManager.getInstance().download(
                                    "silence_download",
                                    null,
                                    PluginInfoUtil.getPluginMap()["common_plugin"]
                                )
                            }
                        }
                    } catch (t: Throwable) {
                        // Errors while creating or showing the dialog are only logged, and the
                        // method still returns false.
                        VLog.e("PluginLoaderHelper", "dialog show error ", t)
                    }
                } else {
                    ToastUtils2.show("资源准备中，请稍后重试")
                }
                return false
            }

            callback?.invoke()
            return true
        }
    }
}
