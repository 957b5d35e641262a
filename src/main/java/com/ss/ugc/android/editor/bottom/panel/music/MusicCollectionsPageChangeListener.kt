package com.ss.ugc.android.editor.bottom.panel.music

import androidx.viewpager.widget.ViewPager

/** Turning to another collection stops the preview that the last page was playing. */
class MusicCollectionsPageChangeListener(private val pager: ViewPager) : ViewPager.SimpleOnPageChangeListener() {

    private var current = -1

    override fun onPageSelected(position: Int) {
        if (position != current) {
            current = position
            MusicPreviewPlayer.pause()
        }
    }
}
