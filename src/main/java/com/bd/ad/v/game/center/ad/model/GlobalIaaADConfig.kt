/*
 * Holds the app-wide ad settings, one nullable section per ad placement, filled from JSON by Gson
 * under the keys in each SerializedName and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same constructor order.
 * Before each value they write or read an int marker, and nested sections write and read
 * themselves through their own writeToParcel and creators. Every overridden method except
 * describeContents and newArray first calls PatchProxy.proxy with a different number. When the
 * returned result reports isSupported, that result is used and the method body is skipped.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 *
 * @Description: 全局广告配置
 */
data class GlobalIaaADConfig(
    @SerializedName("valid_ip")
    val validIp: Boolean? = null,
    /**
     * 是否新设备
     */
    @SerializedName("is_new_device")
    val isNewDevice: Boolean? = null,
    /**
     * 首页广告
     */
    @SerializedName("homepage_ad")
    val homePageAdConfig: HomePageAdConfig? = null,
    /**
     * 搜索结果页广告
     */
    @SerializedName("search_result_ad")
    val searchAd: SearchResultAdConfig? = null,
    /**
     * 搜索联想页广告
     */
    @SerializedName("search_sug_ad")
    val searchSugAd: SearchSugAdConfig? = null,
    /**
     * 视频 Tab 广告
     */
    @SerializedName("video_tab_ad")
    val videoTabAd: VideoTabAdConfig? = null,
    /**
     * 勾子游戏
     */
    @SerializedName("hook_game")
    val hookAdGame: AdGameHookConfig? = null,
    /**
     * 游戏分类优选广告
     */
    @SerializedName("game_selected_ad")
    val classifyAd: ClassifyAdConfig? = null,
    /**
     * 游戏加载页广告
     */
    @SerializedName("game_loading_ad")
    val gameLoadingAd: GlobalLoadingAd? = null,
    /**
     * 游戏详情页广告
     */
    @SerializedName("game_detail_feed_ad")
    val gameDetailAd: GameDetailAdConfig? = null,

    /**
     * 首页欢迎页（启动加载页）广告
     */
    @SerializedName("launch_ad")
    val homeLauncherAdConfig: HomeLauncherAdConfig? = null,

    /**
     * 任务广告
     */
    @SerializedName("mission_ad")
    val missionAdConfig: MissionAdConfig? = null,

    @SerializedName("magic_ad")
    val magicAdConfig: MagicAdConfig? = null,
) : Parcelable {
    companion object {
        /**
         * Mutable static field that the outer class's equals, hashCode, toString and writeToParcel
         * pass to PatchProxy.proxy. Creator has a separate field of its own.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GlobalIaaADConfig> = Creator()
    }

    /**
     * Rebuilds instances from a parcel. Its companion holds a separate changeQuickRedirect, and
     * inside this class the name refers to that field, not the outer one.
     */
    class Creator : Parcelable.Creator<GlobalIaaADConfig> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): GlobalIaaADConfig {
            val changeQuickRedirect = changeQuickRedirect
            val patchProxyResult =
                PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 5017)
            // A patched result is cast to GlobalIaaADConfig without any check, and none of the
            // parcel is read in that case.
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as GlobalIaaADConfig
            }
            // The argument order must match writeToParcel exactly, because one extra or missing
            // readInt shifts every later field. Example: validIp=false is written as 1,0, so the
            // marker reads 1 and the value reads 0, giving false. A null validIp is written as 0
            // alone, so no value int is read.
            return GlobalIaaADConfig(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) HomePageAdConfig.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SearchResultAdConfig.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) SearchSugAdConfig.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) VideoTabAdConfig.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) AdGameHookConfig.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) ClassifyAdConfig.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<GlobalLoadingAd>().createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) GameDetailAdConfig.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<HomeLauncherAdConfig>().createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) MissionAdConfig.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) MagicAdConfig.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        /**
         * Gives Parcel an empty array to fill when it reads arrays of this type. No patch check
         * runs here.
         */
        override fun newArray(size: Int): Array<GlobalIaaADConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all thirteen constructor fields, returning early when other is the same instance. A
     * patched result overrides the comparison, and it must stay consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        val changeQuickRedirect = changeQuickRedirect
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 5020)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else this === other || other is GlobalIaaADConfig &&
                validIp == other.validIp &&
                isNewDevice == other.isNewDevice &&
                homePageAdConfig == other.homePageAdConfig &&
                searchAd == other.searchAd &&
                searchSugAd == other.searchSugAd &&
                videoTabAd == other.videoTabAd &&
                hookAdGame == other.hookAdGame &&
                classifyAd == other.classifyAd &&
                gameLoadingAd == other.gameLoadingAd &&
                gameDetailAd == other.gameDetailAd &&
                homeLauncherAdConfig == other.homeLauncherAdConfig &&
                missionAdConfig == other.missionAdConfig &&
                magicAdConfig == other.magicAdConfig
    }

    /**
     * Combines the fields in constructor order using a multiplier of 31. A null field adds 0, and
     * for the Boolean? fields that comes from Kotlin's nullable hashCode. So an instance with
     * every field null hashes to 0. A new field must be added here and in equals, toString and
     * both parcel paths.
     */
    override fun hashCode(): Int {
        val changeQuickRedirect = changeQuickRedirect
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5019)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Int
        } else (((((((((((validIp.hashCode() * 31 + isNewDevice.hashCode()) * 31 +
                (homePageAdConfig?.hashCode() ?: 0)) * 31 +
                (searchAd?.hashCode() ?: 0)) * 31 +
                (searchSugAd?.hashCode() ?: 0)) * 31 +
                (videoTabAd?.hashCode() ?: 0)) * 31 +
                (hookAdGame?.hashCode() ?: 0)) * 31 +
                (classifyAd?.hashCode() ?: 0)) * 31 +
                (gameLoadingAd?.hashCode() ?: 0)) * 31 +
                (gameDetailAd?.hashCode() ?: 0)) * 31 +
                (homeLauncherAdConfig?.hashCode() ?: 0)) * 31 +
                (missionAdConfig?.hashCode() ?: 0)) * 31 +
                (magicAdConfig?.hashCode() ?: 0)
    }

    /**
     * Prints every constructor field by name. Nested sections appear through their own toString,
     * and null fields appear as "null".
     */
    override fun toString(): String {
        val changeQuickRedirect = changeQuickRedirect
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5021)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else "GlobalIaaADConfig(validIp=" + validIp +
                ", isNewDevice=" + isNewDevice +
                ", homePageAdConfig=" + homePageAdConfig +
                ", searchAd=" + searchAd +
                ", searchSugAd=" + searchSugAd +
                ", videoTabAd=" + videoTabAd +
                ", hookAdGame=" + hookAdGame +
                ", classifyAd=" + classifyAd +
                ", gameLoadingAd=" + gameLoadingAd +
                ", gameDetailAd=" + gameDetailAd +
                ", homeLauncherAdConfig=" + homeLauncherAdConfig +
                ", missionAdConfig=" + missionAdConfig +
                ", magicAdConfig=" + magicAdConfig +
                ")"
    }

    /**
     * Writes the fields in constructor order for createFromParcel to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val changeQuickRedirect = changeQuickRedirect
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 5022)
        // On the patched path nothing from this object is written, so the reading side gets none
        // of its fields.
        if (patchProxyResult.isSupported) {
            return
        }
        // 每个可空字段先写入是否存在的标记，读取时按同样顺序判断
        dest.writeInt(if (validIp != null) 1 else 0)
        // A Boolean? uses one int when null and two when set, and the reader tells the two cases
        // apart only by the first int.
        if (validIp != null) {
            dest.writeInt(if (validIp) 1 else 0)
        }
        dest.writeInt(if (isNewDevice != null) 1 else 0)
        if (isNewDevice != null) {
            dest.writeInt(if (isNewDevice) 1 else 0)
        }
        dest.writeInt(if (homePageAdConfig != null) 1 else 0)
        // The nested section's own data follows its marker directly, and its CREATOR must read all
        // of it before the next marker is read.
        homePageAdConfig?.writeToParcel(dest, 0)
        dest.writeInt(if (searchAd != null) 1 else 0)
        searchAd?.writeToParcel(dest, 0)
        dest.writeInt(if (searchSugAd != null) 1 else 0)
        searchSugAd?.writeToParcel(dest, 0)
        dest.writeInt(
            if (videoTabAd != null) 1 else 0
        )
        videoTabAd?.writeToParcel(dest, 0)
        dest.writeInt(
            if (hookAdGame != null) 1 else 0
        )
        hookAdGame?.writeToParcel(dest, 0)
        dest.writeInt(
            if (classifyAd != null) 1 else 0
        )
        classifyAd?.writeToParcel(dest, 0)

        // Here the section writes itself directly, while createFromParcel reads it back through
        // parcelize's parcelableCreator lookup. Both must handle the same layout.
        dest.writeInt(
            if (gameLoadingAd != null) 1 else 0
        )
        gameLoadingAd?.writeToParcel(dest, 0)

        dest.writeInt(
            if (gameDetailAd != null) 1 else 0
        )
        gameDetailAd?.writeToParcel(dest, 0)

        dest.writeInt(
            if (homeLauncherAdConfig != null) 1 else 0
        )
        // Like gameLoadingAd, this section is read back through
        // kotlinx.parcelize.parcelableCreator rather than a CREATOR field.
        homeLauncherAdConfig?.writeToParcel(dest, 0)

        dest.writeInt(
            if (missionAdConfig != null) 1 else 0
        )
        missionAdConfig?.writeToParcel(dest, 0)

        dest.writeInt(
            if (magicAdConfig != null) 1 else 0
        )
        // Last field written. A new field belongs after this one and also at the end of
        // createFromParcel's argument list.
        magicAdConfig?.writeToParcel(dest, 0)
    }
}
