/*
 * Applies gray-mode colors to specific widgets only when GrayConfig reports gray mode on.
 * Otherwise applyToLayout and applyToView leave the widget untouched. applyToButton still binds
 * its model either way.
 */
package com.bd.ad.v.game.center.gray

import android.graphics.Color
import android.view.View
import com.bd.ad.v.game.center.common.view.shape.VShapeConstraintLayout
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.DownloadButton
import kotlin.jvm.JvmStatic

/**
 * 统一灰度样式应用入口。
 */
object GrayStyler {
    private val lightGray = Color.parseColor("#F2F2F2")
    private val midGray = Color.parseColor("#BABABA")
    private val selectTextColor = Color.parseColor("#802B2318")

    /**
     * Evaluated on the first use of any apply method and kept for the object's lifetime, on top of
     * GrayConfig's own cache.
     */
    private val enabledLazy by lazy { GrayConfig.isGrayEnabled() }

    @JvmStatic
    fun applyToLayout(layout: VShapeConstraintLayout) {
        if (!enabledLazy) return
        val helper = layout.helper
        // Sets the background through the layout's helper rather than through
        // View.setBackgroundColor.
        helper.setBackgroundColor(lightGray)
    }

    @JvmStatic
    fun applyToView(view: View) {
        if(!enabledLazy) return
        view.setBackgroundColor(lightGray)
    }

    @JvmStatic
    fun applyToButton(button: DownloadButton, model: GameDownloadModel?) {
        // A null model skips both the styling and the binding, so the button is left exactly as it
        // was.
        model?.let {
            if (enabledLazy) {
                button.setProgressColor(lightGray)
                button.setUnReserveBgColor(lightGray)
                // With a border width of 0, the reserve state relies on its midGray fill.
                button.setReserveBorderWidth(0)
                button.setReserveBorderColor(midGray)
                button.setReserveBgColor(midGray)
                button.setReserveSelectTextColor(selectTextColor)
            }
            // Binding runs after the colors are set, whether or not gray mode is on.
            BindingAdapter.bindDownloadModel(button, it)
        }
    }
}
