package com.ss.ugc.android.editor.base.music

import com.bd.ad.v.game.center.base.http.BaseResponseModel

/** Server answer with a page of a collection's songs. */
class MusicListResponse : BaseResponseModel()
