package com.bd.ad.v.game.center.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Dialog at the bottom of the screen listing one row per action under an optional header, with
 * a cancel row last. Tapping a row closes the dialog before its action runs.
 */
open class ListBottomDialog(context: Context) : Dialog(context) {

    private val root = LinearLayout(context)
    private val header = TextView(context)
    private val items = LinearLayout(context)
    private val padding = (14 * context.resources.displayMetrics.density).toInt()

    init {
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        items.orientation = LinearLayout.VERTICAL
        header.setTextColor(Color.GRAY)
        header.setPadding(padding, padding, padding, padding)
        header.maxLines = 2
        header.visibility = View.GONE
        root.addView(header)
        root.addView(items)
        setContentView(root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows "title: content" above the rows. */
    protected fun setHeader(title: String?, content: String?) {
        header.text = if (title.isNullOrEmpty()) content else "$title: $content"
        header.visibility = if (header.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Adds a row and returns it, so callers can show or hide it later. */
    protected fun addItem(text: String, action: () -> Unit): TextView {
        val row = TextView(context)
        row.text = text
        row.gravity = Gravity.CENTER
        row.setTextColor(Color.BLACK)
        row.setPadding(padding, padding, padding, padding)
        row.setOnClickListener {
            dismiss()
            action()
        }
        items.addView(row)
        return row
    }
}
