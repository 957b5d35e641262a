/*
 * Decides once whether the floating balls use two or three columns, then turns a one-based
 * position into a row and column in that grid. The style is read on first use and cached in this
 * object. Later changes to settings or fold state are not picked up.
 */
package com.bd.ad.v.game.center.floating

import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.base.utils.DeviceUtils

/**
 * 悬浮球布局：单排2个/单排3个。
 *
 * 配置字段：floatingBallStyle.feed。
 * 若服务端字段存在且非空，取值为 "TRIPLE"（3列）或 "DOUBLE"（2列）。
 * [DeviceUtils.isFoldScreen] 为 true 时固定为两列；无数据时默认为三列布局。
 */
object FloatingBallLayout {

    /** 缓存结果；null 表示尚未初始化 */
    private var cachedDoubleStyle: Boolean? = null

    /** 是否为双列布局（feed == "DOUBLE"） */
    fun isDoubleStyle(): Boolean {
        if (cachedDoubleStyle == null) {
            val feed = if (DeviceUtils.isFoldScreen) {
                "DOUBLE"
            } else {
                AppContext.getInstance().settings.data.floatingBallStyle?.feed ?: "TRIPLE"
            }
            // Any feed value other than exactly "DOUBLE" gives three columns.
            cachedDoubleStyle = feed == "DOUBLE"
        }
        return cachedDoubleStyle!!
    }

    /** 传入值是否为 3 */
    fun isTriple(integer: Int?): Boolean = integer == 3

    /** 每行列数，双列布局为2列，否则3列 */
    fun getColumnCount(): Int = if (isDoubleStyle()) 2 else 3

    fun toZeroBased(index: Int): Int = index - 1

    /**
     * Positions start at 1. With three columns, index 5 becomes 4, which gives row 1 and column 1.
     * Index 0 would give row 0 and column -1.
     */
    fun getRowIndex(index: Int): Int = toZeroBased(index) / getColumnCount()
    fun getColumnIndex(index: Int): Int = toZeroBased(index) % getColumnCount()
}
