package com.bd.ad.v.game.center.settings;

/**
 * The review rule line under the review editor and the page it links to.
 */
public class GameReviewRuleBean {
    private String text;
    private String url;
    // The linked part of text, from start (inclusive) to end (exclusive).
    private int start;
    private int end;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
