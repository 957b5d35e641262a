/*
 * Maps each launcher variant to a PluginHost: createLauncher32 builds a PhantomPluginLauncher and
 * createLauncher64 a PhantomStubEngine, both over this factory's context.
 */
package com.bd.ad.mira.engine.phantom.launcher

import android.content.Context
import com.bd.ad.mira.engine.launcher.AbsPluginLauncherCreator
import com.bd.ad.pvp.PluginHost

class PluginImplFactory(context: Context) : AbsPluginLauncherCreator(context) {

    override fun createLauncher32(): PluginHost {
        return PhantomPluginLauncher(context)
    }

    override fun createLauncher64(): PluginHost {
        return PhantomStubEngine(context)
    }
}
