/*
 * Holds a Gson-parsed pair of one PostItemModel and a list of them, with equality and hashing by
 * value over both fields. toString, equals and hashCode first call PatchProxy.proxy and return its
 * result when it reports isSupported; otherwise the plain body runs.
 */
package com.bd.ad.v.game.center.video.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class FloorBean(
    @SerializedName("post_for_thread")
    var postForThread: PostItemModel? = null,
    @SerializedName("posts_for_post")
    var postsForPost: MutableList<PostItemModel>? = null
) {
    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32122)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "Floor(postForThread=$postForThread, postsForPost=$postsForPost)"
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 32120)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The checks run in this order: identity, then type, then each field. The list is compared
        // with its own equals, so two lists match only when they hold equal elements in the same
        // order.
        if(this === other) return true
        if (other !is FloorBean) return false

        if(postForThread != other.postForThread) return false
        if(postsForPost != other.postsForPost) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32119)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // A null field contributes 0. With both fields null the hash is 0, and with a null
        // postForThread the result is just the list's hash, since 31 * 0 + h = h.
        var result = postForThread?.hashCode() ?: 0
        result = 31 * result + (postsForPost?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
