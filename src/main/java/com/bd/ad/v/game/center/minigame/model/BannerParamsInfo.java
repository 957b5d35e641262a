/*
 * Plain mutable holder for the banner size and position a mini game asks for, plus the size its ad
 * view was created at. Each field stays zero until its setter runs. No setter checks its value, so
 * negative or zero sizes are stored as given. toString prints all six fields.
 */
package com.bd.ad.v.game.center.minigame.model;

/**
 * Size and position a mini game asks for its banner, in px, and the size the ad was rendered at,
 * in dp.
 */
public class BannerParamsInfo {
    /**
     * Width, height and the two margins are whole numbers, while the created ad view size below is
     * kept as a float.
     */
    private int width;
    private int height;
    private int marginLeft;
    private int marginTop;
    /**
     * Stored apart from width and height, so the requested size and the created size can differ
     * and be compared.
     */
    private float createAdViewWidth;
    private float createAdViewHeight;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public float getCreateAdViewWidth() {
        return createAdViewWidth;
    }

    public void setCreateAdViewWidth(float createAdViewWidth) {
        this.createAdViewWidth = createAdViewWidth;
    }

    public float getCreateAdViewHeight() {
        return createAdViewHeight;
    }

    public void setCreateAdViewHeight(float createAdViewHeight) {
        this.createAdViewHeight = createAdViewHeight;
    }

    @Override
    public String toString() {
        // Prints each field by name, so a single log line shows the requested size next to the
        // created one.
        return "BannerParamsInfo{width=" + width + ", height=" + height + ", marginLeft=" + marginLeft
                + ", marginTop=" + marginTop + ", createAdViewWidth=" + createAdViewWidth
                + ", createAdViewHeight=" + createAdViewHeight + "}";
    }
}
