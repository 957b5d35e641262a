/*
 * Manages one websocket channel session: init builds the connection options, connect opens the
 * channel, and outgoing commands become channel messages that wait in a queue while no connection
 * is up. Channel callbacks record timing, report socket state and flush queued messages once
 * connected. They also post incoming payloads and connection events to a CallbackHandler, whose
 * handleMessage calls back here to dispatch them. Incoming JSON becomes a WsChannelCmd or an Ack;
 * commands are de-duplicated by seq, acknowledged unless the listener acks manually, and delivered
 * to listeners registered per event name. disconnect reports leftover commands and messages and
 * blocks further connects and sends until init runs again.
 */
package com.bytedance.xplay.ws;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.wschannel.a_2.a_3;
import com.bytedance.common.wschannel.app.b_2;
import com.bytedance.common.wschannel.d;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.event.a_2;
import com.bytedance.common.wschannel.f;
import com.bytedance.common.wschannel.i;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.xplay.base.ApiUrls;
import com.bytedance.xplay.common.api.AbsNetClient;
import com.bytedance.xplay.common.api.IJsonConverter;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.manager.ConverterManager;
import com.bytedance.xplay.common.manager.NetworkConfig;
import com.bytedance.xplay.common.util.CallbackHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class WsChannelManager implements CallbackHandler.FloatBallEventSender {

    private static final String TAG = "WsChannelManager";

    /**
     * Message.what codes that tell handleMessage whether obj holds a received payload string or a
     * connection event.
     */
    private static final int RECEIVE_CMD = 0;
    private static final int DISPATCH_CONNECT_EVENT = 1;

    private Context appContext;
    /**
     * Time of the last connection callback seen while connected; it is stamped into every message
     * built in sendCmdTo.
     */
    private long connectTime;

    /**
     * Maps an event name to its listeners; a listener registered for several events sits in
     * several sets.
     */
    private Map<String, Set<WsMessageListener>> listeners;
    private f channel;
    private a_3 connectBuilder;
    /**
     * Set by handleMessage only after listeners are notified, so during dispatch it still holds
     * the previous state; connect also sets it to CONNECTING.
     */
    private ConnectionState connectionState;
    private CallbackHandler handler;
    /**
     * Counts attempts that ended as CONNECTED or CONNECT_FAILED since the last init.
     */
    private int connectCount;
    private long connectingTime;
    private long connectedTime;
    private boolean useTestEnv;
    /**
     * Messages built while no connection was up, sent in order on the next connected callback.
     */
    private Queue<WsChannelMsg> waitingMsgs;
    /**
     * Messages whose send callback reported failure, resent before waitingMsgs on reconnect.
     */
    private Queue<WsChannelMsg> retryMsgs;
    /**
     * Seq ids of recently delivered commands, oldest first, used to spot repeats.
     */
    private List<String> receivedSeqIds;
    /**
     * Commands sent out, keyed by seq, kept until an Ack with the same seq arrives.
     */
    private Map<String, WsChannelCmd> pendingCmds;
    /**
     * Extra headers and query parameters are handed to the builder on each connect and cleared on
     * disconnect.
     */
    private Map<String, String> headers;
    private Map<String, String> queries;
    /**
     * Set by disconnect and cleared by init; while true, connect and sendCmdTo do nothing and
     * failed sends are not kept for retry.
     */
    private boolean disconnected;

    private static WsChannelManager instance;

    /**
     * Creates the shared instance on first call; the second null check inside the lock keeps two
     * racing first calls from both constructing one.
     */
    public static WsChannelManager getInstance() {
        if (instance == null) {
            synchronized (WsChannelManager.class) {
                if (instance == null) {
                    instance = new WsChannelManager();
                }
            }
        }
        return instance;
    }

    public WsChannelManager() {
        connectionState = ConnectionState.CONNECT_CLOSED;
        listeners = new HashMap<>();
        waitingMsgs = new LinkedBlockingQueue<>();
        retryMsgs = new LinkedBlockingQueue<>();
        receivedSeqIds = new LinkedList<>();
        pendingCmds = new HashMap<>();
        headers = new HashMap<>();
        queries = new HashMap<>();
    }

    /**
     * Must run before connect, which does nothing while connectBuilder is null. It also resets
     * disconnected and connectCount, so a manager that was disconnected can connect again; only
     * the application context is kept.
     */
    public void init(Context context, String appKey, String appSecret) {
        disconnected = false;
        connectCount = 0;
        appContext = context.getApplicationContext();

        connectionState = ConnectionState.CONNECT_CLOSED;
        connectBuilder = a_3.a(10005)
                .b(ApiUrls.getDeviceId())
                .c(ApiUrls.getInstallId())
                .a(ApiUrls.getAppVersion())
                .d(104011860)
                .b(appKey)
                .c(appSecret)
                .a(ApiUrls.getWsUrls());
        connectBuilder.a("ttnet_ignore_offline", "1");
    }

    public void setUseTestEnv(boolean useTestEnv) {
        this.useTestEnv = useTestEnv;
    }

    public boolean isConnected() {
        return channel != null && channel.b();
    }

    /**
     * Starts a connection only if init ran, disconnect has not, and no connected channel exists;
     * while connectionState is CONNECTING, or any state declared before it in the enum, the call
     * returns at once.
     */
    public void connect() {
        boolean needConnect =
                connectBuilder != null && !disconnected && (channel == null ||
                        !channel.b());
        if (needConnect) {
            if (connectionState.compareTo(ConnectionState.CONNECTING) <= 0) {
                return;
            }
            LogUtil.debug(TAG, "------start ws connect------");
            connectionState = ConnectionState.CONNECTING;
            connectBuilder.a(headers);
            connectBuilder.b(queries);
            // The session id is added only when non-empty, and the auth token map goes to the same
            // b overload as the queries.
            AbsNetClient netClient = NetworkConfig.getInstance().getNetClient();
            if (netClient != null) {
                String sid = netClient.getSessionId();
                if (!TextUtils.isEmpty(sid)) {
                    connectBuilder.a("sid", sid);
                }
                Map<String, String> token = netClient.getUserAuthToken();
                if (token != null) {
                    connectBuilder.b(token);
                }
            }
            // The channel is stored before its callbacks fire; the first callback below handles
            // connection events, the second handles incoming messages.
            channel = i.a(appContext, connectBuilder.a(), new b_2() {
                @Override
                public void a(a_2 connectionEvent, JSONObject connectJson) {
                    LogUtil.debug(TAG, "connection event : " + connectionEvent + ", connectJson" + connectJson);

                    EventReporter.cacheObject("ws_url", connectJson.optString("url"));
                    // Checked on every event, not only CONNECTED. Retry messages are flushed
                    // before waiting ones, so sends that failed earlier go out first.
                    if (isConnected()) {
                        connectTime = System.currentTimeMillis();
                        flushRetryMsgs();
                        flushPendingMsgs();
                    }
                    // For example, CONNECTING at 1000 ms and CONNECTED at 1350 ms reports 350 as
                    // the connect duration with connectCount raised by one. CONNECT_CLOSED reports
                    // the time since connectedTime.
                    switch (connectionEvent.b) {
                        case CONNECTING:
                            connectingTime = System.currentTimeMillis();
                            EventReporter.reportSocketState(0,
                                    connectCount, -1L, -1L, connectJson);
                            break;
                        case CONNECTED:
                            connectedTime = System.currentTimeMillis();
                            EventReporter.reportSocketState(1,
                                    ++connectCount, System.currentTimeMillis() - connectingTime, -1L, connectJson);
                            break;
                        case CONNECT_FAILED:
                            EventReporter.reportSocketState(2,
                                    ++connectCount, -1L, -1L, connectJson);
                            break;
                        case CONNECT_CLOSED:
                            EventReporter.reportSocketState(3,
                                    connectCount, -1L, System.currentTimeMillis() - connectedTime, connectJson);
                            break;
                        default:
                            EventReporter.reportSocketState(4,
                                    connectCount, -1L, -1L, connectJson);
                            break;
                    }
                    // Listeners are notified and connectionState updated later in handleMessage,
                    // not here.
                    Message msg = handler.obtainMessage(DISPATCH_CONNECT_EVENT);
                    msg.obj = connectionEvent;
                    handler.sendMessage(msg);
                }

                @Override
                public void a(WsChannelMsg message) {
                    int serviceId = message.getService();
                    int method = message.getMethod();
                    // Decoded with the platform default charset; service and method ride in arg1
                    // and arg2 so an ack can reply on the same route.
                    String payload = new String(message.getPayload());
                    LogUtil.debug(TAG, "ws:receive: " + payload);

                    Message msg = handler.obtainMessage(RECEIVE_CMD);
                    msg.arg1 = serviceId;
                    msg.arg2 = method;
                    msg.obj = payload;
                    handler.sendMessage(msg);
                }
            });
        }
        // The handler is replaced on every call, including calls that start no connection.
        handler = new CallbackHandler(this);
    }

    /**
     * Does nothing when no channel exists. Listeners are cleared, so they must register again
     * after the next init, and useTestEnv falls back to false.
     */
    public void disconnect() {
        if (channel != null) {
            if (channel.b()) {
                LogUtil.info(TAG, "Ws Channel is connected, and is about to disconnect.");
            }
            // Pending commands are reported as their JSON, and queued messages as payload text.
            Collection<WsChannelCmd> postCmds = pendingCmds.values();
            List<String> allPendingCmds = new ArrayList<>(postCmds.size());
            for (WsChannelCmd cmd : postCmds) {
                allPendingCmds.add(cmd.toJson());
            }
            List<String> allWaitingMsgs = new ArrayList<>(waitingMsgs.size());
            for (WsChannelMsg msg : waitingMsgs) {
                allWaitingMsgs.add(new String(msg.getPayload()));
            }
            List<String> allRetryMsgs = new ArrayList<>(retryMsgs.size());
            for (WsChannelMsg msg : retryMsgs) {
                allRetryMsgs.add(new String(msg.getPayload()));
            }
            EventReporter.reportSocketOverstock(allPendingCmds, allWaitingMsgs, allRetryMsgs);
            // Clearing pending commands means any Ack arriving later finds no request and reaches
            // no listener.
            pendingCmds.clear();
            channel.a();
            headers.clear();
            queries.clear();
            listeners.clear();
            channel = null;
            disconnected = true;
            useTestEnv = false;
        }
    }

    /**
     * CopyOnWriteArraySet ignores a second add of the same listener and lets dispatch iterate
     * while listeners change.
     */
    public void registerListener(WsMessageListener listener) {
        if (listener != null) {
            LogUtil.debug(TAG, "register ws listener:" + Arrays.toString(listener.getEvents().toArray()));
            for (String event : listener.getEvents()) {
                Set<WsMessageListener> subscribers = listeners.get(event);
                if (subscribers == null) {
                    subscribers = new CopyOnWriteArraySet<>();
                    listeners.put(event, subscribers);
                }
                subscribers.add(listener);
            }
        }
    }

    /**
     * Emptied sets stay in the map; dispatch treats an empty set like a missing one.
     */
    public void unregisterListener(WsMessageListener listener) {
        if (listener != null) {
            LogUtil.debug(TAG, "unregister ws listener:" + Arrays.toString(listener.getEvents().toArray()));
            for (String event : listener.getEvents()) {
                Set<WsMessageListener> subscribers = listeners.get(event);
                if (subscribers != null) {
                    subscribers.remove(listener);
                }
            }
        }
    }

    /**
     * Without a converter, the message is dropped before parsing, so no ack is sent for it.
     */
    private void dispatchReceiveMsg(int serviceId, int method, String payload) {
        IJsonConverter converter = ConverterManager.getInstance().getJsonConverter();
        if (converter == null) {
            LogUtil.warn(TAG, "Json Converter is null, drop msg");
            return;
        }
        Set<WsMessageListener> subscribers = null;
        BaseCmd cmd;
        // A payload with an "ack" field is parsed as an Ack. The Ack is linked to its request by
        // seq, and the request may be null.
        if (payload.contains("\"ack\"")) {
            cmd = converter.fromJson(payload, Ack.class);
            Ack ack = (Ack) cmd;
            if (ack != null) {
                WsChannelCmd sourceCmd = pendingCmds.get(ack.getSeq());
                ack.setReq(sourceCmd);
            }
        } else {
            cmd = converter.fromJson(payload, WsChannelCmd.class);
        }

        if (cmd == null) {
            LogUtil.warn(TAG, "parse msg fail, drop msg:" + payload);
            return;
        }

        if (cmd instanceof WsChannelCmd) {
            String seqId = cmd.getSeq();
            // The seq is recorded only when listeners exist, so a command that found none can
            // still be delivered if it arrives again later.
            if (!receivedSeqIds.contains(seqId)) {
                subscribers = listeners.get(((WsChannelCmd) cmd).getEvent());
                if (subscribers != null && !subscribers.isEmpty()) {
                    // bounded cache of recent seq ids, used to drop repeated commands
                    if (receivedSeqIds.size() > 100) {
                        // The size is checked before adding, so the list holds at most 101 ids: at
                        // 101 one is removed and one added.
                        receivedSeqIds.remove(0);
                    }
                    receivedSeqIds.add(seqId);
                }
            } else {
                LogUtil.warn(TAG, "dispatchReceiveMsg:receive repeat cmd, identical seqId in cache.");
                // A repeat is acknowledged again but not redelivered; subscribers stays null, so
                // the final branch logs it.
                sendAckWithExtra(serviceId, method, ((WsChannelCmd) cmd).genAck(), null);
            }
        } else {
            // The Ack removes its request, so a second Ack with the same seq finds no request and
            // is not delivered.
            WsChannelCmd req = pendingCmds.remove(cmd.getSeq());
            if (req != null) {
                subscribers = listeners.get(req.getEvent());
            }
        }

        if (subscribers != null && !subscribers.isEmpty()) {
            for (WsMessageListener subscriber : subscribers) {
                try {
                    if (cmd instanceof WsChannelCmd) {
                        if (!subscriber.isManualAck(cmd.getInst())) {
                            // Ack is sent once per non-manual listener; a command heard by two
                            // such listeners sends two acks, each before that listener runs.
                            sendAckWithExtra(serviceId, method, ((WsChannelCmd) cmd).genAck(), null);
                        }
                        subscriber.onReceiveCmd((WsChannelCmd) cmd);
                    } else {
                        subscriber.onReceiveAck((Ack) cmd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtil.warn(TAG, "can't find any subscribers: " + payload);
        }
    }

    /**
     * Passes the new state and the previous one, since connectionState is updated only after this
     * returns; a listener registered for two events is called twice.
     */
    private void dispatchConnectionEvent(a_2 event) {
        Collection<Set<WsMessageListener>> groupListeners = listeners.values();
        if (!groupListeners.isEmpty()) {
            for (Set<WsMessageListener> group : groupListeners) {
                for (WsMessageListener subscriber : group) {
                    try {
                        subscriber.onConnectionStateChanged(event.b, connectionState);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public long sendCmd(WsChannelRouter router, BaseCmd baseCmd) {
        // The service id depends on useTestEnv, so routing follows the test or normal environment
        // chosen before the send.
        return sendCmdTo(router.getServiceId(WsChannelRouter.getEvn(useTestEnv)), router.getMethodId(), baseCmd);
    }

    /**
     * Returns the message seq id when sent at once, and -1 when baseCmd is null, after disconnect,
     * or when the message was queued. Only WsChannelCmd is tracked in pendingCmds; Acks await no
     * reply.
     */
    public long sendCmdTo(int serviceId, int method, BaseCmd baseCmd) {
        if (baseCmd != null && !disconnected) {
            final WsChannelMsg wsMsg = WsChannelMsg.a_2.a(10005)
                    .a(connectTime)
                    .b(serviceId)
                    .c(method)
                    .a(baseCmd.toJson().getBytes())
                    .a("pb")
                    .b("pb")
                    .a();
            if (baseCmd instanceof WsChannelCmd) {
                pendingCmds.put(baseCmd.getSeq(), (WsChannelCmd) baseCmd);
            }
            LogUtil.debug(TAG, "sendMsg: serviceId = " + serviceId);
            return sendWsMsg(wsMsg);
        }
        return -1L;
    }

    private long sendWsMsg(WsChannelMsg message) {
        // When not connected, the message is queued and connect is called; it goes out on the next
        // connected callback.
        if (channel != null && channel.b()) {
            LogUtil.debug(TAG, "ws send:" + new String(message.getPayload()));
            channel.a(message, sendCallback);
            return message.getSeqId();
        } else {
            waitingMsgs.offer(message);
            connect();
            return -1L;
        }
    }

    /**
     * Drains waitingMsgs in arrival order, sending each through sendWsMsg.
     */
    private void flushPendingMsgs() {
        WsChannelMsg msg = waitingMsgs.poll();
        while (msg != null) {
            sendWsMsg(msg);
            msg = waitingMsgs.poll();
        }
    }

    /**
     * Runs before flushPendingMsgs in the connected callback.
     */
    private void flushRetryMsgs() {
        WsChannelMsg msg = retryMsgs.poll();
        while (msg != null) {
            sendWsMsg(msg);
            msg = retryMsgs.poll();
        }
    }

    public void sendAck(WsChannelRouter router, Ack ack, Map<String, ? extends Object> extra) {
        // Resolves the route the same way as sendCmd.
        sendAckWithExtra(router.getServiceId(WsChannelRouter.getEvn(useTestEnv)), router.getMethodId(), ack, extra);
    }

    private void sendAckWithExtra(int serviceId, int method, Ack ack, Map<String, ? extends Object> extra) {
        // With null extra, the ack is sent unchanged.
        if (extra != null) {
            ack.putExtra(extra);
        }
        sendCmdTo(serviceId, method, ack);
    }

    private final d sendCallback = new d() {

        @Override
        public void a(WsChannelMsg msg, boolean success) {
            if (!success) {
                LogUtil.error(TAG, "msg send fail: seqId = " + msg.getSeqId() + ", logId = " + msg.getLogId());
                // After disconnect, failed messages are dropped. Otherwise they are kept and
                // resent when a connection next comes up.
                if (!disconnected) {
                    retryMsgs.offer(msg);
                }
            }
        }
    };

    /**
     * Runs the dispatch for messages posted by the channel callbacks, so listeners are called from
     * the handler rather than from the callback itself.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == RECEIVE_CMD) {
            String payload = (String) msg.obj;
            int serviceId = msg.arg1;
            int method = msg.arg2;
            dispatchReceiveMsg(serviceId, method, payload);
        } else if (msg.what == DISPATCH_CONNECT_EVENT) {
            final a_2 event = (a_2) msg.obj;
            dispatchConnectionEvent(event);
            connectionState = event.b;
        }
    }

}
