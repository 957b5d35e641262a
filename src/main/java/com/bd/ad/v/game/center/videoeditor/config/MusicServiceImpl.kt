package com.bd.ad.v.game.center.videoeditor.config

import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.music.a_2
import com.ss.ugc.android.editor.base.music.b_2
import com.ss.ugc.android.editor.base.music.d

class MusicServiceImpl : b_2 {

    /**
     * Each call builds a new fetcher, and none is cached.
     */
    override fun a(): a_2? {
        return MusicFetcherImpl()
    }

    override fun c(): d? {
        return d(true, 7)
    }

    /**
     * No fragment is supplied, so callers always receive null.
     */
    override fun b(): BaseFragment? {
        return null
    }
}
