package com.ss.ugc.android.editor.base.data

/**
 * The tabs of the text panel; SEARCH is the tab that picks a text template.
 */
enum class TextPanelTab {
    SEARCH
}
