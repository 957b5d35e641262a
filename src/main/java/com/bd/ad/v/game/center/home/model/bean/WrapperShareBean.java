package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.event.game.GameShareEvent;

/**
 * A short-link answer together with the share action it was asked for, and whether the share
 * started on the game detail page.
 */
public class WrapperShareBean {
    private final GameShareEvent event;
    private final ShortLinkSharedBean bean;
    private final boolean fromDetail;

    public WrapperShareBean(GameShareEvent event, ShortLinkSharedBean bean) {
        this(event, bean, false);
    }

    public WrapperShareBean(GameShareEvent event, ShortLinkSharedBean bean, Boolean fromDetail) {
        this.event = event;
        this.bean = bean;
        this.fromDetail = fromDetail != null && fromDetail;
    }

    public GameShareEvent getEvent() {
        return event;
    }

    public ShortLinkSharedBean getBean() {
        return bean;
    }

    public boolean isFromDetail() {
        return fromDetail;
    }
}
