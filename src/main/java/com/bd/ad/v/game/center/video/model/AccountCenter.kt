package com.bd.ad.v.game.center.video.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Entry to the author's account center page.
 */
@Parcelize
data class AccountCenter(
    @SerializedName("open_id")
    var openId: String? = null,
    @SerializedName("destination_url")
    var destinationUrl: String? = null
) : Parcelable
