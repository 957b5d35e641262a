/*
 * Full-width confirmation dialog for turning on basic mode. create stores a cancel callback and a
 * confirm callback in plain fields. Each button runs its callback and then dismisses the dialog.
 * An instance not made through create has null callbacks, so its buttons only dismiss it.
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

class BasicModeConfirmDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogBasicModeConfirmBinding
    private var onCancelClick: (() -> Unit)? = null
    private var onConfirmClick: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun create(onCancelClick: () -> Unit, onConfirmClick: () -> Unit): BasicModeConfirmDialog {
            return BasicModeConfirmDialog().apply {
                this.onCancelClick = onCancelClick
                this.onConfirmClick = onConfirmClick
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_basic_mode_confirm, container, false
        )

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * Returns the screen width unchanged, so the dialog spans the full width.
     */
    override fun getDialogWidth(screenWidth: Int): Int {
        return screenWidth
    }

    private fun setupViews() {
        // Back presses and taps outside the dialog do not dismiss it, so it closes only through
        // the two buttons.
        isCancelable = false

        mBinding.tvContent.text =
            "开启基本功能模式后，将会退出登录或维持未登录状态，同时摸摸鱼只能提供基础视频浏览服务，确定要开启吗？"

        mBinding.btnCancel.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still attached.
            onCancelClick?.invoke()
            dismiss()
        }
        mBinding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke()
            dismiss()
        }
    }

}
