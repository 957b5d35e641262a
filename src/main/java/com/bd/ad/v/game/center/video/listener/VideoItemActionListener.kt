/*
 * Callbacks a video list item uses to report clicks, exposure, playback, sharing, errors and
 * game-tag taps. The item also uses them to ask its host for a lifecycle and whether autoplay is
 * allowed. Every event carries the item's VideoInfoBean, which may be null.
 */
package com.bd.ad.v.game.center.video.listener

import androidx.lifecycle.Lifecycle
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.video.model.VideoInfoBean

interface VideoItemActionListener {
    fun onItemClick(position: Int, entity: VideoInfoBean?)
    fun onItemExposed(position: Int, entity: VideoInfoBean?)
    fun onVideoClick(entity: VideoInfoBean?)
    fun onVideoPlay(entity: VideoInfoBean?)
    fun onVideoShare(entity: VideoInfoBean?)
    fun onVideoError(entity: VideoInfoBean?, code: Int, msg: String?)
    /**
     * The download model defaults to null, so callers may leave it out.
     */
    fun onClickGameTag(gameSummaryBean: GameSummaryBean?, entity: VideoInfoBean?, model: GameDownloadModel? = null)
    fun getLifecycle2(): Lifecycle
    fun canAutoPlay(): Boolean
    fun onFullScreenChanged(isFullScreen: Boolean)
    /** The shown video was deleted by the user; the list drops it. */
    fun markDeleted(deleted: Boolean)
}
