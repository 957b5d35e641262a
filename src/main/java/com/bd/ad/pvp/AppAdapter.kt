package com.bd.ad.pvp

import android.app.Application
import android.content.Context
import android.content.res.Configuration

/**
 * Receives the plugin application's lifecycle; a composite adapter passes it on to the adapters
 * added to it.
 */
interface AppAdapter {
    fun addAdapter(adapter: AppAdapter)

    fun onAttach(app: Application, base: Context)

    fun onCreate2(app: Application)

    fun onHostReady()

    fun onConfigurationChanged2(newConfig: Configuration)
}
