package com.bd.ad.v.game.center.download.action

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * Moves a game model to a new status. Callers persist the model and notify listeners themselves.
 */
object DownloadActionFactory {

    private const val TAG = "VGame_DownloadAction"

    /** The status was changed. */
    const val RESULT_CHANGED = -1

    /** There was no model (or no game info) to change. */
    const val RESULT_NO_MODEL = -3

    /** An action that sets the given status. */
    class StatusAction(val status: Int) {
        /**
         * Sets the status. Returns [RESULT_CHANGED] when it changed, the unchanged current status
         * when the model already had it, or [RESULT_NO_MODEL].
         */
        fun execute(model: GameDownloadModel?): Int {
            val info = model?.gameInfo ?: return RESULT_NO_MODEL
            val current = info.status
            if (current == status) {
                return current
            }
            info.status = status
            VLog.d(TAG, "status ${model.gamePackageName}: $current -> $status")
            return RESULT_CHANGED
        }
    }

    @JvmStatic
    fun create(status: Int): StatusAction = StatusAction(status)

    /** Sets the status; true when it changed. */
    @JvmStatic
    fun changeStatus(model: GameDownloadModel?, status: Int): Boolean =
        create(status).execute(model) == RESULT_CHANGED
}
