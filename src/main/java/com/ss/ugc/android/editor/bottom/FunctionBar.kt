package com.ss.ugc.android.editor.bottom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.theme.AlignInParent
import com.ss.ugc.android.editor.bottom.theme.BottomThemeHolder
import com.ss.ugc.android.editor.bottom.theme.FuncBarConfigure

/**
 * The editor's bottom bar: a row of functions, each an icon over its title, styled by the theme's
 * FuncBarConfigure (sizes in dp, 0 for the bar's own). A function with children opens them in the
 * bar, with a back button to the first row; any other goes to the listener.
 */
class FunctionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val configure = BottomThemeHolder.configure?.funcBarConfigure ?: FuncBarConfigure()
    private val back = TextView(context)
    private val row = LinearLayout(context)
    private var functions: List<FuncItem> = emptyList()
    private var onSelect: (FuncItem) -> Unit = {}

    init {
        orientation = HORIZONTAL
        if (configure.funcBarBackgroundDrawableRes != 0) {
            setBackgroundResource(configure.funcBarBackgroundDrawableRes)
        } else {
            setBackgroundColor(Color.rgb(0x1F, 0x1F, 0x1F))
        }
        back.text = "返回"
        back.gravity = Gravity.CENTER
        back.setTextColor(configure.itemTextViewColor)
        back.setPadding(dp(12), 0, dp(12), 0)
        back.setBackgroundColor(configure.backIconContainerBackgroundColor)
        if (configure.backIconDrawableRes != 0) {
            back.setCompoundDrawablesWithIntrinsicBounds(0, configure.backIconDrawableRes, 0, 0)
        }
        back.visibility = GONE
        back.setOnClickListener { back() }
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL or
            if (configure.childrenAlignInParent == AlignInParent.LEFT) Gravity.START else Gravity.END
        val scroll = HorizontalScrollView(context)
        scroll.isFillViewport = true
        scroll.isHorizontalScrollBarEnabled = false
        scroll.addView(row, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(scroll, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    /** Shows these functions; a tap on one without children hands it to onSelect. */
    fun setFunctions(functions: List<FuncItem>, onSelect: (FuncItem) -> Unit) {
        this.functions = functions
        this.onSelect = onSelect
        showRow(functions)
    }

    /** Goes back from a function's children to the first row; false when already there. */
    fun back(): Boolean {
        if (back.visibility != VISIBLE) return false
        showRow(functions)
        return true
    }

    private fun showRow(items: List<FuncItem>) {
        back.visibility = if (items === functions) GONE else VISIBLE
        row.removeAllViews()
        val spacing = dp(configure.itemSpacing.takeIf { it > 0 } ?: 16)
        items.forEach { item ->
            row.addView(itemView(item), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = spacing / 2
                rightMargin = spacing / 2
            })
        }
    }

    private fun itemView(item: FuncItem) = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(ImageView(context).apply { setImageResource(R.drawable.editor_func_icon) }, LayoutParams(
            dp(configure.itemImageViewWidth.takeIf { it > 0 } ?: 24),
            dp(configure.itemImageViewHeight.takeIf { it > 0 } ?: 24)
        ))
        addView(TextView(context).apply {
            text = item.title
            setTextColor(configure.itemTextViewColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (configure.itemTextViewSize.takeIf { it > 0 } ?: 12).toFloat())
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(configure.itemTextTopMargin)
        })
        setOnClickListener {
            if (item.children.isNotEmpty()) showRow(item.children) else onSelect(item)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, if (configure.funcBarHeight > 0) MeasureSpec.makeMeasureSpec(dp(configure.funcBarHeight), MeasureSpec.EXACTLY) else heightMeasureSpec)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
