/*
 * Supplies a fallback bean whose sort type is the constructor default "new_reply".
 */
package com.bd.ad.v.game.center.community.model

class CommunityAbTestProvider {
    fun getDefault(): CommunityABTestBean = CommunityABTestBean()
}
