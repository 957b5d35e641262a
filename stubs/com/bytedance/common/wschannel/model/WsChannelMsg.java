// Stands in for the web-socket channel's message: service, method and payload bytes, built by WsChannelMsg.a_2.
package com.bytedance.common.wschannel.model;

import java.util.concurrent.atomic.AtomicLong;

public final class WsChannelMsg {
    private static final AtomicLong SEQ = new AtomicLong();

    private final int channelId;
    private final long seqId;
    private final long logId;
    private final int service;
    private final int method;
    private final byte[] payload;
    private final String payloadEncoding;
    private final String payloadType;

    private WsChannelMsg(a_2 b) {
        channelId = b.channelId;
        seqId = SEQ.incrementAndGet();
        logId = b.logId;
        service = b.service;
        method = b.method;
        payload = b.payload == null ? new byte[0] : b.payload;
        payloadEncoding = b.payloadEncoding;
        payloadType = b.payloadType;
    }

    public int getChannelId() {
        return channelId;
    }

    /** Numbered in build order within this process. */
    public long getSeqId() {
        return seqId;
    }

    public long getLogId() {
        return logId;
    }

    public int getService() {
        return service;
    }

    public int getMethod() {
        return method;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    public String getPayloadType() {
        return payloadType;
    }

    /** Builder: a(channelId) starts it, a() builds. */
    public static final class a_2 {
        private final int channelId;
        private long logId;
        private int service;
        private int method;
        private byte[] payload;
        private String payloadEncoding;
        private String payloadType;

        private a_2(int channelId) {
            this.channelId = channelId;
        }

        public static a_2 a(int channelId) {
            return new a_2(channelId);
        }

        public a_2 a(long logId) {
            this.logId = logId;
            return this;
        }

        public a_2 b(int service) {
            this.service = service;
            return this;
        }

        public a_2 c(int method) {
            this.method = method;
            return this;
        }

        public a_2 a(byte[] payload) {
            this.payload = payload;
            return this;
        }

        public a_2 a(String payloadEncoding) {
            this.payloadEncoding = payloadEncoding;
            return this;
        }

        public a_2 b(String payloadType) {
            this.payloadType = payloadType;
            return this;
        }

        public WsChannelMsg a() {
            return new WsChannelMsg(this);
        }
    }
}
