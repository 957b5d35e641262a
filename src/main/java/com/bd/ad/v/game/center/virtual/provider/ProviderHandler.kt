package com.bd.ad.v.game.center.virtual.provider

import android.os.Bundle

/** Answers one named group of provider calls. */
interface ProviderHandler {
    fun call(method: String?, extras: Bundle?): Bundle?
}
