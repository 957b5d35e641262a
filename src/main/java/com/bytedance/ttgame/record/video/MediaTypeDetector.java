/*
 * Picks the richest media type the device can encode. It is VIDEO if some encoder supports
 * "video/avc", else AUDIO if one supports "audio/mp4a-latm", else NONE. The result is posted to
 * the main looper, so the callback always runs on the main thread, later, even when detect is
 * called there.
 */
package com.bytedance.ttgame.record.video;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;
import android.os.Looper;

/** Finds which media the device's encoders can record and hands it to the caller on the main thread. */
public final class MediaTypeDetector {

    public interface Callback {
        void onMediaType(MediaType mediaType);
    }

    private MediaTypeDetector() {
    }

    public static void detect(Callback callback) {
        MediaType type = hasEncoder("video/avc") ? MediaType.VIDEO
                : hasEncoder("audio/mp4a-latm") ? MediaType.AUDIO : MediaType.NONE;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMediaType(type));
    }

    private static boolean hasEncoder(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            // Only encoders reach this loop, and MIME types are compared ignoring case.
            for (String supported : info.getSupportedTypes()) {
                if (supported.equalsIgnoreCase(mimeType)) {
                    return true;
                }
            }
        }
        return false;
    }
}
