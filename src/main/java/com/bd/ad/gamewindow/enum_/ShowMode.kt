package com.bd.ad.gamewindow.enum_

/** Where a game window is shown. */
enum class ShowMode {
    /** Only over the activity that created it. */
    CURRENT_ACTIVITY,

    /** Only while the app is in the background. */
    BACKGROUND,

    /** Over every activity except those in the window's filter set. */
    ALL_TIME
}
