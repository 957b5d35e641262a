package com.bd.ad.mira.filetransfer.task

import com.bd.ad.pvp.PluginInstallListener

interface TaskProvider {
    /**
     * Returns the transfer task at position idx, or null when there is none.
     */
    fun getTask(idx: Int): PluginInstallListener?
}
