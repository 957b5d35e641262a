/*
 * This is a dialog-queue entry for the 64-bit addon downloaded prompt. It uses priority 700 and
 * consumes back presses. When the host dismisses it, it opens RemindBit64DownloadedActivity.
 */
package com.bd.ad.v.game.center.view.dialog.activity.bit64

import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem

/**
 * 64 位插件下载完毕弹窗。
 */
class Bit64DownloadedDialogItem : DialogItem {
    override fun getName() = "app_use"
    override fun getCategory() = "function"
    override fun getDescription(): String {
        return "64位插件下载完毕弹框"
    }

    override fun getPriority(): Int = 700
    override fun onBackPressed(sceneId: Int, host: DialogHost?): Boolean = true

    override fun onDismiss2(sceneId: Int, host: DialogHost?) {
        RemindBit64DownloadedActivity.start()
    }
}
