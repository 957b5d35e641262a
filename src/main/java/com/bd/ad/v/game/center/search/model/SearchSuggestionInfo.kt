package com.bd.ad.v.game.center.search.model

import com.bd.ad.v.game.center.model.GameSummaryBean
import com.google.gson.annotations.SerializedName

/**
 * Suggestions for the typed query: matching games, words, an extra web game and guaranteed ad games.
 */
class SearchSuggestionInfo {
    @SerializedName("best_matches")
    var bestMatches: MutableList<SearchSuggestionBestMatch?>? = null

    @SerializedName("suggest_list")
    var suggestList: List<SearchSuggestWord?>? = null

    @SerializedName("extra_game")
    var extraGame: SearchExtraGame? = null

    @SerializedName("ad_guaranteed_game")
    var adGuaranteedGame: List<GameSummaryBean>? = null

    /** The first best match, or null when there is none. */
    val bestMatch: SearchSuggestionBestMatch?
        get() = bestMatches?.firstOrNull { it != null }
}
