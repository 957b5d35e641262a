package com.ss.ugc.android.editor.core

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.manager.PlayerController

/**
 * What the editors share: the project model, its editor, the player and the current selection.
 */
interface EditorContext {
    val nleModel: NLEModel
    val nleEditor: NLEEditor
    val videoPlayer: PlayerController

    /** The model's main video track. */
    val nleMainTrack: NLETrack

    var selectedNleTrack: NLETrack?
    var selectedNleTrackSlot: NLETrackSlot?

    /** The slots before and after the selected transition. */
    var preTransitionNleSlot: NLETrackSlot?
    var nextTransitionNleSlot: NLETrackSlot?

    var currentAudioSlot: NLETrackSlot?

    /** The canvas ratio last chosen. */
    val changeRatioEvent: MutableLiveData<Float>
}
