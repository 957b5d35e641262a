/*
 * Drives one banner ad for a mini game through create, load, show, hide, update and destroy
 * requests. operateBannerView dispatches on the request type. Create and load reuse a preloaded ad
 * from MiniGamePreloadAdManager or request one from the ad SDK, waiting for the SDK to report
 * initialization if needed, and keep the first ad returned. Show sets an interaction listener and
 * renders the ad; on render success it adds the rendered view to a given container or to the
 * activity's content view, then asks the preload manager for the next ad. The ad, its rendered
 * view, the weak container and activity references and the invokeAdShow flag are shared state that
 * onDestroy resets, so show needs an earlier successful create or load.
 */
package com.bd.ad.v.game.center.minigame.ad.banner

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bd.ad.v.game.center.ad.api.AdServiceFacade
import com.bd.ad.v.game.center.ad.api.service.AdInitCallback
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.util.ViewUtil
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.func.pluginslim.InjectUtil
import com.bd.ad.v.game.center.minigame.ad.MiniGameAdReporter
import com.bd.ad.v.game.center.minigame.ad.MiniGamePreloadAdManager
import com.bd.ad.v.game.center.minigame.ad.MiniGameTTNativeExpressAd
import com.bd.ad.v.game.center.minigame.model.BannerParamsInfo
import com.bd.ad.v.game.center.minigame.setting.IMiniGameSetting
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.minigame.appbase.context.BdpAppContext
import com.bytedance.minigame.appbase.service.protocol.ad.callback.AdCallback
import com.bytedance.minigame.appbase.service.protocol.ad.model.GameAdModel
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.minigame.miniapp.ad.context.AdContextService
import com.minigame.miniapphost.util.JsonBuilder
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * <p>
 * 小游戏Banner广告控制类
 */
class MiniGameBannerAd {
    /**
     * The ad kept after a successful load; show renders it, and onDestroy destroys it and clears
     * the reference.
     */
    private var ttNativeExpressAd: TTNativeExpressAd? = null

    /**
     * The view delivered by a successful render. Its parent and visibility decide what show and
     * hide do, and destroy reports a count of 1 only while it is set.
     */
    private var renderView: View? = null
    /**
     * Held weakly so a container that goes away is not kept alive. It is set when the rendered
     * view is added to a container, and updateBannerView moves it to a new container.
     */
    private var bannerAdContainerRef: WeakReference<ViewGroup>? = null
    /**
     * Replaced on every create; the render callback reads it to find the content view when no
     * container is given.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Set from the app info on create; reporting reads it through getMiniGameId, which turns null
     * into an empty string.
     */
    private var miniGameId: String? = null
    /**
     * Filled lazily from the mini game settings by getRitId and cached once non-null.
     */
    private var ritId: String? = null
    /**
     * Set once show starts rendering, so repeated show requests succeed without rendering again.
     * It is cleared when rendering fails, when no container can be found, and on destroy.
     */
    private var invokeAdShow: Boolean = false
    /**
     * Holds the requested size and margins plus the size the rendered ad reported; layoutParams
     * combines them.
     */
    private val bannerParamsInfo: BannerParamsInfo = BannerParamsInfo()
    /**
     * Init callbacks registered while the ad SDK was not ready, kept so onDestroy can unregister
     * them. The list is created on first need.
     */
    private var callbacks: CopyOnWriteArrayList<AdInitCallback>? = null

    /**
     * Each method first passes its arguments to PatchProxy with this redirect and returns at once
     * when the result reports the call as supported.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 创建banner广告
     */
    fun createBannerView(gameAdModel: GameAdModel, adCallback: AdCallback<out Any>, adContextService: AdContextService) {
        if (PatchProxy.proxy(arrayOf(gameAdModel, adCallback, adContextService), this, changeQuickRedirect, false, 27005).isSupported) {
            return
        }
        // The current activity serves both as the ad SDK context and as the anchor for the dislike
        // dialog; without it the request fails with 1001.
        val appContext = adContextService.appContext
        val miniGameActivity = appContext.currentActivity
        if (miniGameActivity == null) {
            adCallback.onFailure(1001, "activity is null")
            return
        }
        // 判断一下广告插件是否让随时加载完成
        if (!InjectUtil.isPluginInited("ad_plugin")) {
            VLog.d("MiniGameBannerAd", "ad plugin isn't ready yet!")
            adCallback.onFailure(1001, "广告插件未初始化")
            return
        }
        // 当广告服务未初始化完成
        if (!AdServiceFacade.isAdSdkInitialized()) {
            // The callback captures this request's arguments so the create can run later, once the
            // ad SDK reports it is initialized. It goes through the UI-thread wrapper because the
            // thread it is called on is not fixed here.
            val adInitCallback = object : AdInitCallback {
                override fun onInitialized() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26990).isSupported) {
                        return
                    }
                    doOnCreateBannerViewOnUIThread(appContext, miniGameActivity, gameAdModel, adCallback)
                }
            }
            if (callbacks == null) {
                callbacks = CopyOnWriteArrayList()
            }
            // Kept in the list as well as registered, so onDestroy can unregister every pending
            // callback; each create made before init adds one more.
            callbacks!!.add(adInitCallback)
            AdServiceFacade.registerAdInitializedCallback(adInitCallback)
            AdServiceFacade.startAdSdkInit()
        } else {
            // The SDK is already initialized, so the create runs directly on the calling thread.
            doOnCreateBannerView(appContext, miniGameActivity, gameAdModel, adCallback)
        }
    }

    /**
     * Runs the create on the main thread: inline when already there, otherwise posted to the main
     * handler. This matters because a deferred init callback may arrive on another thread.
     */
    private fun doOnCreateBannerViewOnUIThread(appContext: BdpAppContext, miniGameActivity: Activity, gameAdModel: GameAdModel, adCallback: AdCallback<out Any>) {
        if (PatchProxy.proxy(arrayOf(appContext, miniGameActivity, gameAdModel, adCallback), this, changeQuickRedirect, false, 27002).isSupported) {
            return
        }
        if (MainThreadHandler.isMainThread()) {
            doOnCreateBannerView(appContext, miniGameActivity, gameAdModel, adCallback)
        } else {
            MainThreadHandler.getHandler().post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26993).isSupported) {
                        return
                    }
                    doOnCreateBannerView(appContext, miniGameActivity, gameAdModel, adCallback)
                }
            })
        }
    }

    private fun doOnCreateBannerView(appContext: BdpAppContext, miniGameActivity: Activity, gameAdModel: GameAdModel, adCallback: AdCallback<out Any>) {
        if (PatchProxy.proxy(arrayOf(appContext, miniGameActivity, gameAdModel, adCallback), this, changeQuickRedirect, false, 27008).isSupported) {
            return
        }
        // Sizes are stored before the load so the next layoutParams read uses this request's
        // width, height and margins.
        updateBannerParams(gameAdModel)
        // The previous activity reference is cleared and replaced, so each create binds to the
        // current activity.
        this.activityRef?.clear()
        this.activityRef = WeakReference(miniGameActivity)
        this.miniGameId = appContext.getAppInfo().appId
        // A preloaded ad for this game is used first. Only when there is none does the SDK load
        // one, and reportLoad is sent only on that path.
        val preloadAd: MiniGameTTNativeExpressAd? = MiniGamePreloadAdManager.getPreloadNativeExpressAd(miniGameId)
        val ttNativeExpressAd = preloadAd?.ttNativeExpressAdList
        if (ttNativeExpressAd != null) {
            onNativeExpressAdLoad(gameAdModel, adCallback, ttNativeExpressAd, miniGameActivity)
        } else {
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(miniGameActivity)
            if (ttAdNative != null) {
                // The slot comes from the preload manager, so direct loads and preloads request
                // the same banner slot.
                ttAdNative.loadBannerExpressAd(MiniGamePreloadAdManager.getNativeExpressAdSlot(), object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        if (PatchProxy.proxy(arrayOf(code, message), this, changeQuickRedirect, false, 26992).isSupported) {
                            return
                        }
                        // Both the game model and the caller receive the SDK's error code and
                        // message.
                        gameAdModel.onAdError(code, message)
                        adCallback.onFailure(code, message)
                        VLog.d("MiniGameBannerAd", "onError: code:$code,msg:$message")
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        if (PatchProxy.proxy(arrayOf(ads), this, changeQuickRedirect, false, 26991).isSupported) {
                            return
                        }
                        // Delegates to the shared handler, which fails with 1004 when the list is
                        // null or empty; the loaded report is sent only for a non-empty list.
                        this@MiniGameBannerAd.onNativeExpressAdLoad(gameAdModel, adCallback, ads, miniGameActivity)
                        if (!ads.isNullOrEmpty()) {
                            MiniGameAdReporter.reportLoaded(getMiniGameId(), "穿山甲", getRitId(), "banner_ad")
                        }
                    }
                })
            } else {
                // Code 1004 here means no ad object could be produced; the game model and the
                // caller both receive it.
                gameAdModel.onAdError(1004, "createAdNative fail")
                adCallback.onFailure(1004, "createAdNative fail")
                VLog.d("MiniGameBannerAd", "onNativeExpressAdLoad: 获取ttAdNative为null")
            }
            MiniGameAdReporter.reportLoad(getMiniGameId(), "banner_ad")
        }
    }

    /**
     * Takes only the first ad and ignores any others in the list. On success that ad replaces the
     * stored one, the dislike callback is bound to the activity, and the game is told the state is
     * loaded, not shown.
     */
    private fun onNativeExpressAdLoad(gameAdModel: GameAdModel, adCallback: AdCallback<out Any>, ads: List<TTNativeExpressAd>?, miniGameActivity: Activity) {
        if (PatchProxy.proxy(arrayOf(gameAdModel, adCallback, ads, miniGameActivity), this, changeQuickRedirect, false, 27013).isSupported) {
            return
        }
        val ttNativeExpressAd = ads?.getOrNull(0)
        if (ttNativeExpressAd != null) {
            this.ttNativeExpressAd = ttNativeExpressAd
            bindDislike(ttNativeExpressAd, miniGameActivity)
            //这里只是预加载广告，实际是没有广告未播出的，所以loaded状态
            gameAdModel.onAdStateChanged("loaded", JSONObject())
            adCallback.onSuccess()
            VLog.d("MiniGameBannerAd", "onNativeExpressAdLoad: load success")
        } else {
            gameAdModel.onAdError(1004, "banner is null")
            adCallback.onFailure(1004, "banner is null")
            VLog.d("MiniGameBannerAd", "onNativeExpressAdLoad: 获取banner广告位为null")
        }
    }

    /**
     * Shows the stored ad. A second show while invokeAdShow is set succeeds at once without
     * rendering again. Otherwise the listener is set and render() starts, and the outcome arrives
     * through onRenderSuccess or onRenderFail.
     */
    private fun showBannerView(gameAdModel: GameAdModel, adCallback: AdCallback<out Any>, adContextService: AdContextService, bannerAdContainer: ViewGroup?) {
        if (PatchProxy.proxy(arrayOf(gameAdModel, adCallback, adContextService, bannerAdContainer), this, changeQuickRedirect, false, 26998).isSupported) {
            return
        }
        val ttNativeExpressAd = this.ttNativeExpressAd
        if (ttNativeExpressAd != null) {
            if (invokeAdShow) {
                adCallback.onSuccess()
            } else {
                // Set before render starts, so a show request that arrives while rendering does
                // not render a second time.
                invokeAdShow = true
                ttNativeExpressAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        if (PatchProxy.proxy(arrayOf(view, type), this, changeQuickRedirect, false, 26997).isSupported) {
                            return
                        }
                        MiniGameAdReporter.reportClick(getMiniGameId(), "穿山甲", getRitId(), "banner_ad")
                        VLog.d("MiniGameBannerAd", "onAdClicked: $type")
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        if (PatchProxy.proxy(arrayOf(view, type), this, changeQuickRedirect, false, 26995).isSupported) {
                            return
                        }
                        VLog.d("MiniGameBannerAd", "onAdShow: $type")
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        if (PatchProxy.proxy(arrayOf(view, msg, code), this, changeQuickRedirect, false, 26994).isSupported) {
                            return
                        }
                        // Cleared so a later show request can try rendering again.
                        invokeAdShow = false
                        gameAdModel.onAdError(code, msg)
                        adCallback.onFailure(code, msg)
                        MiniGameAdReporter.reportShowFail(getMiniGameId(), "穿山甲", getRitId(), code, msg
                                ?: "renderFail", "banner_ad")
                        VLog.d("MiniGameBannerAd", "onRenderFail: code:$code,msg:$msg")
                    }

                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        if (PatchProxy.proxy(arrayOf(view, width, height), this, changeQuickRedirect, false, 26996).isSupported) {
                            return
                        }
                        VLog.d("MiniGameBannerAd", "onRenderSuccess width:$width,height:$height}")
                        // The reported width and height are stored as the created size;
                        // layoutParams converts them to px with dp2px and scales from them.
                        renderView = view
                        bannerParamsInfo.setCreateAdViewWidth(width)
                        bannerParamsInfo.setCreateAdViewHeight(height)
                        // With no container given, the activity's content view is used, but only
                        // when the activity is still alive and that view is a ViewGroup. Otherwise
                        // the container reference keeps whatever it held before.
                        if (bannerAdContainer == null) {
                            val activity = activityRef?.get()
                            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                                var rootView: ViewGroup? = null
                                val decorView: View = activity.window.decorView
                                val findViewById: View? = decorView.findViewById(android.R.id.content)
                                if (findViewById is ViewGroup) {
                                    rootView = findViewById as ViewGroup?
                                }
                                if (rootView != null) {
                                    bannerAdContainerRef = WeakReference(rootView)
                                }
                            }
                        } else {
                            bannerAdContainerRef = WeakReference(bannerAdContainer)
                        }
                        // Adds the view using layout params derived from the current sizes.
                        // Without a container the show fails and invokeAdShow is cleared, so show
                        // can be retried.
                        if (bannerAdContainerRef != null && bannerAdContainerRef?.get() != null) {
                            bannerAdContainerRef?.get()?.addView(renderView, layoutParams)
                            adCallback.onSuccess()
                            MiniGameAdReporter.reportShow(getMiniGameId(), "穿山甲", getRitId(), "banner_ad")
                        } else {
                            adCallback.onFailure(1001, "banner container is null")
                            MiniGameAdReporter.reportShowFail(getMiniGameId(), "穿山甲", getRitId(), Int.MIN_VALUE, "banner container is null", "banner_ad")
                            invokeAdShow = false
                        }
                        // banner广告加载成功后，预加载新的banner广告，用于下次展示
                        val appContext = adContextService.appContext
                        // Runs after either outcome of placing the view, so a new ad is preloaded
                        // for the next create even when this show found no container.
                        MiniGamePreloadAdManager.preloadNativeExpressAd(appContext.getAppInfo().appId)
                    }
                })
                // Rendering is asynchronous; the listener above delivers the result to adCallback.
                ttNativeExpressAd.render()
            }
        } else {
            // No loaded ad, so the show fails with 1004 and the flag is cleared; a show after a
            // later load will then render.
            invokeAdShow = false
            adCallback.onFailure(1004, "banner is null")
            VLog.d("MiniGameBannerAd", "operateBannerView: 获取banner广告位为null")
        }
    }

    /**
     * Applies a new size and position to a rendered banner. If the banner sits in the given
     * container, its layout is updated in place. If a different container is given, the banner is
     * moved there. If it is in no tracked container, it is added to the given one. A null
     * container, or no rendered view, fails with 1004.
     */
    fun updateBannerView(gameAdModel: GameAdModel, adCallback: AdCallback<out Any>, adContextService: AdContextService, bannerAdContainer: ViewGroup?) {
        if (PatchProxy.proxy(arrayOf(gameAdModel, adCallback, adContextService, bannerAdContainer), this, changeQuickRedirect, false, 27014).isSupported) {
            return
        }
        if (renderView != null) {
            // Params are updated before any branch runs, so they change even when the request then
            // fails.
            updateBannerParams(gameAdModel)
            val viewGroup = bannerAdContainerRef?.get()
            if (viewGroup != null) {
                //把原容器中的view移除，添加到新容器中,并更新参数
                if (viewGroup == bannerAdContainer) {
                    viewGroup.updateViewLayout(renderView, layoutParams)
                    adCallback.onSuccess()
                } else {
                    if (bannerAdContainer != null) {
                        viewGroup.removeView(renderView)
                        bannerAdContainer.addView(renderView, layoutParams)
                        bannerAdContainerRef?.clear()
                        bannerAdContainerRef = WeakReference(bannerAdContainer)
                        adCallback.onSuccess()
                    } else {
                        adCallback.onFailure(1004, "bannerAdContainer is null")
                    }
                }
            } else {
                //bannerAd没有被添加到容器中，直接添加
                if (bannerAdContainer != null) {
                    bannerAdContainer.addView(renderView, layoutParams)
                    bannerAdContainerRef?.clear()
                    bannerAdContainerRef = WeakReference(bannerAdContainer)
                    adCallback.onSuccess()
                } else {
                    adCallback.onFailure(1004, "bannerAdContainer is null")
                }
            }
        } else {
            adCallback.onFailure(1004, "bannerAd is null")
        }
    }

    /**
     * 操作广告
     */
    fun operateBannerView(gameAdModel: GameAdModel, adCallback: AdCallback<out Any>, adContextService: AdContextService, bannerAdContainer: ViewGroup?) {
        if (PatchProxy.proxy(arrayOf(gameAdModel, adCallback, adContextService, bannerAdContainer), this, changeQuickRedirect, false, 27003).isSupported) {
            return
        }
        VLog.d("MiniGameBannerAd", "operateBannerView: $gameAdModel")
        // Any type other than the five listed fails with 1001.
        when (gameAdModel.type) {
            "create" -> {
                createBannerView(gameAdModel, adCallback, adContextService)
            }
            "load" -> {
                // If an ad is already loaded, load answers without a new request; otherwise load
                // behaves like create.
                if (ttNativeExpressAd != null) {
                    //这里只是预加载广告，实际是没有广告未播出的，所以loaded状态
                    gameAdModel.onAdStateChanged("loaded", JSONObject())
                    adCallback.onSuccess()
                } else {
                    //重新创建一个banner广告
                    createBannerView(gameAdModel, adCallback, adContextService)
                }
            }
            "show" -> {
                // 已隐藏但仍在容器中的banner直接恢复显示
                if (this.renderView != null && this.renderView?.visibility == View.GONE && this.renderView?.parent != null) {
                    this.renderView?.visible()
                    adCallback.onSuccess()
                } else {
                    // Any state other than a hidden view with a parent goes through
                    // showBannerView, which renders only when no show is in progress or already
                    // done.
                    showBannerView(gameAdModel, adCallback, adContextService, bannerAdContainer)
                }
            }
            "hide" -> {
                // Hide fails with 1004 when there is no rendered view or it has no parent. It
                // leaves invokeAdShow unchanged, so a later show restores the same view.
                if (this.renderView == null || this.renderView?.parent == null) {
                    adCallback.onFailure(1004, "bannerAd is null")
                } else {
                    this.renderView?.gone()
                    adCallback.onSuccess()
                }
            }
            "destroy" -> {
                // The count is read before onDestroy clears renderView: 1 when a rendered view
                // existed, else 0. It is sent with the close state.
                val count = if (this.renderView != null) 1 else 0
                onDestroy()
                gameAdModel.onAdStateChanged("close", JsonBuilder().put("count", count).build())
                adCallback.onSuccess()
            }
            else -> {
                adCallback.onFailure(1001, "未处理的广告请求类型")
            }
        }
    }

    /**
     * Removes the rendered view from its container, and reports close only when a view existed. It
     * also unregisters pending init callbacks and drops every reference, so the next create or
     * show starts over. The dislike cancel callback calls it too.
     */
    fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27010).isSupported) {
            return
        }
        VLog.d("MiniGameBannerAd", "onDestroy: $renderView")
        if (renderView != null) {
            bannerAdContainerRef?.get()?.removeView(renderView)
            MiniGameAdReporter.reportClose(getMiniGameId(), "穿山甲", getRitId(), "banner_ad")
        }
        if (callbacks != null) {
            // callbacks is a CopyOnWriteArrayList, so the loop walks a snapshot of the list.
            for (callback in callbacks!!) {
                AdServiceFacade.unregisterAdInitializedCallback(callback)
            }
            callbacks!!.clear()
            callbacks = null
        }
        activityRef?.clear()
        activityRef = null
        bannerAdContainerRef?.clear()
        bannerAdContainerRef = null
        // The ad is destroyed before its reference is dropped; a later load must request an ad or
        // take a preloaded one again.
        ttNativeExpressAd?.destroy()
        ttNativeExpressAd = null
        renderView = null
        invokeAdShow = false
    }

    /**
     * Binds the SDK's dislike dialog to the activity. A selection is reported as feedback, and
     * cancel tears the whole banner down through onDestroy.
     */
    private fun bindDislike(ttNativeExpressAd: TTNativeExpressAd, activity: Activity) {
        if (PatchProxy.proxy(arrayOf(ttNativeExpressAd, activity), this, changeQuickRedirect, false, 27000).isSupported) {
            return
        }
        ttNativeExpressAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26987).isSupported) {
                    return
                }
                VLog.d("MiniGameBannerAd", "onShow: ")
            }

            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                if (PatchProxy.proxy(arrayOf(position, value, enforce), this, changeQuickRedirect, false, 26988).isSupported) {
                    return
                }
                VLog.d("MiniGameBannerAd", "onSelected: $value,enforce:$enforce")
                MiniGameAdReporter.reportAdFeedback(getMiniGameId(), "穿山甲", getRitId(), value, "banner_ad")
            }

            override fun onCancel() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26989).isSupported) {
                    return
                }
                onDestroy()
                VLog.d("MiniGameBannerAd", "onCancel: 点击取消")
            }
        })
    }

    /**
     * A width or height that is not positive becomes WRAP_CONTENT; left and top are copied as
     * margins as given. Example: width 0 and height 150 give WRAP_CONTENT by 150.
     */
    private fun updateBannerParams(gameAdModel: GameAdModel) {
        if (PatchProxy.proxy(arrayOf(gameAdModel), this, changeQuickRedirect, false, 27004).isSupported) {
            return
        }
        if (gameAdModel.width > 0) {
            bannerParamsInfo.setWidth(gameAdModel.width)
        } else {
            bannerParamsInfo.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        if (gameAdModel.height > 0) {
            bannerParamsInfo.setHeight(gameAdModel.height)
        } else {
            bannerParamsInfo.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        bannerParamsInfo.setMarginLeft(gameAdModel.left)
        bannerParamsInfo.setMarginTop(gameAdModel.top)
    }

    /**
     * Builds the banner's layout from the requested size, the rendered size and the screen height.
     * It is read on every add or update, so it reflects the latest updateBannerParams and render.
     */
    private val layoutParams: FrameLayout.LayoutParams
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27009)
            if (result.isSupported) {
                return result.result as FrameLayout.LayoutParams
            }
            var width = bannerParamsInfo.getWidth()
            var height = bannerParamsInfo.getHeight()

            // 广告服务器创建时候的宽高原始值，转成px单位
            if ((width > 0 || height > 0) && bannerParamsInfo.getCreateAdViewWidth() > 0 && bannerParamsInfo.getCreateAdViewHeight() > 0) {
                // Runs only when a fixed width or height was requested and the render has reported
                // both sizes. WRAP_CONTENT is negative, so it never counts as fixed.
                val createAdViewWidth = ViewUtil.dp2px(bannerParamsInfo.getCreateAdViewWidth())
                val createAdViewHeight = ViewUtil.dp2px(bannerParamsInfo.getCreateAdViewHeight())

                var ratio: Int
                // The ratio is an integer quotient of at least 1, so the banner becomes the
                // rendered px size times a whole number. Example: a requested width of 1000
                // against a rendered width of 900 px gives 1000/900 = 1, so the width becomes 900
                // and the height the rendered px height; a request of 1800 gives ratio 2.
                if (width > 0) {//宽度固定
                    //以宽度为基准，近似取高度 (确保px宽高仍然取整数)
                    ratio = (width / createAdViewWidth).coerceAtLeast(1)
                } else {
                    //以高度为基准，算出对应宽度 (确保px宽高仍然取整数)
                    ratio = (height / createAdViewHeight).coerceAtLeast(1)
                }

                //清晰度比例，按照宽高比例放大
                width = createAdViewWidth * ratio
                // Both sides are replaced, so the requested size only picks the multiplier and the
                // rendered aspect ratio is kept.
                height = createAdViewHeight * ratio
            }

            VLog.d("MiniGameBannerAd", "getLayoutParams: $bannerParamsInfo,width:$width,height:$height")
            val screenHeight = ViewUtil.getScreenRealHeight()
            // A banner that would run past the bottom of the screen is moved up so it ends there.
            // Example: screen 2400, height 300, top 2200; 2500 exceeds 2400, so the top margin
            // becomes 2100.
            val marginTop = if (bannerParamsInfo.getMarginTop() + height > screenHeight) {
                screenHeight - height
            } else {
                bannerParamsInfo.getMarginTop()
            }

            val layoutParams = FrameLayout.LayoutParams(width, height)
            // Top-left gravity makes the margins offsets from the container's top-left corner.
            layoutParams.gravity = Gravity.TOP or Gravity.LEFT
            layoutParams.leftMargin = bannerParamsInfo.getMarginLeft()
            layoutParams.topMargin = marginTop


            return layoutParams
        }

    /**
     * Falls back to an empty string when no create has set the id.
     */
    private fun getMiniGameId(): String {
        return miniGameId ?: ""
    }

    /**
     * Looks up the settings until a non-null id is found. A missing banner_code_id leaves the
     * field null, so the lookup repeats on the next call and an empty string is returned.
     */
    private fun getRitId(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27012)
        if (result.isSupported) {
            return result.result as String
        }
        if (ritId == null) {
            val miniGameAdInfo = SettingsManager.obtain(IMiniGameSetting::class.java).miniGameAdInfo
            ritId = miniGameAdInfo?.optString("banner_code_id", null)
        }
        return ritId ?: ""
    }
}
