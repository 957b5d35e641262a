// Stand-in for the share SDK's panel logic: one row of the content's channels, the app's changes to
// the rows, then the panel; a click runs the item and tells the app's callbacks.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.PanelEventCallback;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.api.panel.a_2;
import com.bytedance.ug.sdk.share.api.panel.b_2;

import java.util.ArrayList;
import java.util.List;

public final class PanelController {
    private PanelController() {
    }

    /** Shows content's panel; false when it has no panel or activity. */
    public static boolean show(b_2 content) {
        final c_2 panel = content.getPanel();
        if (panel == null || content.getActivity() == null) {
            return false;
        }
        List<List<a_2>> rows = new ArrayList<>();
        List<a_2> channels = new ArrayList<>();
        for (ShareChannelType type : content.getChannels()) {
            channels.add(new ChannelItem(type));
        }
        rows.add(channels);
        if (content.getItemsCallback() != null) {
            content.getItemsCallback().a(panel, rows);
        }
        panel.a(content, rows, new c_2.a_2() {
            @Override
            public void a(a_2 item) {
                click(content, panel, item);
            }

            @Override
            public void a() {
                panel.b();
            }
        });
        panel.show();
        return true;
    }

    static void click(b_2 content, c_2 panel, a_2 item) {
        PanelEventCallback events = content.getEventCallback();
        ShareContent share = content.c();
        if (events != null) {
            events.a(item);
        }
        Object kind = item.e();
        if (kind instanceof ShareChannelType && share != null && share.getEventCallback() != null) {
            share.getEventCallback().a((ShareChannelType) kind);
        }
        item.a(content.getActivity(), null, share);
        if (kind instanceof ShareChannelType && events != null) {
            events.a();
        }
        panel.dismiss();
    }
}
