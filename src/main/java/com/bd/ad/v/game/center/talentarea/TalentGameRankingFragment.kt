/*
 * A ranking page of the talent area. Its type comes from its arguments and picks both the URL
 * parameter and the page name.
 */
package com.bd.ad.v.game.center.talentarea

import android.os.Bundle
import com.bd.ad.v.game.center.talentarea.urls.TalentApiUrls

/**
 * A game ranking tab of the talent area: type 0 ranks by popularity, 1 by newness.
 */
class TalentGameRankingFragment : TalentWebFragment() {

    companion object {
        private const val KEY_TYPE = "ranking_type"

        fun newInstance(type: Int): TalentGameRankingFragment = TalentGameRankingFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }

    /**
     * Missing arguments read as 0, the popularity ranking; any type other than 0 is named new.
     */
    private val type: Int
        get() = arguments?.getInt(KEY_TYPE) ?: 0

    override fun pageUrl(): String = withParam(TalentApiUrls.rankUrl, "type", type)

    override fun getPageName(): String = if (type == 0) "recommend" else "new"
}
