package com.bd.ad.v.game.center.message.core;

import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.api.MessageCenterAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.message.bean.MessageCountBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the unread message counts, reads and deletes messages on the server and tells the
 * listeners on the main thread.
 */
public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    private final List<MessageEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CountProvider countProvider = new CountProvider();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void addListener(MessageEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageEventListener listener) {
        listeners.remove(listener);
    }

    public CountProvider getCountProvider() {
        return countProvider;
    }

    /** Fetches the unread counts and tells the listeners. */
    public void loadCounts() {
        VHttpUtils.create(MessageCenterAPI.class).queryMessageCount()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<MessageCountBean>() {
                    @Override
                    public void onSuccess(MessageCountBean model) {
                        countProvider.set(model == null ? null : model.getData());
                        dispatch(new MessageEventListener.MessageEvent("count", 0, null), true);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Nothing changes on a failure.
                    }
                });
    }

    /** Clears the counts of the previous account and loads the new ones. */
    public void refreshMessages() {
        countProvider.set(null);
        dispatch(new MessageEventListener.MessageEvent("count", 0, null), true);
        loadCounts();
    }

    public void readMessage(long messageId, boolean unread, String messageType) {
        if (!unread) {
            return;
        }
        VHttpUtils.create(MessageCenterAPI.class).readMessage(messageId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new ActionObserver("read", messageId, messageType, true));
    }

    public void deleteMessage(long messageId, boolean unread, String messageType) {
        VHttpUtils.create(MessageCenterAPI.class).deleteMessage(messageId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new ActionObserver("delete", messageId, messageType, unread));
    }

    private void dispatch(MessageEventListener.MessageEvent event, boolean countChanged) {
        mainHandler.post(() -> {
            for (MessageEventListener listener : listeners) {
                if (!"count".equals(event.action)) {
                    listener.onMessageEvent(event);
                }
                if (countChanged) {
                    listener.onMessageCountChanged(event);
                }
            }
        });
    }

    private class ActionObserver extends BaseObserver<BaseResponseModel> {
        private final String action;
        private final long messageId;
        private final String messageType;
        private final boolean unread;

        ActionObserver(String action, long messageId, String messageType, boolean unread) {
            this.action = action;
            this.messageId = messageId;
            this.messageType = messageType;
            this.unread = unread;
        }

        @Override
        public void onSuccess(BaseResponseModel model) {
            if (unread) {
                countProvider.decrease();
            }
            dispatch(new MessageEventListener.MessageEvent(action, messageId, messageType), unread);
        }

        @Override
        public void onFail(int code, String msg) {
            // Nothing changes on a failure.
        }
    }

    /** The unread count, kept from the last load and lowered as messages are read. */
    public static class CountProvider {
        private int unreadCount;

        synchronized void set(MessageCountBean.Data data) {
            unreadCount = data == null ? 0 : data.unreadCount;
        }

        synchronized void decrease() {
            unreadCount = Math.max(0, unreadCount - 1);
        }

        public synchronized int getUnreadCount() {
            return unreadCount;
        }
    }
}
