// Stand-in for the share SDK's share event callback: which channel a share goes to.
package com.bytedance.ug.sdk.share.api.a;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public interface i {
    void a(ShareChannelType type);

    /** Base class for apps that implement the callback. */
    abstract class a_2 implements i {
    }
}
