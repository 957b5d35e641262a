package com.bytedance.xplay.ws;

import java.util.Map;

/**
 * The answer to a command, matched to it by sequence id. The payload carries "ack" so the
 * receiver can tell it from a command.
 */
public class Ack extends BaseCmd {
    private final boolean ack = true;
    /** The command this ack answers, when it was sent from here; not sent on the channel. */
    private transient WsChannelCmd req;
    /** A command attached to the ack as its response. */
    private WsChannelCmd resp;

    public Ack() {
    }

    Ack(String seq, String event, String inst) {
        super(seq, event, inst);
    }

    public WsChannelCmd getReq() {
        return req;
    }

    public void setReq(WsChannelCmd req) {
        this.req = req;
    }

    public void setResp(WsChannelCmd resp) {
        this.resp = resp;
    }

    public Ack putExtra(Map<String, ?> values) {
        if (values != null) {
            extras().putAll(values);
        }
        return this;
    }
}
