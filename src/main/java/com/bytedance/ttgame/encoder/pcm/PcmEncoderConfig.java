/*
 * Adds to the output-path config how the PCM samples are laid out: bits per sample, integer or
 * float samples, and channel count. All three are fixed at construction and read through getters.
 */
package com.bytedance.ttgame.encoder.pcm;

import com.bytedance.ttgame.encoder.common.EncoderConfig;
import com.bytedance.ttgame.encoder.common.PCMAudioFormat;

/** A WAVE file of PCM audio: bits per sample, sample format and channel count. */
public class PcmEncoderConfig extends EncoderConfig {
    private final int bitsPerSample;
    private final PCMAudioFormat audioFormat;
    private final int channels;

    /**
     * Values are stored as given; for example 16, INTEGER and 2 describe 16-bit integer stereo.
     */
    public PcmEncoderConfig(String outputPath, int bitsPerSample, PCMAudioFormat audioFormat, int channels) {
        super(outputPath);
        this.bitsPerSample = bitsPerSample;
        this.audioFormat = audioFormat;
        this.channels = channels;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public PCMAudioFormat getAudioFormat() {
        return audioFormat;
    }

    public int getChannels() {
        return channels;
    }
}
