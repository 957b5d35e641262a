package com.bd.ad.v.game.center.settings

/** The IpcOptConfigBean used while the server has sent none. */
class IpcOptConfigDefaultBean {
    fun a(): IpcOptConfigBean = IpcOptConfigBean()
}
