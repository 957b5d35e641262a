/*
 * Contract for anything that can hand out a SurfaceView, or null.
 */
package com.bd.ad.v.game.center.cutsame.viewmodel

import android.view.SurfaceView

interface SurfaceProvider {
    val surfaceView: SurfaceView?
}
