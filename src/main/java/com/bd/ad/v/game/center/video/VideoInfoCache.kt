package com.bd.ad.v.game.center.video

import com.bd.ad.v.game.center.video.model.VideoInfoBean
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches `videoInfoBean` lists by video key.
 */
object VideoInfoCache {
    private val videoLists = ConcurrentHashMap<String, ArrayList<VideoInfoBean>>()

    /**
     * Appends to the list stored under [videoKey], or stores [videos] if there is none yet.
     */
    fun putVideos(videoKey: String, videos: ArrayList<VideoInfoBean>) {
        // The first put stores the caller's own list, so later puts for that key append into that
        // same list object.
        if (videoLists.containsKey(videoKey)) {
            videoLists[videoKey]?.addAll(videos)
        } else {
            videoLists[videoKey] = videos
        }
    }


    fun getVideos(videoKey: String): ArrayList<VideoInfoBean>? {
        // Returns the cached list itself, not a copy.
        return videoLists[videoKey]
    }


    /**
     * remove cached videos
     */
    fun removeVideos(videoKey: String) {
        videoLists.remove(videoKey)
    }
}
