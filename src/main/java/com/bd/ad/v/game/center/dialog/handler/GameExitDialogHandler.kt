/*
 * Accepts only game_exit dialogs into the pending queue, first letting a force-show one evict
 * same-priority pending dialogs; tryShowDialog always returns false, so this handler never shows a
 * dialog itself.
 */
package com.bd.ad.v.game.center.dialog.handler

import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem

/**
 * Description: 游戏退出弹窗事件处理器
 */
class GameExitDialogHandler() : AbstractDialogHandler() {

    override fun enqueueAppDialog(iAppDialog: DialogItem): Boolean {
        if (iAppDialog.name == "game_exit") {
            removeSamePriority(iAppDialog)
            return addPendingDialog(iAppDialog)
        }
        return false
    }

    override fun tryShowDialog(scene: Int, host: DialogHost?): Boolean {
        return false
    }
}
