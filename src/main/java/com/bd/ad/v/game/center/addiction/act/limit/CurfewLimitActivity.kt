/*
 * Shows a blocking limit screen for a play-time limit or a curfew, chosen by the intent's type
 * extra. onCreate inflates the layout, then initParams reads the extras and the game model pulled
 * from AntiAddictionManager and reports a show event. setupButtons then sets the title from
 * resources and wires the buttons. bindSettings must run last: it reads limitType, and for a
 * curfew its settings title replaces the resource title. Both buttons report a click event and
 * finish the screen, and the back key does nothing.
 */
package com.bd.ad.v.game.center.addiction.act.limit

import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.addiction.AntiAddictionManager
import com.bd.ad.v.game.center.addiction.report.AntiAddictionTracker
import com.bd.ad.v.game.center.addiction.dialog.activity.RealNameCertificationActivity
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityAddictionCurfewLimitBinding
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.virtual.BackMainService
import com.bd.ad.v.game.common.router.IntentExtras
import com.bytedance.news.common.settings.SettingsManager

class CurfewLimitActivity : BaseActivity() {
    private val binding: ActivityAddictionCurfewLimitBinding by lazy {
        ActivityAddictionCurfewLimitBinding.inflate(layoutInflater)
    }

    /**
     * Reset from the in_game extra, which defaults to 1; any other value makes it false. It picks
     * the close button text, the "game" source label, and whether closing starts BackMainService.
     */
    private var inGame = true //是否从游戏戒页面进入
    /**
     * A missing extra gives 1. Values other than 1 or 2 keep the layout's own title and give an
     * empty limitTypeName.
     */
    private var limitType = 0 //1体验限制，2宵禁限制
    private var gameId = ""
    private var gameName = ""
    private var source = ""
    private var limitTypeName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initParams()
        setupButtons()
        bindSettings()
    }

    private fun setupButtons() {
        if (limitType == 2) {
            binding.curfewLimitTitleTv.setText(R.string.addiction_cur_time_play_limit)
        } else if (limitType == 1) {
            binding.curfewLimitTitleTv.setText(R.string.addiction_play_time_limit)
        }
        if (!inGame)
            binding.curfewLimitCloseBtn.setText(R.string.button_ok)
        binding.curfewLimitCloseBtn.setOnClickListener {
            AntiAddictionTracker.reportLimitClick(gameId, gameName, limitTypeName, source, "close")
            // Only in-game entry starts BackMainService before finishing; the OK-button path just
            // finishes.
            if(inGame){
                BackMainService.start(this@CurfewLimitActivity)
            }
            finish()
        }
        binding.curfewLimitViewRealBtn.setOnClickListener {
            AntiAddictionTracker.reportLimitClick(gameId, gameName, limitTypeName, source, "to_real_certificate_page")
            // Passes inGame through unchanged to the certification screen.
            RealNameCertificationActivity.launch(this@CurfewLimitActivity, inGame)
            finish()
        }
    }

    private fun initParams() {
        limitType = IntentExtras.getInt(intent, "type", 1)
        inGame = IntentExtras.getInt(intent, "in_game", 1) == 1
        source = ""
        val gameModel = AntiAddictionManager.getInstance().pullGameModel
        gameId = gameModel?.gameId?.toString() ?: ""
        gameName = gameModel?.gameInfo?.name ?: ""
        if (inGame) {
            source = "game"
        }
        // For example, type 2 gives "curfew", while type 3 gives "" and the show event below is
        // still sent.
        limitTypeName = if (limitType == 1) "time_limit" else if (limitType == 2) "curfew" else ""

        // 事件：打开防沉迷限制弹窗
        AntiAddictionTracker.reportLimitShow(gameId, gameName, limitTypeName, source)
    }

    private fun bindSettings() {
        // 防沉迷配置
        val antiAddictionSettings = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
        // 查看防沉迷配置中的限制说明
        binding.curfewLimitTipDesTv.text = antiAddictionSettings?.antiNoAdultTip
        // 宵禁限制文案
        if (limitType == 2) {
            // Null settings clear the title instead of keeping the resource string.
            binding.curfewLimitTitleTv.text = antiAddictionSettings?.curfewLimitTitle
        }
        // This content is applied for both limit types.
        binding.curfewLimitTipTv.text = antiAddictionSettings?.curfewLimitContent

        // 实名认证配置
        val editRealCertificateSettings = SettingsManager.obtain(ISetting::class.java).editRealCertificateSettings
        //去认证按钮文案
        binding.curfewLimitViewRealBtn.text = editRealCertificateSettings?.viewRealInfoBtnText
        //去认证按钮展示开关
        if ("on".equals(editRealCertificateSettings?.viewRealInfoBtnSwitch)) {
            binding.curfewLimitViewRealBtn.visibility = View.VISIBLE
        } else {
            binding.curfewLimitViewRealBtn.visibility = View.GONE
        }
    }

    // 屏蔽返回键
    override fun onBackPressed() {}
}
