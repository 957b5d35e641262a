/*
 * Shows a dialog that cannot be cancelled, saying that a game download is limited, with a close
 * button and an optional button that opens real-name certification. All setup happens in onCreate:
 * it reads the download model, sets the scene, wires both listeners, fills texts from
 * SettingsManager settings and reports the show last. Both buttons dismiss the dialog and also
 * finish the host when it is a CommonRealCerActivity. Every analytics call uses the fixed limit
 * type "game_download" and an empty source.
 */
package com.bd.ad.v.game.center.addiction.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic
import com.bd.ad.v.game.center.addiction.act.verify.CommonRealCerActivity
import com.bd.ad.v.game.center.addiction.report.EventTracker
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.databinding.ActivityAddicitionDownloadLimitTipBinding
import com.bd.ad.v.game.center.dialog.BaseDialog
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.settings.ISetting
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager

class AntiAddictionDownloadLimitDialog(contextAct: Activity) : BaseDialog(contextAct) {
    private var downloadModel: GameDownloadModel? = null
    private val activity: Activity = contextAct
    /**
     * Inflated lazily on its first use in setContentView.
     */
    private val binding by lazy { ActivityAddicitionDownloadLimitTipBinding.inflate(layoutInflater) }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports the call as supported, all setup below is skipped.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 5640).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses cannot cancel the dialog, so only the two buttons close it.
        setCancelable(false)
        // Read before the listeners are set, because both click reports include it.
        downloadModel = AntiAddictionLogic.getInstance().getDownloadModel()
        EventContext.setCurrentScene(GameShowScene.ANTI_NO_ADULT_DOWNLOAD_LIMIT_PAGE.value)
        binding.aaDownloadLimitCloseBtn.setOnClickListener {
            ClickAgent.onClick(it)
            EventTracker.reportClick(downloadModel, "game_download", "", "close")
            dismiss()
            if (activity is CommonRealCerActivity) {
                activity.finish()
            }
        }
        binding.aaDownloadLimitViewRealBtn.setOnClickListener {
            ClickAgent.onClick(it)
            // Unlike the curfew dialog, this button also closes the dialog and possibly its host
            // after starting certification.
            EventTracker.reportClick(downloadModel, "game_download", "", "to_real_certificate_page")
            //进入实名
            RealNameCertificationActivity.start(activity, false)
            dismiss()
            if (activity is CommonRealCerActivity) {
                activity.finish()
            }
        }
        val settings =
            (SettingsManager.obtain(ISetting::class.java) as ISetting).antiAddictionSettings
        // With null settings the title and content views keep their layout text.
        settings?.let {
            binding.aaDownloadLimitTipTitleTv.setText(settings.tipDownloadLimitNoAdultTitle)
            binding.aaDownloadLimitTipContentTv.setText(settings.tipDownloadLimitNoAdultContent)
        }
        val editRealCertificateSettingBean =
            (SettingsManager.obtain(ISetting::class.java) as ISetting).editRealCertificateSettings
        binding.aaDownloadLimitViewRealBtn.text = editRealCertificateSettingBean?.viewRealInfoBtnText
        // The button shows only for the exact value "on"; null or any other value sets GONE.
        if ("on" == editRealCertificateSettingBean?.viewRealInfoBtnSwitch) {
            binding.aaDownloadLimitViewRealBtn.visibility = View.VISIBLE
        } else {
            binding.aaDownloadLimitViewRealBtn.visibility = View.GONE
        }
        // Reported only after every view has been filled, and once per onCreate.
        EventTracker.reportShow(downloadModel, "game_download", "")
    }
}
