/*
 * Holds one hosted game APK's metadata, filled by Gson through the key in each @SerializedName and
 * passed between Android components as Parcelable or Serializable. writeToParcel writes the nine
 * constructor fields in constructor order, and Creator reads them back in that same order into the
 * constructor, so both lists must change together. The raw bit_mode value stays private and
 * reaches callers only through bit.
 */
package com.bd.ad.v.game.center.assist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 云托管的游戏包体信息
 */
class CTApkBean(

    /**
     * 内容id
     */
    @SerializedName("id")
    var id: Long = 0,

    /**
     * apk下载文件名称
     */
    @SerializedName("name")
    var name: String? = null,

    /**
     * 文件大小
     */
    @SerializedName("size")
    var size: Long = 0,

    /**
     * sha256
     */
    @SerializedName("sha256")
    var sha256: String? = null,

    /**
     * 版本号
     */
    @SerializedName("version_code")
    var versionCode: Long = 0,

    /**
     * 版本描述
     */
    @SerializedName("version_name")
    var versionName: String? = null,

    /**
     * 包名
     */
    @SerializedName("application_id")
    var packageName: String? = null,

    /**
     * 上传时间
     */
    @SerializedName("upload_time")
    var uploadTime: Long = 0,

    @SerializedName("bit_mode")
    private val bitMode: Int = 0
) : Parcelable, Serializable {

    /**
     * 游戏位数，0表示32，1表示64
     */
    val bit: Int
        get() {
            // Only bitMode 0, 1 or 3 yields 0; any other value, such as 2 or -1, yields 1, and the
            // result is recomputed on every read.
            return if (bitMode == 0 || bitMode == 1 || bitMode == 3) 0 else 1
        }

    /**
     * The text is labelled ApkBean and leaves out sha256.
     */
    override fun toString(): String {
        return "ApkBean(id=$id, " +
                "name=$name, " +
                "size=$size, " +
                "versionCode=$versionCode, " +
                "versionName=$versionName, " +
                "packageName=$packageName, " +
                "uploadTime=$uploadTime, " +
                "bitMode=$bitMode)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that parseFromParcel reads back; flags is not
     * consulted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeString(sha256)
        parcel.writeLong(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(packageName)
        parcel.writeLong(uploadTime)
        parcel.writeInt(bitMode)
    }

    class Creator : Parcelable.Creator<CTApkBean> {
        /**
         * Reads values by position in the writeToParcel order, so any mismatch would shift values
         * into the wrong fields.
         */
        fun parseFromParcel(parcel: Parcel): CTApkBean {
            return CTApkBean(
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        fun createArray(size: Int): Array<CTApkBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CTApkBean {
            return parseFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<CTApkBean?> {
            return createArray(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTApkBean> = Creator()

        private const val DOWNLOAD_URL_PREFIX = "https://cdn.example/obj/game-files/"
    }

}
