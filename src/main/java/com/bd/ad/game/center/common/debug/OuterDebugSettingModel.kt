/*
 * Holds mutable debug settings, such as the backend address, environment flags, the lane, game and
 * channel ids, VM options and addon package data. Defaults are empty strings, false, -1 or
 * Long.MIN_VALUE, and the class gives itself data-class-like value semantics. Each of equals,
 * hashCode and toString first calls PatchProxy.proxy with the shared static quickRedirect and a
 * fixed id of its own. If the result reports isSupported, that result is returned and the local
 * logic is skipped. Otherwise all 23 constructor properties take part in all three methods, so a
 * new property must be added to each.
 */
package com.bd.ad.game.center.common.debug

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 外部调试配置model类
 *
 * @param backendHost 服务端host
 * @param isIp 服务端host是否是ip（非域名）
 * @param useHttp 是否使用http
 * @param backendPort 服务端端口
 *
 * @param isOnline     是否是正式服 - 线上
 * @param isOnlineGray 是否是灰度 - 线上
 * @param isPpe        是否是ppe - 线上
 * @param isBoe        是否是boe - 测试
 *
 * @param envTrack boe/ppe泳道
 * @param adGameId 广告游戏id
 * @param etSwitchState 黑名单白名单状态
 * @param channel 渠道号
 * @param sellId 售卖id
 * @param vmEngine 虚拟机
 * @param vmHookType hook方式选择
 * @param vmPtAppFlag app flag
 * @param vmLbAppFlag app flag
 * @param vmShowToast 是否呼起弹框
 * @param abExpireState 悬浮按钮黑白名单状态
 */
class OuterDebugSettingModel(
    var backendHost: String = "",
    var isIp: Boolean = false,
    var useHttp: Boolean = false,
    var backendPort: String = "",

    var isOnline: Boolean = false,

    var isOnlineGray: Boolean = false,
    var isPpe: Boolean = false,
    var isBoe: Boolean = false,
    var envTrack: String = "",
    var adGameId: String = "",

    var etSwitchState: String = "",
    var channel: String = "",
    var sellId: String = "",
    var vmEngine: String = "",
    var vmHookType: String = "",
    var vmPtAppFlag: Long = Long.MIN_VALUE,
    var vmLbAppFlag: Long = Long.MIN_VALUE,
    var vmShowToast: Boolean = false,
    var abExpireState: String = "",

    // 组件包调试数据
    var addonShellVersion: Int = -1,
    var addonShellUrl: String = "",
    var addonPluginVersion: Int = -1,
    var addonPluginUrl: String = "",
) {

    override fun equals(other: Any?): Boolean {
        // The patch check runs before the identity check, so a supported result decides even
        // x.equals(x), and that result must be a Boolean or the cast fails.
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 10158)
        if (patchResult.isSupported) return patchResult.result as Boolean
        if (this === other) return true
        if (other !is OuterDebugSettingModel) return false

        // Uses == on every field, which means content equality for Strings and value equality for
        // the rest; the first mismatch ends the chain.
        return backendHost == other.backendHost
                && isIp == other.isIp
                && useHttp == other.useHttp
                && backendPort == other.backendPort
                && isOnline == other.isOnline
                && isOnlineGray == other.isOnlineGray
                && isPpe == other.isPpe
                && isBoe == other.isBoe
                && envTrack == other.envTrack
                && adGameId == other.adGameId
                && etSwitchState == other.etSwitchState
                && channel == other.channel
                && sellId == other.sellId
                && vmEngine == other.vmEngine
                && vmHookType == other.vmHookType
                && vmPtAppFlag == other.vmPtAppFlag
                && vmLbAppFlag == other.vmLbAppFlag
                && vmShowToast == other.vmShowToast
                && abExpireState == other.abExpireState
                && addonShellVersion == other.addonShellVersion
                && addonShellUrl == other.addonShellUrl
                && addonPluginVersion == other.addonPluginVersion
                && addonPluginUrl == other.addonPluginUrl
    }

    override fun hashCode(): Int {
        // Same hook as equals, but with an empty argument array and its own id; a supported result
        // must be an Int.
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10149)
        if (patchResult.isSupported) return patchResult.result as Int
        // booleans contribute 1/0, as in a Kotlin data class
        var result = backendHost.hashCode()
        result = 31 * result + (if (isIp) 1 else 0)
        result = 31 * result + (if (useHttp) 1 else 0)
        result = 31 * result + backendPort.hashCode()

        result = 31 * result + (if (isOnline) 1 else 0)
        result = 31 * result + (if (isOnlineGray) 1 else 0)
        result = 31 * result + (if (isPpe) 1 else 0)
        result = 31 * result + (if (isBoe) 1 else 0)
        result = 31 * result + envTrack.hashCode()
        result = 31 * result + adGameId.hashCode()

        result = 31 * result + etSwitchState.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + sellId.hashCode()
        result = 31 * result + vmEngine.hashCode()
        result = 31 * result + vmHookType.hashCode()
        // Long.hashCode folds the high 32 bits into the low 32 bits, so the Long.MIN_VALUE default
        // adds Int.MIN_VALUE here.
        result = 31 * result + vmPtAppFlag.hashCode()
        result = 31 * result + vmLbAppFlag.hashCode()
        result = 31 * result + (if (vmShowToast) 1 else 0)
        result = 31 * result + abExpireState.hashCode()

        // Int.hashCode is the value itself, so each version left at its -1 default adds -1.
        result = 31 * result + addonShellVersion.hashCode()
        result = 31 * result + addonShellUrl.hashCode()
        result = 31 * result + addonPluginVersion.hashCode()
        result = 31 * result + addonPluginUrl.hashCode()
        return result
    }

    override fun toString(): String {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10160)
        if (patchResult.isSupported) return patchResult.result as String
        // Values are printed unquoted, so an empty string shows as nothing after its equals sign.
        return "OuterDebugSettingModel(" +
                "backendHost=$backendHost, " +
                "isIp=$isIp, useHttp=$useHttp, backendPort=$backendPort, " +
                "isOnline=$isOnline, isOnlineGray=$isOnlineGray, isPpe=$isPpe, isBoe=$isBoe, envTrack=$envTrack, adGameId=$adGameId, " +
                "etSwitchState=$etSwitchState, channel=$channel, sellId=$sellId, " +
                "vmEngine=$vmEngine, vmHookType=$vmHookType, " +
                "vmPtAppFlag=$vmPtAppFlag, vmLbAppFlag=$vmLbAppFlag, vmShowToast=$vmShowToast, abExpireState=$abExpireState, " +
                "addonShellVersion=$addonShellVersion, addonShellUrl=$addonShellUrl, " +
                "addonPluginVersion=$addonPluginVersion, addonPluginUrl=$addonPluginUrl" +
                ")"
    }

    companion object {
        /**
         * Exposes quickRedirect as a static field of OuterDebugSettingModel without accessors. It
         * starts null and is the value all three overrides pass to PatchProxy.proxy.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null;
    }
}
