/*
 * Holds the mutable state shared by the launcher chain handlers. Each handler reads lists that
 * earlier handlers set and writes its own, so the order of the handlers decides which fields are
 * filled when each one runs. markUpProcessStart records the start time of the run once.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import android.content.pm.PackageInfo
import android.os.SystemClock
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * description: 用与保存处理结果，传递活动
 */
data class HomeLauncherResult(
    var startTime: Long = -1,
    var parseGameLibraryCostTime: Long = -1//解析游戏数据库耗时

    /**
     * 本地游戏，游戏中心内
     */
    , var localGameList: List<PackageInfo>? = null

    /**
     * 本地游戏，游戏中心外，手机中的原生桌面游戏列表
     */
    , var nativeGameList: List<PackageInfo>? = null

    /**
     * 非本地游戏，游戏中心内
     */
    , var inAppGameList: List<DownloadedGameInfo>? = null

    /**最近游戏，是组和 localGameList + nativeGameList + inAppGameList 根据时间排序得到的
     */
    , var recentPlayList: List<HomeLauncher2Bean>? = null

    /**
     * 置顶游戏
     */
    , var topGameList: List<HomeLauncher2Bean>? = null

    /**
     * 是否需要首次更新至数据库
     */
    , var isNeedFirstUpdateToDb: Boolean = false
    /**
     * 需要首次更新至数据库的游戏列表
     */
    , var firstNeedUpdateToDbList: List<DownloadedGameInfo>? = null
) {
    fun markUpProcessStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23043).isSupported) {
            return
        }
        // -1 marks "not started". A second call logs a warning and keeps the first time instead of
        // overwriting it.
        if (startTime != -1L) {
            VLog.w("【启动器】_V2", "markUpProcessStart -> process can not start twice")
            return
        }
        // elapsedRealtime counts up from boot and ignores wall-clock changes, so durations taken
        // from it stay consistent.
        startTime = SystemClock.elapsedRealtime()
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
