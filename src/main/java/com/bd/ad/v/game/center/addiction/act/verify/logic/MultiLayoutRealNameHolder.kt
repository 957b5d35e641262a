/*
 * Inflates one of four real-name input screens and exposes their views through one set of nullable
 * getters, so callers can drive any of the layouts the same way. bindView must run first. It picks
 * the binding from layoutType and orientation, copies the matching views into the fields and sets
 * root, which the caller then attaches. For layout types 3 and 4 in landscape, it also posts a
 * ScrollResizeTask. Once the views have been measured, that task shrinks the form container and
 * its scroll view so they fit on short screens.
 */
package com.bd.ad.v.game.center.addiction.act.verify.logic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bd.ad.v.game.center.common.util.context
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameOriginBinding
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameOriginLandScapeBinding
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV4Binding
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameWeakBinding
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.android.standard.tools.ui.ScreenUtils

class MultiLayoutRealNameHolder {
    /**
     * lateinit, so reading root before bindView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: View
    private var titleTv: TextView? = null
    private var backTv: TextView? = null
    private var logoIv: ImageView? = null
    private var subtitleTv: TextView? = null
    private var closeView: View? = null
    private var nameInput: EditText? = null
    private var idInput: EditText? = null
    private var submitTv: TextView? = null
    private var contentLl: LinearLayout? = null
    private var contentLayout: ViewGroup? = null
    private var agreementTv: TextView? = null
    private var agreementIv: ImageView? = null
    /**
     * hintTv and footerTv are assigned only for layout types 3 and 4; the two origin layouts leave
     * them untouched, so on a fresh holder they stay null.
     */
    private var hintTv: TextView? = null
    private var footerTv: TextView? = null

    /**
     * Each branch inflates with attachToRoot false, so the returned root is detached and the
     * container only supplies layout parameters. Type 4 is checked before type 3. Any other value,
     * including 1 or 2, falls through to the origin layouts, which use the landscape variant when
     * isLandScape is true.
     */
    fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        layoutType: Int,
        isLandScape: Boolean
    ) {
        if (4 == layoutType) {
            root = ActivityAddictionInputRealNameWeakBinding.inflate(inflater, container, false).let {
                titleTv = it.titleTv
                backTv = it.backTv
                logoIv = it.logoIv
                subtitleTv = it.subtitleTv
                closeView = it.closeView
                nameInput = it.nameInput
                idInput = it.idInput
                submitTv = it.submitTv
                contentLl = it.loading.aaInputRealSubmitLoadingLl
                agreementTv = it.agreementTv
                agreementIv = it.ivAgreementLinkBtn
                contentLayout = it.authing.aaGotoAuthLoadingLl
                hintTv = it.hintTv
                footerTv = it.footerTv
                // Only the two newer layouts are resized in landscape; the origin landscape layout
                // is used exactly as inflated.
                if (isLandScape) {
                    adjustScrollLayout(it.inputScrollView, it.inputContainer)
                }
                it.root
            }
        } else if (3 == layoutType) {
            root = ActivityAddictionInputRealNameV4Binding.inflate(inflater, container, false).let {
                titleTv = it.titleTv
                backTv = it.backTv
                logoIv = it.logoIv
                subtitleTv = it.subtitleTv
                closeView = it.closeView
                nameInput = it.nameInput
                idInput = it.idInput
                submitTv = it.submitTv
                contentLl = it.loading.aaInputRealSubmitLoadingLl
                agreementTv = it.agreementTv
                agreementIv = it.ivAgreementLinkBtn
                contentLayout = it.authing.aaGotoAuthLoadingLl
                hintTv = it.hintTv
                footerTv = it.footerTv
                if (isLandScape) {
                    adjustScrollLayout(it.inputScrollView, it.inputContainer)
                }
                it.root
            }
        } else if (isLandScape) {
            root =
                ActivityAddictionInputRealNameOriginLandScapeBinding.inflate(inflater, container, false)
                    .let {
                        titleTv = it.titleTv
                        backTv = it.backTv
                        logoIv = it.logoIv
                        subtitleTv = it.subtitleTv
                        closeView = it.closeView
                        nameInput = it.nameInput
                        idInput = it.idInput
                        submitTv = it.submitTv
                        contentLl = it.loading.aaInputRealSubmitLoadingLl
                        agreementTv = it.agreementTv
                        agreementIv = it.ivAgreementLinkBtn
                        contentLayout = it.authing.aaGotoAuthLoadingLl
                        it.root
                    }
        } else {
            root = ActivityAddictionInputRealNameOriginBinding.inflate(inflater, container, false).let {
                titleTv = it.titleTv
                backTv = it.backTv
                logoIv = it.logoIv
                subtitleTv = it.subtitleTv
                closeView = it.closeView
                nameInput = it.nameInput
                idInput = it.idInput
                submitTv = it.submitTv
                contentLl = it.loading.aaInputRealSubmitLoadingLl
                agreementTv = it.agreementTv
                agreementIv = it.ivAgreementLinkBtn
                contentLayout = it.authing.aaGotoAuthLoadingLl
                it.root
            }
        }
    }

    // Fits the form into the screen height once the scroll view has been laid out
    private fun adjustScrollLayout(scrollview: ScrollView?, layout: ConstraintLayout?) {
        // Either view can be absent from the binding, and then no resize is scheduled.
        if (scrollview == null || layout == null) return
        scrollview.post(ScrollResizeTask(scrollview, layout))
    }

    /**
     * Runs from the scroll view's message queue after being posted, when view.height holds the
     * measured height. The same 40dp and 50dp are reserved both in the early-return check and in
     * the final scroll height.
     */
    class ScrollResizeTask(private val view: ScrollView, private val layout: ConstraintLayout) :
        Runnable {
        override fun run() {
            val height = ScreenUtils.getScreenHeight(context)
            val margin = ScreenUtils.dip2Px(context, 34F)
            if (height > view.height + DensityUtils.dp2px(40F) + DensityUtils.dp2px(50F)) { //如果屏幕的高于填写区域的高度,用不着动态调整高度
                return
            }
            // Example: on a 2000px screen at density 3, margin is 102px and topMargin is 306px, so
            // the container becomes 1694px and the scroll view 1694 − 270 = 1424px.
            val topMargin = 3 * margin

            var realLayoutHeight = (height - topMargin).toInt()
            val rootLayoutParam = layout.layoutParams
            rootLayoutParam.height = realLayoutHeight
            // Reassigning layoutParams makes the view request a new layout so the new height takes
            // effect; changing the height field alone would not trigger one.
            layout.layoutParams = rootLayoutParam

            // The scroll view gets 90dp less than its container, the same 90dp used in the
            // early-return check above.
            realLayoutHeight -= DensityUtils.dp2px(40F) + DensityUtils.dp2px(50F)
            val scrollLayoutParam = view.layoutParams
            scrollLayoutParam.height = realLayoutHeight
            view.layoutParams = scrollLayoutParam
        }
    }

    /**
     * Each getter returns null until bindView has stored a view for it.
     */
    fun getTitleTv(): TextView? = titleTv

    fun getBackTv(): TextView? = backTv

    fun getLogoIv(): ImageView? = logoIv

    fun getSubtitleTv(): TextView? = subtitleTv

    fun getCloseView(): View? = closeView

    fun getNameInput(): EditText? = nameInput

    fun getIdInput(): EditText? = idInput

    fun getSubmitTv(): TextView? = submitTv

    fun getContentLl(): LinearLayout? = contentLl

    fun getContentLayout(): ViewGroup? = contentLayout

    fun getAgreementTv(): TextView? = agreementTv

    fun getAgreementIv(): ImageView? = agreementIv

    fun getHintTv(): TextView? = hintTv

    fun getFooterTv(): TextView? = footerTv
}
