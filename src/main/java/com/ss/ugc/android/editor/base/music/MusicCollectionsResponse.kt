package com.ss.ugc.android.editor.base.music

import com.bd.ad.v.game.center.base.http.BaseResponseModel

/** Server answer listing the music collections. */
class MusicCollectionsResponse : BaseResponseModel() {
    val data: Data? = null

    class Data(val collections: List<MusicCollection>? = null)
}
