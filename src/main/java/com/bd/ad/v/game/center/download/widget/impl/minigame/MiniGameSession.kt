package com.bd.ad.v.game.center.download.widget.impl.minigame

import android.os.SystemClock
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel

/**
 * A running mini game, from its process entering to leaving; the play time is reported on exit.
 */
class MiniGameSession(val model: GameDownloadModel) {
    private var enteredAt = 0L

    fun enter() {
        enteredAt = SystemClock.elapsedRealtime()
    }

    /** Reports the session once; an exit without an enter reports nothing. */
    fun exit() {
        if (enteredAt == 0L) {
            return
        }
        MiniGameEventReporter.reportSessionEnd(model, SystemClock.elapsedRealtime() - enteredAt)
        enteredAt = 0L
    }
}
