// Stand-in for the hot-fix library's log hook: holds the listener that gets the library's log events.
package com.alipay.euler.andfix;

import org.json.JSONObject;

public final class c_2 {
    private static volatile a_2 listener;

    private c_2() {
    }

    public static void a(a_2 l) {
        listener = l;
    }

    /** Sends a log event to the listener, when one is set. */
    public static void log(String event, JSONObject log) {
        a_2 l = listener;
        if (l != null) {
            l.sendAndFixLog(event, log);
        }
    }

    public interface a_2 {
        void sendAndFixLog(String event, JSONObject log);
    }
}
