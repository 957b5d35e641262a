package com.bd.ad.v.game.center.base.imageloader.options;

/**
 * The width and height in pixels an image is loaded at.
 */
public class ImageResize {
    private final int width;
    private final int height;

    public ImageResize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
