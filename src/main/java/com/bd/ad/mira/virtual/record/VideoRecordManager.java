package com.bd.ad.mira.virtual.record;

/**
 * The uuids that tie an edited or published video to the recording it came from. They are the
 * record hashes of {@link RecordHash}.
 */
public class VideoRecordManager {

    private static final VideoRecordManager instance = new VideoRecordManager();

    private VideoRecordManager() {
    }

    public static VideoRecordManager getInstance() {
        return instance;
    }

    /** The uuid of the latest recording, the one the record button created. */
    public String getVideoUuid() {
        return RecordHash.getInstance().getHash();
    }

    /** A video started from the publish page has no recording, so it gets a new uuid. */
    public String getPublishVideoUuid() {
        return RecordHash.getInstance().createHash();
    }
}
