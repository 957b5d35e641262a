/*
 * A Gson-mapped pair of a share id and a list of tag strings, compared and hashed by value over
 * both fields. Each override first calls PatchProxy.proxy and returns its result when isSupported;
 * otherwise the plain body runs.
 */
package com.bd.ad.v.game.center.video.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * Both fields are val with null defaults. A bean built with no arguments, or from JSON that lacks
 * both keys, therefore equals any other such bean and hashes to 0.
 */
class ShareBean(
    @SerializedName("share_id")
    val shareId: String? = null,
    @SerializedName("screen_recording_tags")
    val tagList : ArrayList<String>? =null,

) {
    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32140)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "ShareBean(shareId=$shareId, tagList=$tagList)"
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 32138)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is ShareBean) return false
        if (shareId != other.shareId) return false
        if (tagList != other.tagList) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32137)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Multiplying by 31 makes field order count in the hash. For example, a null shareId with
        // an empty tagList gives 31 * 0 + 1 = 1, because an empty ArrayList hashes to 1.
        var result = shareId?.hashCode() ?: 0
        result = 31 * result + (tagList?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
