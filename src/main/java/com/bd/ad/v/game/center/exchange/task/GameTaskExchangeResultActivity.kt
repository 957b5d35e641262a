/*
 * A result screen that turns its game package extra into page info. The package is looked up in
 * GameModelManager, and a known game yields a JSON string with game_id and game_name, which has
 * the same shape that ExchangeLogHelper.appendGameInfo parses into event params. Without a
 * package, or for an unknown one, the page info is an empty string, which appendGameInfo ignores.
 */
package com.bd.ad.v.game.center.exchange.task

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.exchange.ExchangeResultActivity
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import org.json.JSONObject

/** Result of a game task reward; rewards without a game name are logged with the launching game. */
class GameTaskExchangeResultActivity : ExchangeResultActivity() {

    override fun getExtraPageInfo(): String {
        val packageName = intent?.getStringExtra(EXTRA_GAME_PACKAGE)
        if (packageName.isNullOrEmpty()) {
            return ""
        }
        val game = GameModelManager.getInstance().getGameByPackage(packageName) ?: return ""
        // The id is written as a string; for example game 42 named "X" gives
        // {"game_id":"42","game_name":"X"}, and a null name leaves game_name out, since org.json
        // drops a key put with null.
        return JSONObject()
            .put("game_id", game.gameId.toString())
            .put("game_name", game.gameName)
            .toString()
    }

    companion object {
        private const val EXTRA_GAME_PACKAGE = "game_package_name"

        fun start(context: Context, order: ExchangeOrder, gamePackageName: String?) {
            val intent = Intent(context, GameTaskExchangeResultActivity::class.java)
            // The cast picks the Parcelable overload of putExtra.
            intent.putExtra("exchange_order", order as Parcelable)
            intent.putExtra(EXTRA_GAME_PACKAGE, gamePackageName)
            context.startActivity(intent)
        }
    }
}
