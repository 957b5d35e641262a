/*
 * Records tab-navigation analytics events: tab clicks and slides, tab shows with load time, time
 * spent on each tab, and refresh and load-more timing. All state is static and shared. currentTab
 * names the tab last recorded. The nested controllers rewrite categoryTab and hotGameTab, which
 * onTabChanged then reads to name bottom tabs. A switch stamps tabStartTime and sets enterMethod;
 * the next onTabShown or onTabShownWithClear reports the time since that stamp and whether
 * reportRefreshResult saw a response in between, then resets those fields. Refresh and load-more
 * each pair a start call with a finish call, guarded by a flag.
 */
package com.bd.ad.v.game.center.tabstats;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventContext;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.settings.AccountManager;
import com.bd.ad.v.game.center.talentarea.TalentAreaChecker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TabTracker {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty, so the first onTabChanged always differs from it and is reported, while
     * reportRefreshResult cannot mark a response before any tab is named.
     */
    private static String currentTab = "";
    /**
     * Tab切换开始时间，用于计算加载耗时
     */
    private static long tabStartTime;
    /**
     * Start of the current stay interval; reportStayDuration measures from here and then restarts
     * it, so consecutive stay reports never overlap.
     */
    private static long stayStartTime;
    /**
     * Set by startRefresh and subtracted in reportRefreshResult to get the refresh duration.
     */
    public static long refreshStartTime;
    /**
     * Set by startLoadMore and subtracted in onLoadMoreFinished.
     */
    public static long loadMoreStartTime;
    /**
     * Set when a refresh result arrives while a tab switch is pending; sent as is_response by the
     * next tab_show and cleared there.
     */
    private static boolean responded;
    /**
     * How the current tab was reached ("click_tab", "slide", "landing" or "refresh"); it is null
     * until one of those runs and reset to "other" after every tab_show.
     */
    private static String enterMethod;
    /**
     * True between startRefresh and the first matching reportRefreshResult, so only one
     * refresh_result is sent per start.
     */
    private static boolean refreshing;
    /**
     * Same one-shot guard for load-more.
     */
    private static boolean loadingMore;
    /**
     * Badge kind chosen when onTabChanged moves to "me"; the next tab_show for "me" reports it and
     * empties it, so a badge is reported once.
     */
    private static String redBadgeType = "";
    /**
     * When true it counts as a badge even if both flags passed to onTabChanged are false, wins
     * over the other badge types, and forces the clear type "read".
     */
    public static boolean taskCenterBadge = false; //任务中心气泡

    /**
     * Replaced by TabSourceSetter; in talent mode it names bottom tab 2.
     */
    public static String selectedTag = "selected";
    /**
     * Last category sub-tab chosen by CategoryTabController; bottom tab 1 in normal mode and tab 3
     * in talent mode report this name.
     */
    public static String categoryTab = "category";
    /**
     * Only read here, as the name of bottom tab 2 when the video feed is enabled and no H5 tab is
     * configured.
     */
    public static String videoFeedTab = "video_feed";
    /**
     * Last game sub-tab chosen by GameTabController; bottom tab 3 reports this name in normal
     * mode.
     */
    public static String hotGameTab = "hot_game";

    public static class TabSourceSetter {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Sets both currentTab and selectedTag to source without sending anything. A later
         * onTabChanged to talent-mode tab 2 then resolves to the same name and is treated as no
         * change.
         */
        public static void setSource(String source) {
            // If a hot-fix patch reports that it handles this call (isSupported), the method
            // returns at once and no state below changes; every method in this file opens with the
            // same guard.
            if (PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 27671)
                    .isSupported) {
                return;
            }
            TabTracker.currentTab = source;
            TabTracker.selectedTag = source;
        }

    }

    /**
     * Tracks the four-page category sub-pager, with categoryTab holding the last page recorded so
     * repeat selections send nothing.
     */
    public static class CategoryTabController {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static void selectCategoryTab(int position) {
            if (PatchProxy.proxy(new Object[]{position}, null, changeQuickRedirect, true, 27669)
                    .isSupported) {
                return;
            }

            // Captured before currentTab is overwritten; it becomes the event's source.
            String oldTabName = TabTracker.currentTab;

            // Positions outside 0-3 leave currentTab as it was, and the comparison below then runs
            // against that old value.
            switch (position) {
                case 0:
                    TabTracker.currentTab = "category";
                    break;
                case 1:
                    TabTracker.currentTab = "labelpage";
                    break;
                case 2:
                    TabTracker.currentTab = "hot_game";
                    break;
                case 3:
                    TabTracker.currentTab = "new_game";
                    break;
            }

            // Stay time is reported under the old sub-tab name, so this must run before
            // categoryTab is overwritten. Example: categoryTab "category" with position 2 sets
            // currentTab to "hot_game", reports the stay for "category", and then stores
            // "hot_game".
            if (!TabTracker.categoryTab.equals(TabTracker.currentTab)) {
                TabTracker.reportStayDuration(TabTracker.categoryTab);
            }

            boolean currentTabChanged = false;
            if (!TabTracker.categoryTab.equals(TabTracker.currentTab)) {
                TabTracker.categoryTab = TabTracker.currentTab;
                currentTabChanged = true;
            }

            // Stamped even when the sub-tab did not change, so the next tab_show times from this
            // selection.
            tabStartTime = SystemClock.elapsedRealtime();
            // The event names the destination by its GameShowScene value, not by the string stored
            // in currentTab.
            String toName = "";
            switch (position) {
                case 0:
                    toName = GameShowScene.CATEGORY.getValue();
                    break;
                case 1:
                    toName = GameShowScene.CATEGORY_TAG.getValue();
                    break;
                case 2:
                    toName = GameShowScene.HOT_GAME.getValue();
                    break;
                case 3:
                    toName = GameShowScene.NEW_GAME.getValue();
                    break;
            }

            // Set whether or not an event is sent, so the next tab_show reports "click_tab".
            enterMethod = "click_tab";
            if (currentTabChanged) {
                EventTracker.builder().event("tab_click")
                        .put("enter_method", TabTracker.enterMethod)
                        .put("to", toName)
                        .put("source", oldTabName)
                        .addCommonParams()
                        .build()
                        .send();
            }
        }

        /**
         * Same bookkeeping as selectCategoryTab, but marks the entry as "slide" and sends
         * tab_slide with the destination scene and the source EventContext currently holds.
         */
        public static void slideCategoryTab(int position) {
            if (PatchProxy.proxy(new Object[]{position}, null, changeQuickRedirect, true, 27670)
                    .isSupported) {
                return;
            }

            switch (position) {
                case 0:
                    TabTracker.currentTab = "category";
                    break;
                case 1:
                    TabTracker.currentTab = "labelpage";
                    break;
                case 2:
                    TabTracker.currentTab = "hot_game";
                    break;
                case 3:
                    TabTracker.currentTab = "new_game";
                    break;
            }

            if (!TabTracker.categoryTab.equals(TabTracker.currentTab)) {
                TabTracker.reportStayDuration(TabTracker.categoryTab);
            }

            boolean currentTabChanged = false;
            if (!TabTracker.categoryTab.equals(TabTracker.currentTab)) {
                TabTracker.categoryTab = TabTracker.currentTab;
                currentTabChanged = true;
            }

            tabStartTime = SystemClock.elapsedRealtime();
            // Holds the destination scene value, which this event sends under the key "source".
            String source = "";
            switch (position) {
                case 0:
                    source = GameShowScene.CATEGORY.getValue();
                    break;
                case 1:
                    source = GameShowScene.CATEGORY_TAG.getValue();
                    break;
                case 2:
                    source = GameShowScene.HOT_GAME.getValue();
                    break;
                case 3:
                    source = GameShowScene.NEW_GAME.getValue();
            }

            // Set before the early return below, so a slide that sends no event still changes
            // enterMethod for the next tab_show.
            enterMethod = "slide";

            // No tab_slide is sent when EventContext already names this scene. The stay report and
            // the categoryTab update above have already happened by this point.
            if (EventContext.getCurrentSource().equals(source)) {
                return;
            }

            if (currentTabChanged) {
                EventTracker.builder().event("tab_slide")
                        .put("source", source)
                        .put("from", EventContext.getCurrentSource())
                        .build()
                        .send();
            }
        }

    }

    /**
     * A landing entry to a tab: sends tab_click with the tab as source and starts load timing. It
     * reports no stay, and it does nothing when the tab is already current.
     */
    public static void onTabClick(String tab) {
        if (PatchProxy.proxy(new Object[]{tab}, null, changeQuickRedirect, true, 27686).isSupported) {
            return;
        }
        if (currentTab.equals(tab)) {
            return;
        }
        TabTracker.enterMethod = "landing";

        EventTracker.builder().event("tab_click")
                .put("enter_method", TabTracker.enterMethod)
                .put("source", tab)
                .build()
                .send();

        // Updated only after sending, and the event's source is the new tab, not the previous one.
        TabTracker.currentTab = tab;
        tabStartTime = SystemClock.elapsedRealtime();
    }


    /**
     * Maps bottom-bar index 0-4 to a tab name, with indexes 1-3 depending on talent mode, the H5
     * tab config and the video-feed flag. When the name differs from currentTab, it reports the
     * stay on the old tab and sends tab_click with badge details.
     */
    public static void onTabChanged(int index, boolean hasRedBadge, boolean hasVersionBadge, String source) {
        if (PatchProxy.proxy(new Object[]{index, Byte.valueOf((byte) (hasRedBadge ? 1 : 0)),
                Byte.valueOf((byte) (hasVersionBadge ? 1 : 0)), source}, null, changeQuickRedirect, true, 27682).isSupported) {
            return;
        }
        String newTab = null;
        String oldTab = TabTracker.currentTab;
        switch (index) {
            case 0:
                newTab = "home";
                break;
            case 1:
                if (!TalentAreaChecker.isTalentMode()) { //普通模式下，分类
                    newTab = categoryTab;
                } else {  //达人模式下，推荐
                    newTab = "video_feed";
                }
                break;
            case 2:
                if (!TalentAreaChecker.isTalentMode()) {
                    // A configured H5 tab wins. Otherwise the name is videoFeedTab if the video
                    // feed is enabled, else "video_feed"; the two are the same string while
                    // videoFeedTab keeps its initial value.
                    if (AccountManager.getH5TabConfig() != null) {
                        newTab = "H5页";
                    } else if (AccountManager.isVideoFeedEnabled()) {
                        newTab = videoFeedTab;
                    } else if (AccountManager.getH5TabConfig() == null) {
                        newTab = "video_feed";
                    } else {
                        newTab = "H5页";
                    }
                } else {
                    newTab = selectedTag;
                }
                break;
            case 3:
                if (!TalentAreaChecker.isTalentMode()) {
                    newTab = hotGameTab;
                } else {
                    newTab = categoryTab;
                }
                break;
            case 4:
                newTab = "me";
                break;
        }

        // Reselecting the current tab sends nothing and leaves the load and stay clocks running.
        if (TextUtils.equals(TabTracker.currentTab, newTab)) {
            return;
        }

        // Order matters: stay time is reported under the old name before currentTab is replaced,
        // and the load stamp is taken first.
        tabStartTime = SystemClock.elapsedRealtime();
        reportStayDuration(TabTracker.currentTab);
        TabTracker.currentTab = newTab;

        enterMethod = "click_tab";
        // taskCenterBadge alone can mark a badge even when both caller flags are false.
        boolean hasBadge = hasRedBadge || hasVersionBadge || taskCenterBadge;

        EventTracker.EventBuilder clickTabEventBuilder = EventTracker.builder()
                .event("tab_click")
                .put("enter_method", TabTracker.enterMethod)
                .put("to", TabTracker.currentTab);

        if (TabTracker.currentTab.equals("H5页")) {
            clickTabEventBuilder.put("url", AccountManager.getH5TabUrl());
        }

        // Badge details are added only for "me". Priority: task center, then version update, then
        // level system. Example: hasVersionBadge true and taskCenterBadge false give type
        // "app_update" and clear type equal to the source argument; hasRedBadge alone gives
        // "level_system" with an empty clear type.
        if (hasBadge && TextUtils.equals(TabTracker.currentTab, "me")) {
            if (taskCenterBadge) {
                redBadgeType = "task_center";
            } else if (hasVersionBadge) {
                redBadgeType = "app_update";
            } else {
                redBadgeType = "level_system";
            }

            clickTabEventBuilder.put("is_red_badge", 1);
            clickTabEventBuilder.put("red_badge_type", redBadgeType);

            String clearType;
            if (taskCenterBadge) {
                clearType = "read";
            } else if (hasVersionBadge) {
                clearType = source;
            } else {
                clearType = "";
            }
            clickTabEventBuilder.put("red_badge_clear_type", clearType);
        } else {
            // For other tabs, or "me" without a badge, only hasRedBadge is reported; a version or
            // task-center badge alone gives 0 here.
            clickTabEventBuilder.put("is_red_badge", hasRedBadge ? 1 : 0);
        }

        // oldTab was read before currentTab changed, so this is the tab being left.
        clickTabEventBuilder.put("source", oldTab);


        // Adds the common parameters before the event is built.
        trackEvent(clickTabEventBuilder);

        clickTabEventBuilder
                .build()
                .send();
    }

    /**
     * Sends tab_show for the given tab with the time since the last switch stamp, then resets
     * per-switch state. Example: a stamp at 1000 and a show at 1350 report 350 ms; with no pending
     * stamp the duration is 0.
     */
    public static void onTabShown(String tab) {
        if (PatchProxy.proxy(new Object[]{tab}, null, changeQuickRedirect, true, 27681).isSupported) {
            return;
        }
        if (currentTab != null) {
            long loadDurationMs = 0;
            if (tabStartTime > 0) {
                loadDurationMs = SystemClock.elapsedRealtime() - tabStartTime;
            }
            EventTracker.EventBuilder eventBuilder = EventTracker.builder()
                    .event("tab_show")
                    .put("load_duration_ms", loadDurationMs)
                    .put("is_response", responded ? 1 : 0)
                    .put("enter_method", enterMethod)
                    .put("source", tab);
            if (TextUtils.equals("H5页", tab)) {
                eventBuilder.put("url", AccountManager.getH5TabUrl());
            }
            if (TextUtils.equals("me", tab)) {
                // Relies on onTabChanged having stored a badge type on the move to "me"; the type
                // is emptied afterward so it is sent only once.
                boolean hasBadge = !TextUtils.isEmpty(redBadgeType);
                eventBuilder.put("is_red_badge", hasBadge ? 1 : 0);
                if (hasBadge) {
                    eventBuilder.put("red_badge_type", redBadgeType);
                }
                redBadgeType = "";
            }
            trackEvent(eventBuilder);
            eventBuilder.build().send();
        }

        // The reset runs even when no event is sent, so one switch's timing is reported at most
        // once; a later show without a switch reports 0 ms and "other".
        responded = false;
        enterMethod = "other";
        tabStartTime = 0;
    }

    /**
     * Shared by tab_click from onTabChanged and by tab_show, so both carry the common parameters.
     */
    private static void trackEvent(EventTracker.EventBuilder eventBuilder) {
        if (PatchProxy.proxy(new Object[]{eventBuilder}, null, changeQuickRedirect, true, 27687).isSupported) {
            return;
        }

        eventBuilder.addCommonParams();
    }

    /**
     * Variant of onTabShown whose source is currentTab; the tab argument only decides the "me"
     * badge branch. It also adds red_badge_clear_type, which becomes "read" whenever
     * taskCenterBadge is set. No H5 url is added.
     */
    public static void onTabShownWithClear(String tab, String clearTyep) {
        if (PatchProxy.proxy(new Object[]{tab, clearTyep}, null, changeQuickRedirect, true, 27675).isSupported) {
            return;
        }

        if (currentTab != null) {
            long loadDurationMs = 0;
            if (tabStartTime > 0) {
                loadDurationMs = SystemClock.elapsedRealtime() - tabStartTime;
            }
            EventTracker.EventBuilder eventBuilder = EventTracker.builder().event("tab_show")
                    .put("load_duration_ms", loadDurationMs)
                    .put("is_response", responded ? 1 : 0)
                    .put("enter_method", enterMethod)
                    .put("source", currentTab);
            if (TextUtils.equals("me", tab)) {
                boolean hasBadge = !TextUtils.isEmpty(redBadgeType);
                eventBuilder.put("is_red_badge", hasBadge ? 1 : 0);
                if (hasBadge) {
                    if (taskCenterBadge) {
                        clearTyep = "read";
                    }
                    eventBuilder.put("red_badge_type", redBadgeType)
                            .put("red_badge_clear_type", clearTyep);
                }
                redBadgeType = "";
            }
            trackEvent(eventBuilder);

            eventBuilder.build().send();
        }

        responded = false;
        enterMethod = "other";
        tabStartTime = 0;

    }

    /**
     * Sends one badge-show event from its arguments without reading or changing tracker state.
     */
    public static void reportRedBadgeShow(String clearType, String position, String source) {
        if (PatchProxy.proxy(new Object[]{clearType, position, source}, null, changeQuickRedirect, true, 27680).isSupported) {
            return;
        }

        EventTracker.builder()
                .event("update_red_badge_show")
                .put("red_badge_clear_type", clearType)
                .put("position", position)
                .put("source", source)
                .addCommonParams()
                .build()
                .send();
    }

    /**
     * Sends the given code as pre_version_code; no tracker state is involved.
     */
    public static void reportAppVersion(int versioncode) {
        if (PatchProxy.proxy(new Object[]{versioncode}, null, changeQuickRedirect, true, 27676).isSupported) {
            return;
        }
        EventTracker.builder()
                .event("app_version_code")
                .put("pre_version_code", versioncode)
                .addCommonParams()
                .build()
                .send();
    }

    /**
     * Pull-to-refresh entry point, with "refresh" as the method reported.
     */
    public static void refresh() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27689).isSupported) {
            return;
        }
        startRefresh("refresh");
    }

    /**
     * Starts refresh timing and marks the next tab_show as entered by "refresh", unless a switch
     * or show resets enterMethod first. Calling it again before a result restarts the timer.
     */
    public static void startRefresh(String region) {
        if (PatchProxy.proxy(new Object[]{region}, null, changeQuickRedirect, true, 27688).isSupported) {
            return;
        }
        refreshing = true;
        refreshStartTime = SystemClock.elapsedRealtime();
        enterMethod = "refresh";
        EventTracker.builder()
                .event("refresh")
                .put("refresh_method", region)
                .addRefreshParams()
                .build()
                .send();
    }

    /**
     * Reports a finished pull-to-refresh under the method "refresh".
     */
    public static void onRefreshFinished(String type) {
        if (PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 27677).isSupported) {
            return;
        }
        reportRefreshResult(type, "refresh");
    }

    /**
     * First marks a response for a pending tab switch, even when no refresh is running. It then
     * sends refresh_result only for the first result after a start. Example: a start at 5000 and a
     * result at 5800 report 800 ms.
     */
    public static void reportRefreshResult(String type, String area) {
        if (PatchProxy.proxy(new Object[]{type, area}, null, changeQuickRedirect, true, 27678).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(currentTab) && tabStartTime != 0) {
            responded = true;
        }
        if (!refreshing) {
            return;
        }
        refreshing = false;
        long loadDurationMs = SystemClock.elapsedRealtime() - refreshStartTime;

        EventTracker.builder()
                .event("refresh_result")
                .put("refresh_method", area)
                .put("result_type", type)
                .put("load_duration_ms", loadDurationMs)
                .addRefreshParams()
                .build()
                .send();
    }


    /**
     * Unlike startRefresh, this leaves enterMethod and responded untouched; a second call before
     * the result restarts the timer.
     */
    public static void startLoadMore() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27685).isSupported) {
            return;
        }
        loadingMore = true;
        loadMoreStartTime = SystemClock.elapsedRealtime();

        EventTracker.builder()
                .event("refresh")
                .put("refresh_method", "load_more")
                .addRefreshParams()
                .build()
                .send();
    }

    /**
     * Without a preceding startLoadMore, or after its result was already sent, this returns
     * without sending.
     */
    public static void onLoadMoreFinished(String type) {
        if (PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 27684).isSupported) {
            return;
        }
        if (!loadingMore) {
            return;
        }
        loadingMore = false;

        long loadDurationMs = SystemClock.elapsedRealtime() - loadMoreStartTime;

        EventTracker.builder()
                .event("refresh_result")
                .put("refresh_method", "load_more")
                .put("result_type", type)
                .put("load_duration_ms", loadDurationMs)
                .addRefreshParams()
                .build()
                .send();
    }

    /**
     * Starts the stay clock, which otherwise runs from the last stay report.
     */
    public static void markStayStart() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27679).isSupported) {
            return;
        }
        stayStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Reports the stay on whatever tab is current, then restarts the stay clock.
     */
    public static void reportStay() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27690).isSupported) {
            return;
        }
        reportStayDuration(currentTab);
    }

    /**
     * Example: with stayStartTime 10000 and a call at 25000, it reports 15000 ms for the tab and
     * restarts the clock at 25000.
     */
    private static void reportStayDuration(String tab) {
        if (PatchProxy.proxy(new Object[]{tab}, null, changeQuickRedirect, true, 27683).isSupported) {
            return;
        }
        long timeDuration = SystemClock.elapsedRealtime() - stayStartTime;

        EventTracker.builder()
                .event("stay_tab")
                .put("stay_duration_ms", timeDuration)
                .put("tab_name", tab)
                .build()
                .send();
        stayStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Two-page game sub-pager tracking, mirroring CategoryTabController but keeping its last page
     * in hotGameTab, which bottom tab 3 reports in normal mode.
     */
    public static class GameTabController {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static void selectGameTab(int position) {
            if (PatchProxy.proxy(new Object[]{position}, null, changeQuickRedirect, true, 27672)
                    .isSupported) {
                return;
            }

            // Captured before the overwrite below; it is sent as the event source.
            String oldTabName = TabTracker.currentTab;

            switch (position) {
                case 0:
                    TabTracker.currentTab = "hot_game";
                    break;
                case 1:
                    TabTracker.currentTab = "new_game";
                    break;
            }

            boolean currentTabChanged = false;
            // The stay is reported under the old hotGameTab before it is replaced; position 1 from
            // "hot_game" reports "hot_game" and stores "new_game".
            if (!TabTracker.hotGameTab.equals(TabTracker.currentTab)) {
                TabTracker.reportStayDuration(TabTracker.hotGameTab);
            }

            if (!TabTracker.hotGameTab.equals(TabTracker.currentTab)) {
                TabTracker.hotGameTab = TabTracker.currentTab;
                currentTabChanged = true;
            }

            // Stamped even when the page did not change.
            tabStartTime = SystemClock.elapsedRealtime();
            String toName = "";
            switch (position) {
                case 0:
                    toName = GameShowScene.HOT_GAME.getValue();
                    break;
                case 1:
                    toName = GameShowScene.NEW_GAME.getValue();
                    break;
            }

            enterMethod = "click_tab";
            if (currentTabChanged) {
                EventTracker.builder().event("tab_click")
                        .put("enter_method", TabTracker.enterMethod)
                        .put("to", toName)
                        .put("source", oldTabName)
                        .addCommonParams()
                        .build()
                        .send();
            }
        }

        /**
         * Same bookkeeping as selectGameTab, but marks the entry as "slide" and sends tab_slide.
         */
        public static void slideGameTab(int position) {
            if (PatchProxy.proxy(new Object[]{position}, null, changeQuickRedirect, true, 27673)
                    .isSupported) {
                return;
            }

            switch (position) {
                case 0:
                    TabTracker.currentTab = "hot_game";
                    break;
                case 1:
                    TabTracker.currentTab = "new_game";
                    break;
            }

            boolean currentTabChanged = false;
            if (!TabTracker.hotGameTab.equals(TabTracker.currentTab)) {
                TabTracker.reportStayDuration(TabTracker.hotGameTab);
            }

            if (!TabTracker.hotGameTab.equals(TabTracker.currentTab)) {
                TabTracker.hotGameTab = TabTracker.currentTab;
                currentTabChanged = true;
            }

            tabStartTime = SystemClock.elapsedRealtime();
            String source = "";
            switch (position) {
                case 0:
                    source = GameShowScene.HOT_GAME.getValue();
                    break;
                case 1:
                    source = GameShowScene.NEW_GAME.getValue();
                    break;
            }

            // Set before the early return, so it affects the next tab_show even when no event is
            // sent.
            enterMethod = "slide";

            // Skipped when EventContext already names this scene, after the stay report and the
            // hotGameTab update have already run.
            if (EventContext.getCurrentSource().equals(source)) {
                return;
            }

            if (currentTabChanged) {
                EventTracker.builder().event("tab_slide")
                        .put("source", source)
                        .put("from", EventContext.getCurrentSource())
                        .build()
                        .send();
            }
        }

    }

}
