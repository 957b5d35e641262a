package com.bd.ad.v.game.center.settings;

/**
 * The review rule line under the review editor and the page it links to.
 */
public class GameReviewRuleBean {
    private String text;
    private String url;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
