/*
 * Shows a common confirm dialog with a title, body text and positive and negative buttons,
 * inflated from dialog_app_common. Builder collects the settings and build() copies them into the
 * fragment's public fields. onViewCreated then reads those fields to fill the views, so they must
 * be set before the view is created. Each button listener returns whether to keep the dialog open:
 * true keeps it, while false or a missing listener dismisses it.
 */
package com.bd.ad.v.game.center.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.base.BaseDialogFragment

class AppDialogFragment : BaseDialogFragment() {

    var title: CharSequence? = null
    var content: CharSequence? = null

    var positiveText: CharSequence? = null
    /**
     * Return true to keep the dialog open, for example after a failed check. Returning false, or
     * leaving the listener null, dismisses the dialog on click.
     */
    var positiveListener: ((View) -> Boolean)? = null

    var negativeText: CharSequence? = null
    var negativeListener: ((View) -> Boolean)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_app_common, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = title
        // With no title, the title view is hidden and the content is recolored to v_hex_2b2318 so
        // it stands as the main text.
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
            tvContent.setTextColor(ContextCompat.getColor(view.context, R.color.v_hex_2b2318))
        } else {
            tvTitle.visibility = View.VISIBLE
        }
        tvContent.text = content

        val tvPositive = view.findViewById<TextView>(R.id.tv_positive)
        tvPositive.text = positiveText
        tvPositive.setOnClickListener {
            // The "!= true" check treats a null listener the same as one returning false, so both
            // cases dismiss the dialog.
            if (positiveListener?.invoke(it) != true) {
                dismiss()
            }
        }

        val tvNegative = view.findViewById<TextView>(R.id.tv_negative)
        tvNegative.text = negativeText
        tvNegative.setOnClickListener {
            if (negativeListener?.invoke(it) != true) {
                dismiss()
            }
        }
    }

    /**
     * Fluent builder in which every setter returns this. Nothing reaches the fragment until
     * build() is called.
     */
    class Builder {
        private var title: CharSequence? = null
        private var content: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var positiveListener: ((View) -> Boolean)? = null
        private var negativeText: CharSequence? = null
        private var negativeListener: ((View) -> Boolean)? = null
        /**
         * Defaults to true, so the dialog can be cancelled unless setCancelable(false) is called.
         */
        private var cancelable: Boolean = true

        fun setTitle(title: CharSequence?) = apply {
            this.title = title
        }

        fun setContent(content: CharSequence?) = apply {
            this.content = content
        }

        fun setPositive(positive: CharSequence?, listener: ((View) -> Boolean)?) =
            apply {
                this.positiveText = positive
                this.positiveListener = listener
            }

        fun setNegative(negative: CharSequence?, listener: ((View) -> Boolean)?) =
            apply {
                this.negativeText = negative
                this.negativeListener = listener
            }

        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun build(): AppDialogFragment {
            val dialog = AppDialogFragment()
            dialog.title = this.title
            dialog.content = this.content
            dialog.positiveText = this.positiveText
            dialog.positiveListener = this.positiveListener
            dialog.negativeText = this.negativeText
            dialog.negativeListener = this.negativeListener
            // Cancelable is applied through DialogFragment's own isCancelable rather than a field
            // of this class.
            dialog.isCancelable = this.cancelable
            return dialog
        }
    }

}
