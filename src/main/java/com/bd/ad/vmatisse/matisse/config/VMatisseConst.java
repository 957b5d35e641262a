package com.bd.ad.vmatisse.matisse.config;

/**
 * Limits of the media that may be picked and published.
 */
public final class VMatisseConst {
    /** Shortest and longest video that may be published, in milliseconds (5 s to 5 min). */
    public static final int MIN_VIDEO_DURATION = 5 * 1000;
    public static final int MAX_VIDEO_DURATION = 5 * 60 * 1000;

    private VMatisseConst() {
    }
}
