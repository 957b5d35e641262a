/*
 * Carries a game's ad configuration across processes as a Parcelable. A Parcel holds no field
 * names, so the secondary constructor must read the fields in exactly the order writeToParcel
 * writes them, and a new field needs the same position in both. Booleans travel as the ints 1 or
 * 0, the keep-bottom list as a serialized ArrayList, and the nullable Douyin flag through
 * writeValue so that null survives the trip.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.ad.bean.KeepBottomBean

/**
 * A game's ad configuration as handed to the game process: its ad slots, skip-coupon data,
 * time-ad countdown values, fallback ("keep bottom") slots and the Douyin install flag.
 */
data class GameAdInfo(
    val adSlotList: List<GameAdBriefInfo>? = null,
    val imageInfo: List<AdImageInfo>? = null,
    val reportTime: Long = 0,
    val skuId: Int = 0,
    val videoInfo: AdVideoInfo? = null,
    val skipAdPrompt: SkipAdPrompt? = null,
    val abandonSkipAd: Boolean = false,
    val isInitBannerAd: Boolean = false,
    val timeLft: Long = 0,
    var adSerial: Long = 0,
    val timeDeviation: Long = 0,
    val token: String? = null,
    val localElapsedRealtimeMs: Long = 0,
    val adType: Int = 0,
    val isTime: Boolean = false,
    val timeAdPreloadDelay: Int = 0,
    val bannerIntervalTime: Int = 0,
    val keepBottomList: List<KeepBottomBean>? = null,
    val isHaveGame: Boolean = false,
    // Whether the Douyin app is installed, as the game reports it; null when unknown.
    val isInstalledDY: Boolean? = null
) : Parcelable {

    /** Reads the fields in the order writeToParcel writes them. */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(GameAdBriefInfo.CREATOR),
        parcel.createTypedArrayList(AdImageInfo.CREATOR),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readParcelable(AdVideoInfo::class.java.classLoader),
        parcel.readParcelable(SkipAdPrompt::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as ArrayList<KeepBottomBean>?,
        parcel.readInt() != 0,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    /**
     * Each write must match the constructor by type and position; swapping reportTime and skuId,
     * for example, would make the reader take a long where an int was written and shift every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(adSlotList)
        parcel.writeTypedList(imageInfo)
        parcel.writeLong(reportTime)
        parcel.writeInt(skuId)
        parcel.writeParcelable(videoInfo, flags)
        parcel.writeParcelable(skipAdPrompt, flags)
        parcel.writeInt(if (abandonSkipAd) 1 else 0)
        parcel.writeInt(if (isInitBannerAd) 1 else 0)
        parcel.writeLong(timeLft)
        parcel.writeLong(adSerial)
        parcel.writeLong(timeDeviation)
        parcel.writeString(token)
        parcel.writeLong(localElapsedRealtimeMs)
        parcel.writeInt(adType)
        parcel.writeInt(if (isTime) 1 else 0)
        parcel.writeInt(timeAdPreloadDelay)
        parcel.writeInt(bannerIntervalTime)
        // Copied into an ArrayList because writeSerializable takes a Serializable and the reading
        // side casts back to ArrayList; a null list is written as null and read back as null.
        parcel.writeSerializable(keepBottomList?.let { ArrayList(it) })
        parcel.writeInt(if (isHaveGame) 1 else 0)
        // writeValue records the value's type, so null, true and false each read back as written;
        // a plain int could not keep the null.
        parcel.writeValue(isInstalledDY)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GameAdInfo> {
        override fun createFromParcel(parcel: Parcel): GameAdInfo = GameAdInfo(parcel)

        override fun newArray(size: Int): Array<GameAdInfo?> = arrayOfNulls(size)
    }
}
