/*
 * Sends popup_request and popup_request_result tracking events, filled from the dialog's
 * description, category and name plus a launch type. The page and tab are captured at a dialog's
 * first report and reused until its result is reported, which clears the entry. So both events of
 * one attempt carry the same page and tab, even if EventContext changes in between.
 */
package com.bd.ad.v.game.center.dialog.handler

import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.dialog.DialogItem

/**
 * description: 弹窗 埋点工具类
 */
object DialogReporter {

    /**
     * Keyed by the dialog's equals and hashCode; a dialog that only ever gets a request event
     * stays in this map.
     */
    private val dialogPages: MutableMap<DialogItem, Pair<String, String>> = LinkedHashMap()

    fun reportPopupRequest(iAppDialog: DialogItem) {
        val pageInfo = getPageInfo(iAppDialog)
        EventTracker.builder()
            .event("popup_request")
            .param("name", iAppDialog.description)
            .param("type", iAppDialog.category)
            .param("timing", iAppDialog.name)
            .param("launch_type", getLaunchType(iAppDialog))
            .page(pageInfo.first)
            .tab(pageInfo.second)
            .build()
            .send()
    }

    fun reportPopupResult(
        iAppDialog: DialogItem,
        result: String,
        failMsg: String? = null
    ) {
        val pageInfo = getPageInfo(iAppDialog)
        EventTracker.builder()
            .event("popup_request_result")
            .param("name", iAppDialog.description)
            .param("type", iAppDialog.category)
            .param("timing", iAppDialog.name)
            .param("launch_type", getLaunchType(iAppDialog))
            .param("result", result)
            .param("fail_msg", failMsg)
            .page(pageInfo.first)
            .tab(pageInfo.second)
            .build()
            .send()

        // After this, a later report for the same dialog captures the page and tab afresh.
        dialogPages.remove(iAppDialog)
    }

    /**
     * Null for anything but app_launch. Otherwise, first open takes precedence over a cold launch,
     * and anything else is hot.
     */
    private fun getLaunchType(dialog: DialogItem): String? {
        return if (dialog.name == "app_launch") {
            val settings = AppContext.getInstance()
            if (settings.isFirstOpen) {
                "first"
            } else if (VActivityManager.isAppClodLaunch()) {
                "cold"
            } else {
                "hot"
            }
        } else {
            null
        }
    }

    private fun getPageInfo(dialog: DialogItem): Pair<String, String> {
        if (!dialogPages.containsKey(dialog)) {
            // A missing event page falls back to "home"; the tab is taken as it is.
            dialogPages[dialog] = Pair(EventContext.getEventPage() ?: "home", EventContext.getEventTab())
        }

        return dialogPages[dialog]!!
    }
}
