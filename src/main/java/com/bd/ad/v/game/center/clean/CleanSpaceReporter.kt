package com.bd.ad.v.game.center.clean

import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.clean.item.CleanItem

/**
 * Events of the space-cleaning page. Each carries what is selected: the checked games (when
 * withGames), whether the system cache is selected, and the cache size.
 */
object CleanSpaceReporter {

    fun buildEvent(
        event: String,
        items: List<CleanItem>,
        withGames: Boolean,
        cacheSelected: Boolean,
        cacheSize: Long
    ): EventTracker.EventBuilder {
        val builder = AppLogger.builder().event(event)
            .put("is_cache_choose", if (cacheSelected) "yes" else "no")
            .put("cache_size", cacheSize)
        if (withGames) {
            val checked = items.filter { it.isSelected }
            builder.put("game_num", checked.size)
                .put("game_ids", checked.joinToString(",") { it.model.gameId.toString() })
                .put("game_size", checked.sumOf { it.totalSize })
        }
        return builder
    }

    /** The user backed out of the confirm dialog. */
    fun reportConfirmCancel(items: List<CleanItem>, withGames: Boolean, cacheSelected: Boolean, cacheSize: Long) {
        buildEvent("infrequent_clean_cancel", items, withGames, cacheSelected, cacheSize).build().report()
    }

    /** action is "choose" or "cancel". */
    fun reportSystemCacheSelect(cacheSize: Long, action: String) {
        AppLogger.builder().event("infrequent_cache_select").put("cache_size", cacheSize)
            .put("action", action).build().report()
    }
}
