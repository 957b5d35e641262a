/*
 * Declares access to PluginHost results: two fixed properties, plus lookups that take a quiet flag
 * and either a queryAppList flag or a cache key.
 */
package com.bd.ad.mira.engine

import com.bd.ad.pvp.PluginHost

interface PvpResultProvider {

    val pvpResult: PluginHost

    val secondaryPvpResult: PluginHost

    fun getPvpResultWithFlags(
        quiet: Boolean,
        queryAppList: Boolean,
    ): PluginHost

    fun getPvpResultForKey(
        quiet: Boolean,
        cacheKey: String,
    ): PluginHost


}
