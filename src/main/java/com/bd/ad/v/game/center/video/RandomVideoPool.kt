/*
 * Collects video ids and returns random samples; loaded becomes true only when a non-empty list
 * arrives.
 */
package com.bd.ad.v.game.center.video

/**
 * <p>
 * The pool saves videoIds to pick randomly.
 * </p>
 */
internal object RandomVideoPool {
    private var loaded = false
    private val videoIds = ArrayList<String>()
    fun isLoaded(): Boolean {
        return loaded
    }

    fun pickRandom(numRequired: Int = 5): MutableList<String>? {
        if (videoIds.isNullOrEmpty() || numRequired < 1) return null
        videoIds.shuffle()
        // The returned sublist is a view over the shuffled pool; with 3 ids and 5 required, all 3
        // come back.
        val numAdding = if (videoIds.size <= numRequired) videoIds.size else numRequired
        return videoIds.subList(0, numAdding)
    }

    fun addVideoIds(list: List<String>?) {
        if (list.isNullOrEmpty()) return
        loaded = true
        videoIds.addAll(list)
    }
}
