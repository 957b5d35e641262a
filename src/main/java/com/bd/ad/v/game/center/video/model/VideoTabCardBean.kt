/*
 * Models one card in a video tab as parsed by Gson. The type string marks the card as a video
 * card, which carries a VideoInfoBean, or a live card, which carries a raw JSON room object.
 * isVideo and isLive compare the type exactly, and getLiveRoomId reads the room id only when
 * isLive holds. The companion builds video cards in code, and every method first returns the
 * PatchProxy.proxy result when it reports isSupported.
 */
package com.bd.ad.v.game.center.video.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class VideoTabCardBean(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("thread")
    val video: VideoInfoBean? = null,
    @SerializedName("room")
    val room: JsonObject? = null
) {

    fun isVideo(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32193)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The comparison is case-sensitive and null-safe, so a null or "Video" type gives false,
        // and a card can be neither video nor live.
        return type == "video"
    }

    fun isLive(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32197)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return type == "live"
    }

    // Only live cards carry a room id
    fun getLiveRoomId(): Long? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32195)
        if (proxyResult.isSupported) {
            return proxyResult.result as Long?
        }
        // For example, type "live" with room {"id": 42} yields 42L. Type "video" yields null even
        // when a room is present, and a live card whose room has no "id" member also yields null.
        val roomData = if (isLive()) room else null
        return roomData?.get("id")?.asLong
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32194)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "VideoTabCardBean(type=$type, video=$video, room=$room)"
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 32192)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is VideoTabCardBean) return false
        if (type != other.type) return false
        if (video != other.video) return false
        // room is compared with JsonObject.equals, which compares member contents rather than
        // identity, so two parsed rooms with the same members match.
        if (room != other.room) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32191)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = type?.hashCode() ?: 0
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (room?.hashCode() ?: 0)
        return result
    }

    companion object VideoTabCardFactory {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Only type and video are set and room keeps its null default, so the new card reports
         * isVideo true and getLiveRoomId null.
         */
        fun createVideoCard(video: VideoInfoBean): VideoTabCardBean {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(video), this, changeQuickRedirect, false, 32188)
            if (proxyResult.isSupported) {
                return proxyResult.result as VideoTabCardBean
            }
            return VideoTabCardBean("video", video)
        }
    }

}
