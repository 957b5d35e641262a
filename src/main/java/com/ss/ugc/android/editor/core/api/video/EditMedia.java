package com.ss.ugc.android.editor.core.api.video;

/**
 * A media file to put on the timeline, by its path.
 */
public class EditMedia {
    public final String path;

    public EditMedia(String path) {
        this.path = path;
    }
}
