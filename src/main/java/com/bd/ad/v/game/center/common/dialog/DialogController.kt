package com.bd.ad.v.game.center.common.dialog

import java.lang.ref.WeakReference

/**
 * Holds the scene and the host (activity or page) that DialogQueue shows its dialogs on, and asks
 * the queue to try again whenever they change.
 */
class DialogController private constructor() {

    var sceneId: Int = -1
        private set

    private var hostRef: WeakReference<DialogHost>? = null

    val host: DialogHost?
        get() = hostRef?.get()

    /**
     * Makes the host current for the scene, in this queue and in the app's AppDialogManager, and shows a
     * waiting dialog there if one fits.
     */
    fun tryShow(sceneId: Int, host: DialogHost?) {
        this.sceneId = sceneId
        hostRef = host?.let { WeakReference(it) }
        AppSceneManager.instance.switchScene(sceneId, host)
        DialogQueue.tryShowNext()
    }

    companion object {
        @JvmField
        val instance = DialogController()

        @JvmStatic
        fun onHostChanged(sceneId: Int, host: DialogHost?) {
            instance.tryShow(sceneId, host)
        }
    }
}
