/*
 * Shows a prompt asking the user to complete real-name verification for the game that
 * AntiAddictionManager reports as on top. onCreate inflates the layout, then initGameInfo reads
 * the reason and the top game's details and reports the popup as shown. initViews then wires both
 * buttons and fills the texts. The certify button queues a RealNameVerifyDialog, and the quit
 * button brings the app to the front. Each button reports a click event with the same fields
 * stored at startup, then closes the activity.
 */
package com.bd.ad.v.game.center.addiction.act.verify

import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.addiction.AntiAddictionManager
import com.bd.ad.v.game.center.addiction.report.AntiAddictionTracker
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.common.dialog.DialogQueue
import com.bd.ad.v.game.center.databinding.ActivityAddictionRealNameNeedBinding
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.virtual.BackMainService
import com.bd.ad.v.game.common.router.IntentExtras
import com.bytedance.news.common.settings.SettingsManager

/**
 * 提醒完成实名认证的提醒
 */
class RealNameNeedTipActivity : BaseActivity(), View.OnClickListener {

    private val binding by lazy {
        ActivityAddictionRealNameNeedBinding.inflate(layoutInflater)
    }
    /**
     * Set only when the top game's identifyStrictPopup is exactly true, so a missing game, missing
     * info or a null flag all leave it false.
     */
    private var strictPopup = false

    /**
     * These default to empty strings, so the show and click reports still get non-null values when
     * there is no top game.
     */
    private var gameId = ""
    private var gameName = ""
    private var reason = ""
    private var gameType = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initGameInfo()
        initViews()
    }

    private fun initGameInfo() {
        // An absent "reason" extra becomes "". It is passed on to the trackers and to
        // RealNameVerifyDialog.
        reason = IntentExtras.getString(intent, "reason", "")

        val topAppInfo = AntiAddictionManager.getInstance().getTopGame()
        gameId = topAppInfo?.gameId?.toString() ?: ""
        gameName = topAppInfo?.gameInfo?.name ?: ""
        // The type is always "game", whatever the top game is.
        gameType = "game"

        if (topAppInfo?.gameInfo?.extraGameInfo?.identifyStrictPopup == true) {
            strictPopup = true
        }

        binding.quitButton.setText(R.string.quit_game)

        // Uses "notify" as the popup kind, the same value the click reports in onClick send.
        AntiAddictionTracker.reportPopupShow(gameId, gameName, reason, "notify", gameType, strictPopup);
    }

    private fun initViews() {
        binding.certifyButton.setOnClickListener(this)
        binding.quitButton.setOnClickListener(this)

        val setting: ISetting =
            SettingsManager.obtain(ISetting::class.java)
        val settings = setting.antiAddictionSettings

        var tipTitle: String? = settings?.tipTitle
        var tipContent: String? = settings?.tipContent

        // A remote title or content that is null or "" falls back to the string resource, so both
        // views always get text.
        if (tipTitle.isNullOrEmpty()) {
            tipTitle = resources.getString(R.string.need_certify_tip_title)
        }
        if (tipContent.isNullOrEmpty()) {
            tipContent = resources.getString(R.string.need_certify_tip)
        }
        binding.contentText.text = tipContent
        binding.titleText.text = tipTitle
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.aa_real_name_need_go_certify_btn -> {
                // The dialog is queued through DialogQueue rather than shown directly, with this
                // activity as its context, before this activity finishes.
                DialogQueue.enqueue(RealNameVerifyDialog(this, true, reason, "", 1))
                AntiAddictionTracker.reportPopupClick(
                    reason,
                    gameType, "notify", "certify", gameId, gameName, null, strictPopup
                )
                finish()
            }

            R.id.aa_real_name_need_quit_game_btn -> {

                // Returns the user to this app instead of the game. The click is still reported as
                // "close".
                BackMainService.bringAppToFront(this)
                AntiAddictionTracker.reportPopupClick(
                    reason,
                    gameType, "notify", "close", gameId, gameName, null, strictPopup
                )

                finish()
            }
        }
    }

    // Back is ignored; the user has to choose one of the buttons.
    override fun onBackPressed() {
    }

}
