package com.bd.ad.v.game.center.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bd.ad.v.game.center.common.R
import com.bd.ad.v.game.center.common.databinding.DialogCustomBinding

/**
 * Prompt with a title and a cancel and a confirm button, set up through a builder block:
 * `title { R.string.x }`, `confirm { ... }`, `confirmAction { view -> false }`. An action returns
 * true to keep the dialog open; otherwise the dialog closes after it.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.CommentDialog) {

    private var titleRes: Int = 0
    private var cancelRes: Int = 0
    private var confirmRes: Int = 0
    private var cancelAction: ((View) -> Boolean)? = null
    private var confirmAction: ((View) -> Boolean)? = null

    fun title(block: () -> Int) {
        titleRes = block()
    }

    fun cancel(block: () -> Int) {
        cancelRes = block()
    }

    fun confirm(block: () -> Int) {
        confirmRes = block()
    }

    fun cancelAction(action: (View) -> Boolean) {
        cancelAction = action
    }

    fun confirmAction(action: (View) -> Boolean) {
        confirmAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCustomBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The title goes to tv_title where the layout has one, else to the content text.
        val titleView = binding.root.findViewById<TextView>(R.id.tv_title) ?: binding.tvContent
        if (titleRes != 0) titleView.setText(titleRes) else titleView.visibility = View.GONE
        if (cancelRes != 0) {
            binding.tvCancel.setText(cancelRes)
        }
        if (confirmRes != 0) {
            binding.btnConfirm.setText(confirmRes)
        }
        binding.tvCancel.setOnClickListener { onButtonClick(it, cancelAction) }
        binding.btnConfirm.setOnClickListener { onButtonClick(it, confirmAction) }
    }

    private fun onButtonClick(view: View, action: ((View) -> Boolean)?) {
        if (action?.invoke(view) != true) {
            dismiss()
        }
    }
}
