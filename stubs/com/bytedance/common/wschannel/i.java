// Stands in for the web-socket channel's entry point: i.a opens a channel over an OkHttp WebSocket.
package com.bytedance.common.wschannel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.wschannel.app.b_2;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class i {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();

    private i() {
    }

    /** Starts connecting at once; every event and message reaches listener on the main thread. */
    public static f a(Context context, a_2 info, b_2 listener) {
        Channel channel = new Channel(info, listener);
        channel.open(0);
        return channel;
    }

    /**
     * Frames are JSON text: {"seq_id","log_id","service","method","payload_type","payload_encoding",
     * "payload"} with the payload as UTF-8 text. A received frame without "payload" is taken whole
     * as the payload of service 0, method 0.
     */
    private static final class Channel implements f {
        private final a_2 info;
        private final b_2 listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile WebSocket socket;
        private volatile boolean connected;
        private volatile boolean closed;
        private volatile String url;
        private volatile int urlIndex;

        Channel(a_2 info, b_2 listener) {
            this.info = info;
            this.listener = listener;
        }

        /** Tries the server URLs from index on; reports CONNECT_FAILED when none is left. */
        void open(int index) {
            urlIndex = index;
            if (index >= info.urls.size()) {
                report(ConnectionState.CONNECT_FAILED, "no usable server url");
                return;
            }
            HttpUrl base = HttpUrl.parse(info.urls.get(index).replaceFirst("^ws", "http"));
            if (base == null) {
                open(index + 1);
                return;
            }
            HttpUrl.Builder u = base.newBuilder()
                    .addQueryParameter("channel_id", String.valueOf(info.channelId))
                    .addQueryParameter("device_id", String.valueOf(info.deviceId))
                    .addQueryParameter("iid", String.valueOf(info.installId))
                    .addQueryParameter("update_version_code", String.valueOf(info.updateVersionCode));
            if (info.appVersion != null) {
                u.addQueryParameter("version_code", info.appVersion);
            }
            if (info.appKey != null) {
                u.addQueryParameter("app_key", info.appKey);
                u.addQueryParameter("access_key", md5(info.appKey + info.deviceId + (info.appSecret == null ? "" : info.appSecret)));
            }
            for (Map.Entry<String, String> e : info.params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    u.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            url = u.build().toString().replaceFirst("^http", "ws");
            Request.Builder request = new Request.Builder().url(u.build());
            for (Map.Entry<String, String> e : info.headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    request.addHeader(e.getKey(), e.getValue());
                }
            }
            report(ConnectionState.CONNECTING, null);
            socket = CLIENT.newWebSocket(request.build(), new Listener(index));
        }

        @Override
        public void a() {
            closed = true;
            connected = false;
            WebSocket s = socket;
            if (s != null) {
                s.close(1000, "disconnect");
            }
        }

        @Override
        public boolean b() {
            return connected && !closed;
        }

        @Override
        public void a(final WsChannelMsg msg, final d callback) {
            WebSocket s = socket;
            boolean sent = false;
            if (b() && s != null) {
                try {
                    JSONObject frame = new JSONObject()
                            .put("seq_id", msg.getSeqId())
                            .put("log_id", msg.getLogId())
                            .put("service", msg.getService())
                            .put("method", msg.getMethod())
                            .put("payload_type", msg.getPayloadType())
                            .put("payload_encoding", msg.getPayloadEncoding())
                            .put("payload", new String(msg.getPayload(), StandardCharsets.UTF_8));
                    sent = s.send(frame.toString());
                } catch (JSONException e) {
                    sent = false;
                }
                if (!sent) {
                    // OkHttp refuses a send only once the socket is closing or failed.
                    connected = false;
                }
            }
            final boolean success = sent;
            if (callback != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(msg, success);
                    }
                });
            }
        }

        /** Callbacks of one connect attempt; those of an attempt since replaced are ignored. */
        private final class Listener extends WebSocketListener {
            private final int index;

            Listener(int index) {
                this.index = index;
            }

            private boolean current() {
                return index == urlIndex;
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (current()) {
                    connected = true;
                    report(ConnectionState.CONNECTED, null);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (current()) {
                    deliver(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (current()) {
                    deliver(bytes.utf8());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (current()) {
                    connected = false;
                    report(ConnectionState.CONNECT_CLOSED, code + " " + reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (!current()) {
                    return;
                }
                boolean wasConnected = connected;
                connected = false;
                if (!wasConnected && !closed && urlIndex + 1 < info.urls.size()) {
                    open(urlIndex + 1);
                } else {
                    report(wasConnected ? ConnectionState.CONNECT_CLOSED : ConnectionState.CONNECT_FAILED, String.valueOf(t));
                }
            }
        }

        private void deliver(String text) {
            WsChannelMsg.a_2 builder = WsChannelMsg.a_2.a(info.channelId);
            try {
                JSONObject frame = new JSONObject(text);
                if (!frame.has("payload")) {
                    throw new JSONException("not a frame");
                }
                builder.a(frame.optLong("log_id")).b(frame.optInt("service")).c(frame.optInt("method"))
                        .a(frame.optString("payload_encoding", null)).b(frame.optString("payload_type", null))
                        .a(frame.optString("payload").getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                builder.a(text.getBytes(StandardCharsets.UTF_8));
            }
            final WsChannelMsg msg = builder.a();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!closed) {
                        listener.a(msg);
                    }
                }
            });
        }

        private void report(ConnectionState state, String error) {
            final com.bytedance.common.wschannel.event.a_2 event = new com.bytedance.common.wschannel.event.a_2(info.channelId, state);
            final JSONObject json = new JSONObject();
            try {
                json.put("url", url == null ? "" : url).put("state", state.name());
                if (error != null) {
                    json.put("error", error);
                }
            } catch (JSONException ignored) {
                // keys and values are plain strings
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!closed) {
                        listener.a(event, json);
                    }
                }
            });
        }

        private static String md5(String s) {
            try {
                StringBuilder sb = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
