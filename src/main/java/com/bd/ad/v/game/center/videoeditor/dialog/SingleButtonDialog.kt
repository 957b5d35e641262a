/*
 * Displays a dialog with a title, content text, one confirm button and a close icon. The view is
 * inflated at construction and its children are looked up lazily, so the setters work before the
 * dialog is shown. onCreate then attaches the view and installs default dismiss handling. The
 * nested Builder collects the texts and creates the dialog in one step.
 */
package com.bd.ad.v.game.center.videoeditor.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.R

class SingleButtonDialog(context: Context) : Dialog(context) {
    var rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.dialog_custom_single_btn_with_close, null)
        private set

    /**
     * Each lookup runs once, on first access, and throws a NullPointerException if the id is not
     * present in the inflated layout.
     */
    private val titleLazy = lazy { rootView.findViewById<TextView>(R.id.tv_title)!! }

    private val contentLazy = lazy { rootView.findViewById<TextView>(R.id.tv_content)!! }

    private val confirmLazy = lazy { rootView.findViewById<Button>(R.id.bt_confirm)!! }

    private val closeLazy = lazy { rootView.findViewById<ImageView>(R.id.iv_close)!! }

    /**
     * Set by setConfirmClickListener. onCreate checks it so that the default dismiss-on-confirm
     * does not overwrite a listener installed earlier.
     */
    private var hasCustomConfirmListener = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Forces the title to be left-aligned whatever gravity the layout declares.
        titleView.gravity = Gravity.LEFT
        if (!hasCustomConfirmListener) {
            confirmButton.setOnClickListener {
                dismiss()
            }
        }

        // The close icon always just dismisses the dialog.
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    fun setContent(content: CharSequence) {
        contentView.text = content
    }

    fun setTitleText(title: CharSequence) {
        titleView.text = title
    }

    fun setConfirmText(confirmText: String) {
        confirmButton.text = confirmText
    }

    /**
     * Once a custom listener is set, confirming no longer dismisses the dialog automatically, so
     * the listener decides whether to call dismiss.
     */
    fun setConfirmClickListener(listener: View.OnClickListener): SingleButtonDialog {
        confirmButton.setOnClickListener(listener)
        hasCustomConfirmListener = true
        return this
    }

    fun getContent() = contentView

    private val titleView: TextView
        get() {
            return titleLazy.value
        }

    private val contentView: TextView
        get() = contentLazy.value

    private val confirmButton: Button
        get() = confirmLazy.value

    private val closeButton: ImageView
        get() = closeLazy.value

    class Builder(val context: Context) {
        private var titleText: CharSequence? = null
        private var contentText: CharSequence? = null
        private var confirmText: String? = null
        private var clickListener: View.OnClickListener? = null

        fun setContent(content: CharSequence): Builder {
            contentText = content
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            titleText = title
            return this
        }

        fun setConfirmText(text: String): Builder {
            confirmText = text
            return this
        }

        /**
         * Texts that were never set become empty strings. A confirm listener is attached only when
         * clickListener is non-null; otherwise onCreate installs plain dismiss behavior.
         */
        fun build(): SingleButtonDialog {
            val dialog = SingleButtonDialog(context)
            dialog.setTitleText(titleText ?: "")
            dialog.setContent(contentText ?: "")
            dialog.setConfirmText(confirmText ?: "")
            clickListener?.let {
                dialog.setConfirmClickListener(it)
            }
            return dialog
        }
    }
}
