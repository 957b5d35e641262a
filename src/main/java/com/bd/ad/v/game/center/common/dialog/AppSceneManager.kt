/*
 * Holds the app's current scene id and its DialogHost, and tells registered listeners whenever
 * switchScene changes either one. Listeners are called synchronously, in the order added, with
 * both old and new values; AppDialogManager registers one to follow scene changes.
 */
package com.bd.ad.v.game.center.common.dialog

import com.bd.ad.v.game.center.base.log.VLog

class AppSceneManager private constructor() {

    /**
     * -2 is the value before any switch; isDialogScene(-2) is false.
     */
    var sceneId = -2
        private set
    private var currentScene: DialogHost? = null
    private val listeners = mutableListOf<SceneChangeListener>()

    val scene: DialogHost?
        get() = currentScene

    /**
     * Adding the same listener twice returns false and keeps a single entry.
     */
    fun addListener(listener: SceneChangeListener): Boolean {
        if (listeners.contains(listener)) {
            return false
        }
        return listeners.add(listener)
    }

    fun switchScene(scene: Int, sceneObj: DialogHost?) {
        // A call is ignored only when both id and host match; a change to either one alone
        // notifies listeners.
        if (sceneId == scene && currentScene == sceneObj) {
            return
        }
        VLog.d(TAG, "场景切换 $sceneId -> $scene, $currentScene -> $sceneObj")
        // Old values are captured before the fields are overwritten, so listeners receive both
        // sides.
        val oldScene = sceneId
        sceneId = scene
        val oldSceneObj = currentScene
        currentScene = sceneObj
        notifySceneChanged(oldScene, sceneId, oldSceneObj, currentScene)
    }

    private fun notifySceneChanged(
        oldScene: Int,
        newScene: Int,
        oldSceneObj: DialogHost?,
        newSceneObj: DialogHost?
    ) {
        for (listener in listeners) {
            listener.onSceneChanged(oldScene, newScene, oldSceneObj, newSceneObj)
        }
    }

    /**
     * Ids 1 through 6 count as dialog scenes; for example, 0 or -2 give false.
     */
    fun isDialogScene(scene: Int): Boolean = when (scene) {
        1,
        2,
        3,
        4,
        5,
        6 -> true
        else -> false
    }

    companion object {

        private const val TAG = "AppSceneManager"

        @JvmField
        val instance = AppSceneManager()

    }
}
