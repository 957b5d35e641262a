/*
 * Shows a tip that game download is limited for minors, reporting the show event under
 * "game_download" with an empty source. The game id and name come from the game model pulled from
 * AntiAddictionManager, fall back to empty strings, and are captured by both click handlers.
 * Title, content and button texts come from remote settings, and the view-real-info button is
 * visible only when its switch reads "on". Either button reports a click and finishes the screen,
 * and the back key is ignored.
 */
package com.bd.ad.v.game.center.addiction.act.limit

import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.addiction.AntiAddictionManager
import com.bd.ad.v.game.center.addiction.report.AntiAddictionTracker
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityAddicitionDownloadLimitTipBinding
import com.bd.ad.v.game.center.settings.ISetting
import com.bytedance.news.common.settings.SettingsManager

class DownloadLimitTipActivity : BaseActivity() {
    private val binding: ActivityAddicitionDownloadLimitTipBinding by lazy {
        ActivityAddicitionDownloadLimitTipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val gameModel = AntiAddictionManager.getInstance().pullGameModel
        val gameId = gameModel?.gameId?.toString() ?: ""
        val gameName = gameModel?.gameInfo?.name ?: ""
        binding.aaDownloadLimitCloseBtn.setOnClickListener {
            AntiAddictionTracker.reportLimitClick(gameId, gameName, "game_download", "", "close")
            finish()
        }

        binding.aaDownloadLimitViewRealBtn.setOnClickListener {
            AntiAddictionTracker.reportLimitClick(gameId, gameName, "game_download", "", "to_real_certificate_page")
            // Always passes false as the in-game flag, since this tip is not opened from a game.
            RealNameCertificationActivity.launch(this@DownloadLimitTipActivity, false)
            finish()
        }
        // 防沉迷配置
        val antiAddictionSettings = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
        // When these settings are null, the title and content keep the layout's texts.
        if (antiAddictionSettings != null) {
            binding.aaDownloadLimitTipTitleTv.text = antiAddictionSettings.tipDownloadLimitNoAdultTitle //下载限制标题
            binding.aaDownloadLimitTipContentTv.text = antiAddictionSettings.tipDownloadLimitNoAdultContent //下载限制内容
        }
        // 实名认证配置
        val editRealCertificateSettings = SettingsManager.obtain(ISetting::class.java).editRealCertificateSettings
        //去认证按钮文案
        binding.aaDownloadLimitViewRealBtn.text = editRealCertificateSettings?.viewRealInfoBtnText
        //去认证按钮展示开关
        if ("on".equals(editRealCertificateSettings?.viewRealInfoBtnSwitch)) {
            binding.aaDownloadLimitViewRealBtn.visibility = View.VISIBLE
        } else {
            binding.aaDownloadLimitViewRealBtn.visibility = View.GONE
        }

        // 事件：展现未成年人游戏下载提示
        AntiAddictionTracker.reportLimitShow(gameId, gameName, "game_download", "")
    }

    /**
     * Empty override keeps the back key from closing the tip, so only the two buttons can finish
     * it.
     */
    override fun onBackPressed() {}
}
