/*
 * Returns a fresh, empty, mutable list of tab fragments on every call.
 */
package com.bd.ad.v.game.center.talentarea

import java.util.ArrayList

object TalentStarVideoFragmentListProvider : () -> ArrayList<TalentStarVideoTabFragment> {
    override fun invoke(): ArrayList<TalentStarVideoTabFragment> {
        return arrayListOf()
    }
}
