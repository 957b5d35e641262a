package com.bytedance.xplay.live;

/** What a screen recording is started for. */
public class RecordStartInfo extends AccountInfo {
    public RecordStartInfo(String gameId, String subChannel) {
        super(gameId, subChannel);
    }
}
