/*
 * Serializable cloud game record: only cloudGameId and gameName enter equals, hashCode and copy,
 * while the mutable body fields default to null and zero.
 */
package com.bd.ad.v.game.center.func.login.model

import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

data class CloudGameModel(val cloudGameId: String?, val gameName: String?) : Serializable {
    var gameType: String? = null
    var gameId = 0L
    var installType: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
