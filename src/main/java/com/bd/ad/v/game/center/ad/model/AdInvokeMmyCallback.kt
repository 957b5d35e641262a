/*
 * Callbacks for video start, finish, pause, skip and click, each returning an optional Bundle.
 */
package com.bd.ad.v.game.center.ad.model

import android.os.Bundle

interface AdInvokeMmyCallback {
    fun callVideoStart(): Bundle?
    fun callVideoFinish(): Bundle?
    fun callVideoPause(): Bundle?
    fun callVideoSkipped(): Bundle?
    fun callClickAction(): Bundle?
}
