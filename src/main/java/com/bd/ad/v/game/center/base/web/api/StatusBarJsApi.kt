/*
 * Lets a web page read the status bar height or switch the status bar between dark and light
 * styles. handle takes the data object from the request and hands it to a StatusBarTask that runs
 * on the activity's UI thread, then returns an empty string at once. Any result reaches the page
 * only through the callback.
 */
package com.bd.ad.v.game.center.base.web.api

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.bd.ad.v.game.center.base.utils.StatusBarUtils
import com.bd.ad.v.game.center.base.web.ApiHandler
import com.bd.ad.v.game.center.base.web.JsCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.json.JSONObject

class StatusBarJsApi : ApiHandler() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(activity: AppCompatActivity?, callback: JsCallback?, param: JSONObject?): String {
        val result = PatchProxy.proxy(arrayOf(activity, callback, param), this, changeQuickRedirect, false, 8095)
        if (result.isSupported) {
            return result.result as String
        }
        // A null activity or param, or a missing data object, returns the same empty string with
        // nothing scheduled.
        if (activity == null || param == null) {
            return ""
        }
        val data = param.optJSONObject("data") ?: return ""
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it.
        activity.runOnUiThread(StatusBarTask(data, activity, param, callback))
        return ""
    }

    internal class StatusBarTask(
        private val data: JSONObject,
        private val activity: AppCompatActivity,
        private val json: JSONObject,
        private val callback: JsCallback?
    ) : Runnable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8094).isSupported) {
                return
            }
            // A missing or non-numeric type reads as -1 and, like any value other than 1 to 3,
            // does nothing.
            when (data.optInt("type", -1)) {
                1 -> {
                    // The reply is built by string concatenation; a height of 63 sends
                    // {"status_bar_h":63}.
                    callback?.sendToJs("{\"status_bar_h\":" + StatusBarUtils.getStatusBarHeight(this.activity) + "}")
                }
                2 -> {
                    // Below API 23 the dark and light requests are ignored without any reply.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StatusBarUtils.setDarkStatusBar(activity)
                    }
                }
                3 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StatusBarUtils.setLightStatusBar(activity)
                    }
                }
            }
        }
    }
}
