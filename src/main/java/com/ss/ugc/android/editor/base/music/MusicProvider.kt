package com.ss.ugc.android.editor.base.music

import com.ss.ugc.android.editor.base.fragment.BaseFragment

/** What the host gives the music panel: the fetcher, its own panel, the settings. */
interface MusicProvider {
    fun getMusicFetcher(): MusicFetcher?

    fun getFragment(): BaseFragment?

    fun getMusicPanelConfig(): MusicPanelConfig?
}
