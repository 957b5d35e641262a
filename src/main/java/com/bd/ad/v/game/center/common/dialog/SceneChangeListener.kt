/*
 * Callback that receives the old and new scene ids together with their hosts.
 */
package com.bd.ad.v.game.center.common.dialog

interface SceneChangeListener {

    fun onSceneChanged(
        oldScene: Int, newScene: Int, oldSceneObj: DialogHost?,
        newSceneObj: DialogHost?
    )

}
