package com.bd.ad.gamewindow.core

import java.util.concurrent.ConcurrentHashMap

/** The game windows on screen, by tag. */
object GameWindowManager {

    val windowMap: MutableMap<String, WindowWrapper> = ConcurrentHashMap()

    /** Adds the window under its tag; a window already under that tag is removed first. */
    fun create(wrapper: WindowWrapper) {
        windowMap.remove(wrapper.config.tag)?.remove(true)
        windowMap[wrapper.config.tag] = wrapper
        wrapper.show()
    }

    fun setVisible(show: Boolean, tag: String) {
        windowMap[tag]?.setVisible(show)
    }

    fun dismiss(tag: String, immediate: Boolean) {
        windowMap.remove(tag)?.remove(immediate)
    }
}
