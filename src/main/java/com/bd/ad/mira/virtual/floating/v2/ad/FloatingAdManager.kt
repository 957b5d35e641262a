/*
 * Links the floating ball's ad slot to the ball's open and close events. notifyFloatOpen installs
 * adViewListener on FloatingBallAdController and calls onShow on every registered
 * FloatBallCallback, and notifyFloatClose calls onHide on them. Both do nothing until addListener
 * has set the volatile floatingOpen flag, so a listener must be added first. adViewListener puts a
 * shown ad view into the menu's ad container and empties that container when the ad is clicked.
 */
package com.bd.ad.mira.virtual.floating.v2.ad

import android.view.View
import android.view.ViewGroup
import com.bd.ad.mira.ad.feed.AdViewListener
import com.bd.ad.mira.ad.feed.FloatingBallAdController
import com.bd.ad.mira.virtual.floating.FloatingViewControl
import com.bd.ad.mira.virtual.floating.v2.callback.FloatBallCallback
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.CopyOnWriteArrayList

object FloatingAdManager {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
    @Volatile
    private var floatingOpen = false
    /**
     * The list is copy-on-write, so the notify loops iterate a snapshot, and a listener added
     * during onShow or onHide is not visited in that pass.
     */
    private val listenerList: CopyOnWriteArrayList<FloatBallCallback> by lazy {
        CopyOnWriteArrayList()
    }

    private val adViewListener = object : AdViewListener {
        override fun onViewShown(view: View?) {
            if (PatchProxy.proxy(arrayOf(view), this, quickRedirect, false, 1942).isSupported) return
            VLog.i("VirtualFloatActionLogic", "onAdViewNeedAttached")

            // A null view is ignored. Otherwise the container is emptied first, so at most one ad
            // view sits in it, sized to the parent's width and its own height. Exceptions from
            // these view calls are logged, not thrown.
            if (view != null) {
                val menu = FloatingViewControl.getInstance()?.menu
                val vg = menu?.adContainerLl
                try {
                    VLog.i("VirtualFloatActionLogic", "onAdViewNeedAttached -> addView")
                    vg?.removeAllViews()
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    vg?.addView(view, layoutParams)
                    menu?.setPresenterEnabled(true)
                } catch (e: Exception) {
                    VLog.e("VirtualFloatActionLogic", "onAdViewNeedAttached -> addView Error", e)
                }
            }
        }

        override fun onViewClicked(view: View?) {
            if (PatchProxy.proxy(arrayOf(view), this, quickRedirect, false, 1943).isSupported) return
            VLog.i("VirtualFloatActionLogic", "onAdViewNeedDetached")
            val menu = FloatingViewControl.getInstance()?.menu
            val vg = menu?.adContainerLl

            try {
                VLog.i("VirtualFloatActionLogic", "onAdViewNeedDetached -> removeView")
                vg?.removeAllViews()
                // Disabling the presenter undoes the enable done in onViewShown.
                menu?.setPresenterEnabled(false)
            } catch (e: Exception) {
                VLog.e("VirtualFloatActionLogic", "onAdViewNeedDetached -> removeView Error", e)
            }
        }
    }

    fun addListener(listener: FloatBallCallback?) {
        if (PatchProxy.proxy(arrayOf(listener), this, quickRedirect, false, 1950).isSupported) return
        if (listener != null) {
            // The flag is set for any non-null listener, even one already in the list. It is not
            // cleared anywhere here, so once it is set every later notify call goes through.
            floatingOpen = true
            if (!getListeners().contains(listener)) {
                getListeners().add(listener)
            }
        }
    }

    fun clearAdCallback() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 1946).isSupported) return
        // notifyFloatOpen is the only place here where adViewListener is set on the controller
        // again.
        FloatingBallAdController.getInstance().setCallback(null)
    }

    @JvmStatic
    fun hasAdToShow(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), null, quickRedirect, true, 1945)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The answer is just the controller's isAdLoaded flag, which is logged before it is
        // returned.
        val isLoaded: Boolean = FloatingBallAdController.getInstance().isAdLoaded
        VLog.i("VirtualFloatActionLogic", "hasAdToShow: $isLoaded")
        return isLoaded
    }

    @JvmStatic
    fun notifyFloatOpen() {
        if (PatchProxy.proxy(arrayOf(), null, quickRedirect, true, 1949).isSupported) return
        VLog.i("VirtualFloatActionLogic", "notifyFloatOpen")
        if (!floatingOpen) {
            return
        }
        FloatingBallAdController.getInstance().setCallback(adViewListener)

        for (listener in getListeners()) {
            listener.onShow()
        }
    }

    @JvmStatic
    fun notifyFloatClose() {
        if (PatchProxy.proxy(arrayOf(), null, quickRedirect, true, 1948).isSupported) return
        VLog.i("VirtualFloatActionLogic", "notifyFloatClose")
        if (!floatingOpen) {
            return
        }
        for (listener in getListeners()) {
            listener.onHide()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getListeners(): CopyOnWriteArrayList<FloatBallCallback> {
        val result = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 1947)
        // When the patched path is supported, its result replaces the list, and the cast assumes
        // that result is a CopyOnWriteArrayList of FloatBallCallback.
        return (if (result.isSupported) result.result else listenerList) as CopyOnWriteArrayList<FloatBallCallback>
    }
}
