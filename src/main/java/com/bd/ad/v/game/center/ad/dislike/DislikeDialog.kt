/*
 * Builds the dialog's content in code when it is created: a vertical list of text rows, with
 * padding scaled to screen density. There is one row for each filter word, followed by a row for
 * the personalization prompt when the ad has one. A tap on any row calls the matching listener and
 * then dismisses the dialog. The listeners are read when a row is tapped, so they can be set at
 * any point before then.
 */
package com.bd.ad.v.game.center.ad.dislike

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.DislikeInfo
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt

/**
 * The feedback dialog of a feed ad: one row per dislike reason, plus the "why this ad" row when
 * the ad has one. Choosing a row tells its listener and closes the dialog.
 */
class DislikeDialog(context: Context, private val dislikeInfo: DislikeInfo) : Dialog(context) {

    interface DislikePromptListener {
        fun onClick(promptInfo: PersonalizationPrompt)
    }

    interface DislikeItemListener {
        fun onItemClick(filterWord: FilterWord)
    }

    private var promptListener: DislikePromptListener? = null
    private var itemListener: DislikeItemListener? = null

    fun setPromptListener(listener: DislikePromptListener?) {
        promptListener = listener
    }

    fun setDislikeItemListener(listener: DislikeItemListener?) {
        itemListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching outside the rows closes the dialog without calling either listener.
        setCanceledOnTouchOutside(true)
        // Converts 16 dp to pixels, truncated. At density 3.0 this gives 48 px; at 2.625 it gives
        // 42 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Null filter words add no reason rows, and the words keep the order of the list.
        dislikeInfo.filterWords?.forEach { word ->
            root.addView(row(word.name, padding) {
                itemListener?.onItemClick(word)
            })
        }
        // The prompt row is always placed after every reason row, and is added only when a prompt
        // exists.
        dislikeInfo.personalizationPrompt?.let { prompt ->
            root.addView(row(prompt.name, padding) {
                promptListener?.onClick(prompt)
            })
        }
        setContentView(root)
    }

    private fun row(text: String?, padding: Int, onClick: () -> Unit): TextView {
        return TextView(context).apply {
            this.text = text
            setPadding(padding, padding, padding, padding)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener {
                onClick()
                // The listener runs before the dialog closes. If no listener is set, the tap still
                // closes the dialog.
                dismiss()
            }
        }
    }
}
