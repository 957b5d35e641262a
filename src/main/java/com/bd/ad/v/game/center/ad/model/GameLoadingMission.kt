/*
 * Models a response whose data key Gson maps to a nullable list of GameLoadingMissionItem, on top
 * of BaseResponseModel. equals, hashCode and toString each first offer the call to
 * PatchProxy.proxy and use its result when isSupported is true. Otherwise they look only at the
 * data list.
 */
package com.bd.ad.v.game.center.ad.model

import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class GameLoadingMission(
    @SerializedName("data")
    val data: List<GameLoadingMissionItem>?
) : BaseResponseModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5007)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is GameLoadingMission) return false
        // List equality compares items pairwise in order with GameLoadingMissionItem.equals, and
        // two null lists count as equal.
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5006)
        if (result.isSupported) {
            return result.result as Int
        }
        // Null data hashes to 0, the same as any other value whose hash happens to be 0.
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5008)
        if (result.isSupported) {
            return result.result as String
        }
        return "GameLoadingMission(data=$data)"
    }
}
