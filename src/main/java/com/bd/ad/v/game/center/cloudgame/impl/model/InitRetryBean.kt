package com.bd.ad.v.game.center.cloudgame.impl.model

import com.google.gson.annotations.SerializedName

/** 云游戏初始化失败时的重试策略，来自 cloud_settings */
class InitRetryBean {
    /** 最多重试次数 */
    @SerializedName("max_retry_count")
    var maxRetryCount: Int = 2

    /** 两次重试间隔，毫秒 */
    @SerializedName("retry_interval_ms")
    var retryIntervalMs: Long = 1000L
}
