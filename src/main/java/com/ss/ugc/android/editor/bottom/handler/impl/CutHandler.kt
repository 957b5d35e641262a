/*
 * Carries out the clip-editing function items. Most types call straight into CutViewModel, blend
 * mode opens a fragment, and reverse passes a ReverseCallback that drives an ExportDialog. The
 * callback's dialog is the state its methods share: only onComplete creates it, and the other
 * methods touch it only once it exists. onState dismisses it, switches the selected function
 * through FunctionManager and records a flag in EditorExtras, while onPosition feeds it progress.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.base.thread.runOnMainThread
import com.ss.ugc.android.editor.base.view.export.ExportDialog
import com.ss.ugc.android.editor.bottom.FunctionManager
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.videoeffect.BlendModeFragment
import com.ss.ugc.android.editor.bottom.viewmodel.CutViewModel
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.api.video.PlayerListener
import com.ss.ugc.android.editor.core.utils.showInCenter
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

class CutHandler(
    activity: FragmentActivity,
    requestCode: Int,
    private val functionManager: FunctionManager
) : BaseHandler(activity, requestCode) {

    private val supportedTypes = mutableListOf(
        "type_cut_split",
        "type_cut_delete",
        "type_cut_crop",
        "type_cut_rotate",
        "type_cut_mirror",
        "type_cut_reverse",
        "type_cut_blendmode"
    )

    /**
     * Resolved from the activity's factory on first use; the editor context below is read only
     * inside ReverseCallback.onState.
     */
    private val cutViewModel by lazy {
        EditViewModelFactory.getInstance(activity).get(CutViewModel::class.java)
    }

    private val editorContext by lazy {
        EditViewModelFactory.getInstance(activity).get(NLEEditorContext::class.java)
    }

    override fun accepts(funcItem: FuncItem) = supportedTypes.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        // A new ReverseCallback is made per reverse request, so each request holds its own dialog
        // reference; types outside the list match no branch and do nothing.
        when (funcItem.type) {
            "type_cut_split" -> cutViewModel.splitClip()
            "type_cut_delete" -> cutViewModel.deleteClip()
            "type_cut_crop" -> cutViewModel.crop()
            "type_cut_rotate" -> cutViewModel.rotate()
            "type_cut_mirror" -> cutViewModel.mirror()
            "type_cut_reverse" -> cutViewModel.reversePlay(ReverseCallback())
            "type_cut_blendmode" -> showFragment(BlendModeFragment())
        }
    }

    inner class ReverseCallback : PlayerListener {

        var exportDialog: ExportDialog? = null
            private set

        // Shows a cancelable progress dialog while the reversed video is generated
        override fun onComplete() {
            // The dialog is skipped when the activity is finishing; exportDialog then stays null,
            // so later callbacks either do nothing or, on error, show only the toast.
            if (!activity.isFinishing) {
                exportDialog = ExportDialog(activity).apply {
                    setTitle("生成倒放视频中...")
                    setCancelable(true)
                    updateProgress("加载中", 0f)
                    // Cancelling the dialog asks CutViewModel to stop the reverse job.
                    setOnCancelListener {
                        cutViewModel.cancelReverse()
                    }
                    show()
                }
            }
        }

        override fun onState(state: Int) {
            // Posted to the main thread because dialog and UI work has to run there; run on the
            // nullable dialog makes the whole block a no-op until onComplete has created it.
            runOnMainThread {
                exportDialog?.run {
                    dismiss()
                    functionManager.selectFunction("type_cut_volume")
                    // Stores "has_reversed" as "1" in the editor context's extras; like the
                    // function switch, this happens only when a dialog exists.
                    EditorExtras.put(editorContext, "has_reversed", "1")
                }
            }
        }

        override fun onPosition(progress: Double) {
            runOnMainThread {
                exportDialog?.run {
                    // The Double progress is narrowed to Float for the dialog.
                    updateProgress("加载中",  progress.toFloat())
                }
            }
        }

        override fun onError(error: Int, msg: String) {
            runOnMainThread {
                // The toast is shown even when no dialog was ever created.
                showInCenter("倒放视频生成失败")
                exportDialog?.run {
                    dismiss()
                }
            }
        }
    }
}
