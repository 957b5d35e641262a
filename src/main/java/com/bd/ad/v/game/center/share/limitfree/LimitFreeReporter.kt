/*
 * Reports download and invite clicks of the free-with-help offer. Both public methods differ only
 * in the event name and pass everything to one private builder, which tags the game and whether an
 * invitation exists.
 */
package com.bd.ad.v.game.center.share.limitfree

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.InvitationBean

/**
 * Events of the free-with-friends' help offer on the game detail page.
 */
object LimitFreeReporter {

    fun reportDownloadClick(invitation: InvitationBean?, game: GameDetailBean?) {
        report("limit_free_download_click", invitation, game)
    }

    fun reportInviteClick(invitation: InvitationBean?, game: GameDetailBean?) {
        report("limit_free_invite_click", invitation, game)
    }

    private fun report(event: String, invitation: InvitationBean?, game: GameDetailBean?) {
        // A null game still sends the event, with null game params; has_invitation is 1 for any
        // non-null invitation and 0 otherwise.
        EventTracker.getInstance().event(event)
            .param("game_id", game?.id)
            .param("game_name", game?.name)
            .param("pkg_name", game?.packageName)
            .param("has_invitation", if (invitation != null) 1 else 0)
            .send()
    }
}
