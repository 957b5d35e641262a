package com.ss.ugc.android.editor.base.music

import com.ss.ugc.android.editor.base.network.NetCallback
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.base.network.b_2

/** Fetches the music the editor offers: the collections, and a page of one collection's songs. */
interface a_2 {
    fun a(listener: b_2<MusicCollectionsResponse>)

    fun a(request: c_2, listener: b_2<MusicListResponse>)

    /** The collections, told to a [NetCallback]. */
    fun fetchMusicCollections(callback: NetCallback<MusicCollectionsResponse>) {
        a(object : b_2<MusicCollectionsResponse> {
            override fun a(response: MusicCollectionsResponse) = callback.onSuccess(response)

            override fun a(ex: NetException) = callback.onFailure(ex)
        })
    }
}
