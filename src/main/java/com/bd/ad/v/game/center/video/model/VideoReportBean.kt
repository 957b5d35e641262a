/*
 * Carries an open id, a group id and an optional string map across Android Parcels. writeToParcel
 * and VideoReportBeanCreator.readFromParcel must agree on one order: the openId string, the
 * groupId long, a presence int, then, for a present map, its size and its key/value string pairs.
 * Changing one side alone misaligns every later read. readFromParcel, writeToParcel, equals,
 * hashCode and toString each first return the PatchProxy.proxy result when it is supported.
 */
package com.bd.ad.v.game.center.video.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class VideoReportBean(val openId: String?, val groupId: Long, val reports: MutableMap<String, String>? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoReportBean> = VideoReportBeanCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel and newArray only forward to readFromParcel and createArray, which hold the
     * actual logic.
     */
    class VideoReportBeanCreator : Parcelable.Creator<VideoReportBean> {
        override fun createFromParcel(parcel: Parcel): VideoReportBean {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<VideoReportBean?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): VideoReportBean {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 32174)
            if (proxyResult.isSupported) {
                return proxyResult.result as VideoReportBean
            }
            val openId = parcel.readString()
            val groupId = parcel.readLong()

            var _reports: MutableMap<String, String>? = null
            // A zero flag means the writer had a null map, so reports stays null rather than
            // becoming an empty map. Any nonzero value is read as present.
            if (parcel.readInt() != 0) {
                val n = parcel.readInt()
                // Entries are stored exactly as read, without null checks
                val linkedMap = LinkedHashMap<String?, String?>(n)
                // Counting down from n to 1 only repeats the body n times. Pairs are read key
                // first, then value, in the writer's iteration order, and the LinkedHashMap keeps
                // that order. With n = 0 the body never runs and an empty map results.
                for (i in n downTo 1) {
                    linkedMap.put(parcel.readString(), parcel.readString())
                }
                @Suppress("UNCHECKED_CAST")
                _reports = linkedMap as MutableMap<String, String>
            }
            return VideoReportBean(openId, groupId, _reports)
        }

        fun createArray(size: Int): Array<VideoReportBean?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 32180).isSupported) {
            return
        }
        parcel.writeString(this.openId)
        parcel.writeLong(this.groupId)

        val reports = this.reports
        if (reports != null) {
            // The 1 flag comes before the size so the reader can tell a null map from an empty
            // one: null writes only 0, while empty writes 1 and then 0.
            parcel.writeInt(1)
            parcel.writeInt(reports.size)
            for (element in reports.entries) {
                parcel.writeString(element.key)
                parcel.writeString(element.value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32175)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = openId?.hashCode() ?: 0
        // For example, with openId null, groupId 5 and reports null, the result is (0 * 31 + 5) *
        // 31 + 0 = 155, since a Long of 5 hashes to 5.
        result = result * 31 + groupId.hashCode()
        result = result * 31 + (reports?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 32178)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "VideoReportBean(openId=$openId, groupId=$groupId, reports=$reports)"
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 32176)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        if (other !is VideoReportBean) return false
        if (openId != other.openId) return false
        if (groupId != other.groupId) return false
        if (reports != other.reports) return false
        return true
    }
}
