/*
 * Shows a small corner badge: a text label on a background picked by a mark's style number, with
 * an optional icon before the text. The subscriptStyle XML attribute is read once in init and
 * picks normal or small sizes for the text, the icon and the background drawable. Setting mMark,
 * directly or through setGameSummaryBean, runs applyMark. applyMark styles and shows the badge for
 * styles 3, 4 and 7, hides it for anything else, and then shows, creates or hides the icon.
 */
package com.bd.ad.v.game.center.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.common.util.setTextColorSafe
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.home.model.bean.GameCardBean
import com.bd.ad.v.game.center.home.utils.ViewUtils2
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class SubscriptTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) : LinearLayout(context, attributeSet, defaultStyle) {
    private val textView: TextView
    /**
     * Starts at 12dp and init sets it to 8dp for the small style; the icon view is created later,
     * so it always gets the value set in init.
     */
    private var iconSize = DensityUtils.dp(12f)
    /**
     * Only the exact string "small" switches to the small sizes; a missing attribute keeps
     * "normal".
     */
    private var style = "normal"
    /**
     * Created only when the first visible mark with an image arrives, and then reused for later
     * marks.
     */
    private var imageView: ImageView? = null
    /**
     * Each assignment re-runs applyMark, even when the same mark is set again, so the background,
     * text and icon always follow the last value.
     */
    var mMark: GameCardBean.Mark? = null
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 32931).isSupported) {
                return
            }
            field = value
            applyMark(value)
        }
    private val isSmallStyle: Boolean
        get() {
            val patch = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 32930)
            return if (patch.isSupported) {
                patch.result as Boolean
            } else style == "small"
        }

    /**
     * A null bean or a null markGroup sets mMark to null, and applyMark then hides the badge.
     */
    fun setGameSummaryBean(gameSummaryBean: GameSummaryBean?) {
        if (PatchProxy.proxy(arrayOf(gameSummaryBean), this, patchRedirect, false, 32929).isSupported) {
            return
        }
        var mIcon: GameCardBean.Mark? = null
        val markGroup = gameSummaryBean?.markGroup
        if (markGroup != null) {
            mIcon = markGroup.getmIcon()
        }
        mMark = mIcon
    }

    private fun applyMark(mark: GameCardBean.Mark?) {
        if (PatchProxy.proxy(arrayOf(mark), this, patchRedirect, false, 32932).isSupported) {
            return
        }
        // Styles 4, 3 and 7 pick orange, black and blue backgrounds (the "_2" drawables for the
        // small style); each passes mark.titleColor together with its own default color.
        when (mark?.style) {
            4 -> {
                setBackgroundResource(if (isSmallStyle) R.drawable.ic_subscript_orange_2 else R.drawable.ic_subscript_orange)
                textView.text = mark.title
                textView.setTextColorSafe(mark.titleColor, Color.WHITE)
                visible()
                // A new FakeBoldSpan with factor 0.8 is applied to the label each time a mark is
                // shown.
                BindingAdapter.FakeBoldSpan(0.8f).apply { ViewUtils2.setTextFakeBold(textView, this) }
            }
            3 -> {
                setBackgroundResource(if (isSmallStyle) R.drawable.ic_subscript_black_2 else R.drawable.ic_subscript_black)
                textView.text = mark.title
                textView.setTextColorSafe(mark.titleColor, Color.parseColor("#FDE1B7"))
                visible()
                BindingAdapter.FakeBoldSpan(0.8f).apply { ViewUtils2.setTextFakeBold(textView, this) }
            }
            7 -> {
                setBackgroundResource(if (isSmallStyle) R.drawable.ic_subscript_blue_2 else R.drawable.ic_subscript_blue)
                textView.text = mark.title
                textView.setTextColorSafe(mark.titleColor, Color.WHITE)
                visible()
                BindingAdapter.FakeBoldSpan(0.8f).apply { ViewUtils2.setTextFakeBold(textView, this) }
            }
            else -> {
                // Covers a null mark and every style number other than 3, 4 and 7.
                gone()
            }
        }
        // Skipped once the badge is gone, so the icon keeps its last state but is hidden along
        // with the parent. Example: a style 3 mark with imageBean shows the icon; a later style 3
        // mark without one hides it.
        if (isVisible()) {
            val icon = mark?.imageBean
            if (icon != null) {
                if (imageView == null) {
                    // Index 0 puts the icon before the text view, as a square of iconSize on each
                    // side.
                    imageView = ImageView(context).apply { addView(this, 0, LayoutParams(iconSize, iconSize)) }
                }
                imageView!!.visible()
                BindingAdapter.loadImageWithOptions(imageView, icon.url, null, null, null, null)
                // Returns early so the gone() call below only runs for marks without an image.
                return
            }
            imageView?.gone()
        }
    }

    init {
        // Runs after the field initializers above, so a missing attribute keeps style at "normal";
        // the typed array is recycled once it has been read.
        context.obtainStyledAttributes(attributeSet, R.styleable.SubscriptTextView)?.run {
            style = getString(R.styleable.SubscriptTextView_subscriptStyle) ?: style
            recycle()
        }
        // The label is 5.5dp text in the small style and 8dp otherwise.
        textView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (isSmallStyle) 5.5f else 8f) }
        iconSize = if (isSmallStyle) DensityUtils.dp(8f) else DensityUtils.dp(12f)
        gravity = Gravity.CENTER
        addView(textView)
    }

    /**
     * Every method here first passes its arguments to PatchProxy with this field. When the result
     * reports isSupported, the method returns that result, or nothing, and skips its own body.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
