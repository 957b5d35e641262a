/*
 * Shows the cold-start splash ad as a full-screen fragment and reports its show and exit to
 * AdReporter. onCreateView wraps the host's SplashAdListener in an inner listener, gets the ad
 * view from SplashAdManager, and times the view from attach to detach. The inner listener records
 * the exit type, click data and quit time before forwarding each event. onActivityCreated puts the
 * host window into full-screen, short-edges cutout mode and saves the old values, which
 * onDestroyView restores. If the activity stops before the ad has finished, onStop reports an
 * "app" exit and sets stopped so the detach handler does not report a second time.
 */
package com.bd.ad.v.game.center.splashad

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bd.ad.game.center.common.statistic.LaunchOptFlags
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bd.ad.v.game.center.common.dialog.AppSceneManager
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class SplashAdForColdStartFragment : BaseFragment() {

    /**
     * Host listener; it should be set before onCreateView, because a missing ad view is reported
     * to it right away.
     */
    private var listener: SplashAdListener? = null
    private var savedCutoutMode = 0
    private var savedSystemUiVisibility = 0
    /**
     * Uptime when the ad view was attached; every reported duration is measured from it.
     */
    private var attachTime: Long = 0
    /**
     * Stays 0 unless the ad was quit; a nonzero value is used as the end time instead of the
     * detach time.
     */
    private var quitTime: Long = 0
    /**
     * Set after any ad callback; onStop only reports an exit when this is still false.
     */
    private var finished = false
    private var stopped = false
    private var exitType: String = ""
    private var clickData: String = ""

    fun setListener(listener: SplashAdListener?) {
        this.listener = listener
    }

    /**
     * Reads the field on each call, so the inner listener forwards to whatever listener is
     * current, not one captured when the view was created.
     */
    fun dispatchPosition(): SplashAdListener? {
        return listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect20, false, 29387)
                .isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // Starts from the default cutout mode so onDestroyView has a value to restore even if
        // onActivityCreated never saved one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            savedCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                inflater,
                container,
                savedInstanceState
            ), this, changeQuickRedirect20, false, 29391
        )
        if (patchProxy.isSupported) return patchProxy.result as View?
        val splashAdListener = object : SplashAdListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onAdClick(clickData: String) {
                if (PatchProxy.proxy(
                        arrayOf(clickData),
                        this,
                        changeQuickRedirect,
                        false,
                        29384
                    ).isSupported
                ) {
                    return
                }
                // Each handler stores the exit data before forwarding, so the detach report sees
                // it; finished is set only after the host has been told.
                exitType = "click"
                this@SplashAdForColdStartFragment.clickData = clickData
                dispatchPosition()?.onAdClick(clickData)
                finished = true
            }

            override fun onAdAutoClose() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29385).isSupported) {
                    return
                }
                exitType = "auto"
                dispatchPosition()?.onAdAutoClose()
                finished = true
            }

            override fun onAdQuit() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 29383).isSupported) {
                    return
                }
                exitType = "quit"
                dispatchPosition()?.onAdQuit()
                finished = true
                quitTime = SystemClock.uptimeMillis()
            }
        }
        // With launch optimisation on, the manager reuses its cached view and rebinds this
        // listener to it; otherwise a new view is built each time.
        val view = if (LaunchOptFlags.isLaunchOptStarted()) {
            SplashAdManager.getOrCreateAdView(splashAdListener)
        } else {
            SplashAdManager.createAdView(splashAdListener)
        }
        // With no view, the fragment treats the ad as auto-closed so the host can move on, and it
        // shows no UI.
        if (view == null) {
            listener?.onAdAutoClose()
            return null
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onViewAttachedToWindow(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 29381).isSupported) {
                    return
                }
                attachTime = SystemClock.uptimeMillis()
                AdReporter.reportShow(true)
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 29382).isSupported) {
                    return
                }
                try {
                    // onStop already reported an "app" exit, so a second report is skipped.
                    if (stopped) {
                        return
                    }
                    // Example: attached at 10000 and quit at 13500 reports 3500 ms, even if the
                    // detach comes later. Without a quit, the detach time is used.
                    val time = if (quitTime > 0) quitTime else SystemClock.uptimeMillis()
                    AdReporter.reportExit(true, exitType, clickData, (time - attachTime).toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val patchProxy: PatchProxyResult =
            PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect20, false, 29388)
        if (patchProxy.isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        val activity = activity ?: return
        val window = activity.window
        val attrs = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            savedCutoutMode = attrs.layoutInDisplayCutoutMode
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Assigning the attributes back is what applies the changed cutout mode to the window.
        activity.window.attributes = attrs
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        // Lays content out behind the system bars and hides the status bar for the ad.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect20, false, 29386).isSupported) {
            return
        }
        super.onStop()
        // Leaving before any ad callback counts as an "app" exit with no click data.
        if (!finished) {
            AdReporter.reportExit(true, "app", "", (SystemClock.uptimeMillis() - attachTime).toInt())
            stopped = true
        }
    }

    override fun onDestroyView() {
        val patchProxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect20, false, 29390)
        if (patchProxy.isSupported) {
            return
        }
        super.onDestroyView()
        val activity = activity ?: return
        val window = activity.window
        val attrs = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Puts back the cutout mode and system UI flags saved earlier, undoing the full-screen
            // changes.
            attrs.layoutInDisplayCutoutMode = savedCutoutMode
        }
        activity.window.attributes = attrs
        activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
    }

    override fun getPageName(): String {
        return "splash_ad"
    }

    override fun onPageResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect20, false, 29389).isSupported) return
        // Makes this fragment the dialog host for scene -2 each time the page resumes.
        AppSceneManager.instance.switchScene(-2, this as DialogHost)
    }

    companion object {

        @JvmField
        var changeQuickRedirect20: ChangeQuickRedirect? = null
    }
}
