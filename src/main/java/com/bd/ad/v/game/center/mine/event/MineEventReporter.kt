package com.bd.ad.v.game.center.mine.event

import com.bd.ad.v.game.center.base.event.EventTracker

/** Log events of the "mine" tab header and the personal homepage. */
object MineEventReporter {

    /** An [action] on [page], such as a click on the avatar. */
    @JvmStatic
    fun report(page: String, action: String) {
        EventTracker.newEvent("${page}_${action}").put("page", page).send()
    }

    /** A click on part of the personal homepage ([type]: avatar, title, edit, profile). */
    @JvmStatic
    fun reportClick(type: String, tabName: String?, contentId: String?) {
        EventTracker.newEvent("homepage_click")
            .put("click_type", type)
            .put("tab_name", tabName)
            .put("content_id", contentId)
            .send()
    }

    @JvmStatic
    fun reportHomepageEnter(fromPageType: String?, fromTab: String?, userName: String?, extra: String?) {
        EventTracker.newEvent("homepage_enter")
            .put("from_page_type", fromPageType)
            .put("from_tab", fromTab)
            .put("user_name", userName)
            .put("extra", extra)
            .send()
    }

    @JvmStatic
    fun reportHomepageEnter(fromPageType: String?, userName: String?, extra: String?) {
        reportHomepageEnter(fromPageType, null, userName, extra)
    }

    @JvmStatic
    fun reportHomepageEnter(fromPageType: String?, userName: String?) {
        reportHomepageEnter(fromPageType, null, userName, null)
    }
}
