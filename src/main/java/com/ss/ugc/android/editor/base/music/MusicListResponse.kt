package com.ss.ugc.android.editor.base.music

import com.bd.ad.v.game.center.base.http.BaseResponseModel

/** Server answer with a page of a collection's songs. */
class MusicListResponse : BaseResponseModel() {
    val data: Data? = null

    /** The songs of the page, and whether a next page exists. */
    class Data(val songs: List<MusicItem>? = null, val hasMore: Boolean = false)
}
