/*
 * A search result entry that links to a destination URL. Gson fills it by the JSON keys, and it is
 * Parcelable. Every field defaults to null, so missing keys stay null.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcelable
import com.bd.ad.v.game.center.api.bean.ImageBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchExtraGame(
    @SerializedName("icon") val icon: ImageBean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("destination_url") val destinationUrl: String? = null,
    @SerializedName("title_highlight") val titleHighlight: String? = null
) : ISearchItem, Parcelable {

    /**
     * The constant 5 tells this entry apart from other ISearchItem kinds.
     */
    override val searchItemType: Int
        get() = 5

}
