package com.ss.ugc.android.editor.bottom.theme

import android.graphics.Color
import androidx.annotation.DrawableRes

/**
 * Resource and size fields default to 0; bar height defaults to 60, item text to white, items
 * align right.
 */
data class FuncBarConfigure (
    @DrawableRes
    val funcBarBackgroundDrawableRes: Int = 0,

    @DrawableRes
    val backIconDrawableRes: Int = 0,
    val backIconContainerBackgroundColor: Int = 0,

    // 功能栏区域高度
    val funcBarHeight: Int = 60,

    // 每个 item 中的 imageView 的尺寸
    val itemImageViewWidth: Int = 0,
    val itemImageViewHeight: Int = 0,

    // 每个 item 中的 textView 的字体尺寸、颜色
    val itemTextViewSize: Int = 0,
    val itemTextViewColor: Int = Color.WHITE,

    // 每个 item 中的 textView 相对于其 imageView 的上间距
    val itemTextTopMargin: Int = 0,

    // 功能栏 item 在水平方向的间距
    val itemSpacing: Int = 0,

    // 功能栏 item 是靠右显示或靠左显示
    val childrenAlignInParent: AlignInParent = AlignInParent.RIGHT
)
