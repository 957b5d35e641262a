/*
 * Keeps a horizontal row of small white badge views inside the container, left-aligned with
 * frameLayout, where callers can show or remove a tip badge and an icon badge. Each badge TextView
 * is created on first use and then reused, so later calls only move it and change its text or
 * icon. Every show or clear call resets the row width to childWidth, moves or drops a child, then
 * calls relayout to sum the row's width into totalWidth.
 */
package editor.track.tip

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.ugc.android.editor.base.thread.runOnMainThread
import com.ss.ugc.android.editor.track.R
import util.io.ScreenConfig

class TrackTipLayout(val container: ViewGroup,
                                     frameLayout: ViewGroup) {

    private var labelView: TextView? = null
    private var iconView: TextView? = null
    private var tipView: TextView? = null

    private var totalWidth: Int = 0
    private var childWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private val row = LinearLayout(container.context)
    private val rowParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    private var labelParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    private var iconParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    private var tipParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)


    /**
     * At a density of 2, each 3dp value becomes 6px and the 5dp top margin becomes 10px. The row
     * joins the container at once, before any badge exists.
     */
    init {
        row.orientation = LinearLayout.HORIZONTAL
        rowParams.topMargin = (5.toFloat()).dp
        rowParams.addRule(RelativeLayout.ALIGN_LEFT, frameLayout.id)
        row.layoutParams = rowParams
        container.addView(row, rowParams)
        row.setPadding((3.toFloat()).dp, 0, 0, 0)
        iconParams.leftMargin = (3.toFloat()).dp
        labelParams.leftMargin = (3.toFloat()).dp
    }

    // dp to px, rounded
    val Float.dp: Int
        get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun showTip(text: String) {
        if(tipView == null) {
            tipView = TextView(container.context).apply {
                setTextColor(Color.WHITE)
                background = loadDrawable(R.drawable.bg_track_icon_tip)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (ScreenConfig.isLargeScreen) 10f else 8f)
                gravity = Gravity.CENTER
                setPadding(4.toFloat().dp, 0, 4.toFloat().dp, 0)
                maxLines = 1
                paint.isFakeBoldText = true
            }
        }

        // The tip always goes to index 0, the row's left end. Removing it first matters because
        // Android rejects adding a view that already has a parent. On the first call the removal
        // does nothing.
        tipView?.let { tipView ->
            rowParams.width = childWidth
            row.removeView(tipView)
            row.addView(tipView, 0, tipParams)
            relayout()
        }
        tipView?.text = text
    }

    fun showLabel(text: String, iconRes: Int) {
        if(iconView == null) {
            iconView = TextView(container.context).apply {
                setTextColor(Color.WHITE)
                background = loadDrawable(R.drawable.bg_track_icon_tip)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                gravity = Gravity.CENTER
                setPadding(3.toFloat().dp,
                        0,
                        4.toFloat().dp, 0)
                compoundDrawablePadding = 2.toFloat().dp
                minWidth = 39.toFloat().dp
                maxLines = 1
            }
        }

        iconView?.let { iconView ->
            rowParams.width = childWidth
            row.removeView(iconView)
            // Puts the icon directly before labelView when one is set, otherwise at the end of the
            // row.
            val index = if(labelView != null) labelView!!.run { row.indexOfChild(this)} else row.childCount
            row.addView(iconView, index, iconParams)
            relayout()
        }

        // An empty text or an iconRes of 0 leaves the badge's previous text or icon in place, so
        // either one can be changed without resending the other.
        if(!TextUtils.isEmpty(text)) {
            iconView?.let { it.text = text }
        }
        if(iconRes != 0) {
            iconView?.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    /**
     * Looks the id up in the container context's resources; an unknown id throws
     * Resources.NotFoundException.
     */
    fun loadDrawable(iconRes: Int): Drawable {
        return container.context.resources.getDrawable(iconRes)
    }

    fun clearLabel() {
        labelView?.let { labelView ->
            rowParams.width = childWidth
            row.removeView(labelView)
            relayout()
        }
    }

    fun clearIcon() {
        // The view is only detached, not discarded, so the next showLabel reuses it with its old
        // text and icon.
        iconView?.let { iconView ->
            rowParams.width = childWidth
            row.removeView(iconView)
            relayout()
        }
    }

    // Recomputes the row's total width (padding, child widths and left margins) on the main thread
    private fun relayout() {
        // At density 2, 6px padding plus a 40px tip with no margin plus a 78px icon with its 6px
        // margin gives 130px.
        runOnMainThread {
            totalWidth = row.paddingLeft
            for (index in 0 until row.childCount) {
                val childView = row.getChildAt(index)
                totalWidth += childView?.measuredWidth ?: 0
                totalWidth += (childView?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
            }
        }
    }
}
