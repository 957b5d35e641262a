/*
 * Shows a strip of four text entries and a divider with a game's legal details, and keeps it
 * hidden unless the summary says it is not a reserve game and its legal data asks to expose them.
 * The constructor inflates the layout, applies the XML styling through the same public setters
 * callers can use later, and wires the two clicks. setData stores the summary, legal bean, id and
 * version code, which the click handlers read at click time. It then re-runs updateVisibility,
 * which places the permission entry inline or wraps it to a new row.
 */
package com.bd.ad.v.game.center.gamedetail.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bd.ad.game.center.common.statistic.FpsOptimizer
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.andinflater.translator.InflaterUtils
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.ui.R as BaseUiR
import com.bd.ad.v.game.center.common.view.shape.VShapeFrameLayout
import com.bd.ad.v.game.center.databinding.LayoutCommonFiveElementsBinding
import com.bd.ad.v.game.center.game.permission.GamePermissionActivity
import com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.DensityUtils

class GameCommonFiveElementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VShapeFrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutCommonFiveElementsBinding
    private var gameSummary: GameSummaryBean? = null
    private var legalBean: GameDetailLegalBean? = null
    private var gameId: Long? = null
    private var versionCode: Long? = null

    init {
        if (FpsOptimizer.isEnabled()) {
            // This path inflates through InflaterUtils without attaching, which needs the context
            // to be an Activity. It then binds the result and adds the root by hand.
            binding =
                DataBindingUtil.bind<LayoutCommonFiveElementsBinding>(
                    InflaterUtils.inflate(
                        context as Activity,
                        R.layout.layout_common_five_elements, this,
                        false
                    )
                )!!
            binding.viewDivider.run {
                val layoutParams = layoutParams
                // If 0.3dp converts to 0 px, the width falls back to 1 px so the divider does not
                // vanish.
                layoutParams.width = DensityUtils.dp2px(0.3f).takeIf { it != 0 } ?: 1
                this.layoutParams = layoutParams
            }
            addView(binding.root)
        } else {
            // This path inflates and attaches to this view in one step.
            binding = LayoutCommonFiveElementsBinding.inflate(LayoutInflater.from(context), this, true)
        }

        context.obtainStyledAttributes(
            attrs, BaseUiR.styleable.GameCommonFiveElementsView, defStyleAttr, 0
        ).apply {
            // XML defaults are white text, size 8sp and a black shadow with zero offset and radius.
            // The size is read in pixels.
            setTextColor(getColor(
                BaseUiR.styleable.GameCommonFiveElementsView_android_textColor, Color.WHITE
            ))
            // The default is 8sp turned into pixels, for example 24 px at a scaled density of 3.
            setTextSize(getDimensionPixelSize(
                BaseUiR.styleable.GameCommonFiveElementsView_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics).toInt()
            ))
            applyShadow(
                getColor(BaseUiR.styleable.GameCommonFiveElementsView_android_shadowColor, Color.BLACK),
                getFloat(BaseUiR.styleable.GameCommonFiveElementsView_android_shadowDx, 0f),
                getFloat(BaseUiR.styleable.GameCommonFiveElementsView_android_shadowDy, 0f),
                getFloat(BaseUiR.styleable.GameCommonFiveElementsView_android_shadowRadius, 0f),
            )
            recycle()
        }
        // This runs before any setData, so with no summary the view starts out GONE.
        updateVisibility()

        binding.tvPrivacy.setOnClickListener {
            // Reads legalBean at click time, so the link comes from the most recent setData.
            Router.open(context, legalBean?.gamePrivacyLink)
        }

        binding.tvGamePermission.setOnClickListener {
            // Opens the permission screen only when both the id and the version code are set;
            // otherwise the click does nothing.
            gameId.takeIf { versionCode != null }?.let { id ->
                GamePermissionActivity.startActivity(context, id, versionCode!!)
            }
        }
    }

    /**
     * A null argument clears every stored field, which hides the view.
     */
    fun setData(gameInfo: GameSummaryBean?) {
        gameSummary = gameInfo
        legalBean = gameInfo?.gameDetailLegalBean
        gameId = gameInfo?.id
        versionCode = gameInfo?.apk?.versionCode
        updateVisibility()
    }

    /**
     * 设置字体颜色，该颜色统一设置给所有文本及分割线。
     */
    fun setTextColor(textColor: Int) {
        binding.tvDeveloperName.setTextColor(textColor)
        binding.tvGameVersionName.setTextColor(textColor)
        binding.tvGamePermission.setTextColor(textColor)
        binding.tvPrivacy.setTextColor(textColor)
        binding.viewDivider.setBackgroundColor(textColor)
    }

    /**
     * 设置权限和隐私协议的文本颜色
     */
    fun setPermissionAndPrivacyTextColor(textColor: Int) {
        binding.tvGamePermission.setTextColor(textColor)
        binding.tvPrivacy.setTextColor(textColor)
    }

    /**
     * 设置字体大小
     * The size is in pixels.
     */
    fun setTextSize(textSize: Int) {
        val size = textSize.toFloat()
        binding.tvDeveloperName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvGameVersionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvGamePermission.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.tvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * 应用阴影
     */
    fun applyShadow(color: Int, dx: Float, dy: Float, radius: Float) {
        // setShadowLayer takes the radius first, so the arguments are reordered from this method's
        // signature.
        binding.tvDeveloperName.setShadowLayer(radius, dx, dy, color)
        binding.tvGameVersionName.setShadowLayer(radius, dx, dy, color)
        binding.tvGamePermission.setShadowLayer(radius, dx, dy, color)
        binding.tvPrivacy.setShadowLayer(radius, dx, dy, color)
    }

    private fun updateVisibility() {
        // isReserveGame != false holds for both true and null, so a missing summary or flag hides
        // the view. Any value of isExposeFiveElements other than true hides it too.
        if (gameSummary?.isReserveGame != false || legalBean?.isExposeFiveElements != true) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        binding.setLegalBean(legalBean)
        (binding.tvGamePermission.layoutParams as ConstraintLayout.LayoutParams).run {
            // Each call resets the permission entry to sit inline after the version name with a
            // 12dp start margin, which undoes a wrap left by an earlier call.
            startToEnd = R.id.tv_game_version_name
            topToTop = R.id.tv_game_version_name
            startToStart = ConstraintLayout.LayoutParams.UNSET
            topToBottom = ConstraintLayout.LayoutParams.UNSET
            marginStart = DensityUtils.dp2px(12f)
            binding.tvGamePermission.layoutParams = this
        }

        // 隐私协议排不下，需要与版本号换行对齐
        binding.tvPrivacy.post {
            // Posted so the check runs after layout has measured the views. If the privacy entry's
            // right edge goes past the root's width, the permission entry moves to its own row
            // below the version name, aligned to the parent's start with no margin.
            if (binding.tvPrivacy.right > binding.root.width) {
                (binding.tvGamePermission.layoutParams as ConstraintLayout.LayoutParams).run {
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    marginStart = 0
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = R.id.tv_game_version_name
                    binding.tvGamePermission.layoutParams = this
                }
            }
        }
    }
}
