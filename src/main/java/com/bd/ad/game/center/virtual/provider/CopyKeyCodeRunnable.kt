/*
 * Copies the bundle's key_code to the clipboard and shows a toast. GameTaskProvider posts it to
 * the main thread.
 */
package com.bd.ad.game.center.virtual.provider

import android.content.Context
import android.os.Bundle
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bytedance.article.baseapp.app.slideback.ActivityStack

class CopyKeyCodeRunnable constructor(

    private val bundle: Bundle,) : Runnable {

    override fun run() {
        val context: Context? = ActivityStack.getTopActivity()
        // With no top activity, neither the copy nor the toast happens, and a missing key_code
        // copies an empty string.
        if (context != null) {
            ClipboardUtil.copyToClipboard(context, "GAME_KEY_CODE", bundle.getString("key_code", ""))
            ToastUtils2.showToast("礼包码已复制\n可在游戏中兑换")
        }
    }

}
