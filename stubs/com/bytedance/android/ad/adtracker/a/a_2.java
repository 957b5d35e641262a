// Stand-in for the ad tracker SDK's event listener.
package com.bytedance.android.ad.adtracker.a;

import org.json.JSONObject;

public interface a_2 {
    void a(String eventName, JSONObject params);
}
