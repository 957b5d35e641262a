package com.bytedance.bdturing;

import org.json.JSONObject;

/** Told how a verification ended, with its challenge code and the server data. */
public interface BdTuringCallback {
    void onSuccess(int challengeCode, JSONObject data);

    void onFail(int challengeCode, JSONObject data);
}
