package com.bd.ad.mira.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

/**
 * Media store scans and duration reads of recorded videos.
 */
public class MediaUtils {

    /** Lets the media store pick up a new video file so galleries show it. */
    public static void scanVideoFile(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, null);
    }

    /** Duration of the video in milliseconds, 0 when it cannot be read. */
    public static long getVideoDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
