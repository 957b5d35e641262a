/*
 * Pulls the underlying open-ad-SDK ad object out of a mediation-layer wrapper by reading private
 * fields with reflection. Native and draw ads are handled by scanning the runtime class of
 * ttBaseAd for a field of the wanted type. Reward, full-video and interstitial ads follow a fixed
 * chain: read a named private field on the wrapper and check its type name, climb to
 * TTAdHeaderBidingRequestCore, read its field W, then scan W's object for the wanted ad type. The
 * object holds no state, so the methods can be called in any order, and each one ends with the
 * same log-then-maybe-throw error block.
 */
package com.bd.ad.v.game.center.ad.tools

import android.util.Log

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.b
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.g
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.j

import com.bd.ad.game.center.common.statistic.AppConstant
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd
import com.bytedance.msdk.api.reward.TTRewardAd
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.core.corelogic.TTAdHeaderBidingRequestCore
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import com.bd.ad.core.log.AdLogger

/**
 * 从 GMNativeAd / GMDrawAd / GMRewardAd 等广告对象中通过反射提取穿山甲原始广告对象。
 * 依赖穿山甲 SDK 的内部字段名，字段名变更后反射失败会记录日志并返回 null。
 * 开发环境下遇到反射异常会 throw ISE，提醒开发者重新适配。
 */
object AdReflectionExtractor {

    fun getFeedAd(ad: GMNativeAd): TTFeedAd? {
        try {
            // Resolves the runtime class of ttBaseAd through its own class loader; if that loader
            // is null, the method returns null at once without scanning any fields.
            val clazz = ad.ttBaseAd.javaClass.classLoader?.loadClass(ad.ttBaseAd.javaClass.name)
                ?: return null
            // declaredFields covers only fields declared on that exact class, not inherited ones.
            // The type check is exact, so a field typed as a subtype would not match. The first
            // matching field wins, and if none matches, control falls through to return null.
            clazz.declaredFields.forEach {
                if (it.type == TTFeedAd::class.java) {
                    it.isAccessible = true
                    // The field's value may itself be null, which the nullable cast passes on as a
                    // null result.
                    return it.get(ad.ttBaseAd) as TTFeedAd?
                }
            }
        } catch (e: Exception) {
            AdLogger.error("ad_core", "反射获取穿山甲异常 ${Log.getStackTraceString(e)}")
            // Outside dev builds the error is only logged and the caller gets null, so callers
            // must handle null rather than expect an exception.
            if (AppConstant.IS_DEV) {
                throw IllegalStateException("debug 环境直接 crash，大概率是csj混淆问题，代码需要重新适配")
            }
        }
        return null
    }

    /**
     * Runs the same field scan as getFeedAd, but logs errors under the search_result tag instead
     * of ad_core.
     */
    fun getDrawFeedAd(ad: GMDrawAd): TTDrawFeedAd? {
        try {
            val clazz = ad.ttBaseAd.javaClass.classLoader?.loadClass(ad.ttBaseAd.javaClass.name)
                ?: return null
            clazz.declaredFields.forEach {
                if (it.type == TTFeedAd::class.java) {
                    it.isAccessible = true
                    return it.get(ad.ttBaseAd) as TTDrawFeedAd?
                }
            }
        } catch (e: Exception) {
            AdLogger.error("search_result", "反射获取穿山甲异常 ${Log.getStackTraceString(e)}")
            if (AppConstant.IS_DEV) {
                throw IllegalStateException("debug 环境直接 crash，大概率是csj混淆问题，代码需要重新适配")
            }
        }
        return null
    }

    fun getRewardVideoAd(ad: GMRewardAd): TTRewardVideoAd? {
        try {
            // A missing field b makes getDeclaredField throw, which lands in the catch block; a b
            // field whose type name differs returns null quietly instead.
            val field = GMRewardAd::class.java.getDeclaredField("b")
            if (field.type.canonicalName != "bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.j") {
                return null
            }
            field.isAccessible = true
            // This cast relies on the canonical-name check above having matched.
            val value = field.get(ad) as j
            var tClazz = field.type
            // Climbs from the declared type of b through each superclass until it reaches
            // TTAdHeaderBidingRequestCore; if that class never appears, tClazz ends as null and
            // the method returns null.
            while (tClazz != null && tClazz != TTAdHeaderBidingRequestCore::class.java) {
                tClazz = tClazz.superclass
            }
            if (tClazz == null) {
                return null
            }
            // W is looked up on the ancestor class itself because getDeclaredField does not search
            // superclasses; its value is then read from the j instance.
            val w = tClazz.getDeclaredField("W")
            w.isAccessible = true
            // If W holds null, the javaClass access below throws a NullPointerException, which the
            // catch turns into a logged error, or into a crash in dev builds.
            val vValue = w.get(value)
            // This scan uses the runtime class of W's value, so it sees fields of whatever
            // concrete class is stored there; the first field typed exactly TTRewardVideoAd wins.
            vValue.javaClass.declaredFields.forEach {
                if (it.type == TTRewardVideoAd::class.java) {
                    it.isAccessible = true
                    return it.get(vValue) as TTRewardVideoAd?
                }
            }
        } catch (e: Exception) {
            AdLogger.error("ad_core", "反射获取穿山甲异常 ${Log.getStackTraceString(e)}")
            if (AppConstant.IS_DEV) {
                throw IllegalStateException("debug 环境直接 crash，大概率是csj混淆问题，代码需要重新适配")
            }
        }

        return null
    }

    /**
     * Applies the same chain as getRewardVideoAd, starting from TTRewardAd's private field a
     * instead of GMRewardAd's b.
     */
    fun getRewardVideoAdFromReward(ad: TTRewardAd): TTRewardVideoAd? {
        try {
            val field = TTRewardAd::class.java.getDeclaredField("a")
            if (field.type.canonicalName != "bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.j") {
                return null
            }
            field.isAccessible = true
            val value = field.get(ad) as j
            var tClazz = field.type
            while (tClazz != null && tClazz != TTAdHeaderBidingRequestCore::class.java) {
                tClazz = tClazz.superclass
            }
            if (tClazz == null) {
                return null
            }
            val w = tClazz.getDeclaredField("W")
            w.isAccessible = true
            val vValue = w.get(value)
            vValue.javaClass.declaredFields.forEach {
                if (it.type == TTRewardVideoAd::class.java) {
                    it.isAccessible = true
                    return it.get(vValue) as TTRewardVideoAd?
                }
            }
        } catch (e: Exception) {
            AdLogger.error("ad_core", "反射获取穿山甲异常 ${Log.getStackTraceString(e)}")
            if (AppConstant.IS_DEV) {
                throw IllegalStateException("debug 环境直接 crash，大概率是csj混淆问题，代码需要重新适配")
            }
        }
        return null
    }

    /**
     * Applies the same chain starting from TTFullVideoAd's field a, which must be of type g, and
     * ending on a field typed TTFullScreenVideoAd.
     */
    fun getFullScreenVideoAd(ad: TTFullVideoAd): TTFullScreenVideoAd? {
        try {
            val field = TTFullVideoAd::class.java.getDeclaredField("a")
            if (field.type.canonicalName != "bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.g") {
                return null
            }
            field.isAccessible = true
            val value = field.get(ad) as g
            var tClazz = field.type
            while (tClazz != null && tClazz != TTAdHeaderBidingRequestCore::class.java) {
                tClazz = tClazz.superclass
            }
            if (tClazz == null) {
                return null
            }
            val w = tClazz.getDeclaredField("W")
            w.isAccessible = true
            val vValue = w.get(value)
            vValue.javaClass.declaredFields.forEach {
                if (it.type == TTFullScreenVideoAd::class.java) {
                    it.isAccessible = true
                    return it.get(vValue) as TTFullScreenVideoAd?
                }
            }
        } catch (e: Exception) {
            AdLogger.error("ad_core", "反射获取穿山甲异常 ${Log.getStackTraceString(e)}")
            if (AppConstant.IS_DEV) {
                throw IllegalStateException("debug 环境直接 crash，大概率是csj混淆问题，代码需要重新适配")
            }
        }
        return null
    }

    /**
     * Applies the same chain starting from GMInterstitialFullAd's field b, which must be of type
     * b, and ending on a field typed TTFullScreenVideoAd.
     */
    fun getFullScreenVideoAdFromInterstitial(ad: GMInterstitialFullAd): TTFullScreenVideoAd? {
        try {
            val field = GMInterstitialFullAd::class.java.getDeclaredField("b")
            if (field.type.canonicalName != "bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.b") {
                return null
            }
            field.isAccessible = true
            val value = field.get(ad) as b
            var tClazz = field.type
            while (tClazz != null && tClazz != TTAdHeaderBidingRequestCore::class.java) {
                tClazz = tClazz.superclass
            }
            if (tClazz == null) {
                return null
            }
            val w = tClazz.getDeclaredField("W")
            w.isAccessible = true
            val vValue = w.get(value)
            vValue.javaClass.declaredFields.forEach {
                if (it.type == TTFullScreenVideoAd::class.java) {
                    it.isAccessible = true
                    return it.get(vValue) as TTFullScreenVideoAd?
                }
            }
        } catch (e: Exception) {
            AdLogger.error("ad_core", "反射获取穿山甲异常 ${Log.getStackTraceString(e)}")
            if (AppConstant.IS_DEV) {
                throw IllegalStateException("debug 环境直接 crash，大概率是csj混淆问题，代码需要重新适配")
            }
        }
        return null
    }
}
