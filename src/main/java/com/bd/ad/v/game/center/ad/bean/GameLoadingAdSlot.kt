/*
 * Describes one ad slot's settings as a Parcelable with data-class style members. Gson fills
 * fields by their SerializedName keys. gameId has no annotation, so Gson uses its property name.
 * The class writes its own componentN, copy, equals, hashCode and toString. writeToParcel and
 * AdSlotCreator.createFromParcel must keep one field order: style, slot id, show time, reward flag
 * as an int, game id. Equals, hashCode, toString, copy, the adSlotId setter and both parcel
 * methods first call PatchProxy.proxy. When isSupported is true, they use its result or skip their
 * own work.
 */
package com.bd.ad.v.game.center.ad.bean

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class GameLoadingAdSlot(
    @SerializedName("ad_slot_style")
    val adSlotStyle: String = "",
    adSlotId: String = "",
    @SerializedName("loading_show_time")
    val loadingShowTime: Long = 10L,
    @SerializedName("whether_reward")
    val whetherReward: Boolean = false,
    var gameId: Long = 0L
) : Parcelable {

    /**
     * The property is declared in the body so it can have a custom setter. Its initializer sets
     * the backing field directly, so construction never runs the setter.
     */
    @SerializedName("ad_slot_id")
    var adSlotId: String = adSlotId
        set(value) {
            // A handled call skips the assignment, so the previous value stays.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 3730).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GameLoadingAdSlot> = AdSlotCreator()
    }

    class AdSlotCreator : Parcelable.Creator<GameLoadingAdSlot> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Reads in the order writeToParcel writes. The !! calls throw if a string slot holds null.
         * Any non-zero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) =
            PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 3726).run {
                //如果命中插件则取插件的返回值
                if (this.isSupported) this.result as GameLoadingAdSlot
                else GameLoadingAdSlot(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readLong()
                )
            }


        override fun newArray(size: Int) = arrayOfNulls<GameLoadingAdSlot>(size)
    }

    /**
     * These let callers destructure a slot in constructor order, e.g. val (style, id) = slot.
     */
    operator fun component1(): String = adSlotStyle

    operator fun component2(): String = adSlotId

    operator fun component3(): Long = loadingShowTime

    operator fun component4(): Boolean = whetherReward

    operator fun component5(): Long = gameId

    fun copy(
        adSlotStyle: String = this.adSlotStyle,
        adSlotId: String = this.adSlotId,
        loadingShowTime: Long = this.loadingShowTime,
        whetherReward: Boolean = this.whetherReward,
        gameId: Long = this.gameId
    ): GameLoadingAdSlot =
        PatchProxy.proxy(
            arrayOf<Any>(adSlotStyle, adSlotId, loadingShowTime, (if (whetherReward) 1 else 0).toByte(), gameId),
            this, changeQuickRedirect, false, 3727
        ).run {
            if (this.isSupported) this.result as GameLoadingAdSlot
            else GameLoadingAdSlot(adSlotStyle, adSlotId, loadingShowTime, whetherReward, gameId)
        }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    override fun equals(other: Any?): Boolean =
        PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 3729).run {
            if (this.isSupported) this.result as Boolean
            else if (this@GameLoadingAdSlot === other) true
            else if (other is GameLoadingAdSlot) {
                // gameId and adSlotId are mutable, so a slot's equality and hash can change while
                // it sits in a hashed collection.
                other.adSlotStyle == adSlotStyle && other.adSlotId == adSlotId && other.loadingShowTime == loadingShowTime && other.whetherReward == whetherReward && other.gameId == gameId
            } else false
        }

    override fun hashCode(): Int = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3728).run {
        if (this.isSupported) this.result as Int
        else {
            var result = adSlotStyle.hashCode()
            result = 31 * result + adSlotId.hashCode()
            result = 31 * result + loadingShowTime.hashCode()
            // Two slots differing only in whetherReward differ by 1 here. The gameId step
            // multiplies that to a final difference of 31.
            result = 31 * result + (if (whetherReward) 1 else 0)
            result = 31 * result + gameId.hashCode()
            result
        }
    }

    override fun toString(): String =
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3731).run {
            if (this.isSupported) this.result as String
            else "GameLoadingAdSlot(adSlotStyle=$adSlotStyle, adSlotId=$adSlotId, loadingShowTime=$loadingShowTime, whetherReward=$whetherReward, gameId=$gameId)"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 3732)
            .run {
                // When the proxy handles the call, nothing is written here.
                if (this.isSupported) {
                    return
                }
                parcel.writeString(adSlotStyle)
                parcel.writeString(adSlotId)
                parcel.writeLong(loadingShowTime)
                // Stored as an int because createFromParcel reads it back with readInt() != 0.
                parcel.writeInt(if (whetherReward) 1 else 0)
                parcel.writeLong(gameId)
            }
    }
}
