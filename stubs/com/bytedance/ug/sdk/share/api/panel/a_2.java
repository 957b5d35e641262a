// Stand-in for the share SDK's panel item: its kind, label, icon and click handler.
package com.bytedance.ug.sdk.share.api.panel;

import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface a_2 {
    /** Label text. */
    String b();

    /** Icon drawable resource, 0 for none. */
    int c();

    /** Item kind: a ShareChannelType for channels, the app's own kinds otherwise. */
    Object e();

    /** Runs when the item is clicked. */
    void a(Context context, View view, ShareContent content);
}
