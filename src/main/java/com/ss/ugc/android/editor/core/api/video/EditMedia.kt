package com.ss.ugc.android.editor.core.api.video

/**
 * A media file to put on the timeline, by its path.
 */
class EditMedia(val path: String)
