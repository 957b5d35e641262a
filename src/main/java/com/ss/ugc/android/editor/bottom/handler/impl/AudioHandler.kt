/*
 * Dispatches the three audio function items. "audio" either hands off to an external picker
 * activity or opens a music panel. "audio_volume" opens a volume panel. "audio_delete" removes
 * audio through AudioViewModel and then notifies listeners over LiveDataBus. The editor context is
 * fetched lazily, so it is looked up only when the music-panel path pauses playback.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.base.EditorHolder
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.panel.VolumeFragment
import com.ss.ugc.android.editor.bottom.panel.audio.AudioFragment
import com.ss.ugc.android.editor.bottom.panel.audio.AudioViewModel
import com.ss.ugc.android.editor.bottom.panel.music.DefaultMusicFragment
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

class AudioHandler(
    activity: FragmentActivity,
    requestCode: Int
) : BaseHandler(activity, requestCode) {

    private val supportedTypes = mutableListOf(
        "audio",
        "audio_volume",
        "audio_delete"
    )

    private val editorContext by lazy {
        EditViewModelFactory.getInstance(activity).get(NLEEditorContext::class.java)
    }

    override fun accepts(funcItem: FuncItem) = supportedTypes.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        when (funcItem.type) {
            "audio" -> {
                //启动外部宿主传入的媒体选择器
                if (EditorHolder.getInstance().getConfig().getMediaPickerProvider() != null) {
                    // If createIntent returns null, the let block is skipped and control falls
                    // through to the in-app music panel; the early return after launching skips
                    // pausing the player.
                    EditorHolder.getInstance().getConfig().getMediaPickerProvider()?.createIntent(activity)?.let {
                        startActivityForResult(it, 3)
                        return
                    }
                }
                editorContext.videoPlayer.pause()
                val musicProvider = EditorHolder.getInstance().getMusicProvider()
                // A music provider's fragment takes precedence, with DefaultMusicFragment used
                // when it returns null; without a provider AudioFragment is shown.
                if (musicProvider != null) {
                    showFragment(musicProvider.getFragment() ?: DefaultMusicFragment())
                } else {
                    showFragment(AudioFragment())
                }
            }
            "audio_volume" -> {
                showFragment(VolumeFragment())
            }
            "audio_delete" -> {
                EditViewModelFactory.getInstance(activity).get(AudioViewModel::class.java).deleteAudio()
                // Posted after the deletion call, on the Int channel "key_mainViewModel".
                LiveDataBus.getInstance()
                    .with("key_mainViewModel", Int::class.java)
                    .postValue(4)
            }
        }
    }
}
