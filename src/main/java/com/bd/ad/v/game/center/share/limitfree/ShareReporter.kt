/*
 * Reports the invitation share dialog's show and its channel clicks. Both go through one builder
 * that takes the game id and name from the share info's invitation game, leaving them null when
 * any link of that chain is null.
 */
package com.bd.ad.v.game.center.share.limitfree

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.home.model.bean.InvitationShareBean

/**
 * Events of the invitation share dialog of a free-with-help game.
 */
object ShareReporter {

    fun reportDialogShow(shareInfo: InvitationShareBean?) {
        builder("limit_free_share_show", shareInfo).send()
    }

    fun reportShareClick(channel: String?, shareInfo: InvitationShareBean?) {
        builder("limit_free_share_click", shareInfo).param("channel", channel).send()
    }

    private fun builder(event: String, shareInfo: InvitationShareBean?): EventTracker.EventBuilder {
        val game = shareInfo?.invitationGame?.game
        return EventTracker.getInstance().event(event)
            .param("game_id", game?.id)
            .param("game_name", game?.name)
    }
}
