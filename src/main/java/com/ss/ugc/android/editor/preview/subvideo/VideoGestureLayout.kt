package com.ss.ugc.android.editor.preview.subvideo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer over the video preview that the mask presenters measure and redraw.
 */
open class VideoGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
