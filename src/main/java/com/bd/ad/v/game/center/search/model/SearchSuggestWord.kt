package com.bd.ad.v.game.center.search.model

import com.google.gson.annotations.SerializedName

/**
 * A suggested search word; wordHighlight holds HTML with the matched part marked.
 */
data class SearchSuggestWord(
    @SerializedName("word") val word: String? = null,
    @SerializedName("word_highlight") val wordHighlight: String? = null,
    @SerializedName("search_attached_info") private val searchAttachedInfo: String? = null
) : ISearchItem {

    fun getSearchAttachedInfo(): String? = searchAttachedInfo

    override val searchItemType: Int
        get() = 8
}
