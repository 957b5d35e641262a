package com.bytedance.xplay.common.model;

/** Server answer to a mobile control request; core_info is the JSON of the core to start. */
public class ControlResponse {
    public int code;
    public String message;
    public String core_info;
}
