/*
 * Shows a dialog that cannot be cancelled, for either a play-time limit (type 1) or a curfew (type
 * 2), with a confirm button and an optional button for real-name information. onCreate inflates
 * the lazy binding, sets the analytics scene, then calls initData, bindButtons and bindSettings in
 * that order. initData fills downloadModel, source and limitType, which the click listeners later
 * pass to EventTracker, so it runs before any click can happen. Texts and the real-name button's
 * visibility come from SettingsManager settings, and the title falls back to string resources.
 */
package com.bd.ad.v.game.center.addiction.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.addiction.ActionGate
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity
import com.bd.ad.v.game.center.addiction.report.EventTracker
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.addiction.model.AddictionFlag
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.databinding.ActivityAddictionCurfewLimitBinding
import com.bd.ad.v.game.center.dialog.BaseDialog
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.settings.AntiAddictionSettingBean
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.virtual.BackMainService
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager
import org.greenrobot.eventbus.EventBus

class AntiAddictionCurfewDialog(contextAct: Activity, private val isInGame: Boolean, private val type: Int) : BaseDialog(contextAct) {
    private var downloadModel: GameDownloadModel? = null
    private val activity: Activity = contextAct
    /**
     * Stays empty unless isInGame, then becomes "game"; set in initData and sent with every show
     * and click report.
     */
    private var source: String = ""
    /**
     * Derived from type in initData: 1 gives "time_limit", 2 gives "curfew", anything else stays
     * empty.
     */
    private var limitType: String = ""
    /**
     * Inflated on first access, which is setContentView in onCreate; later reads reuse the same
     * view objects.
     */
    private val binding by lazy { ActivityAddictionCurfewLimitBinding.inflate(layoutInflater) }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports the call as supported, the whole body is skipped, including
        // super.onCreate and all view setup.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 5632).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Together with the empty onBackPressed, this leaves the confirm button as the only way to
        // close the dialog.
        setCancelable(false)
        // Types other than 1 and 2 set an empty scene string.
        EventContext.setCurrentScene(when (type) {
            1 -> GameShowScene.ANTI_NO_ADULT_TIME_LIMIT_PAGE.value
            2 -> GameShowScene.ANTI_NO_ADULT_CURFEW_LIMIT_PAGE.value
            else -> ""
        })
        // initData must come before bindButtons, since the listeners read the fields it fills.
        initData()
        bindButtons()
        bindSettings()
    }

    private fun bindButtons() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5631).isSupported) {
            return
        }
        // In a game the button keeps the text from the layout.
        if (!isInGame) {
            binding.curfewLimitConfirmBtn.setText(R.string.button_ok)
        }
        binding.curfewLimitConfirmBtn.setOnClickListener {
            ClickAgent.onClick(it)
            EventTracker.reportClick(downloadModel, limitType, source, "close")
            // In a game the user is sent back to the main screen; otherwise an AddictionFlag(true)
            // event is posted on the default EventBus.
            if (isInGame) {
                BackMainService.start(activity)
            } else {
                EventBus.getDefault().post(AddictionFlag(true))
            }
            // Dismisses before finishing the host, and the host is finished only when it is a
            // CommonRealCerActivity.
            dismiss()
            if (activity is CommonRealCerActivity) {
                activity.finish()
            }
            ActionGate.onLimitDialogClosed()
        }
        binding.curfewLimitViewRealBtn.setOnClickListener {
            ClickAgent.onClick(it)
            EventTracker.reportClick(downloadModel, limitType, source, "to_real_certificate_page")
            // Unlike the confirm button, this opens certification and leaves the dialog showing.
            RealNameCertificationActivity.start(activity, isInGame)
        }
    }

    override fun onBackPressed() {
        // 取消返回按钮
    }


    private fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5636).isSupported) {
            return
        }
        downloadModel = AntiAddictionLogic.getInstance().getDownloadModel()
        source = ""
        if (isInGame) {
            source = "game"
        }
        limitType = when (type) {
            1 -> "time_limit"
            2 -> "curfew"
            else -> ""
        }
        EventTracker.reportShow(downloadModel, limitType, source)
    }

    private fun bindSettings() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5634).isSupported) {
            return
        }
        val settings =
            (SettingsManager.obtain(ISetting::class.java) as ISetting).antiAddictionSettings
        // With null settings these text views receive null text.
        binding.curfewLimitTipDesTv.text = settings?.antiNoAdultTip
        bindTitle(settings)

        binding.curfewLimitTipTv.text = settings?.curfewLimitContent
        val editRealCertificateSettingBean =
            (SettingsManager.obtain(ISetting::class.java) as ISetting).editRealCertificateSettings
        binding.curfewLimitViewRealBtn.text = editRealCertificateSettingBean?.viewRealInfoBtnText
        // Only the exact string "on" shows the button; null settings or any other value use GONE,
        // so the button takes no layout space.
        if ("on" == editRealCertificateSettingBean?.viewRealInfoBtnSwitch) {
            binding.curfewLimitViewRealBtn.visibility = View.VISIBLE
        } else {
            binding.curfewLimitViewRealBtn.visibility = View.GONE
        }
    }

    /**
     * 标题绑定
     */
    private fun bindTitle(settings: AntiAddictionSettingBean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(settings), this, changeQuickRedirect, false, 5633).isSupported) {
            return
        }
        // Type 2 uses the curfew title, and every other type, including 1, uses the time-limit
        // title. A null or empty setting falls back to a string resource, e.g. type 2 with
        // curfewLimitTitle "" shows addiction_cur_time_play_limit.
        var title = if (type == 2) {
            //宵禁title
            if (settings?.curfewLimitTitle.isNullOrEmpty()) {
                VApplication.getContext().resources.getString(R.string.addiction_cur_time_play_limit)
            } else {
                settings?.curfewLimitTitle
            }
        } else {
            if (settings?.timeLimitTitle.isNullOrEmpty()) {
                VApplication.getContext().resources.getString(R.string.addiction_play_time_limit)
            } else {
                settings?.timeLimitTitle
            }
        }
        binding.curfewLimitTitleTv.text = title
    }
}
