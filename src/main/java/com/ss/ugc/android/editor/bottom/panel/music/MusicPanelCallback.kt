package com.ss.ugc.android.editor.bottom.panel.music

import com.ss.ugc.android.editor.base.network.NetException

/**
 * Lets music pages tell the panel that loading finished or failed.
 */
interface MusicPanelCallback {
    fun onLoadingFinished()
    fun onFetchFailed(ex: NetException)
}
