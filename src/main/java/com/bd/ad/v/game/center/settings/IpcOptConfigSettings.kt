/*
 * Declares a settings interface annotated with ipc_opt_config whose single getter returns the IPC
 * optimisation config bean or null.
 */
package com.bd.ad.v.game.center.settings

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.a_2

@a_2(a = "ipc_opt_config")
interface IpcOptConfigSettings : IVSettings {
    /**
     * ipc优化配置设置
     */
    fun getIpcOptConfig(): IpcOptConfigBean?
}
