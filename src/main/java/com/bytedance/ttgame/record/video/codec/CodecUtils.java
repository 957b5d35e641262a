/*
 * Chooses a hardware or software video encoder from the platform codec list, derives a bitrate and
 * a size the encoder accepts, and estimates audio bitrates from a lookup table.
 * findSuitableEncoder and findEncoderForType are the two entry points for encoder choice; the
 * first requires an exact size and frame-rate match, the second accepts any encoder for the MIME
 * type and hands the choice to pickBestEncoder. calculateCompatibleSize and calculateBitrate then
 * shape the format for the chosen encoder. Most capability queries run only on Lollipop and later,
 * with simpler fallbacks below it.
 */
package com.bytedance.ttgame.record.video.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.media.MediaCodecList;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.Range;

import com.bytedance.ttgame.record.video.util.RecordLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

final class CodecUtils {

    private static final String TAG = "CodecUtils";

    /**
     * Bits per pixel per frame used by calculateBitrate; it is a public mutable static, so
     * changing it affects every later calculation.
     */
    public static float bitrateScale = 0.2f;

    /**
     * Returns the first encoder, in REGULAR_CODECS order, that handles the MIME type at this exact
     * size and frame rate, or null; below Lollipop nothing is scanned, so the result is always
     * null there.
     */
    public static MediaCodecInfo findSuitableEncoder(String mimeType, int width, int height, int frameRate) {
        MediaCodecInfo targetCodecInfo = null;
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            for (MediaCodecInfo codecInfo : (new MediaCodecList(MediaCodecList.REGULAR_CODECS)).getCodecInfos()) {
                if (codecInfo.isEncoder() && supportsSizeAndRate(codecInfo, mimeType, width, height, frameRate)) {
                    targetCodecInfo = codecInfo;
                    break;
                }
            }
        }
        RecordLogger.debug(TAG, "findSuitableEncoder: result: " + (targetCodecInfo != null ? targetCodecInfo.getName() : "null"));
        return targetCodecInfo;
    }

    /**
     * Returns true only when the MIME type is listed, the width and height pair is supported, and
     * the frame rate falls inside the supported frame-rate range; below Lollipop it always returns
     * false.
     */
    private static boolean supportsSizeAndRate(MediaCodecInfo codecInfo, String mimeType, int width, int height, int frameRate) {
        boolean supported = false;
        if (!Arrays.asList(codecInfo.getSupportedTypes()).contains(mimeType)) {
            return false;
        } else {
            CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(mimeType);
            if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                if (videoCapabilities.isSizeSupported(width, height) && videoCapabilities.getSupportedFrameRates().contains(frameRate)) {
                    supported = true;
                }
            }

            return supported;
        }
    }

    /**
     * Collects every encoder listing the MIME type, with no size or rate check, and lets
     * pickBestEncoder choose; an empty list yields null.
     */
    public static MediaCodecInfo findEncoderForType(String mimeType) {
        List<MediaCodecInfo> list = new ArrayList();
        MediaCodecInfo[] infos;
        int l;
        int i;
        MediaCodecInfo codecInfo;
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            infos = (new MediaCodecList(MediaCodecList.REGULAR_CODECS)).getCodecInfos();
            l = infos.length;

            for (i = 0; i < l; ++i) {
                codecInfo = infos[i];
                if (codecInfo.isEncoder() && Arrays.asList(codecInfo.getSupportedTypes()).contains(mimeType)) {
                    list.add(codecInfo);
                }
            }
        } else {
            // Before Lollipop the list is read through the index-based codec count API instead of
            // MediaCodecList instances.
            l = MediaCodecList.getCodecCount();

            for (i = 0; i < l; ++i) {
                codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (codecInfo.isEncoder() && Arrays.asList(codecInfo.getSupportedTypes()).contains(mimeType)) {
                    list.add(codecInfo);
                }
            }
        }

        return pickBestEncoder(list, mimeType);
    }

    /**
     * Bitrate is width times height times frameRate times bitrateScale, capped at the codec's
     * upper bitrate limit on Lollipop and later; for example 1280x720 at 30 fps gives 921600 * 30
     * * 0.2 = 5529600 before the cap.
     */
    public static int calculateBitrate(MediaCodecInfo targetCodecInfo, String mimeType, int width, int height, int frameRate) {
        int size = width * height;
        int bitrate = (int) (size * frameRate * bitrateScale);
        int maxBitrate = bitrate;
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            Range<Integer> range = targetCodecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities().getBitrateRange();
            maxBitrate = range.getUpper();
        }
        return Math.min(bitrate, maxBitrate);
    }

    /**
     * The candidates are already filtered to encoders of this type, so on an empty list both
     * branches return null.
     */
    private static MediaCodecInfo pickBestEncoder(List<MediaCodecInfo> candidateCodecInfoList, String mimeType) {
        MediaCodecInfo targetCodecInfo = null;
        VideoCapabilities bestVideoCapabilities = null;
        // Before Lollipop no capabilities can be compared, so the first candidate that passes the
        // same encoder and type check is returned.
        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            int count = candidateCodecInfoList.size();

            for (int i = 0; i < count; ++i) {
                targetCodecInfo = candidateCodecInfoList.get(i);
                if (targetCodecInfo.isEncoder() && Arrays.asList(targetCodecInfo.getSupportedTypes()).contains(mimeType)) {
                    return targetCodecInfo;
                }
            }

            return null;
        } else {
            // keep the first candidate, replacing it whenever a later one supports a superset of its sizes
            MediaCodecInfo candidate;
            VideoCapabilities candidateCapabilities;
            // The for-update stores the capabilities of whichever codec was kept, so
            // bestVideoCapabilities always matches targetCodecInfo at the next step.
            for (Iterator<MediaCodecInfo> iterator = candidateCodecInfoList.iterator(); iterator.hasNext(); bestVideoCapabilities = candidateCapabilities) {
                candidate = iterator.next();
                candidateCapabilities = candidate.getCapabilitiesForType(mimeType).getVideoCapabilities();
                // A later candidate replaces the kept one only when its width and height ranges
                // contain those of the kept codec; otherwise the kept codec and its capabilities
                // are restored.
                if (targetCodecInfo != null && !isSupersetOf(bestVideoCapabilities, candidateCapabilities)) {
                    candidate = targetCodecInfo;
                    candidateCapabilities = bestVideoCapabilities;
                }

                targetCodecInfo = candidate;
            }

            return targetCodecInfo;
        }
    }

    /**
     * True when the second argument's width and height ranges each contain the first's, meaning
     * videoCapabilities covers at least every size bestVideoCapabilities does.
     */
    private static boolean isSupersetOf(VideoCapabilities bestVideoCapabilities, VideoCapabilities videoCapabilities) {
        return VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP && (videoCapabilities.getSupportedWidths().contains(bestVideoCapabilities.getSupportedWidths()) && videoCapabilities.getSupportedHeights().contains(bestVideoCapabilities.getSupportedHeights()));
    }

    /**
     * Returns width, height and frame rate in that order, each aligned down to the codec's
     * alignment and clamped to its maximums; below Lollipop the input comes back unchanged.
     */
    public static int[] calculateCompatibleSize(CodecCapabilities caps, int width, int height, int frameRate) {
        RecordLogger.debug(TAG, "calculateCompatibleSize: input size: (" + width + ", " + height + "), frameRate:" + frameRate);
        if (VERSION.SDK_INT < VERSION_CODES.LOLLIPOP) {
            RecordLogger.debug(TAG, "calculateCompatibleSize: nothing to do.");
            return new int[]{width, height, frameRate};
        } else {
            VideoCapabilities videoCapabilities = caps.getVideoCapabilities();
            int maxWidth = videoCapabilities.getSupportedWidths().getUpper();
            int maxHeight = videoCapabilities.getSupportedHeights().getUpper();
            int wAligned = alignDown(width, videoCapabilities.getWidthAlignment());
            int hAligned = alignDown(height, videoCapabilities.getHeightAlignment());
            int adjustedWidth;
            int adjustedHeight;
            if (wAligned > maxWidth) {
                adjustedWidth = maxWidth;
                // When the width is clamped, the height is rescaled from the original aspect
                // ratio; for example 3840x2160 with maxWidth 1920 gives 1920 * 2160 / 3840 = 1080
                // before alignment.
                hAligned = alignDown((int)((float)(maxWidth * height) * 1.0F / (float)width), videoCapabilities.getHeightAlignment());
            } else {
                adjustedWidth = wAligned;
            }

            // This check runs after the width step, so when the height also exceeds its limit the
            // width is recomputed from the original ratio and maxHeight, replacing the width set
            // above.
            if (hAligned > maxHeight) {
                adjustedHeight = maxHeight;
                adjustedWidth = alignDown((int)((float)(width * maxHeight) * 1.0F / (float)height), videoCapabilities.getWidthAlignment());
            } else {
                adjustedHeight = hAligned;
            }

            // The frame rate is lowered to the codec's highest supported rate but never raised.
            frameRate = Math.min(videoCapabilities.getSupportedFrameRates().getUpper(), frameRate);
            RecordLogger.debug(TAG, "calculateCompatibleSize: result size: (" + adjustedWidth + ", " + adjustedHeight + "), frameRate:" + frameRate);
            return new int[]{adjustedWidth, adjustedHeight, frameRate};
        }
    }

    /**
     * Rounds down to a multiple of alignment; for example alignDown(1080, 16) gives 1080 - 8 =
     * 1072.
     */
    private static int alignDown(int value, int alignment) {
        int remain = value % alignment;
        return remain == 0 ? value : value - remain;
    }

    /**
     * Entries list minimum sample rate, maximum sample rate, channel count, minimum bitrate and
     * maximum bitrate, as the BitrateRange constructor orders them; lookup takes the first entry
     * that matches.
     */
    private static final List<BitrateRange> bitrateRanges = Arrays.asList(new BitrateRange(11025, 16000, 1, 8000, 15999), new BitrateRange(16000, 24000, 1, 16000, 31999), new BitrateRange(24000, 32000, 1, 32000, 55999), new BitrateRange(32000, 48000, 1, 56000, 160000), new BitrateRange(48000, 100000, 1, 160001, 288000), new BitrateRange(11025, 16000, 2, 16000, 23999), new BitrateRange(16000, 24000, 2, 24000, 39999), new BitrateRange(24000, 32000, 2, 40000, 95999), new BitrateRange(32000, 48000, 2, 96000, 320001), new BitrateRange(48000, 100000, 2, 320001, 576000), new BitrateRange(24000, 32000, 5, 160000, 239999), new BitrateRange(32000, 48000, 5, 240000, 279999), new BitrateRange(48000, 100000, 5, 280000, 800000));

    // Interpolates within the matching table entry; falls back to a rough product-based estimate.
    public static int estimateBitrate(int sampleRate, int channelCount, int duration) {
        // The first entry with an equal channel count and a sample rate inside its half-open range
        // wins, so list order settles any overlap.
        for(int i = 0; i < bitrateRanges.size(); ++i) {
            BitrateRange range = bitrateRanges.get(i);
            if (range.getChannelCount() == channelCount && range.matchesSampleRate(sampleRate)) {
                return range.interpolateBitrate(sampleRate);
            }
        }

        // Used when no entry matches, for example for a channel count other than 1, 2 or 5, or for
        // a sample rate outside every range.
        return (int)(sampleRate * channelCount * duration * 0.1F);
    }

    /**
     * Returns true when the file is gone afterwards, whether it was deleted now or never existed;
     * returns false for null or empty paths and when an exception is thrown.
     */
    public static boolean deleteFile(String filePath) {
        if (filePath != null && !filePath.isEmpty()) {
            try {
                File file = new File(filePath);
                return !file.exists() || file.delete();
            } catch (Exception e) {
                RecordLogger.debug(TAG, e.getMessage(), e);
                return false;
            }
        } else {
            return false;
        }
    }

    private static class BitrateRange {
        private int minSampleRate;
        private int maxSampleRate;
        private int channelCount;
        private int minBitrate;
        private int maxBitrate;

        public BitrateRange(int minSampleRate, int maxSampleRate, int channelCount, int minBitrate, int maxBitrate) {
            this.minSampleRate = minSampleRate;
            this.maxSampleRate = maxSampleRate;
            this.channelCount = channelCount;
            this.minBitrate = minBitrate;
            this.maxBitrate = maxBitrate;
        }

        public boolean matchesSampleRate(int assumeSampleRate) {
            // The lower bound is inclusive and the upper bound exclusive, so 16000 falls in the
            // entry that starts at 16000, not the one ending there.
            return this.minSampleRate <= assumeSampleRate && assumeSampleRate < this.maxSampleRate;
        }

        public int getChannelCount() {
            return this.channelCount;
        }

        public int interpolateBitrate(int assumeSampleRate) {
            // Linear interpolation across the entry; for example 44100 Hz stereo falls in the
            // 32000 to 48000 entry, the ratio is 12100 / 16000 = 0.75625, and the bitrate is about
            // 96000 + 224001 * 0.75625, which is about 265400.
            float ratio = (float)(assumeSampleRate - this.minSampleRate) * 1.0F / (float)(this.maxSampleRate - this.minSampleRate);
            return (int)((float)(this.maxBitrate - this.minBitrate) * ratio + (float)this.minBitrate);
        }
    }
}
