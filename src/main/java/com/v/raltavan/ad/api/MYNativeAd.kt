package com.v.raltavan.ad.api

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.app.raltavan.AppInfoProvider
import com.v.raltavan.model.MYImage

interface MYNativeAd {
    val icon: String
    val title: String
    val description: String
    val buttonText: String
    val imageMode: Int
    /**
     * Both the list and each entry may be null, so check each one before use.
     */
    val imageList: List<MYImage?>?

    fun isReady(): Boolean

    /**
     * 广告来源
     */
    val adLogo: Bitmap?

    /**
     * Once the ad is ready, this is the view to attach; render() builds its content.
     */
    val adView: View?

    /**
     * 渲染广告
     */
    fun render()

    /**
     * 交互类型
     */
    val interactionType: String

    /**
     * 广告自定义渲染时期，为视频广告添加监听事件。
     *
     * @param listener 监听回调。
     */
    fun setMediaInteractionListener(
        listener: MYMediaListener?
    )

    /**
     * 获取应用信息。
     *
     * @return [AppInfoProvider]
     */
    val complianceInfo: AppInfoProvider?

    /**
     * 广告自定义渲染时期，注册普通View与广告交互。
     *
     * @param container      最外层View
     * @param coverContainer 封面容器
     * @param clickViews     触发点击的View
     * @param createView     触发下载或是拨打电话等
     * @param dislikeView    不喜欢按钮
     * @param extra          广告视图策略
     * @param listener       广告事件回调
     */
    fun registerViewForInteraction(
        container: ViewGroup,
        coverContainer: View,
        clickViews: List<View>,
        createView: List<View>,
        dislikeView: View?,
        extra: Map<String, Int>,
        listener: MYAdInteractionListener
    )

    /**
     * unregisterView undoes registerViewForInteraction, and destroy ends the ad. resume and pause
     * follow the host's lifecycle.
     */
    fun unregisterView()
    fun destroy()
    fun resume()
    fun pause()

    /**
     * 广告事件回调接口
     */
    interface MYAdInteractionListener {
        // onAdClicked is for clickViews and onAdCreativeClicked is for createView, matching the
        // lists passed at registration.
        fun onAdClicked(view: View, ad: MYNativeAd)
        fun onAdCreativeClicked(view: View, ad: MYNativeAd)
        fun onAdShow(ad: MYNativeAd)
    }
}
