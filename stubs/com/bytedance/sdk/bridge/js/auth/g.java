// Stand-in for the bridge SDK's auth rule lookup. Rules come from a remote config that is not
// present here, so no rule matches and callers fall back to their own host checks.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.BridgeMethodInfo;
import com.bytedance.sdk.bridge.auth.privilege.NewPrivilegeAuthResult;

public final class g {
    private static final g INSTANCE = new g();

    private g() {
    }

    public static g a() {
        return INSTANCE;
    }

    public NewPrivilegeAuthResult a(String url, BridgeMethodInfo info) {
        return NewPrivilegeAuthResult.UNKNOWN;
    }
}
