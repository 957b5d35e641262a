package com.ss.ugc.android.editor.base.music

import com.ss.ugc.android.editor.base.network.NetCallback
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.base.network.ResponseListener

/** Fetches the music the editor offers: the collections, and a page of one collection's songs. */
interface MusicFetcher {
    fun fetchCollections(listener: ResponseListener<MusicCollectionsResponse>)

    fun fetchMusicList(request: MusicListRequest, listener: ResponseListener<MusicListResponse>)

    /** The collections, told to a [NetCallback]. */
    fun fetchMusicCollections(callback: NetCallback<MusicCollectionsResponse>) {
        fetchCollections(object : ResponseListener<MusicCollectionsResponse> {
            override fun onResponse(response: MusicCollectionsResponse) = callback.onSuccess(response)

            override fun onFailure(ex: NetException) = callback.onFailure(ex)
        })
    }
}
