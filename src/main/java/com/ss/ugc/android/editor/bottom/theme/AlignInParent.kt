package com.ss.ugc.android.editor.bottom.theme

/**
 * The side of its parent a row of items is placed against.
 */
enum class AlignInParent {
    LEFT,
    RIGHT
}
