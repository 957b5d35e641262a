/*
 * Plain Gson model for a notice's title, content and url, each read from the JSON key with the
 * same name. A field stays null when its key is absent.
 */
package com.bd.ad.v.game.center.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Content of a push or popup notice: title, text and the url it opens.
 */
public class NotificationBean {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Quotes each field for logging. A null field shows up as the text null inside the quotes,
        // for example title='null'.
        return "NotificationBean{title='" + title + "', content='" + content + "', url='" + url + "'}";
    }
}
