/*
 * Fetches music collections, and the songs of one collection, for the editor's music panel. Both
 * methods build a RequestInfo and send it synchronously through a shared EffectNetWorker on the
 * caller's thread. They parse the body stream with JsonStreamParser into the response type and
 * report the result to the listener. fetchMusicList also adds paging parameters to the URL.
 */
package com.bd.ad.v.game.center.videoeditor.config

import com.ss.ugc.android.editor.base.music.MusicCollectionsResponse
import com.ss.ugc.android.editor.base.music.MusicFetcher
import com.ss.ugc.android.editor.base.music.MusicListRequest
import com.ss.ugc.android.editor.base.music.MusicListResponse
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.base.network.RequestInfo
import com.ss.ugc.android.editor.base.network.ResponseListener

class MusicFetcherImpl : MusicFetcher {

    /**
     * Shared by both methods. Because it is a plain EffectNetWorker, isEnabled() is false and the
     * default createApi is used.
     */
    private val listParser = EffectNetWorker()
    /**
     * A null result from parseStream is treated as a parse failure.
     */
    private val jsonParser = JsonStreamParser()

    /**
     * Every failure reaches the listener as NetException code -1. Only the message tells apart a
     * null response, an unsuccessful response, a body that could not be parsed, and a body whose
     * isSuccess() is false.
     */
    override fun fetchCollections(listener: ResponseListener<MusicCollectionsResponse>) {
        val request = RequestInfo(MusicUrls.getCollectionsUrl())

        // Runs on the calling thread, so the listener is called before this method returns.
        val responseInfo = listParser.execute(request)

        if (responseInfo == null) {
            listener.onFailure(NetException(-1, "responseInfo is null."))
            return
        }

        if (responseInfo.isSuccessful()) {
            // A successful response with no stream throws NullPointerException here. The exception
            // is not caught, so it reaches the caller rather than the listener.
            val inputStream = responseInfo.stream()!!
            val response = jsonParser.parseStream(inputStream, MusicCollectionsResponse::class.java)
            if (response == null) {
                listener.onFailure(NetException(-1, "response converter failed."))
                return
            }
            if (response.isSuccess()) {
                listener.onResponse(response)
            } else {
                listener.onFailure(NetException(-1, "request params error."))
            }
        } else {
            listener.onFailure(NetException(-1, "response is not successful."))
        }
    }

    /**
     * Uses the same four failure paths as fetchCollections, each with code -1.
     */
    override fun fetchMusicList(request: MusicListRequest, listener: ResponseListener<MusicListResponse>) {
        val baseUrl = MusicUrls.getCollectionSongsUrl()
        // The value of request.collectionId() fills the %s in the path. For example, 42 gives
        // ".../music/collection/42/songs".
        val url = String.format(baseUrl, request.collectionId())

        com.ss.ugc.android.editor.core.utils.EditorLog.d("MusicFetcherImpl", "fetchMusicList::base_url=$url")
        com.ss.ugc.android.editor.core.utils.EditorLog.d("MusicFetcherImpl", "fetchMusicList::page_index=${request.pageIndex()}")
        com.ss.ugc.android.editor.core.utils.EditorLog.d("MusicFetcherImpl", "fetchMusicList::page_size=${request.pageSize()}")

        val requestInfo = RequestInfo(url)

        // Both values are sent as strings, so pageIndex 2 and pageSize 20 give page_index=2 and
        // page_size=20.
        val urlParams = HashMap<String, String>()
        urlParams["page_index"] = request.pageIndex().toString()
        urlParams["page_size"] = request.pageSize().toString()
        requestInfo.addUrlParams(urlParams)

        val responseInfo = listParser.execute(requestInfo)

        if (responseInfo == null) {
            listener.onFailure(NetException(-1, "responseInfo is null."))
            return
        }

        if (responseInfo.isSuccessful()) {
            // As in fetchCollections, a missing stream throws here instead of reaching the
            // listener.
            val inputStream = responseInfo.stream()!!
            val response = jsonParser.parseStream(inputStream, MusicListResponse::class.java)
            if (response == null) {
                listener.onFailure(NetException(-1, "response converter failed."))
                return
            }
            if (response.isSuccess()) {
                listener.onResponse(response)
            } else {
                listener.onFailure(NetException(-1, "request params error."))
            }
        } else {
            listener.onFailure(NetException(-1, "response is not successful."))
        }

    }
}
