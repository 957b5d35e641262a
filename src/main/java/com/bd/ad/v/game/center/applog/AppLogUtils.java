package com.bd.ad.v.game.center.applog;

import com.bd.ad.v.game.center.base.event.AppSourceEvent;
import com.bd.ad.v.game.center.base.event.EventTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Where the user is and came from, kept for events: the current page, the page and card a
 * flow started from, and what opened the game detail.
 */
public class AppLogUtils {
    private static final AppLogUtils INSTANCE = new AppLogUtils();

    private static volatile String currentPage;
    private static volatile String pageSource;
    private static volatile String cardSource;
    private static volatile String detailFrom;

    public static AppLogUtils getInstance() {
        return INSTANCE;
    }

    /** Records the page and, when it changed, posts an AppSourceEvent for it. */
    public static void setCurrentPage(String page) {
        String old = currentPage;
        currentPage = page;
        if (page != null && !page.equals(old)) {
            EventBus.getDefault().post(new AppSourceEvent(page));
        }
    }

    public static String getCurrentPage() {
        return currentPage;
    }

    public static void setPageSource(String source) {
        pageSource = source;
    }

    public static String getPageSource() {
        return pageSource;
    }

    public static void setCardSource(String source) {
        cardSource = source;
    }

    public static void setDetailFrom(String from) {
        detailFrom = from;
    }

    public static String getDetailFrom() {
        return detailFrom;
    }

    /** The card a flow started from, else the page it started on. */
    public static String getSource() {
        return cardSource != null ? cardSource : pageSource;
    }

    /** The page the user was on when a flow started, else the current page. */
    public static String getFromSource() {
        return pageSource != null ? pageSource : currentPage;
    }

    /** A comment entry was opened on page. */
    public static void reportComment(String page) {
        EventTracker.builder().event("comment_click").put("page", page).put("source", getSource()).send();
    }
}
