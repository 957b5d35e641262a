package com.bd.ad.v.game.center.gamedetail2.helper

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.model.GameSummaryBean

/**
 * Sends the click and tab events of the feed detail page; each event names the game and its
 * position in the feed.
 */
object FragmentTabReporter {

    private fun builder(event: String, game: GameSummaryBean?, position: Int): EventTracker.EventBuilder {
        return EventTracker.builder().event(event)
            .param("game_id", game?.id)
            .param("game_name", game?.name)
            .param("pkg_name", game?.packageName)
            .param("feed_rank", position)
    }

    /** A tab chosen in the detail dialog; type is the tab kind, method how it was chosen. */
    @JvmStatic
    fun reportTab(game: GameSummaryBean?, scene: Int, type: String, method: String) {
        builder("detailpage_tab_click", game, scene)
            .param("type", type)
            .param("method", method)
            .toAppLog().withCommonParams().report()
    }

    /** The same tab choice, reported with the tab's title. */
    @JvmStatic
    fun trackTab(game: GameSummaryBean?, position: Int, category: String?, method: String) {
        builder("detailpage_tab_show", game, position)
            .param("category", category)
            .param("method", method)
            .toAppLog().withCommonParams().report()
    }

    /** The bullet screen switched on or off. */
    @JvmStatic
    fun reportBulletToggle(game: GameSummaryBean?, position: Int, action: String) {
        builder("detailpage_bulletscreen_click", game, position)
            .param("action", action)
            .toAppLog().withCommonParams().report()
    }

    /** A click on a card area such as "introduction", "gift" or "comment". */
    @JvmStatic
    fun reportClick(game: GameSummaryBean?, position: Int, clickType: String) {
        builder("detailpage_card_click", game, position)
            .param("click_type", clickType)
            .toAppLog().withCommonParams().report()
    }

    /** A video control used: sound on or off, enlarge or reduce. */
    @JvmStatic
    fun reportVideoAction(game: GameSummaryBean?, position: Int, action: String) {
        builder("detailpage_video_action", game, position)
            .param("action", action)
            .toAppLog().withCommonParams().report()
    }

    /** The action button pressed: "reserve", "download" or "open". */
    @JvmStatic
    fun report(game: GameSummaryBean?, position: Int, action: String) {
        builder("detailpage_button_click", game, position)
            .param("action", action)
            .toAppLog().withCommonParams().report()
    }
}
