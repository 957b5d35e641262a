package com.bd.ad.v.game.center.message.core;

/** A screen that shows the unread message badge; told by {@link MessageCenter} when the count changes. */
public interface MessageBadgeListener {

    /** Redraws the badge from {@link MessageCenter#getUnreadInfo()}; the callback may be null. */
    void updateMessageBadge(Callback callback);

    /** Told the count the badge now shows. */
    interface Callback {
        void onUpdated(int count);
    }
}
