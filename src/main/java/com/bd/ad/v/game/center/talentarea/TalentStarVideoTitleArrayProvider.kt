/*
 * Returns a fresh, empty list of titles on every call.
 */
package com.bd.ad.v.game.center.talentarea

object TalentStarVideoTitleArrayProvider : () -> List<String> {
    override fun invoke(): List<String> {
        return arrayListOf()
    }
}
