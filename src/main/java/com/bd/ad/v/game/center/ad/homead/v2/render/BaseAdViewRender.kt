/*
 * Passes the lifecycle of one feed ad view to a renderer chosen by the runtime type of the ad that
 * a subclass supplies. Each of bind, unBind, resume, pause and preloadVideo first asks
 * getCurrentRenderAd for an (ad, model) pair and returns if it is null. It then matches
 * GMNativeAd, TTFeedAd or NativeUnifiedADData and hands the call to mCMAdRender, mCSJAdRender or
 * mYLHAdRender, logging an error for any other type. The three renderers share the one
 * AdViewAction and are built lazily, so a renderer whose ad type never appears is never
 * constructed.
 */
package com.bd.ad.v.game.center.ad.homead.v2.render

import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdInfoModel
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.qq.e.ads.nativ.NativeUnifiedADData

abstract class BaseAdViewRender(val mViewAction: AdViewAction) {

    /**
     * Lazy holder behind mCMAdRender below; it is built on first access and reused for every later
     * call on this instance.
     */
    private val mCMAdRenderDelegate = lazy {
        GMAdViewRender(mViewAction)
    }

    private val mCSJAdRenderDelegate = lazy {
        CSJAdViewRender(mViewAction)
    }

    private val mYLHAdRenderDelegate = lazy {
        YLHAdViewRender(mViewAction)
    }

    /** 获取当前渲染需要展示的广告 */
    abstract fun getCurrentRenderAd(model: AdInfoModel): Pair<Any, AdInfoModel>?

    open fun bind(dataModel: AdInfoModel) {
        // The pair's model serves only as the log tag; the renderer still receives the dataModel
        // passed in, even if the subclass returned a different model.
        val (renderAd, model) = getCurrentRenderAd(dataModel) ?: run {
            AdLogger.info("timeline", "AdViewRender.bind， data == null")
            return
        }
        // Example: a TTFeedAd matches the second branch, so only mCSJAdRender is created and
        // bound, and the other two delegates stay unbuilt.
        when (renderAd) {
            is GMNativeAd -> {
                AdLogger.info(model.source,"AdViewRender.bind， M")
                mCMAdRender.bind(renderAd, dataModel)
            }
            is TTFeedAd -> {
                AdLogger.info(model.source,"AdViewRender.bind， csj")
                mCSJAdRender.bind(renderAd, dataModel)
            }
            is NativeUnifiedADData -> {
                AdLogger.info(model.source,"AdViewRender.bind， ylh")
                mYLHAdRender.bind(renderAd, dataModel)
            }
            else -> {
                AdLogger.error(model.source,"AdViewRender.Bind 无法获取广告类型")
            }
        }
    }

    fun unBind(dataModel: AdInfoModel) {
        // Unlike bind, a null pair is not logged here; the call just does nothing.
        val (renderAd, _) = getCurrentRenderAd(dataModel) ?: run {
            return
        }
        when (renderAd) {
            is GMNativeAd -> {
                mCMAdRender.unBind()
            }
            is TTFeedAd -> {
                mCSJAdRender.unBind()
            }
            is NativeUnifiedADData -> {
                mYLHAdRender.unBind()
            }
            else -> {
                AdLogger.error("timeline","AdViewRender.unBind 无法获取广告类型")
            }
        }
    }

    fun resume(dataModel: AdInfoModel) {
        val (renderAd, _) = getCurrentRenderAd(dataModel) ?: run {
            return
        }
        when (renderAd) {
            is GMNativeAd -> {
                mCMAdRender.resume(renderAd, dataModel)
            }
            is TTFeedAd -> {
                mCSJAdRender.resume(renderAd, dataModel)
            }
            is NativeUnifiedADData -> {
                mYLHAdRender.resume(renderAd, dataModel)
            }
            else -> {
                AdLogger.error("timeline","AdViewRender.resume 无法获取广告类型")
            }
        }
    }

    fun pause(dataModel: AdInfoModel) {
        val (renderAd, _) = getCurrentRenderAd(dataModel) ?: run {
            return
        }
        when (renderAd) {
            is GMNativeAd -> {
                mCMAdRender.pause(renderAd, dataModel)
            }
            is TTFeedAd -> {
                mCSJAdRender.pause(renderAd, dataModel)
            }
            is NativeUnifiedADData -> {
                mYLHAdRender.pause(renderAd, dataModel)
            }
            else -> {
                AdLogger.error("timeline","AdViewRender.pause 无法获取广告类型")
            }
        }
    }

    fun preloadVideo(dataModel: AdInfoModel) {
        val (renderAd, _) = getCurrentRenderAd(dataModel) ?: run {
            return
        }
        when (renderAd) {
            is GMNativeAd -> {
                mCMAdRender.pause(renderAd, dataModel)
            }
            is TTFeedAd -> {
                mCSJAdRender.pause(renderAd, dataModel)
            }
            is NativeUnifiedADData -> {
                mYLHAdRender.pause(renderAd, dataModel)
            }
            else -> {
                AdLogger.error("timeline","AdViewRender.preloadVideo 无法获取广告类型")
            }
        }
    }

    /**
     * Read through the lazy delegates declared above, so the first read constructs the renderer
     * with mViewAction.
     */
    val mCMAdRender: GMAdViewRender by mCMAdRenderDelegate
    val mCSJAdRender: CSJAdViewRender by mCSJAdRenderDelegate
    val mYLHAdRender: YLHAdViewRender by mYLHAdRenderDelegate
}
