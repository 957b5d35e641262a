package com.ss.ugc.android.editor.base.viewmodel.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.ugc.android.editor.base.event.EventBus
import com.ss.ugc.android.editor.base.event.SegmentEvent
import com.ss.ugc.android.editor.base.event.SegmentIdEvent
import com.ss.ugc.android.editor.base.event.TextOperationEvent
import com.ss.ugc.android.editor.base.event.TextTabEvent
import com.ss.ugc.android.editor.core.event.BaseEvent

/**
 * The sticker events the preview and the sticker panels exchange.
 */
class StickerUIViewModel : ViewModel() {
    val animSelectedFrame = MutableLiveData<BaseEvent>()
    val cancelStickerPlaceholderEvent = MutableLiveData<SegmentIdEvent>()
    val textPanelTab = MutableLiveData<TextTabEvent>()
    val showTextPanelEvent = MutableLiveData<BaseEvent>()
    val showStickerAnimPanelEvent = MutableLiveData<EventBus>()

    /** The sticker selected on the preview; null when the selection was cleared. */
    val selectStickerEvent = MutableLiveData<SegmentEvent?>()
    val textOperation = MutableLiveData<TextOperationEvent>()
}
