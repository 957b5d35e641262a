package com.bd.ad.v.game.center.assist.model

import com.google.gson.annotations.SerializedName

/**
 * 云游戏列表内容的下载实体
 */
class CTDownloadModel(
    @SerializedName("ct_game_summary_bean")
    val gameSummary: CTGameSummaryBean
) {

    /**
     * 获取游戏位数
     */
    val is32Bit: Boolean
        get() {
            // bit is 0 for bitMode 0, 1 or 3, so all three count as 32-bit here.
            return gameSummary.apk.bit == 0
        }

    /**
     * apk下载地址
     */
    val downloadUrl: String
        get() {
            return gameSummary.download.url
        }

    /**
     * Only gameSummary, apkPath and fileName are fields, so only they go through JSON. The other
     * values are computed from gameSummary.
     */
    @SerializedName("apk_path")
    var apkPath:String = ""
        set(value) {
            field = value
        }

    val packageName2: String
        get() {
            // Throws NullPointerException when the apk has no application_id.
            return gameSummary.apk.packageName!!
        }


    @SerializedName("file_name")
    var fileName:String = ""
        set(value) {
            field = value
        }

    val pluginType: String
        get() {
            return gameSummary.pluginType
        }

    val id: Long
        get() {
            return gameSummary.id
        }

    /** Id of the game in the app, the same as [id]. */
    val gameID: Long
        get() = id

    /** Id of the game on the developer's open platform, sent with an unbind. */
    @SerializedName("cp_game_id")
    var cpGameID: String = ""

    val versionCode2: Long
        get() {
            return gameSummary.apk.versionCode
        }

    val icon: String
        get() {
            return gameSummary.icon
        }
}
