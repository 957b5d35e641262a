/*
 * Holds the four share fields, fixed by the constructor; none is checked for null.
 * ShareInitializer.createBuilder returns no content when the url is null or empty, so url is the
 * one field a share needs.
 */
package com.bd.ad.v.game.center.func.share.bdshare.model;

/**
 * What a share sends: title, description, link and image.
 */
public class ShareInfo {
    private final String title;
    private final String description;
    private final String url;
    private final String imageUrl;

    public ShareInfo(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
