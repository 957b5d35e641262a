package com.ss.ugc.android.editor.base.music

import com.ss.ugc.android.editor.base.fragment.BaseFragment

/** What the host gives the music panel: a() the fetcher, b() its own panel, c() the settings. */
interface b_2 {
    fun a(): a_2?

    fun b(): BaseFragment?

    fun c(): d?

    fun getMusicFetcher(): a_2? = a()

    fun getFragment(): BaseFragment? = b()

    fun getMusicPanelConfig(): d? = c()
}
