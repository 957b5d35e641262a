package com.bd.ad.v.game.center.func.share.bdshare

import com.bytedance.ug.sdk.share.api.panel.PanelItemsCallback

/**
 * Base for the callbacks that add the app's own items to the share panel rows.
 */
abstract class FloatBallScrollHelper : PanelItemsCallback
