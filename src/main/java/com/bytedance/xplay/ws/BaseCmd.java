package com.bytedance.xplay.ws;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A message on the channel: a sequence id, the event (router) and instruction names, the common
 * fields and the extra fields. Numbers read back from JSON are doubles.
 */
public abstract class BaseCmd {
    private static final Gson GSON = new Gson();

    protected String seq;
    protected String event;
    protected String inst;
    protected Map<String, Object> comm = new HashMap<>();
    protected Map<String, Object> extra = new HashMap<>();

    protected BaseCmd() {
    }

    protected BaseCmd(String seq, String event, String inst) {
        this.seq = seq;
        this.event = event;
        this.inst = inst;
    }

    protected static String newSeq() {
        return UUID.randomUUID().toString();
    }

    public String getSeq() {
        return seq;
    }

    public String getEvent() {
        return event;
    }

    public String getInst() {
        return inst;
    }

    public void setInst(String inst) {
        this.inst = inst;
    }

    public Object getExtra(String key) {
        return extra == null ? null : extra.get(key);
    }

    public String getExtraString(String key) {
        return asString(getExtra(key));
    }

    public double getExtraDouble(String key, double defValue) {
        return asDouble(getExtra(key), defValue);
    }

    public String getCommString(String key) {
        return asString(comm == null ? null : comm.get(key));
    }

    public double getCommDouble(String key, double defValue) {
        return asDouble(comm == null ? null : comm.get(key), defValue);
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    protected Map<String, Object> extras() {
        if (extra == null) {
            extra = new HashMap<>();
        }
        return extra;
    }

    protected Map<String, Object> comms() {
        if (comm == null) {
            comm = new HashMap<>();
        }
        return comm;
    }

    private static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static double asDouble(Object value, double defValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
                return defValue;
            }
        }
        return defValue;
    }
}
