package com.bd.ad.v.game.center.gamedetail2.holder

import android.app.Activity
import com.bd.ad.v.game.center.gamedetail.views.GameOfflineView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Feed card for a game that was taken offline; its back arrow closes the page.
 */
class GameDetail2OfflineHolder(private val offlineView: GameOfflineView) : BaseViewHolder(offlineView) {

    fun bind() {
        offlineView.bind(null) {
            (offlineView.context as? Activity)?.finish()
        }
    }
}
