// Stand-in for the account SDK's monitor hook: the app receives the SDK's events and session changes.
package com.bytedance.sdk.account.utils;

import org.json.JSONObject;

public interface c_2 {
    void a(String event, JSONObject params);

    void a(long userId, String sessionId);
}
