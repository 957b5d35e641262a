/*
 * Holds a notification payload of three nullable strings. Gson reads them from JSON by their
 * SerializedName keys, and the class is passed between components as a Parcelable. writeToParcel
 * writes title, content and url in that order, and ParcelCreator reads them back by position, so
 * the two must change together. Each override first calls PatchProxy and returns its result when
 * the call is supported.
 */
package com.bd.ad.v.game.center.push

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class NotificationBean(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<NotificationBean> {
        /**
         * Reads the three strings by position in the order writeToParcel wrote them. A null that
         * was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): NotificationBean {
            val result = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 12706)
            if (result.isSupported) {
                return result.result as NotificationBean
            }
            return NotificationBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the Parcelable framework a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<NotificationBean?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 12709)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is NotificationBean) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Kotlin's hashCode on a null String? returns 0, so all-null fields give 0. The result is
     * 31*(31*h(title)+h(content))+h(url).
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12708)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12710)
        if (result.isSupported) {
            return result.result as String
        }
        return "NotificationBean(title=$title, content=$content, url=$url)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 12712).isSupported) {
            return
        }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationBean> = ParcelCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
