/*
 * Creates an AppAdapter from a HostContext and a PluginHost from an Application.
 */
package com.bd.ad.pvp

import android.app.Application

interface AdapterFactory {
    fun createAdapter(hostContext: HostContext): AppAdapter

    fun createHost(app: Application): PluginHost
}
