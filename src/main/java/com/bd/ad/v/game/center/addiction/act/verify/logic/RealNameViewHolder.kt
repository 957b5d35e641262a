/*
 * Inflates one of three real-name prompt layouts and maps their differently named views onto one
 * fixed set of fields, so callers use the same names whichever layout was chosen. bindView must be
 * called before any field is read, because every field except hintTv is lateinit and throws
 * UninitializedPropertyAccessException while unset. hintTv is the only optional view: it is filled
 * only for layout types 1 and 2 and is read through getHintTv.
 */
package com.bd.ad.v.game.center.addiction.act.verify.logic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV1Binding
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV2Binding
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameV3Binding

class RealNameViewHolder {
    lateinit var root: View
    lateinit var aaInputRealNameZfbBtn: TextView
    lateinit var aaInputRealCloseBtn: View
    lateinit var aaInputRealNameBtn: View
    lateinit var ivAgreementLinkBtn: ImageView
    lateinit var aaInputRealTitleTv: TextView
    lateinit var tvAgreementLinkTx: TextView
    /**
     * Nullable rather than lateinit because the default layout maps no safe-mode text view to it.
     */
    private var hintTv: TextView? = null
    lateinit var tvRealNameBtn: TextView
    lateinit var aaInputRealSubmitLoadingLl: ViewGroup
    lateinit var aaAuthingLoadingLl: ViewGroup

    /**
     * layoutType 1 selects the V2 binding and 2 selects the V3 binding; every other value,
     * including 0 or negatives, falls back to V1. Inflation uses attachToRoot false, so the caller
     * must add root to a container itself.
     */
    fun bindView(inflater: LayoutInflater, container: ViewGroup?, layoutType: Int) {
        when (layoutType) {
            1 -> {
                root = ActivityAddictionInputRealNameV2Binding.inflate(inflater, container, false).let {
                    aaInputRealNameZfbBtn = it.zfbButton
                    aaInputRealCloseBtn = it.closeButton
                    aaInputRealNameBtn = it.realNameButton
                    ivAgreementLinkBtn = it.agreementLinkButton
                    aaInputRealTitleTv = it.titleText
                    tvAgreementLinkTx = it.agreementLinkText
                    hintTv = it.safeModeText
                    tvRealNameBtn = it.realNameText
                    // The loading groups come from included layouts, reached through the nested
                    // bindings realNameLoading and gotoAuthLoading.
                    aaInputRealSubmitLoadingLl = it.realNameLoading.aaInputRealSubmitLoadingLl
                    aaAuthingLoadingLl = it.gotoAuthLoading.aaGotoAuthLoadingLl
                    it.root
                }
            }
            2 -> {
                root = ActivityAddictionInputRealNameV3Binding.inflate(inflater, container, false).let {
                    aaInputRealNameZfbBtn = it.zfbButton
                    aaInputRealCloseBtn = it.closeButton
                    aaInputRealNameBtn = it.realNameButton
                    ivAgreementLinkBtn = it.agreementLinkButton
                    aaInputRealTitleTv = it.titleText
                    tvAgreementLinkTx = it.agreementLinkText
                    hintTv = it.safeModeText
                    tvRealNameBtn = it.realNameText
                    aaInputRealSubmitLoadingLl = it.realNameLoading.aaInputRealSubmitLoadingLl
                    aaAuthingLoadingLl = it.gotoAuthLoading.aaGotoAuthLoadingLl
                    it.root
                }
            }
            else -> {
                root = ActivityAddictionInputRealNameV1Binding.inflate(
                    inflater, container, false
                ).let {
                    aaInputRealNameZfbBtn = it.aaInputRealNameZfbBtn
                    aaInputRealCloseBtn = it.aaInputRealCloseBtn
                    aaInputRealNameBtn = it.aaInputRealNameBtn
                    ivAgreementLinkBtn = it.ivAgreementLinkBtn
                    aaInputRealTitleTv = it.aaInputRealTitleTv
                    tvAgreementLinkTx = it.tvAgreementLinkTx
                    // In V1 the real-name text view is named tvRealName; it is stored under
                    // tvRealNameBtn, as realNameText is for the other two layouts.
                    tvRealNameBtn = it.tvRealName
                    aaInputRealSubmitLoadingLl = it.realNameLoading.aaInputRealSubmitLoadingLl
                    aaAuthingLoadingLl = it.gotoAuthLoading.aaGotoAuthLoadingLl

                    it.root
                }
            }
        }
    }

    /**
     * Returns null while only the default layout has been bound.
     */
    fun getHintTv(): TextView? = hintTv

}
