/*
 * Opens a local video with MediaMetadataRetriever and compares its frame width and height to tell
 * whether it shows in portrait. The stored rotation is taken into account. A video it cannot read
 * counts as not vertical.
 */
package com.bd.ad.v.game.center.community.publish.video;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;

/**
 * Reads a local video's frame size to tell its orientation.
 */
public class VideoOrientationUtils {

    /** True when the video at path shows taller than wide, its rotation taken into account. */
    public static boolean isVerticalVideo(String path) {
        // A null or empty path returns false before a retriever is created.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Missing or non-numeric metadata becomes 0 through parse, so an unreadable size gives
            // 0 by 0, which is not vertical.
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // A 90 or 270 degree rotation swaps the axes: frames stored as 1920x1080 with rotation
            // 90 show as 1080 wide and 1920 tall, so the result is true.
            if (rotation == 90 || rotation == 270) {
                return width > height;
            }
            // A square frame, where height equals width, counts as not vertical.
            return height > width;
        } catch (RuntimeException e) {
            VLog.e("VideoOrientationUtils", "cannot read " + path, e);
            return false;
        } finally {
            // Runs on every path, including early returns, so the native retriever is always
            // freed; release can throw on some platform versions, so its exception is swallowed.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is left to free.
            }
        }
    }

    /**
     * Turns null, empty or non-integer text into 0 rather than throwing; for example, "90" gives
     * 90.
     */
    private static int parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
