package com.bytedance.debugtools.model;

/** One line of the app detail page: what is shown and its value. */
public class DebugMsgModel {
    private final String title;
    private final String content;

    public DebugMsgModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
