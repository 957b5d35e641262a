/*
 * Carries an ad report's package name, hash, ad identifiers and origin fields. It moves them
 * between components as a Parcelable and to or from text as Gson JSON. Parcel writing and reading
 * share one fixed field order. JSON failures are printed and returned as null rather than thrown.
 */
package com.bd.ad.mira.ad.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GameAdReportBean(
    val pkgName: String,
    val hash: String,
    val adBrand: String? = "",
    val ritId: String = "",
    val adPage: String? = "",
    val adId: String? = "",
    val adType: String? = "rewarded_video_ad",
    val source: String = "ad",
    val from: String = "ad",
    var installType: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameAdReportBean> {
            override fun createFromParcel(parcel: Parcel): GameAdReportBean {
                return GameAdReportBean(parcel)
            }

            override fun newArray(size: Int): Array<GameAdReportBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null for null or empty input, and prints the stack trace and returns null when
         * Gson throws.
         */
        fun fromJson2(json: String?): GameAdReportBean? {
            if (!TextUtils.isEmpty(json)) {
                try {
                    return Gson().fromJson(json, object : TypeToken<GameAdReportBean>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }

    /**
     * Serialises every property with Gson; on an exception it prints the stack trace and returns
     * null.
     */
    fun toJson(): String? {
        try {
            return Gson().toJson(this, object : TypeToken<GameAdReportBean>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; the casts to String
     * throw if a field declared non-null arrives as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString() as String,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString()
    )

    /**
     * This order must match the parcel constructor, so a new field has to be appended in the same
     * position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkgName)
        parcel.writeString(hash)
        parcel.writeString(adBrand)
        parcel.writeString(ritId)
        parcel.writeString(adPage)
        parcel.writeString(adId)
        parcel.writeString(adType)
        parcel.writeString(source)
        parcel.writeString(from)
        parcel.writeString(installType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
