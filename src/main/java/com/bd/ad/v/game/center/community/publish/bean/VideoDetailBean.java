/*
 * Immutable holder of a video's width, height, byte size and duration; every value is set once in
 * the constructor and only read afterwards.
 */
package com.bd.ad.v.game.center.community.publish.bean;

/**
 * Size and length of an uploaded video, read from the local file.
 */
public class VideoDetailBean {
    private final int width;
    private final int height;
    private final long size;
    /**
     * Kept as a double, so fractions of the duration survive until a caller converts the value.
     */
    private final double duration;

    public VideoDetailBean(int width, int height, long size, double duration) {
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public double getDuration() {
        return duration;
    }
}
