package com.bd.ad.v.game.center.localgame.database

import android.os.Bundle
import com.bd.ad.v.game.center.localgame.bean.LocalGame

/**
 * A change to one local game: the package it applies to and the new field values, keyed by the
 * LocalGame field names.
 */
class LocalGameRecord(val packageName: String, private val extras: Bundle) {

    /** Writes the values into the game; true when any field changed. */
    fun applyTo(game: LocalGame): Boolean {
        var changed = false
        for (key in extras.keySet()) {
            val value = extras.get(key)
            changed = when (key) {
                "gameId" -> (value as? Long)?.takeIf { it != game.gameId }?.also { game.gameId = it } != null
                "type" -> (value as? Int)?.takeIf { it != game.type }?.also { game.type = it } != null
                "gameName" -> (value as? String)?.takeIf { it != game.gameName }?.also { game.gameName = it } != null
                "installTime" -> (value as? Long)?.takeIf { it != game.installTime }?.also { game.installTime = it } != null
                "versionCode" -> (value as? Long)?.takeIf { it != game.versionCode }?.also { game.versionCode = it } != null
                "versionName" -> (value as? String)?.takeIf { it != game.versionName }?.also { game.versionName = it } != null
                "totalPlayTime" -> (value as? Long)?.takeIf { it != game.totalPlayTime }?.also { game.totalPlayTime = it } != null
                "lastOpenTime" -> (value as? Long)?.takeIf { it != game.lastOpenTime }?.also { game.lastOpenTime = it } != null
                "topPriority" -> (value as? Int)?.takeIf { it != game.topPriority }?.also { game.topPriority = it } != null
                else -> false
            } || changed
        }
        return changed
    }
}
