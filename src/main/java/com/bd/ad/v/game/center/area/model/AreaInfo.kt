package com.bd.ad.v.game.center.area.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A chosen address area, from province down to township.
 */
@Parcelize
data class AreaInfo(
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var townShip: String? = null
) : Parcelable {

    /** The non-empty parts joined without separators, province first. */
    fun formatText(): String = listOfNotNull(province, city, district, townShip)
        .filter { it.isNotEmpty() }
        .joinToString("")
}
