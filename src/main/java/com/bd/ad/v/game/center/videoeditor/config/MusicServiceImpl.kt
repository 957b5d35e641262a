/*
 * Supplies the editor's music feature with three things. It returns a new MusicFetcherImpl on
 * every getMusicFetcher call and a fixed MusicPanelConfig. getFragment always returns null.
 */
package com.bd.ad.v.game.center.videoeditor.config

import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.music.MusicFetcher
import com.ss.ugc.android.editor.base.music.MusicPanelConfig
import com.ss.ugc.android.editor.base.music.MusicProvider

class MusicServiceImpl : MusicProvider {

    override fun getMusicFetcher(): MusicFetcher? {
        return MusicFetcherImpl()
    }

    override fun getMusicPanelConfig(): MusicPanelConfig? {
        return MusicPanelConfig(true, 7)
    }

    override fun getFragment(): BaseFragment? {
        return null
    }
}
