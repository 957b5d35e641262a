package com.bd.ad.v.game.center.download.silent.model

/**
 * Default value of the silent download setting: a config with its field defaults.
 */
class DefaultSilentDownloadConfig {
    fun a(): SilentDownloadConfig = SilentDownloadConfig()
}
