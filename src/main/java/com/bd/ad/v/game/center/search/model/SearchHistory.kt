/*
 * A Room row for one searched keyword. The keyword is the primary key, so each keyword keeps one
 * row holding its last search time.
 */
package com.bd.ad.v.game.center.search.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey var keyword: String,
    var lastSearchTime: Long
) : Parcelable
