/*
 * Holds an optional activity bean and an optional list of channel beans, filled by Gson from JSON
 * and passed between Android components as a Parcelable. writeToParcel and
 * VideoSettingsBeanCreator.readFromParcel share one layout: a presence int and the activity's own
 * parcel form, then a presence int, a count and each channel's parcel form in list order. Nested
 * beans are written through their writeToParcel and read back through their CREATOR, so their
 * layouts must also match on both sides. readFromParcel, writeToParcel, equals, hashCode and
 * toString first return the PatchProxy.proxy result when supported.
 */
package com.bd.ad.v.game.center.video.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * The fields are var, and equals and hashCode read them. Reassigning a field therefore changes
 * equality and the hash, so a bean held as a map key or set element must not be mutated.
 */
data class VideoSettingsBean(
    @SerializedName("activity")
    var activity: VideoActivityBean? = null,
    @SerializedName("channel_card_list")
    var channelList: ArrayList<VideoChannelBean>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSettingsBean> = VideoSettingsBeanCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int {
        return 0
    }

    class VideoSettingsBeanCreator : Parcelable.Creator<VideoSettingsBean> {
        override fun createFromParcel(parcel: Parcel): VideoSettingsBean {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<VideoSettingsBean?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): VideoSettingsBean {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 32181)
            if (proxyResult.isSupported) {
                return proxyResult.result as VideoSettingsBean
            }
            var activity: VideoActivityBean? = null
            // A zero flag leaves activity null. Otherwise the activity's fields follow at once,
            // and VideoActivityBean's CREATOR must read exactly those fields before the list flag
            // is read.
            if (parcel.readInt() != 0) {
                activity = VideoActivityBean.CREATOR.createFromParcel(parcel)
            }
            var cards: ArrayList<VideoChannelBean>? = null
            if (parcel.readInt() != 0) {
                // For example, a written list of two channels appears as flag 1, count 2, then two
                // channel records. The loop runs twice and appends the channels in written order,
                // so the list comes back in its original sequence.
                val n = parcel.readInt()
                cards = ArrayList<VideoChannelBean>(n)
                for (i in n downTo 1) {
                    cards.add(VideoChannelBean.CREATOR.createFromParcel(parcel))
                }
            }
            return VideoSettingsBean(activity, cards)
        }

        fun createArray(size: Int): Array<VideoSettingsBean?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 32186).isSupported) {
            return
        }
        val activity = this.activity
        if (activity != null) {
            parcel.writeInt(1)
            // Nested writes always pass 0 as flags, whatever flags this call received.
            activity.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val channelList = this.channelList
        if (channelList != null) {
            // Null and empty lists stay distinct across the parcel: null writes only 0, while
            // empty writes 1 and then 0 and reads back as an empty ArrayList.
            parcel.writeInt(1)
            parcel.writeInt(channelList.size)
            for (element in channelList) {
                element.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 32183)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if(this === other) return true
        if (other !is VideoSettingsBean) return false
        if(activity != other.activity) return false
        if(channelList != other.channelList) return false
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32182)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result: Int = activity?.hashCode() ?: 0
        // For example, a null activity with an empty channelList gives 0 * 31 + 1 = 1.
        result = result * 31 + (channelList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32185)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "VideoSettingsBean(activity=$activity, channelList=$channelList)"
    }
}
