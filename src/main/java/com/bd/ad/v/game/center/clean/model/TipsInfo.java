/*
 * The constructor stores the four strings as given, nulls included, in final fields, and each
 * getter returns its field unchanged, so an instance never changes once built.
 */
package com.bd.ad.v.game.center.clean.model;

/**
 * Texts of a space tips dialog: title, content and the two button labels.
 */
public class TipsInfo {
    private final String title;
    private final String content;
    private final String positiveText;
    private final String negativeText;

    public TipsInfo(String title, String content, String positiveText, String negativeText) {
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }
}
