/*
 * Dialog fragment whose callbacks are set only through create, as plain fields rather than
 * arguments. onCreateView inflates the data-binding layout, and onViewCreated fills the text and
 * wires the two buttons, so mBinding is ready before it is used. Each button runs its callback
 * first and dismisses afterwards.
 */
package com.bd.ad.v.game.center.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.databinding.DialogBasicModeConfirmBinding

/**
 * Asks whether to leave the basic mode. Confirm runs the first callback (which opens the mode's
 * switch screen), cancel the second; both then dismiss.
 */
class QuitBasicModeDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogBasicModeConfirmBinding
    /**
     * Null when the dialog is built without create; the safe calls then make the buttons only
     * dismiss.
     */
    private var onConfirmClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun create(onConfirmClick: () -> Unit, onCancelClick: () -> Unit): QuitBasicModeDialog {
            return QuitBasicModeDialog().apply {
                this.onConfirmClick = onConfirmClick
                this.onCancelClick = onCancelClick
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_basic_mode_confirm, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.tvContent.text = "当前为基本功能模式，需关闭基本功能模式后才能使用完整服务，是否前往关闭？"
        mBinding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke()
            dismiss()
        }
        mBinding.btnCancel.setOnClickListener {
            onCancelClick?.invoke()
            dismiss()
        }
    }

    /**
     * The dialog takes the full screen width.
     */
    override fun getDialogWidth(screenWidth: Int): Int = screenWidth
}
