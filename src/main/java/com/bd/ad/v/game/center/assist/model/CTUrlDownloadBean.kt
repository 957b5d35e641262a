package com.bd.ad.v.game.center.assist.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 云托管游戏包体的下载信息
 */
class CTUrlDownloadBean(
    /**
     * apk下载地址
     */
    @SerializedName("url")
    var url: String = ""
) : Serializable
