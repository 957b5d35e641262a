// Stand-in for the media engine's file probe; reads the duration with MediaMetadataRetriever.
package com.bytedance.ies.nlemediajava.utils;

import android.media.MediaMetadataRetriever;
import java.io.File;

public class MediaUtil {

    public static class AudioFileInfo {
        /** Duration in milliseconds. */
        public int duration;
    }

    public static class VideoFileInfo {
        /** Duration in milliseconds. */
        public int duration;
    }

    /** Returns the file's audio info, or null when the file is missing, can't be read or has no audio track. */
    public static AudioFileInfo getAudioFileInfo(String path) {
        Integer duration = duration(path, true);
        if (duration == null) {
            return null;
        }
        AudioFileInfo info = new AudioFileInfo();
        info.duration = duration;
        return info;
    }

    /** Returns the file's video info, or null when the file is missing or can't be read. */
    public static VideoFileInfo getVideoFileInfo(String path) {
        Integer duration = duration(path, false);
        if (duration == null) {
            return null;
        }
        VideoFileInfo info = new VideoFileInfo();
        info.duration = duration;
        return info;
    }

    /** The duration in ms, or null; with audio set, also null when the file has no audio track. */
    private static Integer duration(String path, boolean audio) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null || (audio && !"yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)))) {
                return null;
            }
            return Integer.parseInt(duration);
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
