/*
 * Per-download record whose canceled flag is set by DownloadManager.cancel.
 */
package com.ss.ugc.android.editor.base.download

data class TaskInfo(var canceled: Boolean = false) {
    override fun toString(): String = "TaskInfo(canceled=$canceled)"
}
