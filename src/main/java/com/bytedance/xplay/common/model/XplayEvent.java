/*
 * Carries one event: an integer code from the constants below plus a JSON payload built by chained
 * put calls and read back with a type-checked get. JSON errors in put and get are printed and
 * absorbed rather than thrown, so put always returns the event and get returns either the stored
 * value or the default.
 */
package com.bytedance.xplay.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件
 */
public class XplayEvent {

    // 网络状态变化
    public static final int NETWORK_CHANGE = 0;

    @Deprecated
    public static final int START_REQUEST_GAME = 1;

    public static final int PLAY = 2;  // 游戏开始
    public static final int STOP = 3;  // 游戏结束
    public static final int PAUSE = 4;

    public static final int RECONNECTION = 5; // 重连

    public static final int FIRST_FRAME = 8;  // 首帧到达
    public static final int FIRST_FRAME_TIMEOUT = 9;  // 首帧显示超时

    public static final int TIME_OVER = 11;  // 时间限制

    // 性能数据
    public static final int PERFORMANCE_STATS = 13;

    // 以下是计时事件
    // 倒计时开始
    public static final int TIME_DOWN_START = 14;
    public static final int TIME_DOWN_CALLBACK = 15;  // 倒计时回调

    public static final int CONNECTION_INTERRUPTED = 16;

    public static final int GAME_EXIT = 17;

    @Deprecated
    public static final int SWITCH_VIDEO = 18;

    @Deprecated
    public static final int DATA_CHANNEL_CLOSED = 19;  // 数据通道关闭

    // 游戏平台类型
    public static final int GAME_PLATFORM_TYPE = 20;

    // 鼠标状态变化
    public static final int MOUSE_STATE_CHANGE = 21;

    // 连接丢失
    public static final int CONNECTION_LOST = 22;

    // 其它用户加入
    public static final int USER_JOIN = 23;
    // 其它用户离开
    public static final int USER_OFFLINE = 24;

    // 主机离线
    public static final int HOST_OFFLINE = 25;

    // 网络质量波动
    public static final int NETWORK_QUALITY_FLUCTUATE = 26;

    public static final int TIME_UPDATE = 27;

    // 网络检测结果
    public static final int NETWORK_DETECTION_RESULT = 28;

    // 网络检测停止
    public static final int NETWORK_DETECTION_STOP = 29;

    /**
     * Fixed at construction; it is not checked against the constants, so any int is accepted.
     */
    public final int code;

    /**
     * Public and replaceable; a null here is printed as "null" by toString and makes get fall back
     * to the default.
     */
    public JSONObject data = new JSONObject();

    public XplayEvent(int code) {
        this.code = code;
    }

    public <V> XplayEvent put(String key, V data) {
        try {
            this.data.put(key, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V> V get(String key, V def) {
        try {
            Object value = this.data.get(key);
            // The value is returned only if def is null or the value is an instance of def's
            // runtime class. For example, with 5 stored as an Integer, get(key, 0) returns 5, but
            // get(key, 0L) returns the Long 0. A missing key throws inside the try and also yields
            // def.
            if (def == null || def.getClass().isInstance(value)) {
                return (V) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    @Override
    public String toString() {
        return "XplayEvent[" +
                "code = " + code + ", " +
                "data = " + (data == null ? "null" : data.toString()) +
                ']';
    }
}
