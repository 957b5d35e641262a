/*
 * Keeps one random hash per running mini game app id: onLaunch creates it, getHash reads it and
 * onProcessExit removes it. The concurrent map lets these be called from different threads.
 */
package com.bd.ad.v.game.center.minigame.event

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** 记录运行中的小游戏：appId 到本次运行的 hash，进程退出时清除 */
object MiniGameProcessManager {
    private val runningHashes = ConcurrentHashMap<String, String>()

    /** 小游戏启动成功，生成本次运行的 hash */
    @JvmStatic
    fun onLaunch(appId: String?): String? {
        if (appId.isNullOrEmpty()) {
            return null
        }
        // getOrPut keeps an existing hash, so a second launch of the same id returns the first
        // hash until onProcessExit. A null or empty id gets no entry.
        return runningHashes.getOrPut(appId) { UUID.randomUUID().toString() }
    }

    /** 运行中返回 hash，否则 null */
    @JvmStatic
    fun getHash(appId: String?): String? = if (appId == null) null else runningHashes[appId]

    @JvmStatic
    fun onProcessExit(appId: String?) {
        if (appId != null) {
            runningHashes.remove(appId)
        }
    }
}
