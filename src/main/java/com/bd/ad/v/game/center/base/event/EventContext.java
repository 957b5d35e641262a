/*
 * Holds where the user currently is as static volatile fields, written by setters and read by
 * event builders. Several setters write the same field: the two page setters write the page, and
 * the four scene setters plus report write the scene. Several getters likewise return the same
 * field. getFrom prefers the scene and falls back to the source. clear resets only scene and tag.
 * The session id is a random UUID made once when the class loads, so it stays fixed for the life
 * of the process.
 */
package com.bd.ad.v.game.center.base.event;

import java.util.UUID;

/**
 * Where the user is now (page, tab, source, scene, from), read by the event reports.
 */
public class EventContext {
    public static boolean isDev;

    /**
     * The instance holds no state of its own; all fields are static, so getInstance and toString
     * see the same values as the static methods.
     */
    private static final EventContext INSTANCE = new EventContext();
    private static final String sSessionId = UUID.randomUUID().toString();
    private static volatile String sPage;
    private static volatile String sTab;
    /**
     * Starts as "" and setSource turns null into "", while updateSource ignores null. So getSource
     * never returns null, though it can return "".
     */
    private static volatile String sSource = "";
    private static volatile String sScene;
    private static volatile String sTag;

    public static EventContext getInstance() {
        return INSTANCE;
    }

    public static void setCurrentPage(String page) {
        sPage = page;
    }

    public static void setPageName(String page) {
        sPage = page;
    }

    public static String getCurrentPage() {
        return sPage;
    }

    public static String pageName() {
        return sPage;
    }

    public static String getEventPage() {
        return sPage;
    }

    public static String getPageId() {
        return sPage;
    }

    public static String getCurContext() {
        return sPage;
    }

    public static String getEventTab() {
        return sTab;
    }

    public static void setSource(String source) {
        sSource = source == null ? "" : source;
    }

    /** Keeps the old source when the new one is empty. */
    public static void updateSource(String source) {
        // For example, after setSource("home"), updateSource("") keeps "home", while
        // setSource(null) would set "".
        if (source != null && !source.isEmpty()) {
            sSource = source;
        }
    }

    public static String getSource() {
        return sSource;
    }

    public static String getCurrentSource() {
        return sSource;
    }

    public static void setScene(String scene) {
        sScene = scene;
    }

    public static void setCurrentScene(String scene) {
        sScene = scene;
    }

    public static void setShowScene(String scene) {
        sScene = scene;
    }

    public static void setGameShowScene(String scene) {
        sScene = scene;
    }

    /** Marks the scene the next report comes from. */
    public static void report(String scene) {
        sScene = scene;
    }

    /** The scene the user came from, falling back to the source. */
    public static String getFrom() {
        // For example, with scene null and source "home" this returns "home". After
        // setScene("banner") it returns "banner" until clear or another scene setter runs.
        return sScene != null ? sScene : sSource;
    }

    public static String getCurrentFrom() {
        return getFrom();
    }

    public static void recordTag(String tag) {
        sTag = tag;
    }

    public static String getTag() {
        return sTag;
    }

    public static String getSessionId() {
        return sSessionId;
    }

    public static void clear() {
        // Page, tab and source are left as they are.
        sScene = null;
        sTag = null;
    }

    @Override
    public String toString() {
        return "EventContext{page=" + sPage + ", tab=" + sTab + ", source=" + sSource + ", scene=" + sScene + ", tag=" + sTag + "}";
    }
}
