package com.bd.ad.v.game.center.exchange

import android.content.Context
import android.content.Intent
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.mine.helper.MinePromoteManager

/** After an exchange or an account change: reloads the exchange entry data and tells open pages. */
object ExchangeManager {
    /** The pages showing a balance or skip-ad tickets reload on this action. */
    private const val ACTION_GET_REWARD = "vapp.intent.action.GET_REWARD"

    @JvmStatic
    fun sendSkipAdTicketBroadcast(context: Context) {
        val intent = Intent(ACTION_GET_REWARD)
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun onExchangeSuccess(context: Context) {
        sendSkipAdTicketBroadcast(context)
        MinePromoteManager.load()
    }

    /** Reloads for the current account. */
    @JvmStatic
    fun refresh() {
        MinePromoteManager.load()
        GlobalApplicationHolder.get()?.let { sendSkipAdTicketBroadcast(it) }
    }
}
