/*
 * Holds home feed settings decoded from JSON. Either field may be absent.
 */
package com.bd.ad.v.game.center.home.settings

import com.bd.ad.v.game.center.base.http.IGsonBean

data class HomeCommonConfig(
    /** 推荐流默认综合评分 */
    val defaultOverallScore: Float?,
    /** 选择标签后自动刷新 */
    val autoRefreshAfterSelectedInterest: Boolean?,
) : IGsonBean
