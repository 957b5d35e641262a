/*
 * Holds one text panel tab, fixed when the event is created.
 */
package com.ss.ugc.android.editor.base.event

import com.ss.ugc.android.editor.base.data.TextPanelTab

class TextTabEvent(val tab: TextPanelTab)
