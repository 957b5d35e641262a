package com.bd.ad.v.game.center.addiction.act.verify

import android.content.Context
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.common.dialog.DialogCallback
import com.bd.ad.v.game.center.common.dialog.DialogHost

/**
 * Queued request for real-name verification. When the queue shows it and the current user is not
 * certified yet, the real-name input screen opens; then the queue moves on.
 */
class RealNameVerifyDialog(
    context: Context,
    private val isInGame: Boolean,
    private val reason: String,
    private val from: String?,
    private val tipType: Int
) : DialogCallback {

    // The caller may finish right after queuing, so only the application context is kept.
    private val appContext: Context = context.applicationContext ?: context

    override fun priority(): Int = 0

    override fun dialogName(): String = "RealNameVerifyDialog"

    override fun resolveId(id: Int): Int = id

    override fun canShow(id: Int, dialogHost: DialogHost?): Boolean =
        AppContext.getInstance().getCurUser()?.identify != true

    override fun showIn(id: Int, dialogHost: DialogHost?) {
        val context = dialogHost?.activityContext ?: appContext
        InputRealNameActivity.start(context, isInGame, reason, from, tipType)
        onDialogFinished()
    }
}
