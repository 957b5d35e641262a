package com.bd.ad.v.game.center.message.core;

import java.util.concurrent.CopyOnWriteArrayList;

/** The unread message count for badges, kept by {@link MessageManager}. */
public class MessageCenter implements MessageEventListener {
    private static final MessageCenter INSTANCE = new MessageCenter();

    private final CopyOnWriteArrayList<MessageBadgeListener> listeners = new CopyOnWriteArrayList<>();
    private final UnreadInfo unreadInfo = new UnreadInfo();

    private MessageCenter() {
        MessageManager.getInstance().addListener(this);
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(MessageBadgeListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(MessageBadgeListener listener) {
        listeners.remove(listener);
    }

    /** Loads the counts again; the listeners are told when they arrive. */
    public void queryUnreadCount() {
        MessageManager.getInstance().loadCounts();
    }

    public UnreadInfo getUnreadInfo() {
        return unreadInfo;
    }

    @Override
    public void onMessageCountChanged(MessageEvent event) {
        for (MessageBadgeListener listener : listeners) {
            listener.updateMessageBadge(null);
        }
    }

    /** The unread counts as the badges show them. */
    public static class UnreadInfo {
        public int getTotalCount() {
            return MessageManager.getInstance().getCountProvider().getUnreadCount();
        }
    }
}
