/*
 * Builds the tracking events of the mine tab through EventTracker. Each method starts an event,
 * puts its fields in order and sends it at once, and no state is kept between calls. @JvmStatic
 * lets Java callers call these as plain static methods.
 */
package com.bd.ad.v.game.center.mine.event

import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.community.model.GameCircle
import com.bd.ad.v.game.center.mine.bean.MineLocalGameBean

/** Log events of the "mine" tab's game list, circles and banners. */
object MineEventHelper {

    @JvmStatic
    fun reportCircleEvent(event: String, circle: GameCircle?) {
        // A null circle passes null for both the id and the name, and the page field is fixed to
        // "me".
        EventTracker.newEvent(event)
            .put("community_id", circle?.id)
            .put("community_name", circle?.name)
            .put("page", "me")
            .send()
    }

    @JvmStatic
    fun reportGameShow(game: MineLocalGameBean, index: Int) {
        EventTracker.newEvent("me_game_show")
            .put("game_id", game.gameId)
            .put("game_name", game.appName)
            .put("pkg_name", game.packageName)
            .put("item_type", game.itemType)
            .put("position", index)
            .send()
    }

    /**
     * from_sort and to_sort carry the sort types before and after the change. With
     * MineGameSortHelper's numbering, switching from install time to last play sends 1 and 2.
     */
    @JvmStatic
    fun reportSortChange(fromType: Int, toType: Int) {
        EventTracker.newEvent("me_game_sort_click")
            .put("from_sort", fromType)
            .put("to_sort", toType)
            .send()
    }

    @JvmStatic
    fun reportBannerShow(bannerId: Long, position: Int) {
        EventTracker.newEvent("me_banner_show").put("banner_id", bannerId).put("position", position).send()
    }

    @JvmStatic
    fun reportBannerClick(bannerId: Long, position: Int) {
        EventTracker.newEvent("me_banner_click").put("banner_id", bannerId).put("position", position).send()
    }

    @JvmStatic
    fun reportGameCount(count: Int) {
        EventTracker.newEvent("me_game_count").put("game_count", count).send()
    }

    @JvmStatic
    fun reportActivityCenterClick() {
        EventTracker.newEvent("me_activity_center_click").send()
    }
}
