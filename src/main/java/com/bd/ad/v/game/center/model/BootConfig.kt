/*
 * Holds the boot settings returned when a game is launched, filled by Gson from the serialized
 * names and passed on as a Parcelable that is also marked Serializable. The parcel layout is int,
 * string, nested BootModeConfig parcelable, string, boolean stored as an int, and long.
 * writeToParcel and createFromParcel must keep that same order.
 */
package com.bd.ad.v.game.center.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 启动游戏接口返回参数对应实体类
 */

@Keep
data class BootConfig(
    @SerializedName("vm_type") var modelVmType: Int = 1, // 蓝本/拼图参数标记
    @SerializedName("boot_mode") var bootMode: String? = null,
    @SerializedName("boot_mode_config") var bootModeConfig: BootModeConfig? = null,
    @SerializedName("plugin_type") var pluginType: String? = "JAVA", //插件类型，默认 JAVA
    @SerializedName("plugin_force_flag") var pluginForceFlag: Boolean = false,
    @SerializedName("app_flag") var appFlag: Long = 0L,
) : Parcelable,
    Serializable {

    companion object {
        /**
         * modelVmType defaults to 1, the same value as LB.
         */
        const val LB = 1 //蓝本
        const val PT = 2 //拼图
        const val FORCE_LB = 3 //强制蓝本

        const val FORCE_PT = 4 //强制拼图

        @JvmField
        val CREATOR: Parcelable.Creator<BootConfig> = object : Parcelable.Creator<BootConfig> {
            // The nested config is read with BootConfig's class loader, and a null written by
            // writeParcelable comes back as null.
            override fun createFromParcel(parcel: Parcel): BootConfig {
                return BootConfig(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(BootConfig::class.java.classLoader),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<BootConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(modelVmType)
        parcel.writeString(bootMode)
        parcel.writeParcelable(bootModeConfig, flags)
        parcel.writeString(pluginType)
        // The flag goes out as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (pluginForceFlag) 1 else 0)
        parcel.writeLong(appFlag)
    }
}
