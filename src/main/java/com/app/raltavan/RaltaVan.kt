package com.app.raltavan

import android.app.Application
import android.content.Context

/**
 * Attaches the ad SDK to the host app, early in the app's start.
 */
object RaltaVan {

    fun attach(application: Application) {
        AccountInfo.instance.setContext(application)
    }

    fun attachContext(context: Context) {
        AccountInfo.instance.setContext(context)
    }
}
