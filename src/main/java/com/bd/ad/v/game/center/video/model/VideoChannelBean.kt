/*
 * Models one channel of the video tab. Gson fills the annotated fields, and the bean is passed
 * between screens as a Parcelable. The constructor sets only uid, name and type; everything else
 * is assigned afterwards. writeToParcel and createFromParcel handle the same eight values in the
 * same order, so the two must change together.
 */
package com.bd.ad.v.game.center.video.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A channel of the video tab. Type 1 is a video channel, type 2 an H5 page at [url].
 * [uid] is set on the device and tells apart channels loaded at different times.
 */
class VideoChannelBean(
    var uid: Long = 0L,
    channelName: String? = null,
    channelType: Int = 0
) : Parcelable {
    @SerializedName("id")
    var channelId: Long = 0L

    @SerializedName("name")
    var name: String? = channelName

    @SerializedName("type")
    var type: Int = channelType

    @SerializedName("url")
    var url: String? = null

    @SerializedName("game_ids")
    var gameIds: List<Long>? = null

    @SerializedName("game_names")
    var gameNames: List<String>? = null

    @SerializedName("thread_tags")
    var threadTags: List<String>? = null

    /**
     * uid is written first because createFromParcel needs it for the constructor before it reads
     * the rest.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeLong(channelId)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(url)
        // A null list is written as a null value, and readValue returns it as null, so a missing
        // list stays missing after the round trip.
        parcel.writeValue(gameIds?.let { ArrayList(it) })
        parcel.writeValue(gameNames?.let { ArrayList(it) })
        parcel.writeValue(threadTags?.let { ArrayList(it) })
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoChannelBean) return false
        // uid is part of equality, so the same server channel loaded at two different times gives
        // two unequal beans.
        return uid == other.uid && channelId == other.channelId && name == other.name &&
                type == other.type && url == other.url && gameIds == other.gameIds &&
                gameNames == other.gameNames && threadTags == other.threadTags
    }

    /**
     * The hash uses only uid, channelId, name and type, a subset of what equals compares, so equal
     * beans still hash alike. Beans that differ only in url or in the lists share a hash.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + type
        return result
    }

    override fun toString(): String =
        "VideoChannelBean(uid=$uid, channelId=$channelId, name=$name, type=$type, url=$url)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoChannelBean> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): VideoChannelBean {
                val loader = VideoChannelBean::class.java.classLoader
                // uid goes through the constructor; name and type are overwritten from the parcel
                // right after, so the constructor defaults for them do not matter here.
                val bean = VideoChannelBean(source.readLong())
                bean.channelId = source.readLong()
                bean.name = source.readString()
                bean.type = source.readInt()
                bean.url = source.readString()
                // readValue returns untyped values, which is why these casts are unchecked. The
                // element types rest on what writeToParcel stored.
                bean.gameIds = source.readValue(loader) as List<Long>?
                bean.gameNames = source.readValue(loader) as List<String>?
                bean.threadTags = source.readValue(loader) as List<String>?
                return bean
            }

            override fun newArray(size: Int): Array<VideoChannelBean?> = arrayOfNulls(size)
        }
    }
}
