package com.bd.ad.gamewindow.core

import com.bd.ad.gamewindow.enum_.ShowMode
import com.bd.ad.gamewindow.enum_.SidePattern

/** The settings a game window is built with. */
class WindowConfig {
    var tag: String = ""
    var layoutId = 0
    var showMode = ShowMode.CURRENT_ACTIVITY
    var sidePattern: SidePattern? = null
    var gravity = 0
    var offsetX = 0
    var offsetY = 0
    var locationX = 0
    var locationY = 0
    var dragEnable = false
    /** Moves a released window to the nearer side edge. */
    var sideSnap = false
    var isFilterEnabled = false
    val filterSet = HashSet<String>()
}
