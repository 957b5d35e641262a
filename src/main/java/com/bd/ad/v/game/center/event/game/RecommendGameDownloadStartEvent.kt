/*
 * Holds a package name that defaults to null and a type that defaults to -1.
 */
package com.bd.ad.v.game.center.event.game

data class RecommendGameDownloadStartEvent(val packageName: String? = null, val type:Int = -1)
