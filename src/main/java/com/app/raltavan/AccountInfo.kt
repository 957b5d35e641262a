package com.app.raltavan

import android.content.Context

/**
 * The host app as the ad SDK knows it: its context, set when the SDK is attached.
 */
class AccountInfo private constructor() {
    @Volatile
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** Throws until the SDK is attached to the app. */
    fun getContext(): Context =
        context ?: throw IllegalStateException("RaltaVan is not attached to the app")

    companion object {
        @JvmStatic
        val instance = AccountInfo()
    }
}
