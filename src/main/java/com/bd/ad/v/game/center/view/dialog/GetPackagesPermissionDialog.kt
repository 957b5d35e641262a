/*
 * A dialog that asks for access to the installed-apps list and is queued through a DialogHost as a
 * DialogItem. Its source, the home page by default, picks the back-press code that lets it show,
 * whether the local game state is refreshed, and the "source" value in its events. The source is
 * kept across recreation through the saved-state bundle. onDismiss2 shows it. Creation records the
 * popup time and reports a show event. The buttons and cancel report an action, and each dismiss
 * notifies the host and records the time again.
 */
package com.bd.ad.v.game.center.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.localgame.manager.LocalGameAccessChecker
import com.bd.ad.v.game.center.mine.helper.MineHelper
import com.bd.ad.v.game.center.mine.settings.IMineSettings
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager

class GetPackagesPermissionDialog @JvmOverloads constructor(from: String = GameShowScene.HOME_PAGE.value) : BaseDialogFragment(), DialogItem {
    override fun getCategory() = "function"
    override fun getName() = "app_use"
    override fun getDescription() = "获取应用安装列表权限弹窗"
    override fun isOutsideDismiss() = true
    /**
     * Read by onBackPressed, refreshLocalGameState and both events; onCreate replaces it from
     * saved state.
     */
    private var source: String = from
    /**
     * Bundle key used to save and restore source across recreation.
     */
    private val formStateKey = "FormState"
    /**
     * May be null. It feeds the priority and is24HourMode, which is true only for an interval of
     * exactly 86,400,000 ms (24 × 60 × 60 × 1000); any other interval, or no settings, reports
     * "12h".
     */
    private val lalDialogAb = SettingsManager.obtain(IMineSettings::class.java).newbieShowLalDialogAb

    // 全天控制
    private val is24HourMode = lalDialogAb != null && lalDialogAb.intervalMillis() == 24 * 60 * 60 * 1000L

    /**
     * A null or empty saved string keeps the constructor's source. Because this runs on each
     * creation, a recreated dialog records the popup time and reports a show event again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 33057).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            val sourceState = savedInstanceState.getString(formStateKey)
            if (sourceState.isNullOrEmpty().not()) {
                source = sourceState!!
            }
        }
        // The dialog can't be cancelled by back or an outside touch, so it closes through its two
        // buttons.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CommentDialog)
        LocalGameAccessChecker.recordPopupTime(System.currentTimeMillis())
        trackShow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patch = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false, 33063)
        return if (patch.isSupported) {
            patch.result as View?
        } else {
             inflater.inflate(R.layout.dialog_get_packages_permission, container, false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, patchRedirect, false, 33060).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Refreshes the local game state only when the source is the home page.
        refreshLocalGameState()
        // The cancel button reports "cancel" and closes without changing any permission.
        view.findViewById<TextView>(R.id.tv_negative).setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 33054).isSupported) {
                return@setOnClickListener
            }
            reportAction("cancel")
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 33055).isSupported) {
                return@setOnClickListener
            }
            // The permission is stored and the listeners told before the dialog reports and closes.
            LocalGameAccessChecker.setPermissionGranted(true)
            MineHelper.instance.setAuthorized(true)
            reportAction("confirm")
            dismiss()
        }
    }

    /**
     * Saves source so onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (PatchProxy.proxy(arrayOf(outState), this, patchRedirect, false, 33061).isSupported) {
            return
        }
        super.onSaveInstanceState(outState)
        outState.putString(formStateKey, source)
    }

    /**
     * The width is the screen width less 60dp; for example, a 1080px screen at density 3 gives
     * 1080 − 180 = 900px.
     */
    override fun getDialogWidth(screenWidth: Int): Int {
        val patch = PatchProxy.proxy(arrayOf(screenWidth), this, patchRedirect, false, 33066)
        return if (patch.isSupported) {
            patch.result as Int
        } else screenWidth - DensityUtils.dp(60f)
    }

    override fun isOverrideDialogWidth(): Boolean {
        return true;
    }

    /**
     * Reports "close" and records the popup time.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf(dialog), this, patchRedirect, false, 33059).isSupported) {
            return
        }
        super.onCancel(dialog)
        reportAction("close")
        LocalGameAccessChecker.recordPopupTime(System.currentTimeMillis())
    }

    /**
     * Both buttons end here, so each path calls notifyDismissed and records the popup time after the
     * real dismiss.
     */
    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 33064).isSupported) {
            return
        }
        super.dismiss()
        notifyDismissed()
        LocalGameAccessChecker.recordPopupTime(System.currentTimeMillis())
    }

    private fun refreshLocalGameState() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 33065).isSupported) {
            return
        }
        if (GameShowScene.HOME_PAGE.value == source) {
            LocalGameAccessChecker.refresh()
        }
    }

    /**
     * Returns true only when there is a host, its fragment manager exists and has neither saved
     * state nor been destroyed, and the code fits the source. The home page source needs code 1
     * and any other source needs code 5, so a home source with code 5 gives false.
     */
    override fun onBackPressed(code: Int, host: DialogHost?): Boolean {
        val patch = PatchProxy.proxy(arrayOf(code, host), this, patchRedirect, false, 33062)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else {
            if (host == null) {
                return false
            }
            val activity = host.getDialogFragmentManager()
            val hasActivity = activity != null && !activity.isStateSaved && !activity.isDestroyed()
            val codeOK =  if (GameShowScene.HOME_PAGE.value == source) code == 1 else code == 5
            return hasActivity && codeOK
        }
    }

    /**
     * Returns without showing when popups are suppressed or isAuthorized() is false. Otherwise it
     * shows only through a fragment manager that can still commit, and calls notifyDismissed when it
     * can't.
     */
    override fun onDismiss2(code: Int, host: DialogHost?) {
        if (PatchProxy.proxy(arrayOf(code, host), this, patchRedirect, false, 33056).isSupported) {
            return
        }
        val supressed = LocalGameAccessChecker.isPopupSuppressed()
        if (supressed) {
            return
        }
        val isAuthorized = MineHelper.instance.isAuthorized()
        if (!isAuthorized) {
            return
        }
        val fragmentManager = if (host != null) host.getDialogFragmentManager() else null
        if (fragmentManager != null && fragmentManager.isStateSaved.not() && fragmentManager.isDestroyed.not()) {
            this@GetPackagesPermissionDialog.show(fragmentManager, null)
        } else {
            notifyDismissed()
        }
    }

    /**
     * Uses the settings' dialogHeight() value as the priority, or 480 when there are no settings.
     */
    override fun getPriority(): Int {
        val patch = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 33068)
        return if (patch.isSupported) {
            return patch.result as Int
        } else {
            return if ((lalDialogAb != null))  lalDialogAb.dialogHeight() else 480
        }
    }

    /**
     * Reports "24h" or "12h" for the interval and "home" or "me" for the source.
     */
    private fun trackShow(){
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 33058).isSupported) {
            return
        }
        EventTracker.getInstance().event("applist_authorize_popup_show")
            .param("condition", if (is24HourMode) "24h" else "12h")
            .param("source", if (GameShowScene.HOME_PAGE.value == source) "home" else  "me")
            .build().report()
    }

    /**
     * Called with "cancel", "confirm" or "close" and carries the same condition and source values
     * as the show event.
     */
    private fun reportAction(action: String) {
        if (PatchProxy.proxy(arrayOf(action), this, patchRedirect, false, 33070).isSupported) {
            return
        }
        EventTracker.getInstance().event("applist_authorize_popup_action")
            .param("condition", if (is24HourMode) "24h" else "12h")
            .param("source", if (GameShowScene.HOME_PAGE.value == source) "home" else  "me")
            .param("action", action)
            .build().report()
    }

    /**
     * Most overrides here first pass their arguments to PatchProxy with this field. When the
     * result reports isSupported, they return that result, or nothing, and skip their own body.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
