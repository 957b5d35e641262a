/*
 * Opens the settings config screen; with a null context nothing happens.
 */
package com.bd.ad.v.game.center.debug.setting.config

import android.content.Context
import android.content.Intent

object SettingsLauncher {
    fun start(context: Context?) {
        context?.startActivity(Intent(context, VSettingsConfigActivity::class.java))
    }
}
