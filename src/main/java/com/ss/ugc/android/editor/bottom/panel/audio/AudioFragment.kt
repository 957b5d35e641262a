package com.ss.ugc.android.editor.bottom.panel.audio

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.utils.showInCenter
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/** Music panel: the audio files on the device; the one tapped is added from the play position. */
class AudioFragment : BaseUndoRedoFragment<AudioViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_audio

    override fun getBaseViewModel(): AudioViewModel =
        EditViewModelFactory.getInstance(requireActivity()).get(AudioViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("音乐")
        val list = view.findViewById<LinearLayout>(R.id.audio_list)!!
        val pad = (12 * resources.displayMetrics.density).toInt()
        loadAudios().forEach { (title, path) ->
            list.addView(TextView(view.context).apply {
                text = title
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    if (viewModel.addAudio(title, path)) closeFragment() else showInCenter("音频不可用")
                }
            })
        }
    }

    /** Titles and paths of the device's audio files; none when they may not be read. */
    private fun loadAudios(): List<Pair<String, String>> {
        val result = ArrayList<Pair<String, String>>()
        try {
            requireContext().contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA),
                null, null, MediaStore.Audio.Media.TITLE
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(1) ?: continue
                    result.add((cursor.getString(0) ?: path) to path)
                }
            }
        } catch (e: SecurityException) {
            // Without the storage permission the list stays empty.
        }
        return result
    }
}
