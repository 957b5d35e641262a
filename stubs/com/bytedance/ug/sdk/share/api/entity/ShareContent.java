// Stand-in for the share SDK's content: title, text, link, image, progress view and event callback.
package com.bytedance.ug.sdk.share.api.entity;

import com.bytedance.ug.sdk.share.api.a.i;
import com.bytedance.ug.sdk.share.api.c.e;

public final class ShareContent {
    private final String title;
    private final String text;
    private final String targetUrl;
    private final String imageUrl;
    private final e shareProgressView;
    private final i eventCallback;

    private ShareContent(a_2 b) {
        title = b.title;
        text = b.text;
        targetUrl = b.targetUrl;
        imageUrl = b.imageUrl;
        shareProgressView = b.shareProgressView;
        eventCallback = b.eventCallback;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public e getShareProgressView() {
        return shareProgressView;
    }

    public i getEventCallback() {
        return eventCallback;
    }

    public static final class a_2 {
        private String title;
        private String text;
        private String targetUrl;
        private String imageUrl;
        private e shareProgressView;
        private i eventCallback;

        public a_2 setTitle(String title) {
            this.title = title;
            return this;
        }

        public a_2 setText(String text) {
            this.text = text;
            return this;
        }

        public a_2 setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public a_2 setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public a_2 setShareProgressView(e view) {
            this.shareProgressView = view;
            return this;
        }

        public a_2 a(i callback) {
            this.eventCallback = callback;
            return this;
        }

        public ShareContent a() {
            return new ShareContent(this);
        }
    }
}
