/*
 * Groups the views of one native ad layout, so code that binds an ad can reach each view by its
 * role. Every field is mutable and can be replaced after construction.
 */
package com.bd.ad.v.game.center.ad.model

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bd.ad.v.game.center.view.videoshop.layer.loading.DefaultLoadingView
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.mediaview.VideoPatchLayout

class AdViewAction @JvmOverloads constructor(
    ttNativeAdView: ViewGroup, adViewParent: ViewGroup,
    ttMediaView: ViewGroup, adVideoPatchLayout: VideoPatchLayout?, adCover: ImageView, adClickLayout: View,
    textAdName: TextView, ivAdIcon: ImageView, ivAdLogo: ImageView, tvAdLogo: TextView,
    textDes: TextView?, btnDown: TextView,
    ivDislike: View? = null, grossGlassBg: View? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var ttNativeAdView: ViewGroup = ttNativeAdView
    var adViewParent: ViewGroup = adViewParent
    var ttMediaView: ViewGroup = ttMediaView
    /**
     * adVideoPatchLayout, textDes, ivDislike and grossGlassBg may be null, so readers must check
     * them before use.
     */
    var adVideoPatchLayout: VideoPatchLayout? = adVideoPatchLayout
    var adCover: ImageView = adCover
    var adClickLayout: View = adClickLayout
    var textAdName: TextView = textAdName
    var ivAdIcon: ImageView = ivAdIcon
    var ivAdLogo: ImageView = ivAdLogo
    var tvAdLogo: TextView = tvAdLogo
    var textDes: TextView? = textDes
    var btnDown: TextView = btnDown
    var ivDislike: View? = ivDislike
    var grossGlassBg: View? = grossGlassBg

    /**
     * Not a constructor parameter; it stays null until assigned.
     */
    var adLoading: DefaultLoadingView? = null
    //   点击跳转广告详情的view集合
    var clickToAdDetailViews: List<View>? = null
    //    交由SDK处理点击的view集合
    lateinit var sdkClickViews: List<View>
    /**
     * Defaults to true unless a caller turns it off.
     */
    var isNeedVideoAndCover: Boolean = true
    var logoLight: Boolean = true//是否是亮色的logo，true是亮色，false是暗色
}
