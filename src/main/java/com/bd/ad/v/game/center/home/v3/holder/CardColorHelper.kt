/*
 * Maps a color key string to a pair of color ints and a matching corner icon drawable. Both tables
 * use the same four lower-case hex keys, and both lookups go through resolveKey, so one key and
 * seed always give a matching color pair and icon.
 */
package com.bd.ad.v.game.center.home.v3.holder

import android.graphics.Color
import com.bd.ad.v.game.center.R
import java.util.Locale

object CardColorHelper {
    private val purpleColors: Pair<String, IntArray> =
        Pair("#ccb2ff", intArrayOf(Color.parseColor("#ccb2ff"), Color.parseColor("#8866cc")))
    private val greenColors: Pair<String, IntArray> =
        Pair("#a1e5b7", intArrayOf(Color.parseColor("#a1e5b7"), Color.parseColor("#59b276")))
    private val blueColors: Pair<String, IntArray> =
        Pair("#80bfff", intArrayOf(Color.parseColor("#80bfff"), Color.parseColor("#4595e5")))
    private val orangeColors: Pair<String, IntArray> =
        Pair("#ffa64d", intArrayOf(Color.parseColor("#ffa64d"), Color.parseColor("#e57e17")))

    private val purpleIconRes: Pair<String, Int> =
        Pair("#ccb2ff", R.drawable.ic_game_recommend_left_top_purple)
    private val greenIconRes: Pair<String, Int> =
        Pair("#a1e5b7", R.drawable.ic_game_recommend_left_top_green)
    private val blueIconRes: Pair<String, Int> =
        Pair("#80bfff", R.drawable.ic_game_recommend_left_top_blue)
    private val orangeIconRes: Pair<String, Int> =
        Pair("#ffa64d", R.drawable.ic_game_recommend_left_top_orange)

    private val iconResByKey = mapOf(
        purpleIconRes,
        greenIconRes,
        blueIconRes,
        orangeIconRes
    )

    private val colorsByKey: Map<String, IntArray> = mapOf(
        purpleColors,
        greenColors,
        blueColors,
        orangeColors
    )


    fun getColors(key: String?, seed: Long): IntArray {
        val normalizedKey = resolveKey(key, seed)
        // The purple pair is the fallback if the resolved key has no entry.
        return colorsByKey[normalizedKey] ?: purpleColors.second
    }

    fun getIconRes(key: String?, seed: Long): Int {
        val normalizedKey = resolveKey(key, seed)
        return iconResByKey[normalizedKey] ?: purpleIconRes.second
    }

    /**
     * Uses the lower-cased key when it is a known color, otherwise picks one by the seed.
     */
    private fun resolveKey(key: String?, seed: Long): String? {
        val normalizedKey = key?.lowercase(Locale.getDefault()).orEmpty()
        // Only an exact match against the four keys counts, so a key like "#CCB2FF" matches after
        // lowercasing but "ccb2ff" without the hash does not.
        var matched = colorsByKey.keys.firstOrNull { it == normalizedKey }
        if (matched == null) {
            // Negative seeds are clamped to 0 and so pick the first key.
            val safeSeed = if (seed < 0) 0 else seed
            // mapOf keeps insertion order, so for seed 6 the index is 6 % 4 = 2, which picks
            // "#80bfff" (blue).
            var index = (safeSeed % colorsByKey.size).toInt()
            if (index < 0 || index > colorsByKey.size) {
                index = 0
            }
            matched = colorsByKey.keys.elementAt(index)
        }
        return matched
    }
}
