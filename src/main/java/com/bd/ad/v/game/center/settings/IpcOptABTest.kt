package com.bd.ad.v.game.center.settings

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.a_2

/**
 * Local experiment for the IPC optimisation; the impl keeps the seed under this key.
 */
@a_2(a = "ipc_opt_12900_local_ab")
interface IpcOptABTest : ILocalSettings {

    fun getResult(): Boolean

    fun vid1(): Boolean

    fun vid2(): Boolean

    fun vid3(): Boolean
}
