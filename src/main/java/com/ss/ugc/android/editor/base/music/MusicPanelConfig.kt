package com.ss.ugc.android.editor.base.music

/** Settings of the music panel: whether swiping between collections is off, and a count. */
class MusicPanelConfig(val swipingDisabled: Boolean, val count: Int) {
    fun disableSwiping(): Boolean = swipingDisabled
}
