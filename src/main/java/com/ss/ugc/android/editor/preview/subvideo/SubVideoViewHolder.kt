package com.ss.ugc.android.editor.preview.subvideo

/**
 * The gesture layer over a picture-in-picture video of the preview.
 */
class SubVideoViewHolder(val gestureLayout: VideoGestureLayout)
