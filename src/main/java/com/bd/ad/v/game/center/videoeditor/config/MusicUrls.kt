package com.bd.ad.v.game.center.videoeditor.config

import com.bd.ad.v.game.center.base.http.VHttpUtils

/**
 * Holds the two music endpoint URLs, each built from VHttpUtils.BASE_URL when the object is first
 * used. The getters return them unchanged.
 */
object MusicUrls {

    private var collectionsUrl = VHttpUtils.BASE_URL + "music/collections"

    /**
     * MusicFetcherImpl fills %s with String.format, using the value from request.collectionId().
     */
    private var collectionSongsUrl = VHttpUtils.BASE_URL + "music/collection/%s/songs"

    fun getCollectionsUrl(): String {
        return collectionsUrl
    }

    fun getCollectionSongsUrl(): String {
        return collectionSongsUrl
    }
}
