package com.bd.ad.v.game.center.ad.model

import android.os.Bundle

/**
 * Implements every AdInvokeMmyCallback method as a no-op that returns null, so subclasses override
 * only the events they need.
 */
open class AdInvokeMmyCallbackAdapter: AdInvokeMmyCallback {
    override fun callVideoStart(): Bundle? {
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

    override fun callClickAction(): Bundle? {
        return null
    }

}
