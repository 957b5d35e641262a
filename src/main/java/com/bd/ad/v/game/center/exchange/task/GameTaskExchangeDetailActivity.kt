/*
 * Opens the reward detail screen of ExchangeDetailActivity for a game task. It builds the parent's
 * intent through createIntent, retargets it at this class and adds the game package name.
 * getSourceTag then returns that package instead of the parent's tag.
 */
package com.bd.ad.v.game.center.exchange.task

import android.content.Context
import com.bd.ad.v.game.center.exchange.ExchangeDetailActivity
import com.bd.ad.v.game.center.exchange.model.GameBenefit

/** Reward detail opened from a game's task reward; its events carry the game package as source. */
class GameTaskExchangeDetailActivity : ExchangeDetailActivity() {

    /**
     * Gives an empty string when the package extra is absent.
     */
    override fun getSourceTag(): String = intent?.getStringExtra(EXTRA_GAME_PACKAGE) ?: ""

    companion object {
        private const val EXTRA_GAME_PACKAGE = "game_package_name"

        fun start(context: Context, gameBenefit: GameBenefit, from: String?, gamePackageName: String?, dismissAfterExchangeSuccess: Boolean) {
            val intent = createIntent(context, gameBenefit, from, dismissAfterExchangeSuccess)
            // Points the intent at this subclass while keeping the extras createIntent put in.
            intent.setClass(context, GameTaskExchangeDetailActivity::class.java)
            intent.putExtra(EXTRA_GAME_PACKAGE, gamePackageName)
            context.startActivity(intent)
        }
    }
}
