/*
 * Builds the intent that opens UgcGameDetailActivity for a thread id and carries the optional game
 * log info; startActivity simply starts whatever createIntent returns.
 */
package com.bd.ad.v.game.center.ugc.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.event.EventContext
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object UgcGameDetailLauncher {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun startActivity(context: Context, threadId: Long, gameLogInfo: GameLogInfo?) {
        if (PatchProxy.proxy(arrayOf(context, threadId, gameLogInfo), this, changeQuickRedirect, false, 30090).isSupported) {
            return
        }
        context.startActivity(createIntent(context, threadId, gameLogInfo))
    }

    @JvmStatic
    fun createIntent(context: Context, threadId: Long, gameLogInfo: GameLogInfo?): Intent {
        val result = PatchProxy.proxy(arrayOf(context, threadId, gameLogInfo), this, changeQuickRedirect, false, 30092)
        if (result.isSupported) {
            return result.result as Intent
        }
        val intent = Intent(context, UgcGameDetailActivity::class.java)
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // This is a side effect of building the intent: a non-empty source value is pushed into
        // EventContext even if the intent is never started.
        if (!TextUtils.isEmpty(gameLogInfo?.source?.value)) {
            EventContext.updateSource(gameLogInfo?.source?.value)
        }
        // The log info is attached only if it is Parcelable. Otherwise, and also when it is null,
        // the extra is stored as null.
        intent.putExtra("game_log_info", gameLogInfo as? Parcelable)
        intent.putExtra("thread_id", threadId)
        return intent
    }

}
