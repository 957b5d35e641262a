// Stand-in for the bridge SDK's call context: how a bridge method answers the page.
package com.bytedance.sdk.bridge.model;

public interface IBridgeContext {
    void callback(BridgeResult result);
}
