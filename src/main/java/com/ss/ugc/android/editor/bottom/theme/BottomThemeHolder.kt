/*
 * Process-wide mutable slot for a bottom theme configuration, initially null.
 */
package com.ss.ugc.android.editor.bottom.theme

object BottomThemeHolder {
    var configure: BottomThemeConfigure? = null
}
