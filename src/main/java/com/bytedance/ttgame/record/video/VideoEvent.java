package com.bytedance.ttgame.record.video;

/** A step of a video recording by type; a finished one carries its output file. */
public class VideoEvent {
    public final int type;
    public String outputPath;

    private VideoEvent(int type) {
        this.type = type;
    }

    public static VideoEvent create(int type) {
        return new VideoEvent(type);
    }
}
