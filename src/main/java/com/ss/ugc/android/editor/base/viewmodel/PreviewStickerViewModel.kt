package com.ss.ugc.android.editor.base.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * The sticker view models of an editing screen, for the preview's sticker layer.
 */
class PreviewStickerViewModel(val activity: FragmentActivity) : ViewModel() {
    val gestureViewModel: StickerGestureViewModel =
        EditViewModelFactory.getInstance(activity).get(StickerGestureViewModel::class.java)
    val stickerUIViewModel: StickerUIViewModel =
        EditViewModelFactory.getInstance(activity).get(StickerUIViewModel::class.java)
}
