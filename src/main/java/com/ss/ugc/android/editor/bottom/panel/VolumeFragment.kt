package com.ss.ugc.android.editor.bottom.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.ss.ugc.android.editor.core.EXTRA_TRACK_VOLUME
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.commitDone
import com.ss.ugc.android.editor.core.setVolume
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Volume panel: a slider from 0 to 200 percent for the selected track, or the main track when none
 * is selected. Playback pauses while it is dragged, and the change is committed when the finger
 * lifts.
 */
class VolumeFragment : Fragment() {

    private val editorContext by lazy {
        EditViewModelFactory.getInstance(requireActivity()).get(NLEEditorContext::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val track = editorContext.selectedNleTrack ?: editorContext.nleMainTrack
        return SeekBar(inflater.context).apply {
            max = 200
            progress = track.getExtra(EXTRA_TRACK_VOLUME)?.toIntOrNull() ?: 100
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    if (fromUser) track.setVolume(value)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    editorContext.videoPlayer.pause()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    editorContext.nleEditor.commitDone()
                }
            })
        }
    }
}
