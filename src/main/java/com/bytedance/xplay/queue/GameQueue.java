/*
 * Tracks one user's place in a game queue. Queue id, tag, ranking, wait time and surpass are not
 * stored but read from the session's QueueInfo on each call, so they follow that info as it
 * changes. State and message are kept here and change only through their setters. getCommParams
 * and getToken build the shared fields and the router for commands about this place.
 */
package com.bytedance.xplay.queue;

import com.bytedance.xplay.base.GameSession;
import com.bytedance.xplay.common.model.QueueInfo;
import com.bytedance.xplay.ws.WsChannelRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's place in the queue of a game session: its state, the last message and the router
 * the queue's commands go through.
 */
public class GameQueue implements QueueToken {
    private final UserToken userToken;
    private final GameSession session;
    /**
     * Starts as IDLE, and only setState changes it.
     */
    private QueueState state = QueueState.IDLE;
    /**
     * Starts as an empty string rather than null.
     */
    private String message = "";

    public GameQueue(UserToken userToken, GameSession session) {
        this.userToken = userToken;
        this.session = session;
    }

    /** Key of a queue place: queue id and tag. */
    public static String buildKey(String queueId, String tag) {
        // Queue "q1" and tag "t2" give "q1#t2". A null part becomes the text "null", so a place
        // without queue info gets a key starting "null#".
        return queueId + "#" + tag;
    }

    public static String buildMessage(int code, String message) {
        // Code 3 and message "full" give "code=3, message=full".
        return "code=" + code + ", message=" + message;
    }

    public UserToken getUserToken() {
        return userToken;
    }

    public GameSession getGameSession() {
        return session;
    }

    /**
     * Returns the same session as getGameSession.
     */
    public GameSession getSession() {
        return session;
    }

    public QueueInfo getQueueInfo() {
        return session == null ? null : session.getQueueInfo();
    }

    @Override
    public String getQueueId() {
        QueueInfo info = getQueueInfo();
        return info == null ? null : info.getQueue();
    }

    public String getTag() {
        return session == null ? null : session.getTag();
    }

    public String getKey() {
        return buildKey(getQueueId(), getTag());
    }

    /** The common fields of every command about this queue place. */
    public Map<String, Object> getCommParams() {
        Map<String, Object> params = new HashMap<>();
        if (userToken != null) {
            params.put("device_id", userToken.getDeviceId());
            // user_id goes in as text, while UserToken.getReportParams puts it in as a long.
            params.put("user_id", String.valueOf(userToken.getUserId()));
        }
        if (session != null) {
            params.put("game_id", session.getGameId());
            params.put("sub_channel", session.getChannel());
        }
        // tag is always put, as null when there is no session.
        params.put("tag", getTag());
        return params;
    }

    /** The router of this queue, from the service and method ids the server gave. */
    public WsChannelRouter getToken() {
        QueueInfo info = getQueueInfo();
        if (info == null) {
            // Without queue info, the shared default Queue router is returned.
            return WsChannelRouter.Queue;
        }
        // Keeps the default router's name but takes its ids from the server's QueueInfo, and
        // getServiceId fills both the second and third arguments.
        return new WsChannelRouter(WsChannelRouter.Queue.name, info.getServiceId(), info.getServiceId(),
                info.getMethodId());
    }

    @Override
    public QueueState getState() {
        return state;
    }

    public void setState(QueueState state) {
        this.state = state;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isQueuing() {
        // Both INQUEUE and RANKING count as waiting, while IDLE, READY, EXPIRE, DEQUEUE and ERROR
        // do not.
        return state == QueueState.INQUEUE || state == QueueState.RANKING;
    }

    public boolean isReady() {
        return state == QueueState.READY;
    }

    @Override
    public int getRanking() {
        QueueInfo info = getQueueInfo();
        // Returns 0 when there is no queue info, and so do getWaitTime and getSurpass.
        return info == null ? 0 : info.getRanking();
    }

    @Override
    public long getWaitTime() {
        QueueInfo info = getQueueInfo();
        return info == null ? 0L : info.getWaitTime();
    }

    public int getSurpass() {
        QueueInfo info = getQueueInfo();
        return info == null ? 0 : info.getSurpass();
    }
}
