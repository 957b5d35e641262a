/*
 * Holds a newcomer reward button's text and target URL, either of which may be absent. Buttons are
 * compared by both values, so NewcomerAward equality can include them.
 */
package com.bd.ad.v.game.center.excitation.model

import com.google.gson.annotations.SerializedName

class NewcomerAwardButton(
        /**
         * 按钮文本
         */
        @SerializedName("text")
        val text: String? = null,

        /**
         * 跳转链接
         */
        @SerializedName("url")
        val url: String? = null


) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewcomerAwardButton) return false

        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Null parts hash as 0, so a button with both fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewcomerAwardButton(text=$text, url=$url)"
    }


}
