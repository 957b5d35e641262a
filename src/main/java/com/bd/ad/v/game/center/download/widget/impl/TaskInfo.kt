/*
 * Mutable holder for a download's model, which is null until DownloadTaskManager attaches it after
 * registering the task.
 */
package com.bd.ad.v.game.center.download.widget.impl

import com.bd.ad.v.game.center.downloadcenter.model.SimpleDownloadModel

data class TaskInfo(
    var downloadModel: SimpleDownloadModel?,
) {
    override fun toString(): String = "TaskInfo(downloadModel=$downloadModel)"
}
