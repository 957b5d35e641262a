package com.bd.ad.v.game.center.addon

import com.google.gson.annotations.SerializedName

/**
 * The two addon files: the shell installer package and the plugin it loads.
 */
enum class AddonType {
    @SerializedName("shell")
    SHELL,

    @SerializedName("plugin")
    PLUGIN,
}
