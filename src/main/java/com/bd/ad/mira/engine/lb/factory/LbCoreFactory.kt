/*
 * Gives the base launcher creator its two PluginHost objects: LBPluginLauncher for
 * createLauncher32 and LBPlugin64Launcher for createLauncher64, both built on the shared context.
 */
package com.bd.ad.mira.engine.lb.factory

import android.content.Context
import com.bd.ad.mira.engine.launcher.AbsPluginLauncherCreator
import com.bd.ad.pvp.PluginHost

class LbCoreFactory (context: Context) : AbsPluginLauncherCreator(context) {
    override fun createLauncher32(): PluginHost {
            return LBPluginLauncher(context)
    }

    override fun createLauncher64(): PluginHost {
        return LBPlugin64Launcher(context)
    }
}
