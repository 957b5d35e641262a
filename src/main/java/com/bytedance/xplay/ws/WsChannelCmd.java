package com.bytedance.xplay.ws;

import java.util.Map;

/**
 * A command sent to or received from the server; the receiver answers it with an Ack of the same
 * sequence id.
 */
public class WsChannelCmd extends BaseCmd {

    public WsChannelCmd() {
    }

    private WsChannelCmd(String seq, String event, String inst) {
        super(seq, event, inst);
    }

    /** A new command with a fresh sequence id. */
    public static WsChannelCmd create(String event, String inst) {
        return new WsChannelCmd(newSeq(), event, inst);
    }

    public WsChannelCmd putComm(String key, Object value) {
        comms().put(key, value);
        return this;
    }

    public WsChannelCmd putComm(Map<String, ?> params) {
        if (params != null) {
            comms().putAll(params);
        }
        return this;
    }

    public WsChannelCmd putExtra(String key, Object value) {
        extras().put(key, value);
        return this;
    }

    /** The ack of this command: same sequence id, event, instruction and common fields. */
    public Ack genAck() {
        Ack ack = new Ack(seq, event, inst);
        if (comm != null) {
            ack.comms().putAll(comm);
        }
        ack.setReq(this);
        return ack;
    }
}
