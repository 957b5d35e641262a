package com.bd.ad.v.game.center.addiction.interceptor

import com.bd.ad.v.game.center.addiction.AddictionContext
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.func.login.model.User

/**
 * One step of the anti-addiction check. The result's first value says whether this step decided,
 * the second whether the game is blocked.
 */
abstract class AddictionStrategy {
    abstract fun intercept(
        addictionContext: AddictionContext?,
        pkg: String?,
        elapsedTime: Long,
        downloadModel: GameDownloadModel?,
        isAccountLogin: Boolean,
        user: User?,
        serverTime: Long,
        syncElapsed: Long,
        needAntiAddiction: Boolean,
        hasServerData: Boolean,
        opportunityPage: String
    ): Pair<Boolean, Boolean>
}
