/*
 * Describes one video for playback and caching: source url, size, identifiers, ad slot and
 * metadata, preload limits and an optional engine video model. The cache methods all join
 * cacheParentDir and fileNameKey into one file path. isVideoCached and getCachedSize return false
 * or 0 unless both strings are non-empty, while getFile builds the path with no check.
 */
package com.v.raltavan.model

import android.text.TextUtils
import com.ss.ttvideoengine.model.IVideoModel
import com.v.raltavan.ad.api.MYAdSlot
import com.v.raltavan.util.FileCacheUtil
import java.io.File
import java.io.Serializable

class VideoUrlModel : Serializable {
    companion object {
        private const val serialVersionUID = -45L
        const val SCENE_NATIVE_VIDEO = 0
        const val SCENE_REWARD_AND_FULL_VIDEO = 1
        /**
         * 200 * 1024 evaluates to 204800, the value maxPreloadSize holds until it is set.
         */
        private const val DEFAULT_MAX_PRELOAD_SIZE = 200 * 1024
    }

    /**
     * Defaults to 0, which equals SCENE_NATIVE_VIDEO.
     */
    var scene: Int = 0
    var adSlot: MYAdSlot? = null
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
    var aid: String? = null
    var codeId: String? = null
    var videoId: String? = null
    var playAuthToken: String? = null
    var logExtra: String? = null
    var playTrackUrls: List<String>? = null
    var cacheParentDir: String? = null
    var fileNameKey: String? = null
    var isQuiet: Boolean = false
    var isCustomPlayer: Boolean = false
    private var videoModel: IVideoModel? = null
    var current: Long = 0
    var materialMeta: AdInfo? = null
    var isPreloadAll: Boolean = false
    var maxPreloadSize: Int = DEFAULT_MAX_PRELOAD_SIZE
    var isUseTTVideo: Boolean = true
    
    /**
     * 视频的总大小
     */
    var videoSize: Long = 0

    fun getVideoModel(): IVideoModel? {
        return videoModel
    }

    // Read as nullable, but only a non-null model may be set
    fun setVideoModel(videoModel: IVideoModel) {
        this.videoModel = videoModel
    }

    fun isVideoCached(): Boolean {
        // The checks short-circuit, so File is only built and looked up on disk when both parts
        // are non-empty.
        return !TextUtils.isEmpty(cacheParentDir) && !TextUtils.isEmpty(fileNameKey) && File(cacheParentDir, fileNameKey).exists()
    }

    fun getCachedSize(): Long {
        return if (TextUtils.isEmpty(cacheParentDir) || TextUtils.isEmpty(fileNameKey)) 0 else FileCacheUtil.getCachedSize(cacheParentDir, fileNameKey)
    }

    fun getFile(): File {
        // Unlike the methods above, there is no emptiness check here; java.io.File throws
        // NullPointerException if fileNameKey is null.
        return File(cacheParentDir, fileNameKey)
    }

    override fun toString(): String {
        return "VideoUrlModel{" +
                "url = " + url + ", maxPreloadSize = " + maxPreloadSize + ", fileNameKey = " + fileNameKey + "}"
    }
}
