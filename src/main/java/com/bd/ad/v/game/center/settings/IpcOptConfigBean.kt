package com.bd.ad.v.game.center.settings

/** The IPC optimisation settings, as the server sends them. */
class IpcOptConfigBean
