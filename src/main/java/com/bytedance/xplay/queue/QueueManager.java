/*
 * Tracks game queues joined over the websocket channel and turns server commands and acks into
 * queue state changes. joinGameQueue stores each GameQueue under its key and sends "inqueue";
 * incoming commands and acks are routed back by rebuilding a key with GameQueue.buildKey from the
 * "queue" extra and the "tag" common value, which has to match that stored key. notifyStateChange
 * drops a queue once it is neither queuing nor ready, then tells the single state listener.
 * Skip-queue token requests keep one callback per queue key until their "fast_queue" ack arrives.
 * Messages reach this object only between register and unregister.
 */
package com.bytedance.xplay.queue;

import android.text.TextUtils;

import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.xplay.base.GameSession;
import com.bytedance.xplay.base.XplayView;
import com.bytedance.xplay.common.api.CallBack;
import com.bytedance.xplay.common.model.JsonInfo;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.ws.Ack;
import com.bytedance.xplay.ws.WsChannelCmd;
import com.bytedance.xplay.ws.WsChannelManager;
import com.bytedance.xplay.ws.WsChannelRouter;
import com.bytedance.xplay.ws.WsMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueueManager implements WsMessageListener {
    /**
     * Live queues by key; entries leave through notifyStateChange, removeGameQueue and unregister.
     */
    private Map<String, GameQueue> queues;
    /**
     * Pending skip-queue callbacks by queue key, removed when the fast_queue ack for that key
     * arrives; unregister does not clear them.
     */
    private Map<String, CallBack<?>> callbacks;
    private XplayView view;
    private QueueListener stateListener;

    public QueueManager(XplayView.PlayViewAccess viewAccess) {
        queues = new HashMap<>();
        callbacks = new HashMap<>();
        this.view = viewAccess.getPlayView();
    }

    public void register() {
        WsChannelManager.getInstance().registerListener(this);
    }

    /**
     * Clears the listener and queues, so acks that arrive later find no queue and are only logged.
     */
    public void unregister() {
        WsChannelManager.getInstance().unregisterListener(this);
        stateListener = null;
        queues.clear();
    }

    @Override
    public List<String> getEvents() {
        return Collections.singletonList(WsChannelRouter.Queue.name);
    }

    public boolean onReceiveMessage(String text) {
        return false;
    }

    @Override
    public void onReceiveCmd(WsChannelCmd cmd) {
        // Server commands carry the queue id and tag, from which the same key used at join time is
        // rebuilt.
        String queueType = cmd.getExtraString("queue");
        String tag = cmd.getCommString("tag");
        GameQueue oldQueue = queues.get(GameQueue.buildKey(queueType, tag));

        if (oldQueue != null) {
            handleQueueCmd(cmd, oldQueue);
        } else {
            LogUtil.warn("QueueManager", "cmd [" + cmd.getInst() + "] not match any game queue, ignore.");
        }
    }

    @Override
    public void onReceiveAck(Ack ack) {
        // An ack holds the request it answers, so routing uses the queue and tag sent in that
        // request.
        WsChannelCmd oldCmd = ack.getReq();

        String queueType = oldCmd.getExtraString("queue");
        String tag = oldCmd.getCommString("tag");
        String id = GameQueue.buildKey(queueType, tag);
        GameQueue oldQueue = queues.get(id);
        if (oldQueue != null) {
            handleQueueAck(ack, oldQueue);
        } else {
            LogUtil.warn("QueueManager", "[" + oldCmd.getInst() + "] ack not match any game queue, ignore.");
        }
        // Removed only for a fast_queue ack on this key; inqueue and dequeue acks leave a pending
        // callback in place for its own ack.
        CallBack callBack = "fast_queue".equals(oldCmd.getInst()) ? callbacks.remove(id) : null;
        if (callBack != null) {
            handleFastQueueAck(ack, callBack);
        } else {
            LogUtil.warn("QueueManager", "[" + oldCmd.getInst() + "] ack not match any callback, ignore.");
        }
    }

    @Override
    public void onConnectionStateChanged(ConnectionState newState, ConnectionState oldState) {
        // Only a change into CONNECTED counts: every tracked queue is failed with code 2173. The
        // loop walks a copy because notifyStateChange removes entries from queues during it.
        if (newState == ConnectionState.CONNECTED && oldState != ConnectionState.CONNECTED) {
            for (GameQueue queue : new ArrayList<>(queues.values())) {
                queue.setState(QueueState.ERROR);
                queue.setMessage(GameQueue.buildMessage(2173, "queue error because of channel exception"));
                notifyStateChange(queue);
            }
        }
    }

    public void setStateListener(QueueListener listener) {
        stateListener = listener;
    }

    public QueueToken joinQueue() {
        // Uses the token and start parameters currently held by the view.
        return joinGameQueue(view.getUserToken(), view.getStartParams());
    }

    @Deprecated
    public QueueToken joinGameQueue(UserToken userToken, GameSession gameSession) {
        // do report
        EventReporter.reportCallApi("joinGameQueue", JsonInfo.create()
                .putAll(userToken == null ? null : userToken.getReportParams())
                .putAll(gameSession == null || gameSession.getExtraInfo() == null ? null : gameSession.getExtraInfo().toJsonObj())
                .toJsonObj()
        );

        GameQueue queue = new GameQueue(userToken, gameSession);
        // Invalid input yields an ERROR queue with code 2106 that is never stored; the listener
        // still hears of it and nothing is sent.
        if (queue.getUserToken() == null || queue.getGameSession() == null || queue.getQueueInfo() == null) {
            queue.setState(QueueState.ERROR);
            queue.setMessage(GameQueue.buildMessage(2106, "add game queue fail, userToken or queueInfo is null"));
            LogUtil.warn("QueueManager", "joinGameQueue: " + "add game queue fail, userToken or queueInfo is null");
            notifyStateChange(queue);
            return queue;
        }

        // A repeat join for the same key returns the queue already tracked and sends no second
        // inqueue; the newly built object is discarded.
        if (queues.containsKey(queue.getKey())) {
            LogUtil.info("QueueManager", "game queue has been in current Queue");
            return queues.get(queue.getKey());
        }
        // Stored before sending so the inqueue ack and later commands can find it.
        queues.put(queue.getKey(), queue);

        WsChannelCmd cmd = WsChannelCmd.create(WsChannelRouter.Queue.name, "inqueue")
                .putComm(queue.getCommParams());

        cmd.putExtra("queue", queue.getQueueId())
                .putExtra("enter_from", view.getUserInfo().isFromAd() ? "ad" : "");

        WsChannelManager.getInstance().sendCmd(queue.getToken(), cmd);

        return queue;
    }

    public void quitGameQueue(QueueToken queueToken) {
        EventReporter.reportCallApi("quitGameQueue", JsonInfo.EMPTY);

        // Tokens not created as GameQueue objects are ignored.
        if (!(queueToken instanceof GameQueue)) {
            LogUtil.info("QueueManager", "queue token is not a subclass of a GameQueue");
            return;
        }
        if (!isInQueue(queueToken)) {
            LogUtil.info("QueueManager", "has exit game queue.");
            return;
        }

        GameQueue queue = (GameQueue) queueToken;
        WsChannelCmd cmd = WsChannelCmd.create(WsChannelRouter.Queue.name, "dequeue")
                .putComm(queue.getCommParams());

        cmd.putExtra("queue", queueToken.getQueueId());
        // The queue stays in the map until the dequeue ack, handled in handleQueueAck, updates its
        // state.
        WsChannelManager.getInstance().sendCmd(queue.getToken(), cmd);
        // report event
        EventReporter.reportQueueQuit(cmd.getSeq());
    }

    public boolean isInQueue(QueueToken queueToken) {
        if (queueToken == null) {
            return false;
        }

        return queues.containsValue(queueToken);
    }

    public void getSkipQueueToken(GameQueue queue, CallBack<String> callBack) {
        // do report
        EventReporter.reportCallApi("getSkipQueueToken", JsonInfo.create()
                .put("queue", queue)
                .toJsonObj());

        // A null queue or empty id answers the callback at once with code 2106 and an empty token.
        if (queue == null || TextUtils.isEmpty(queue.getQueueId())) {
            LogUtil.warn("QueueManager", "getSkipQueueToken: " + "queue id is empty");
            callBack.onResult(new CallBack.Result<>(2106, "queue id is empty", ""));
            return;
        }

        String id = queue.getKey();
        // While a request for this key is pending, a second call returns without ever invoking its
        // callback.
        if (callbacks.containsKey(id)) {
            LogUtil.info("QueueManager", "getSkipQueueToken: " + queue.getQueueId() + ", getting skip queue token");
            return;
        }

        // Registered before sending so the ack can find it by the same key.
        callbacks.put(id, callBack);

        WsChannelCmd cmd = WsChannelCmd.create(WsChannelRouter.Queue.name, "fast_queue")
                .putComm(queue.getCommParams());

        cmd.putExtra("queue", queue.getQueueId());
        WsChannelManager.getInstance().sendCmd(queue.getToken(), cmd);
    }

    /**
     * Returns the removed queue's session, or GameSession.EMPTY when given null.
     */
    public GameSession removeGameQueue(GameQueue queue) {
        if (queue != null) {
            queues.remove(queue.getKey());
            return queue.getGameSession();
        }
        return GameSession.EMPTY;
    }

    private void handleFastQueueAck(Ack ack, CallBack<?> callback) {
        // The numeric code arrives as a double and is cast to int; a missing code becomes -1.
        int code = (int) ack.getExtraDouble("code", -1);
        String message = ack.getExtraString("message");

        String cmd = ack.getReq().getInst();
        switch (cmd) {
            case "fast_queue":
                String token = ack.getExtraString("xtoken");
                // Unchecked cast; it holds because only getSkipQueueToken fills callbacks, always
                // with CallBack<String>.
                CallBack<String> callBack = (CallBack<String>) callback;
                callBack.onResult(new CallBack.Result<>(code, message, token));
                break;
            default:
                break;
        }
    }

    private void handleQueueAck(Ack ack, GameQueue queue) {
        int code = (int) ack.getExtraDouble("code", -1);
        String message = ack.getExtraString("message");
        WsChannelCmd cmd = ack.getReq();

        switch (cmd.getInst()) {
            case "inqueue":
                // report event
                EventReporter.reportQueueEnter(cmd.getSeq(), code, message);
                // Code 0 means the server accepted the join; any other code, including the -1
                // default, marks the queue ERROR.
                queue.setState(code == 0 ? QueueState.INQUEUE : QueueState.ERROR);
                queue.setMessage(GameQueue.buildMessage(code, message));
                notifyStateChange(queue);
                break;
            case "dequeue":
                // report event
                EventReporter.reportQueueQuit(cmd.getSeq());
                // The state becomes DEQUEUE whatever the code, while the code and message are
                // still kept in the message.
                queue.setState(QueueState.DEQUEUE);
                queue.setMessage(GameQueue.buildMessage(code, message));
                notifyStateChange(queue);
                break;
            default:
                break;
        }
    }

    private void handleQueueCmd(WsChannelCmd cmd, GameQueue queue) {
        switch (cmd.getInst()) {
            case "ranking":
                // Ranking updates count only while the queue is queuing; a missing ranking or
                // wait_time defaults to -1 and the update is dropped without notifying.
                if (queue.isQueuing()) {
                    int ranking = (int) cmd.getExtraDouble("ranking", -1);
                    long waitTime = (long) cmd.getExtraDouble("wait_time", -1);
                    if (ranking < 0 || waitTime < 0) {
                        break;
                    }

                    queue.getQueueInfo().setRanking(ranking);
                    queue.getQueueInfo().setWaitTime(waitTime);
                    queue.setState(QueueState.RANKING);
                    queue.setMessage("");

                    // report event
                    EventReporter.reportQueueUpdate(cmd.getSeq(), ranking, waitTime);
                    notifyStateChange(queue);
                } else {
                    LogUtil.warn("QueueManager", "game queue is " + queue.getState() + ", ignore cmd[" + cmd.getInst() + "]");
                }
                break;
            case "game_ready":
                String xToken = cmd.getExtraString("x_token");
                // A missing expire_time gives 0; ranking and wait time are reset to 0 and the
                // x_token is stored on the game session.
                long expireTime = (long) cmd.getExtraDouble("expire_time", 0);
                queue.getQueueInfo().setRanking(0);
                queue.getQueueInfo().setWaitTime(0);
                queue.getQueueInfo().setExpireTime(expireTime);
                queue.setState(QueueState.READY);
                queue.setMessage("");
                queue.getGameSession().setXToken(xToken);

                // report
                EventReporter.reportQueueComplete(cmd.getSeq(), expireTime);
                notifyStateChange(queue);
                break;
            case "expire":
                // Expiry is applied in any state, with the message cleared.
                queue.setState(QueueState.EXPIRE);
                queue.setMessage("");

                // report
                EventReporter.reportQueueExpire(cmd.getSeq());
                notifyStateChange(queue);
                break;
            default:
                LogUtil.warn("QueueManager", "invalid cmd from server, cmd = " + cmd.getInst());
        }
    }

    private void notifyStateChange(GameQueue queue) {
        // Removal happens before the listener runs, so inside onStateChange isInQueue already
        // returns false for a finished queue; it also happens when no listener is set.
        if (!queue.isQueuing() && !queue.isReady()) {
            removeGameQueue(queue);
        }

        if (stateListener != null) {
            // report call back
            EventReporter.reportCallBackApi("onStateChange", JsonInfo.create()
                    .put("state", queue.getState())
                    .toJsonObj());
            stateListener.onStateChange(queue);
        }
    }
}
