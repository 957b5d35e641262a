/*
 * One dislike choice for a home-feed card: an optional type, an Int icon and label text.
 */
package com.bd.ad.v.game.center.home.v2.model

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 首页feed卡片不喜欢选项
 */
data class DislikeItem(
    //类型
    val type: String?,
    //图标
    val icon: Int,
    // 文本
    val text: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
