package com.bd.ad.v.game.center.video.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Bottom input for a bullet screen: a text field and a send button. Sending a non-empty text
 * closes the dialog and hands the text to the caller.
 */
class SendBulletScreenDialog : DialogFragment() {

    private var onSend: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.setBackgroundColor(Color.WHITE)
        val input = EditText(context)
        input.maxLines = 1
        root.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val send = TextView(context)
        send.text = "发送"
        send.gravity = Gravity.CENTER
        send.setOnClickListener {
            val content = input.text.toString().trim()
            if (content.isNotEmpty()) {
                dismissAllowingStateLoss()
                onSend?.invoke(content)
            }
        }
        root.addView(send)
        return root
    }

    override fun onStart() {
        super.onStart()
        // A dialog restored by the system has lost its callback, so it closes.
        if (onSend == null) {
            dismissAllowingStateLoss()
            return
        }
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val TAG = "SendBulletScreenDialog"

        fun show(manager: FragmentManager, onSend: (String) -> Unit) {
            val dialog = SendBulletScreenDialog()
            dialog.onSend = onSend
            dialog.show(manager, TAG)
        }
    }
}
