package com.bd.ad.v.game.center.search.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The fields are var so a stored entry can be changed in place before updateItem.
 */
@Parcelize
data class SearchHistory(
    var keyword: String,
    var lastSearchTime: Long
) : Parcelable
