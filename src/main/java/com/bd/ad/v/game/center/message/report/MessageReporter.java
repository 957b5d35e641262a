package com.bd.ad.v.game.center.message.report;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;

/** Log events of the long-press menu of the message list. */
public class MessageReporter {

    public static void reportMenuShow(MessageDetailResponseBean.MessagesDetailBean item, String menuType) {
        event("message_menu_show", item).put("menu_type", menuType).send();
    }

    public static void reportMenuClick(MessageDetailResponseBean.MessagesDetailBean item, String action) {
        event("message_menu_click", item).put("action", action).send();
    }

    private static EventTracker.EventBuilder event(String name, MessageDetailResponseBean.MessagesDetailBean item) {
        return EventTracker.newEvent(name)
                .put("message_type", item == null ? null : item.messageType)
                .put("message_id", item == null ? null : item.id);
    }
}
