package com.bd.ad.v.game.center.clean.item

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * One game in the space-cleaning list: its record, the space it takes, the part of that space
 * that is saved game data, and whether the user checked it.
 */
class CleanItem(
    val model: GameDownloadModel,
    val totalSize: Long,
    val dataSize: Long
) {
    var isSelected = false

    /** The game holds saved data, which cleaning deletes for good. */
    fun hasProgress(): Boolean = dataSize > 0
}
