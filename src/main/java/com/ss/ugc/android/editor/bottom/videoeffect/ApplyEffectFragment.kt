/*
 * Shows a horizontal list of targets that a video effect can apply to, and applies the chosen one
 * through the shared view model. On view creation it builds the adapter, preselects the view
 * model's applyTrackId, and then fills the list. The list holds the effect track, which is created
 * and added to the model if none exists, followed by every slot of the video tracks that lies
 * under the playhead. Picking an item applies it, updates the adapter's selection and then calls
 * onDone. Pressing back restores the adapter's selection to the applied item, or closes the panel
 * when nothing is applied.
 */
package com.ss.ugc.android.editor.bottom.videoeffect

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

class ApplyEffectFragment : BaseUndoRedoFragment<VideoEffectViewModel>(),
    EffectRVAdapter.EffectItemClickListener {

    private var effectAdapter: EffectRVAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var filterLayout: RelativeLayout? = null

    override val layoutId: Int
        get() = R.layout.fragment_effect_apply
    override fun getBaseViewModel() = getVideoEffectViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("作用对象")
        recyclerView = view.findViewById(R.id.rc_filter)
        filterLayout = view.findViewById(R.id.rl_show_filter)
        effectAdapter = EffectRVAdapter(view.context, this)
        // Preselection happens before any data is set, so the adapter must keep the selected item
        // independently of its list.
        effectAdapter?.setSelectedItem(viewModel.applyTrackId)
        recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = effectAdapter
        loadEffectItems()
    }

    private fun loadEffectItems() {
        val effectTrackList = ArrayList<EffectItem>()
        val effectTrack: NLETrack? = viewModel.nleEditorContext.nleModel.tracks.firstOrNull { it.trackType == NLETrackType.EFFECT }
        // When the model has no effect track, a new track is added to the model as a side effect
        // of building this list.
        val targetTrack = if (effectTrack == null) {
            val track = NLETrack().apply {
                extraTrackType = NLETrackType.EFFECT
                trackType == NLETrackType.EFFECT
            }
            viewModel.nleEditorContext.nleModel.addTrack(track)
            track
        } else {
            effectTrack
        }

        // The effect track entry has no slot and always sits at index 0.
        effectTrackList.add(EffectItem(targetTrack, null))

        val time = viewModel.nleEditorContext.videoPlayer.getCurrentPosition()
        viewModel.nleEditorContext.nleModel.tracks.filter {
            EditorExtras.trackTypeName(it) == "video"
        }.forEach { track ->
            track.sortedSlots?.forEachIndexed { index, slot ->
                if (slot.startTime / 1000 <= time && slot.measuredEndTime / 1000 >= time) {
                    val effectItem = EffectItem(track, slot)
                    if (track.mainTrack) {
                        // Main-track slots go to index 1, ahead of the other video slots. If
                        // several main-track slots match, each one pushes the earlier ones back,
                        // so they end up in reverse order.
                        effectTrackList.add(1, effectItem)
                    } else {
                        effectTrackList.add(effectItem)
                    }
                }
            }
        }
        effectAdapter?.setData(effectTrackList)
    }


    override fun onBackPressed() {
        updateSelection(false)
    }

    /**
     * With no applied item the panel simply closes. Otherwise the adapter is reset to the applied
     * item: always when confirming, and otherwise only when the selected track's name is not the
     * same reference.
     */
    private fun updateSelection(isOkClicked: Boolean) {
        val applyTrack = viewModel!!.applyTrackId
        if (applyTrack != null) {
            if (!isOkClicked) {
                val currentApplyTrack = effectAdapter?.getSelectedItem()?.track?.name
                val applyTrackClicked = applyTrack.track?.name
                if (currentApplyTrack !== applyTrackClicked) {
                    effectAdapter!!.setSelectedItem(applyTrack)
                }
            } else {
                effectAdapter!!.setSelectedItem(applyTrack)
            }
        } else {
            closeFragment()
        }
    }

    override fun onItemSelected(effectItem: EffectItem?, position: Int) {
        // The view model is updated first, so onDone runs after both the model and the adapter
        // reflect the new choice.
        viewModel!!.applyTrack(effectItem)
        effectAdapter?.setSelectedItem(effectItem)
        viewModel?.onDone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object ApplyEffectCompanion

    /**
     * The instance comes from the factory for the host activity; requireActivity throws if the
     * fragment is not attached.
     */
    fun getVideoEffectViewModel(): VideoEffectViewModel {
        return EditViewModelFactory.getInstance(requireActivity()).get(VideoEffectViewModel::class.java)
    }
}
