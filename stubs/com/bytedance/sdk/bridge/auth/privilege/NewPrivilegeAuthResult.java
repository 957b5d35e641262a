// Stand-in for the bridge SDK's auth rule answer: allowed, refused, or no rule for the call.
package com.bytedance.sdk.bridge.auth.privilege;

public enum NewPrivilegeAuthResult {
    TRUE,
    FALSE,
    UNKNOWN
}
