// Stand-in for the hotfix SDK's guard result: whether a redirect took the call, and its result.
package com.bytedance.hotfix;

public class PatchProxyResult {
    public final boolean isSupported;
    public final Object result;

    public PatchProxyResult(boolean isSupported, Object result) {
        this.isSupported = isSupported;
        this.result = result;
    }
}
