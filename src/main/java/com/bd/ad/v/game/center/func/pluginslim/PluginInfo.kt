package com.bd.ad.v.game.center.func.pluginslim

/**
 * A plugin the app can download: its name, apk address, version and whether it is turned on.
 */
data class PluginInfo(
    var name: String = "",
    var url: String = "",
    var version: Int = 0,
    var enabled: Boolean = true
)
