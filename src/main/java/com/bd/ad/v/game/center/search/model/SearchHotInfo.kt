package com.bd.ad.v.game.center.search.model

import com.google.gson.annotations.SerializedName

/**
 * Data of the hot search request: the tags shown under "today's hot".
 */
data class SearchHotInfo(
    @SerializedName("hot_tag_list") val hotTagList: List<SearchHotTag>? = null
)
