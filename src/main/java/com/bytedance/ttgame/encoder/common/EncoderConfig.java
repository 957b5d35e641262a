package com.bytedance.ttgame.encoder.common;

/** What an audio encoder writes: the output file. */
public class EncoderConfig {
    private final String outputPath;

    public EncoderConfig(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }
}
