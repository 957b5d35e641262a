package com.bd.ad.v.game.center.interest.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One interest a new user can pick on the interest card; the chosen ones are sent back as a list.
 */
class InterestInfo : Serializable {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("is_selected")
    var isSelected: Boolean = false
}
