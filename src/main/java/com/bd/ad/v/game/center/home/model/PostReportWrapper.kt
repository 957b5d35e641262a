/*
 * Carries up to four separate report Bundles together so they can pass through a Parcel as one
 * object. writeToParcel writes the four Bundles in constructor order, and Creator reads them back
 * in that same order. Adding, removing or reordering a property therefore means changing both
 * sides together. Every overridden method first asks PatchProxy, and when that result is marked
 * supported it returns the result instead of running its own body.
 */
package com.bd.ad.v.game.center.home.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

data class PostReportWrapper(var postInfoReport: Bundle? = null,
                             var ugcFeedGameReport: Bundle? = null,
                             var circleDetailGameReport: Bundle? = null,
                             var circleDetailCommonReport :Bundle? = null) : Parcelable {

    /**
     * The four readBundle calls must match writeToParcel's write order one for one, or each Bundle
     * lands in the wrong property.
     */
    class Creator : Parcelable.Creator<PostReportWrapper> {
        override fun createFromParcel(parcel: Parcel): PostReportWrapper? {
            return PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 23657).let {
                if (it.isSupported) return@createFromParcel it.result as PostReportWrapper?
                PostReportWrapper(
                        parcel.readBundle(),
                        parcel.readBundle(),
                        parcel.readBundle(),
                        parcel.readBundle())
            }
        }

        /**
         * Slots start as null and are filled in afterwards when an array of wrappers is read.
         */
        override fun newArray(size: Int): Array<PostReportWrapper?> {
            return arrayOfNulls(size)
        }

        companion object {
            // Hotfix patch hook
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        // Hotfix patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<PostReportWrapper> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy reports supported, nothing is written at all, so the reading side must be
        // redirected the same way to stay in step.
        PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 23663).isSupported && return
        parcel.writeBundle(postInfoReport)
        parcel.writeBundle(ugcFeedGameReport)
        parcel.writeBundle(circleDetailGameReport)
        parcel.writeBundle(circleDetailCommonReport)
    }

    /**
     * Uses the same 31-multiplier fold as a generated data class hash, with a null Bundle counting
     * as 0, so a wrapper with all four null hashes to 0.
     */
    override fun hashCode(): Int {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23658).let {
            if (it.isSupported) return@hashCode it.result as Int
            var result = postInfoReport?.hashCode() ?: 0
            result = 31 * result + (ugcFeedGameReport?.hashCode() ?: 0)
            result = 31 * result + (circleDetailGameReport?.hashCode() ?: 0)
            result * 31 + (circleDetailCommonReport?.hashCode() ?: 0)
        }
    }

    /**
     * Bundle does not override equals, so two wrappers are equal only when each property holds the
     * same Bundle instance or both are null, not when the contents match.
     */
    override fun equals(other: Any?): Boolean {
        return PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 23660).let {
            if (it.isSupported) return@equals it.result as Boolean
            if (this === other) return@equals true
            if (other !is PostReportWrapper) return@equals false
            postInfoReport == other.postInfoReport
                    && ugcFeedGameReport == other.ugcFeedGameReport
                    && circleDetailGameReport == other.circleDetailGameReport
                    && circleDetailCommonReport == other.circleDetailCommonReport
        }
    }

    override fun toString(): String {
        return PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23661).let {
            if (it.isSupported) return@toString it.result as String
            "PostReportWrapper(postInfoReport=$postInfoReport, ugcFeedGameReport=$ugcFeedGameReport, circleDetailGameReport=$circleDetailGameReport, circleDetailCommonReport=$circleDetailCommonReport)"
        }
    }

}
