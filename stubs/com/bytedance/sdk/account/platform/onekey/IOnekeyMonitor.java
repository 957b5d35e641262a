// Stand-in for the one-key login monitor: receives the SDK's events.
package com.bytedance.sdk.account.platform.onekey;

import org.json.JSONObject;

public interface IOnekeyMonitor {
    void onEvent(String action, JSONObject params);
}
