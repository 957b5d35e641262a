package com.bd.ad.v.game.center.common.util

import android.view.View

/** True while the view's own visibility is VISIBLE. */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
