package com.ss.ugc.android.editor.bottom.theme

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Every field defaults to 0, including the resource ids; panelNameTextViewSize is a plain size,
 * not a resource.
 */
data class OptPanelConfigure (
    // 关闭图标资源
    @DrawableRes
    val closeIconDrawableRes: Int = 0,

    @ColorRes
    val borderColorRes: Int = 0,

    // item 的 slide bar 的颜色
    @ColorRes
    val slidingBarColor: Int = 0,

    // 被选中 item 的边框样式
    @DrawableRes
    val selectItemBorder: Int = 0,

    // 操作面板 title 的字体尺寸、颜色
    val panelNameTextViewSize: Int = 0,

    @ColorRes
    val panelNameTextViewColor: Int = 0,

    // 被选中 item 的文本的颜色
    @ColorRes
    val selectedItemColor: Int = 0
)
