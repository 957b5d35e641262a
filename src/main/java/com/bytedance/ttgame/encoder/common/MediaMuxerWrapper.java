/*
 * Wraps an MPEG-4 MediaMuxer so several tracks can write samples from different threads. start and
 * stop take the write lock and writeSampleData takes the read lock, so samples never reach the
 * muxer while it is starting or being released. Each track keeps its last timestamp and bytes
 * written; samples that go backwards in time are dropped. A paused-aware clock, based on
 * PauseTimer and started on first use, supplies presentation times.
 */
package com.bytedance.ttgame.encoder.common;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.bytedance.ttgame.audio.AudioLogger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MediaMuxerWrapper {

    /**
     * Set to null by stop; a null muxer means released.
     */
    private volatile MediaMuxer muxer;
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final String outputPath;
    /**
     * Slots are indexed by track index modulo 10, so tracks 2 and 12 would share a slot.
     */
    protected final TrackInfo[] tracks = new TrackInfo[10];

    public static class TrackInfo {
        final String type;
        final long createTimeMs;
        final MediaFormat format;
        final long trackId;
        long writeDataSize = 0;
        long lastPtsUs;

        public TrackInfo(MediaFormat format, long trackId, long createTimeMs) {
            this.trackId = trackId;
            this.format = format;
            this.createTimeMs = createTimeMs;
            // Any MIME type not starting with "audio" is labelled video.
            this.type = format.getString(MediaFormat.KEY_MIME).startsWith("audio") ? "audio" : "video";
        }

        /**
         * Negative sizes are ignored so the running total never decreases.
         */
        public void addWriteSize(int bufferSize) {
            if (bufferSize >= 0) {
                writeDataSize += bufferSize;
            }
        }

        @Override
        public String toString() {
            return "MediaTrackInfo{" +
                    "trackId=" + trackId +
                    ", type=" + type +
                    ", writeDataSize=" + writeDataSize +
                    ", lastPtsUs=" + lastPtsUs +
                    '}';
        }

        public String getType() {
            return type;
        }

        public long getCreateTimeMs() {
            return createTimeMs;
        }
    }

    /**
     * Stays -1 until the first getCurrentTimeNs call fixes the time origin.
     */
    private volatile long startTimeNs = -1;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    public MediaMuxerWrapper(String outputPath) throws IOException {
        this.outputPath = outputPath;
        this.muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public void start() {
        if (muxer == null || started.get()) {
            if (muxer == null) {
                AudioLogger.log("MuxerWrapper", "start: mMuxer is null");
            }
            return;
        }
        try {
            lock.writeLock().lock();
            // Rechecked under the write lock because another thread may have started or released
            // the muxer after the unlocked check.
            if (muxer != null && !started.get()) {
                started.set(true);
                AudioLogger.log("MuxerWrapper", "muxer start");
                muxer.start();
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public boolean isStarted() {
        return muxer != null && started.get();
    }

    public boolean isReleased() {
        return muxer == null;
    }

    /**
     * Uses the muxer directly without the lock; MediaMuxer only accepts new tracks before start.
     */
    public int addTrack(MediaFormat format) {
        int trackIndex = muxer.addTrack(format);
        AudioLogger.log("MuxerWrapper", "add Track: type=" + format.getString(MediaFormat.KEY_MIME) + ", trackId=" + trackIndex);
        TrackInfo info = new TrackInfo(format, trackIndex, System.currentTimeMillis());
        tracks[trackIndex % tracks.length] = info;
        return trackIndex;
    }

    /**
     * Samples are dropped when the track is unknown, the muxer is not started or is released, or
     * the timestamp is earlier than the last one written. With a last pts of 1000, a pts of 999 is
     * dropped and 1000 is written. Because lastPtsUs starts at 0, negative timestamps are dropped
     * too.
     */
    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        TrackInfo track = tracks[trackIndex % tracks.length];
        if (track == null) {
            return;
        }

        try {
            lock.readLock().lock();
            if (!started.get() || muxer == null) {
                if (AudioLogger.getLogLevel() <= 1) {
                    AudioLogger.log("MuxerWrapper", "writeSampleData: muxer not start or release, drop data, pts = " + bufferInfo.presentationTimeUs + ", " + track);
                }
                return;
            }
            if (bufferInfo.presentationTimeUs < track.lastPtsUs) {
                if (AudioLogger.getLogLevel() <= 1) {
                    AudioLogger.logWarning("MuxerWrapper", "writeSampleData: " +
                            "size: " + bufferInfo.size +
                            ", pts[" + bufferInfo.presentationTimeUs + "] < last pts[" + track.lastPtsUs + "], drop data" +
                            ", " + track);
                }
                return;
            }
            if (AudioLogger.getLogLevel() <= 1) {
                boolean eos = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                AudioLogger.log("MuxerWrapper",
                        "writeSampleData: write data, " +
                                "size=" + bufferInfo.size +
                                ", pts=" + bufferInfo.presentationTimeUs +
                                (eos ? ", EOS" : "") +
                                ", " + track);
            }
            muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
            track.lastPtsUs = bufferInfo.presentationTimeUs;
            track.addWriteSize(bufferInfo.size);
        } finally {
            lock.readLock().unlock();
        }
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * The muxer is stopped only if it had started, but it is released, nulled and has its track
     * table cleared even if stop throws.
     */
    public void stop() {
        if (muxer == null) {
            AudioLogger.log("MuxerWrapper", "stop: mMuxer is null");
            return;
        }
        try {
            lock.writeLock().lock();
            if (muxer != null) {
                boolean wasStarted = started.getAndSet(false);
                try {
                    if (wasStarted) {
                        AudioLogger.log("MuxerWrapper", "muxer stop");
                        muxer.stop();
                    }
                } finally {
                    AudioLogger.log("MuxerWrapper", "muxer release");
                    muxer.release();
                    muxer = null;
                    logTracks();
                    Arrays.fill(tracks, null);
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Returns whether samples can be written now, starting the muxer on the way if it is not
     * released and auto-start is allowed.
     */
    public boolean ensureStarted() {
        if (isReleased()) {
            return false;
        }
        if (!started.get()) {
            if (shouldAutoStart()) {
                start();
            }
            return started.get();
        }
        return true;
    }

    /**
     * Elapsed time since the first call, minus the time PauseTimer reports as paused. The first
     * call also hands the same origin to PauseTimer.
     */
    public long getCurrentTimeNs() {
        if (startTimeNs <= 0) {
            // Start time is set lazily on first use
            long time = System.nanoTime();
            PauseTimer.setStartTime(time);
            startTimeNs = time;
        }
        return System.nanoTime() - startTimeNs - PauseTimer.getPausedDurationNs();
    }

    /**
     * Truncating division: 2,500,999 ns gives 2500 µs.
     */
    public long getCurrentTimeUs() {
        return getCurrentTimeNs() / 1000;
    }

    public void setPaused(boolean paused) {
        if (paused) {
            PauseTimer.pause();
        } else {
            PauseTimer.resume();
        }
    }

    public boolean isPaused() {
        return PauseTimer.isPaused();
    }

    public void logTracks() {
        for (TrackInfo track : tracks) {
            if (track == null) {
                continue;
            }
            AudioLogger.log("MuxerWrapper", track.toString());
        }
    }

    // 是否允许外部起开始录制
    public boolean shouldAutoStart() {
        // A subclass can override this to keep ensureStarted from starting the muxer.
        return true;
    }
}
