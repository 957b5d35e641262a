// Stand-in for the share SDK's panel event hook: an item was clicked; a share was handed on.
package com.bytedance.ug.sdk.share.api.panel;

public interface PanelEventCallback {
    void a(a_2 item);

    void a();
}
