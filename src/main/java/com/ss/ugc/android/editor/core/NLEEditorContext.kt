package com.ss.ugc.android.editor.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.manager.PlayerController
import com.ss.ugc.android.editor.core.manager.PlayerManager

/**
 * The editor context of one editing screen, kept as a view model of its activity.
 */
class NLEEditorContext : ViewModel(), EditorContext {
    override val nleEditor: NLEEditor = NLEEditor()
    override val nleModel: NLEModel
        get() = nleEditor.model
    override val videoPlayer: PlayerController = PlayerManager(this)

    /** The first track marked main; one is added to the model when there is none. */
    override val nleMainTrack: NLETrack
        get() = nleModel.tracks.firstOrNull { it.mainTrack } ?: NLETrack().also {
            it.mainTrack = true
            it.extraTrackType = NLETrackType.VIDEO
            it.setType("video")
            nleModel.addTrack(it)
        }

    override var selectedNleTrack: NLETrack? = null
    override var selectedNleTrackSlot: NLETrackSlot? = null
    override var preTransitionNleSlot: NLETrackSlot? = null
    override var nextTransitionNleSlot: NLETrackSlot? = null
    override var currentAudioSlot: NLETrackSlot? = null
    override val changeRatioEvent = MutableLiveData<Float>()

    override fun onCleared() {
        videoPlayer.destroy()
    }
}
