package com.bytedance.ttgame.record.video.codec;

import android.graphics.Point;

/**
 * Recording quality: the largest short side of the encoded video.
 */
public enum Quality {
    LOW(480),
    MEDIUM(720),
    HIGH(1080);

    private final int maxShortSide;

    Quality(int maxShortSide) {
        this.maxShortSide = maxShortSide;
    }

    /**
     * The screen size scaled down so its short side fits this quality, aspect kept and both
     * sides even.
     */
    public Point getIdealSize(int realWidth, int realHeight) {
        int shortSide = Math.min(realWidth, realHeight);
        float scale = shortSide > maxShortSide ? (float) maxShortSide / shortSide : 1f;
        int width = Math.round(realWidth * scale) & ~1;
        int height = Math.round(realHeight * scale) & ~1;
        return new Point(width, height);
    }
}
