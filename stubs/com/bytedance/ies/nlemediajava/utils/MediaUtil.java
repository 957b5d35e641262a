// Stand-in for the media engine's file probe; reads the duration with MediaMetadataRetriever.
package com.bytedance.ies.nlemediajava.utils;

import android.media.MediaMetadataRetriever;
import java.io.File;

public class MediaUtil {

    public static class AudioFileInfo {
        /** Duration in milliseconds. */
        public int duration;
    }

    /** Returns the file's info, or null when the file is missing or can't be read. */
    public static AudioFileInfo getAudioFileInfo(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                return null;
            }
            AudioFileInfo info = new AudioFileInfo();
            info.duration = Integer.parseInt(duration);
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
