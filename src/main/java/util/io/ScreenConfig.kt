package util.io

import android.content.res.Resources

/**
 * Facts about the device's screen.
 */
object ScreenConfig {
    /** A tablet-sized screen: its shorter side is at least 600dp. */
    val isLargeScreen: Boolean
        get() = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
