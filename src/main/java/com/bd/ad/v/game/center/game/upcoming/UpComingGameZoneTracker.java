package com.bd.ad.v.game.center.game.upcoming;

import com.bd.ad.v.game.center.base.event.EventTracker;

/**
 * Events of an upcoming-games zone page: banner shows and clicks, each naming the zone and title.
 */
public class UpComingGameZoneTracker {
    private final String zoneId;
    private String title;
    private boolean listShown = true;

    public UpComingGameZoneTracker(String zoneId) {
        this.zoneId = zoneId;
    }

    /** An empty title keeps the previous one. */
    public void setTitle(String title) {
        if (title != null && !title.isEmpty()) {
            this.title = title;
        }
    }

    /** The game list was hidden, e.g. after a load error. */
    public void onListHidden() {
        listShown = false;
    }

    public void reportBannerShow(int position, long bannerId) {
        report("operation_banner_show", position, bannerId);
    }

    public void reportBannerClick(int position, long bannerId) {
        report("operation_banner_click", position, bannerId);
    }

    private void report(String event, int position, long bannerId) {
        EventTracker.builder().event(event)
                .param("zone_id", zoneId)
                .param("title", title)
                .param("banner_id", bannerId)
                .param("rank", position)
                .param("list_shown", listShown ? 1 : 0)
                .toAppLog().withCommonParams().report();
    }
}
