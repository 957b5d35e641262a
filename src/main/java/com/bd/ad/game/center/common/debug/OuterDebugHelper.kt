/*
 * Keeps a debug-settings JSON string in a private SharedPreferences file and parses it into an
 * OuterDebugSettingModel. It also handles bundles sent from outside the app that read or change
 * local AB values by reflection, and it sends the outcome back as a service intent. Each method
 * first asks PatchProxy whether the call is redirected; when the result is supported, it returns
 * that result and skips its own body. hasSettings and getSettings read the stored string only once
 * per process through lazy values, so saves or clears after that first read do not change what
 * they return. A read request is answered on the caller's thread, while a modify request is queued
 * on a CPU executor and replies from there.
 */
package com.bd.ad.game.center.common.debug

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import com.bd.ad.v.game.center.base.thread.VThreadExecutor
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.game.center.common.settings.IVLocalSettings
import com.bd.ad.v.game.center.keva.KevaSpAopHook
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.a.c_2
import com.bytedance.news.common.settings.f

import java.lang.reflect.Method

import org.json.JSONObject

object OuterDebugHelper {

    /**
     * Passed to every PatchProxy.proxy call in this object, while ModifyTask checks its own
     * separate field.
     */
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Opened on first use and then reused, and getSharedPrefs is the only code that reads this
     * value.
     */
    private val prefsLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10130)
        if (proxy.isSupported) {
            return@lazy proxy.result as SharedPreferences
        }

        val preferences =
            KevaSpAopHook.getSharedPreferences(
                GlobalApplicationHolder.getContext(),
                "momoyu_kv_debug_info",
                Context.MODE_PRIVATE
            )
        preferences
    }

    /**
     * Computed once: true only if the stored string is non-empty at first access, and a missing
     * key reads as "" and gives false.
     */
    private val hasSettingsLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10128)
        if (proxy.isSupported) {
            return@lazy proxy.result as Boolean
        }

        OuterDebugHelper.prefsOf(OuterDebugHelper).getString("outer_debug_setting",
            "")!!.isNotEmpty()
    }

    /**
     * Parsed from the stored string on the first getSettings call and kept after that, so an empty
     * store gives a model with parseSettings's empty-input result.
     */
    private val settingsLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10129)
        if (proxy.isSupported) {
            return@lazy proxy.result as OuterDebugSettingModel
        }

        OuterDebugHelper.settingsOf(OuterDebugHelper)
    }

    private fun prefsOf(helper: OuterDebugHelper): SharedPreferences {
        val proxy = PatchProxy.proxy(arrayOf(helper), null, quickRedirect, true, 10137)
        if (proxy.isSupported) return proxy.result as SharedPreferences

        return helper.getSharedPrefs()
    }

    /**
     * Writes synchronously with commit and ignores the boolean it returns, and it does not refresh
     * the cached hasSettings or getSettings values.
     */
    fun saveSettingData(settingData: String) {
        val proxy = PatchProxy.proxy(arrayOf(settingData), this, quickRedirect, false, 10132)
        if (proxy.isSupported) return

        getSharedPrefs().edit().putString("outer_debug_setting", settingData).commit()
    }

    /**
     * Stores an empty string rather than removing the key, and both parseSettings and the
     * hasSettings check treat empty as no settings.
     */
    fun clearSettingData() {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10136)
        if (proxy.isSupported) return

        getSharedPrefs().edit().putString("outer_debug_setting", "").commit()
    }

    private fun loadSettings(): OuterDebugSettingModel {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10135)
        if (proxy.isSupported) {
            return proxy.result as OuterDebugSettingModel
        }

        return parseSettings(getSharedPrefs().getString("outer_debug_setting", ""))

    }

    private fun settingsOf(helper: OuterDebugHelper): OuterDebugSettingModel {
        val proxy = PatchProxy.proxy(arrayOf(helper), null, quickRedirect, true, 10141)
        if (proxy.isSupported) return proxy.result as OuterDebugSettingModel

        return helper.loadSettings()
    }

    /**
     * A null or empty input skips parsing and returns a newly constructed model. Otherwise each
     * missing key takes the default given to its opt getter: an empty string, false,
     * Long.MIN_VALUE for the two vm flags, or -1 for the two addon versions. A non-empty string
     * that is not a JSON object makes the JSONObject constructor throw, and nothing here catches
     * that.
     */
    fun parseSettings(settingsJson: String?): OuterDebugSettingModel {
        val proxy = PatchProxy.proxy(arrayOf(settingsJson), this, quickRedirect, false, 10133)
        if (proxy.isSupported) return proxy.result as OuterDebugSettingModel

        var model = OuterDebugSettingModel()
        if (!settingsJson.isNullOrEmpty()) {
            val jsonObject = JSONObject(settingsJson)
            model.backendHost = jsonObject.optString("host")
            model.isIp = jsonObject.optBoolean("is_ip")
            model.useHttp = jsonObject.optBoolean("use_http")
            model.backendPort = jsonObject.optString("port")
            model.isOnline = jsonObject.optBoolean("is_online")
            model.isOnlineGray = jsonObject.optBoolean("is_online_gray")
            model.isPpe = jsonObject.optBoolean("is_ppe")
            model.isBoe = jsonObject.optBoolean("is_boe")
            model.envTrack = jsonObject.optString("env_tack")
            model.adGameId = jsonObject.optString("ad_game_id")
            model.etSwitchState = jsonObject.optString("et_switch_state")
            model.channel = jsonObject.optString("channel")
            model.sellId = jsonObject.optString("sell_id")
            model.vmEngine = jsonObject.optString("vm_engine", "")
            model.vmHookType = jsonObject.optString("vm_hook_type", "")
            model.vmPtAppFlag = jsonObject.optLong("vm_pt_app_flag", Long.MIN_VALUE)
            model.vmLbAppFlag = jsonObject.optLong("vm_lb_app_flag", Long.MIN_VALUE)
            model.vmShowToast = jsonObject.optBoolean("vm_show_toast", false)
            model.abExpireState = jsonObject.optString("ab_expire_state")
            model.addonShellVersion = jsonObject.optInt("addon_shell_version", -1)
            model.addonShellUrl = jsonObject.optString("addon_shell_url", "")
            model.addonPluginVersion = jsonObject.optInt("addon_plugin_version", -1)
            model.addonPluginUrl = jsonObject.optString("addon_plugin_url", "")
        }
        return model
    }

    /**
     * Needs both debug_setting_data and a non-empty local_ab_class, and otherwise returns
     * silently. The event_name in the JSON picks the action, and any other name does nothing.
     * Exceptions raised on this thread, such as bad JSON or a class that fails to load during a
     * read, are logged and not rethrown.
     */
    fun onBundleReceived(bundle: Bundle?) {
        val proxy = PatchProxy.proxy(arrayOf(bundle), this, quickRedirect, false, 10139)
        if (proxy.isSupported) return

        bundle ?: return
        val debugSettingData = bundle.getString("debug_setting_data") ?: return
        val localAbClass = bundle.getString("local_ab_class")
        if (localAbClass.isNullOrEmpty()) return
        try {
            val jsonObject = JSONObject(debugSettingData)
            val eventName = jsonObject.optString("event_name")
            when (eventName) {
                "event_local_ab_value" -> reportLocalAbValue(jsonObject, localAbClass)
                "event_local_ab_modify" -> {
                    VThreadExecutor.obtainCPUExecutor("OuterDebugHelper").execute(
                        ModifyTask(jsonObject, localAbClass)
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("OuterDebugEntryActivity", "异常：${e.message}")
        }
    }

    /**
     * Runs on the executor thread through ModifyTask and runLocalAbModify. The true or false
     * result from setLocalAbValue picks a success or failure message, which is sent back through
     * the current top activity.
     */
    private fun applyLocalAb(request: JSONObject, className: String) {
        val proxy = PatchProxy.proxy(arrayOf(request, className), this, quickRedirect, false, 10145)
        if (proxy.isSupported) return

        try {
            var targetValue = request.optString("local_ab_target_value", "")
            var localAbKey = request.optString("local_ab_key", "")
            var localAbMethod = request.optString("local_ab_method", "")
            val setResult = setLocalAbValue(
                className, targetValue,
                localAbKey, localAbMethod
            )
            if (setResult) {
                sendResult(request, "修改成功", VActivityManager.getTopActivity())
            } else {
                sendResult(request, "修改失败", VActivityManager.getTopActivity())
            }
        } catch (e: Exception) {
            Log.e("OuterDebugEntryActivity", "异常：${e.message}")
        }
    }

    /**
     * Carries the request and class name onto the executor, and run reaches applyLocalAb through
     * runLocalAbModify.
     */
    private class ModifyTask constructor(
        private val request: JSONObject,
        private val className: String
    ) : Runnable {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10127)
            if (proxy.isSupported) return

            runLocalAbModify(OuterDebugHelper, request, className)
        }
    }

    private fun runLocalAbModify(
        helper: OuterDebugHelper,
        request: JSONObject,
        className: String
    ) {
        val proxy = PatchProxy.proxy(
            arrayOf(helper, request, className), null,
            quickRedirect, true, 10144
        )
        if (proxy.isSupported) return

        helper.applyLocalAb(request, className)
    }

    /**
     * Returns false at once if any argument is null or empty, or if f.a(clazz) does not give an
     * IVLocalSettings. Any exception, such as a class or method that cannot be found, is logged
     * and also gives false.
     */
    fun setLocalAbValue(
        className: String?,
        targetValue: String?,
        key: String?,
        methodName: String?
    ): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf(className, targetValue, key, methodName), this,
            quickRedirect, false, 10131
        )
        if (proxy.isSupported) return proxy.result as Boolean

        try {
            if (className.isNullOrEmpty() || targetValue.isNullOrEmpty() || key.isNullOrEmpty() || methodName.isNullOrEmpty()) return false
            val clazz = Class.forName(className)
            val proxy = f.a(clazz) as? IVLocalSettings ?: return false
            // Looks up a no-argument method by name, which throws NoSuchMethodException before the
            // search below if it is absent, and that lands in the catch.
            val method = clazz.getDeclaredMethod(methodName)
            var targetMethod: Method? = null
            // Every declared method whose name starts with "vid" is invoked with no arguments. The
            // last one whose text equals targetValue is kept, and if none matches the method logs
            // and returns false.
            for (candidate in clazz.declaredMethods) {
                val name = candidate.name
                if (name.startsWith("vid")) {
                    val value = candidate.invoke(proxy).toString()
                    if (value == targetValue) {
                        targetMethod = candidate
                    }
                }
            }
            if (targetMethod == null) {
                Log.e("OuterDebugEntryActivity", "没有找到目标值对应的方法")
                return false
            }
            val configHelper =
                c_2()
                    .a(key)
            // Retry with growing values in steps of 20 up to 1000, then fall back to 20
            var modifyTimeMillis = 0
            // If methodName's value matches after the third call, the numbers passed are 20, 40
            // and 60, and then the loop breaks. If it never matches, 50 calls pass 20 through 1000
            // and one more passes 20. The return line then compares once more, so that case can
            // still give false.
            while (true) {
                modifyTimeMillis += 20
                if (modifyTimeMillis > 1000) {
                    configHelper.a(key, 20)
                    configHelper.a()
                    break
                }
                configHelper.a(key, modifyTimeMillis)
                configHelper.a()
                if (targetValue != method.invoke(proxy).toString()) continue
                break
            }
            return method.invoke(proxy).toString() == targetValue
        } catch (e: Exception) {
            Log.e("OuterDebugEntryActivity", "异常：${e.message}")
        }
        return false
    }

    /**
     * Reads the value by invoking the named no-argument method on the settings object and sends
     * back its text, or an error text if f.a does not give an IVLocalSettings. No exception is
     * caught here, so a class or method that cannot be found goes up to onBundleReceived's catch
     * and no reply is sent.
     */
    private fun reportLocalAbValue(request: JSONObject, className: String) {
        val proxy = PatchProxy.proxy(arrayOf(request, className), this, quickRedirect, false, 10140)
        if (proxy.isSupported) return

        val method = request.optString("local_ab_method", "")
        if (className.isNullOrEmpty() || method.isNullOrEmpty()) return
        val clazz = Class.forName(className)
        val settings = f.a(clazz) as? IVLocalSettings
        if (settings != null) {
            val targetMethod = clazz.getDeclaredMethod(method)
            var result = targetMethod.invoke(settings).toString()
            sendResult(request, result, VActivityManager.getTopActivity())
        } else {
            sendResult(request, "错误", VActivityManager.getTopActivity())
        }
    }

    /**
     * Replies with an explicit service intent aimed at the package and class named in the request,
     * and both names must be non-empty or it only logs. The reply carries the request's event_name
     * and, only when result is non-empty, event_value. startService returns null when no matching
     * service is found, and the ?. call also gives null when activity is null, so both cases log
     * the same message.
     */
    fun sendResult(request: JSONObject, result: String, activity: Activity?) {
        val proxy = PatchProxy.proxy(arrayOf(request, result, activity), this, quickRedirect, false, 10142)
        if (proxy.isSupported) return

        var receivePackage = request.optString("result_receive_package", "")
        val receiveEntry = request.optString("result_receive_entry", "")
        if (receivePackage.isNotEmpty() && receiveEntry.isNotEmpty()) {
            try {
                val intent = Intent()
                intent.component = ComponentName(receivePackage, receiveEntry)
                intent.putExtra("event_name", request.optString("event_name"))
                result.takeIf { it.isNotEmpty() }?.let {
                    intent.putExtra("event_value", it)
                }
                val componentName = activity?.startService(intent)
                if (componentName == null) {
                    Log.e("OuterDebugEntryActivity", "结果发送失败，找不到接收者")
                }
            } catch (e: Exception) {
                Log.e("OuterDebugEntryActivity", "异常：${e.message}")
            }
        } else {
            Log.e("OuterDebugEntryActivity", "结果发送失败，没有指定接收者")
        }
    }

    /**
     * Every preference read and write ends here, so the file is opened once through prefsLazy.
     */
    private fun getSharedPrefs(): SharedPreferences {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10146)
        if (proxy.isSupported) return proxy.result as SharedPreferences

        return prefsLazy.value
    }

    fun hasSettings(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10134)
        if (proxy.isSupported) return proxy.result as Boolean

        return hasSettingsLazy.value
    }

    fun getSettings(): OuterDebugSettingModel {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10138)
        if (proxy.isSupported) {
            return proxy.result as OuterDebugSettingModel
        }

        return settingsLazy.value
    }
}
