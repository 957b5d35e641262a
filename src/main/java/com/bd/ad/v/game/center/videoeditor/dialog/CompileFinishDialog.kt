/*
 * Shows the dialog that appears after a video compile finishes, offering a primary and a secondary
 * action. The layout is inflated with data binding in onCreate. Each button dismisses the dialog
 * before calling the matching method on listener, which may be null.
 */
package com.bd.ad.v.game.center.videoeditor.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.util.clickWithTrigger
import com.bd.ad.v.game.center.cutsame.utils.CutSameUtils
import com.bd.ad.v.game.center.databinding.DialogVideoCompileFinishBinding

class CompileFinishDialog(context: Context) : Dialog(context) {
    /**
     * Assigned only in onCreate, so reading it before the dialog is first created throws.
     */
    private lateinit var binding: DialogVideoCompileFinishBinding

    var listener: CompileFinishListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_video_compile_finish,
            null,
            false
        )
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are disabled, so the dialog closes only through its two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        CutSameUtils.setDouyinIcon(context, binding.tvShareTitle)

        binding.clPrimary.clickWithTrigger {
            dismiss()
            listener?.onPrimaryClick()
        }

        binding.tvSecondary.clickWithTrigger {
            dismiss()
            listener?.onSecondaryClick()
        }
    }

    interface CompileFinishListener {
        fun onPrimaryClick()

        fun onSecondaryClick()
    }
}
