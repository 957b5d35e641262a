/*
 * When the binder dies, this recipient unlinks itself and removes the package's entry from
 * GameTaskProvider.binderByPackage.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.IBinder

class GetTaskDeathRecipient constructor(

    private val binder: IBinder,

    private val packageName: String,) : IBinder.DeathRecipient {

    override fun binderDied() {
        binder.unlinkToDeath(this, 0)
        GameTaskProvider.binderByPackage.remove(packageName)
    }

}
