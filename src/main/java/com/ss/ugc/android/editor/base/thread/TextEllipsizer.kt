/*
 * Shortens text to a width budget where ASCII characters count 1 and all others count 2, appending
 * an ellipsis when the text is over budget.
 */
package com.ss.ugc.android.editor.base.thread

import android.text.TextUtils

object TextEllipsizer {
    fun ellipsize(content: String, maxCharacters: Int): String {
        if (TextUtils.isEmpty(content)) {
            return content
        }
        // 半角字符计 1，其他字符计 2
        var count = 0
        // 恰好铺满 maxCharacters 的最后一个字符的下标
        var lastColonIndex = 0
        var i = 0
        val length = content.length
        while (i < length) {
            val character = content[i]
            val asciiCode: Int = character.code
            count += if (asciiCode < 128) {
                1
            } else {
                2
            }
            // Fires once, when the running count first reaches or passes the budget. For example,
            // budget 3 on abcde marks index 2, so the result is ab...
            if (maxCharacters == count || asciiCode >= 128 && maxCharacters + 1 == count) {
                lastColonIndex = i
            }
            i++
        }
        return if (count > maxCharacters) { //最后一个字符占两个字节 那么 我们之前已经统计过数字偏移的距离了 所以只需要计算出真正可用的数字量
            content.substring(0, lastColonIndex) + "..."
        } else {
            content
        }
    }
}
