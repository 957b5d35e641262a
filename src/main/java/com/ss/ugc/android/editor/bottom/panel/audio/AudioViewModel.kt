package com.ss.ugc.android.editor.bottom.panel.audio

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.api.c.AudioParam
import com.ss.ugc.android.editor.core.impl.AudioEditor
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/** Adds music to the edited model and removes the selected piece. */
class AudioViewModel(activity: FragmentActivity) : ViewModel() {
    private val editorContext: NLEEditorContext =
        EditViewModelFactory.getInstance(activity).get(NLEEditorContext::class.java)

    private val audioEditor by lazy { AudioEditor(editorContext) }

    /** Adds the audio file on a track of its own from the play position. */
    fun addAudio(name: String, path: String): Boolean =
        audioEditor.applyAudio(AudioParam(name, path, editorContext.videoPlayer.getCurrentPosition() * 1000L))

    /** Removes the selected audio slot; AudioEditor.isReady does the removal when an audio track is selected. */
    fun deleteAudio() {
        val slot = editorContext.selectedNleTrackSlot
        if (audioEditor.isReady()) {
            if (editorContext.currentAudioSlot === slot) editorContext.currentAudioSlot = null
            editorContext.selectedNleTrackSlot = null
        }
    }
}
