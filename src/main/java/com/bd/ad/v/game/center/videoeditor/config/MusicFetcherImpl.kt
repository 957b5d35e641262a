package com.bd.ad.v.game.center.videoeditor.config

import com.ss.ugc.android.editor.base.music.MusicCollectionsResponse
import com.ss.ugc.android.editor.base.music.MusicListResponse
import com.ss.ugc.android.editor.base.music.a_2
import com.ss.ugc.android.editor.base.music.c_2
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.base.network.b_2
import com.ss.ugc.android.editor.base.network.f

class MusicFetcherImpl : a_2 {

    private val listParser = EffectNetWorker()
    private val jsonParser = JsonStreamParser()

    /**
     * Every failure reaches the listener as NetException code -1. Only the message tells apart a
     * null response, an unsuccessful response, a body that could not be parsed, and a body whose
     * isSuccess() is false.
     */
    override fun a(listener: b_2<MusicCollectionsResponse>) {
        val request = f(MusicUrls.getCollectionsUrl())

        val responseInfo = listParser.a(request)

        if (responseInfo == null) {
            listener.a(NetException(-1, "responseInfo is null."))
            return
        }

        if (responseInfo.b()) {
            val inputStream = responseInfo.c()!!
            // The body stream goes straight to the parser, and a null result is reported as a
            // converter failure.
            val response = jsonParser.parseStream(inputStream, MusicCollectionsResponse::class.java)
            if (response == null) {
                listener.a(NetException(-1, "response converter failed."))
                return
            }
            if (response.isSuccess()) {
                listener.a(response)
            } else {
                listener.a(NetException(-1, "request params error."))
            }
        } else {
            listener.a(NetException(-1, "response is not successful."))
        }
    }

    override fun a(request: c_2, listener: b_2<MusicListResponse>) {
        val baseUrl = MusicUrls.getCollectionSongsUrl()
        // The value of request.a() fills the %s in the path. For example, 42 gives
        // ".../music/collection/42/songs".
        val url = String.format(baseUrl, request.a())

        com.ss.ugc.android.editor.core.utils.EditorLog.d("MusicFetcherImpl", "fetchMusicList::base_url=$url")
        com.ss.ugc.android.editor.core.utils.EditorLog.d("MusicFetcherImpl", "fetchMusicList::page_index=${request.b()}")
        com.ss.ugc.android.editor.core.utils.EditorLog.d("MusicFetcherImpl", "fetchMusicList::page_size=${request.c()}")

        val requestInfo = f(url)

        // Paging goes in this string map, not in the formatted path, and both numbers are sent as
        // decimal strings.
        val urlParams = HashMap<String, String>()
        urlParams["page_index"] = request.b().toString()
        urlParams["page_size"] = request.c().toString()
        requestInfo.a(urlParams)

        val responseInfo = listParser.a(requestInfo)

        if (responseInfo == null) {
            listener.a(NetException(-1, "responseInfo is null."))
            return
        }

        if (responseInfo.b()) {
            val inputStream = responseInfo.c()!!
            val response = jsonParser.parseStream(inputStream, MusicListResponse::class.java)
            if (response == null) {
                listener.a(NetException(-1, "response converter failed."))
                return
            }
            if (response.isSuccess()) {
                listener.a(response)
            } else {
                listener.a(NetException(-1, "request params error."))
            }
        } else {
            listener.a(NetException(-1, "response is not successful."))
        }

    }
}
