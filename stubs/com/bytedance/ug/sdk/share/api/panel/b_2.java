// Stand-in for the share SDK's panel content: the activity, what is shared, the channels offered,
// the app's hooks and the panel that shows them.
package com.bytedance.ug.sdk.share.api.panel;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.ui.panel.c_2;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private final Activity activity;
    private final ShareContent content;
    final List<ShareChannelType> channels;
    final PanelItemsCallback itemsCallback;
    final PanelEventCallback eventCallback;
    final c_2 panel;

    private b_2(a_2 builder) {
        activity = builder.activity;
        content = builder.content;
        channels = builder.channels;
        itemsCallback = builder.itemsCallback;
        eventCallback = builder.eventCallback;
        panel = builder.panel;
    }

    public Activity getActivity() {
        return activity;
    }

    public ShareContent c() {
        return content;
    }

    public List<ShareChannelType> getChannels() {
        return channels;
    }

    public PanelItemsCallback getItemsCallback() {
        return itemsCallback;
    }

    public PanelEventCallback getEventCallback() {
        return eventCallback;
    }

    public c_2 getPanel() {
        return panel;
    }

    public static final class a_2 {
        private final Activity activity;
        private ShareContent content;
        private final List<ShareChannelType> channels = new ArrayList<>();
        private PanelItemsCallback itemsCallback;
        private PanelEventCallback eventCallback;
        private c_2 panel;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public a_2 a(ShareContent content) {
            this.content = content;
            return this;
        }

        public a_2 a(List<ShareChannelType> channels) {
            this.channels.addAll(channels);
            return this;
        }

        public a_2 a(PanelItemsCallback callback) {
            this.itemsCallback = callback;
            return this;
        }

        public a_2 a(PanelEventCallback callback) {
            this.eventCallback = callback;
            return this;
        }

        public a_2 a(c_2 panel) {
            this.panel = panel;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
