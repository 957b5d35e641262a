/*
 * Groups function-bar and operation-panel settings, each defaulting to its no-argument instance.
 */
package com.ss.ugc.android.editor.bottom.theme

data class BottomThemeConfigure (
    val funcBarConfigure: FuncBarConfigure = FuncBarConfigure(),
    val optPanelConfigure: OptPanelConfigure = OptPanelConfigure()
)
