/*
 * Gives AdInvokeMmyCallback a do-nothing base: every override returns null and onRenderFailed is
 * empty, so subclasses override only what they need. NewcomerAdProvider calls onRenderFailed when
 * no ready ad is queued.
 */
package com.bd.ad.v.game.center.ad.excitation

import android.os.Bundle
import com.bd.ad.v.game.center.ad.model.AdInvokeMmyCallback

open class NoOpAdInvokeCallback : AdInvokeMmyCallback {
    /**
     * 广告未就绪、展示失败时回调
     */
    open fun onRenderFailed() {
    }

    override fun callClickAction(): Bundle? {
        return null
    }

    override fun callVideoFinish(): Bundle? {
        return null
    }

    override fun callVideoPause(): Bundle? {
        return null
    }

    override fun callVideoSkipped(): Bundle? {
        return null
    }

    override fun callVideoStart(): Bundle? {
        return null
    }
}
