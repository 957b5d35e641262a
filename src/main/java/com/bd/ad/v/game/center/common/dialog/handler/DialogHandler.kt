package com.bd.ad.v.game.center.common.dialog.handler

import android.util.SparseArray
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import java.util.AbstractQueue

/**
 * One link of AppDialogManager's handler chain: it takes the dialogs it is responsible for into
 * the shared pending queue and decides which of them to show in a scene.
 */
interface DialogHandler {

    /**
     * Hands over the manager's pending queue and its showing dialogs by scene id.
     */
    fun init(pendingDialogs: AbstractQueue<DialogItem>, showingDialogs: SparseArray<MutableList<DialogItem>>)

    /**
     * @return true when this handler took the dialog, which ends the chain
     */
    fun enqueueAppDialog(iAppDialog: DialogItem): Boolean

    /**
     * @return true when this handler showed a dialog in the scene, which ends the chain
     */
    fun tryShowDialog(scene: Int, host: DialogHost?): Boolean
}
