/*
 * Wraps a byte array of audio samples with its used length and a timestamp, and reuses instances
 * through ObjectPool so that arrays can be refilled instead of reallocated. obtain copies the
 * caller's bytes into a pooled buffer and counts a hit when the pooled array is already large
 * enough. reset clears only the length and timestamp, so the array stays with the instance for its
 * next use.
 */
package com.bytedance.ttgame.encoder.common;

import com.bytedance.ttgame.audio.AudioLogger;

public class AudioBuffer implements ObjectPool.Recyclable {
    /**
     * Shared sentinel the encoders compare by identity; they skip it when handing buffers back to
     * the pool.
     */
    public static final AudioBuffer STOP_MARKER = new AudioBuffer();
    public byte[] data;
    public int useSize;
    public long presentationTimeUs;
    /**
     * Counters for pool reuse, read and zeroed by logHitRatio.
     */
    private static long requestCount;
    private static long hitCount;

    public AudioBuffer() {
    }

    public AudioBuffer(byte[] buffer, int useSize, long presentationTimeUs) {
        this.data = buffer;
        this.useSize = useSize;
        this.presentationTimeUs = presentationTimeUs;
    }

    /**
     * Copies at most data.length bytes, so len 4096 with a 2048-byte array copies 2048. The pool
     * is asked not to create instances, but it may return null, which falls back to a new empty
     * buffer.
     */
    public static AudioBuffer obtain(byte[] data, int len, long presentationTimeUs) {
        requestCount++;
        int useSize = Math.min(data.length, len);
        AudioBuffer audioBuffer;
        try {
            audioBuffer = ObjectPool.obtain(AudioBuffer.class, false);
            if (audioBuffer == null) {
                audioBuffer = new AudioBuffer(null, 0, 0);
            }
        } catch (Exception e) {
            audioBuffer = new AudioBuffer(null, 0, 0);
        }
        // A pooled array at least useSize long is reused without reallocating, and only this case
        // counts as a hit.
        if (audioBuffer.data != null && audioBuffer.data.length >= useSize) {
            hitCount++;
            System.arraycopy(data, 0, audioBuffer.data, 0, useSize);
            audioBuffer.useSize = useSize;
            audioBuffer.presentationTimeUs = presentationTimeUs;
        } else if (audioBuffer.data == null) {
            audioBuffer.data = new byte[useSize];
            System.arraycopy(data, 0, audioBuffer.data, 0, useSize);
            audioBuffer.useSize = useSize;
            audioBuffer.presentationTimeUs = presentationTimeUs;
        } else {
            // The pooled array is too small, so the instance goes back to the pool and a fresh
            // buffer with an exact-size array is returned.
            ObjectPool.release(audioBuffer);
            audioBuffer = new AudioBuffer(new byte[useSize], useSize, presentationTimeUs);
            System.arraycopy(data, 0, audioBuffer.data, 0, useSize);
        }
        return audioBuffer;
    }

    @Override
    public void reset() {
        this.useSize = 0;
        this.presentationTimeUs = 0;
    }

    /**
     * Logs hits over requests and then restarts both counts; with no requests, the ratio prints as
     * 0.
     */
    public static void logHitRatio() {
        AudioLogger.log("AudioBuffer", "try: " + requestCount
                + ", hit: " + hitCount
                + ", hit ratio:" + (requestCount == 0 ? 0 : 1F * hitCount / requestCount));
        requestCount = 0;
        hitCount = 0;
    }

    @Override
    public String toString() {
        return "AudioBuffer{" +
                "data length= " + (data == null ? "null" : data.length) +
                ", useSize= " + useSize +
                ", presentationTimeUs=" + presentationTimeUs +
                '}';
    }
}
