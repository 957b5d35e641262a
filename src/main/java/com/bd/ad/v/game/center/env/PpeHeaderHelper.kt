/*
 * Supplies the environment label, environment lane and request headers that route traffic to a ppe
 * or boe test environment. It draws on two sources: a ppe channel build, detected by
 * VChannel.isPPE, with the fixed lane in ppeEnv, and the debug settings from OuterDebugHelper.
 * getEnvLabel and getTtEnv check the debug settings first and fall back to the channel build.
 * appendEnvHeaders appends the channel headers first and then the debug-settings headers.
 */
package com.bd.ad.v.game.center.env

import android.text.TextUtils
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.game.center.common.debug.OuterDebugHelper
import com.bd.ad.v.game.center.common.util.VChannel
import com.bytedance.retrofit2.client.Header

/**
 * 用来兼容 ppe 和 boe 2.0 的请求添加环境头的工具类
 */
object PpeHeaderHelper {
    // ppe 渠道包使用的环境泳道
    private var ppeEnv = "ppe_preview"

    // ppe 渠道包的环境头，首次使用时创建
    private var ppeHeaders: HashMap<String, String>? = null

    // 仅 ppe 渠道包返回环境头，其余情况返回 null
    private fun getPpeHeaders(): Map<String, String>? {
        if (!VChannel.isPPE()) {
            return null
        }

        // The map is built on first use and kept in the object, so later calls return the same
        // instance with the lane value that ppeEnv held at that time.
        if (ppeHeaders == null) {
            ppeHeaders = HashMap()
            ppeHeaders!!["x-use-ppe"] = "1"
            ppeHeaders!!["x-tt-env"] = ppeEnv
        }

        return ppeHeaders
    }

    /**
     * 获取boe2.0中的环境标签，也用于统一环境标签的返回
     */
    @JvmStatic
    fun getEnvLabel(): String {
        val settings = OuterDebugHelper.getSettings()

        // The first true flag wins, so if isOnline and isBoe are both set the label is "线上". With
        // no flag set, a ppe channel build gives "ppe", a debug host gives "boe", and anything
        // else gives "线上".
        return when {
            settings.isOnline -> {
                "线上"
            }
            settings.isOnlineGray -> {
                "小流量"
            }
            settings.isPpe -> {
                "ppe"
            }
            settings.isBoe -> {
                "boe"
            }
            else -> {
                if (VChannel.isPPE() && ppeEnv.isNotEmpty()) {
                    "ppe"
                } else if (VHttpUtils.isHostDebug) {
                    "boe"
                } else {
                    "线上"
                }
            }
        }
    }

    /**
     * 获取boe2.0中的读取环境泳道，也用于统一环境泳道的返回
     */
    @JvmStatic
    fun getTtEnv(): String {
        val settings = OuterDebugHelper.getSettings()

        // A non-empty envTrack from debug settings wins. Otherwise a ppe channel build yields
        // "ppe_preview" and every other case yields an empty string.
        return if (settings.envTrack.isNotEmpty()) {
            settings.envTrack
        } else {
            val ppeHeaders = getPpeHeaders()
            if (ppeHeaders != null) {
                ppeHeaders["x-tt-env"] ?: ""
            } else {
                ""
            }
        }
    }

    @JvmStatic
    fun appendEnvHeaders(headerList: MutableList<Header>): MutableList<Header> {
        // ppe 渠道包的环境头
        if (VChannel.isPPE()) {
            val ppeHeaders = getPpeHeaders()
            if (ppeHeaders != null && ppeHeaders.isNotEmpty()) {
                for (key in ppeHeaders.keys) {
                    headerList.add(Header(key, ppeHeaders[key]))
                }
            }
        }

        // boe 2.0 调试设置中的环境头
        val settings = OuterDebugHelper.getSettings()
        // Debug headers are added only when boe, ppe or online-gray mode is selected and envTrack
        // is non-empty, so isOnline alone adds nothing. x-use-ppe is added only for ppe mode.
        if ((settings.isBoe || settings.isPpe || settings.isOnlineGray) && !TextUtils.isEmpty(settings.envTrack)) {
            if (settings.isPpe) {
                headerList.add(Header("x-use-ppe", "1"))
            }

            headerList.add(Header("x-tt-env", settings.envTrack))
        }

        // The caller's list is changed in place and returned as the same instance.
        return headerList
    }
}
