/*
 * Callback contract through which a PageOpenEvent is handed to an implementer.
 */
package com.bd.ad.v.game.center.common.performance.render

interface PageEventListener {
    /**
     * @param pageOpenEvent 页面打开事件
     */
    fun onPageEvent(pageOpenEvent: PageOpenEvent)
}
