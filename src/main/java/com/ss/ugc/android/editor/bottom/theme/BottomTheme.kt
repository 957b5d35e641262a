/*
 * Immutable theme holding an optional bottom configuration; instances can only be created through
 * the nested builder's build call.
 */
package com.ss.ugc.android.editor.bottom.theme

class BottomTheme private constructor(builder: BottomThemeBuilder) {
    val configure: BottomThemeConfigure? = builder.configure

    class BottomThemeBuilder {
        var configure: BottomThemeConfigure? = null

        fun build(): BottomTheme {
            return BottomTheme(this)
        }
    }
}
