/*
 * Shows the anti-addiction real-name form, submits the name and ID number through
 * RealNameCertifyViewModel, and decides on close whether the pending game continues or is
 * cancelled. start packs the caller's flags into the intent. onCreate binds the views, subscribes
 * to the view model, and then reads those extras to pick the tip texts and report the show event.
 * Each user exit path (success, close button, background tap, back key) first sets isCloseByUser
 * and continueGame. onStop and onDestroy read these to choose between continueGame, cancelGame and
 * the in-game tip check.
 */
package com.bd.ad.v.game.center.addiction.act.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.addiction.AntiAddictionManager
import com.bd.ad.v.game.center.addiction.report.AntiAddictionTracker
import com.bd.ad.v.game.center.addiction.viewmodel.RealNameCertifyViewModel
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.ActivityAddictionInputRealNameBinding
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.mission.event.MissionEventBus
import com.bd.ad.v.game.center.settings.AntiAddictionSettingBean
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.common.router.IntentExtras
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.vmatisse.matisse.internal.utils.MessageHelper
import com.bytedance.news.common.settings.SettingsManager
import com.google.android.material.internal.TextWatcherAdapter

/**
 * The activity is its own OnClickListener, so one onClick serves the close, submit, clear,
 * FAQ-link and background views that setupViews registers.
 */
class InputRealNameActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * 启动实名认证界面
         * @param context 上下文
         * @param isInGame 是否是游戏内发起
         * @param mReason 触发实名认证的原因
         * @param from 触发实名认证的来源
         * @param tipType 展示Tip文案类型
         */
        @JvmStatic
        fun start(context: Context?, isInGame: Boolean, mReason: String, from: String?, tipType: Int) {
            // A null context silently starts nothing.
            if (context == null) {
                return
            }
            val intent = Intent(context, InputRealNameActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context; without it the call throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The flag travels as 1 or 0. loadIntentData reads it with a default of 1, so an
            // intent without this extra is treated as in-game.
            intent.putExtra("in_game", if (isInGame) 1 else 0)
            intent.putExtra("from", from)
            intent.putExtra("reason", mReason)
            intent.putExtra("tip_type", tipType)
            context.startActivity(intent)
        }
    }

    private var viewModel: RealNameCertifyViewModel? = null
    /**
     * Stays null unless the screen was opened in game. In that case loadIntentData sets it to the
     * game's flag, or false. It is passed to every tracker call.
     */
    private var identifyStrictPopup: Boolean? = null
    /**
     * Read in onDestroy: true calls continueGame, and false (the default) calls cancelGame. Any
     * destruction that no exit path prepared therefore cancels.
     */
    private var continueGame = false
    /**
     * Set by each user exit and on successful certification, so that onStop and onDestroy skip the
     * in-game tip check for those closes.
     */
    private var isCloseByUser = false

    /**
     * Inflated on first read through the binding getter at the end of the class. That first read
     * is the setContentView(binding.root) call in onCreate.
     */
    private val bindingLazy = lazy { ActivityAddictionInputRealNameBinding.inflate(layoutInflater) }

    private var isInGame = true
    private var reason = ""
    private var gameId = ""
    private var gameName = ""

    /**
     * Tracker source tag: "game" when opened in game, otherwise the caller's from extra, or empty.
     */
    private var from = ""
    /**
     * 提示类型：1 为游戏内文案，2 为下载文案，其余为默认文案
     */
    private var tipType = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // onClick and the observers reach the view model only through safe calls, so they do
        // nothing if it were null.
        viewModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance()).get(RealNameCertifyViewModel::class.java)

        // loadIntentData runs last. It fills gameId, gameName, reason and from for the tracker
        // calls and sends the show report once the views and observers are in place.
        setupViews()
        observeViewModel()
        loadIntentData()
    }

    private fun loadIntentData() {
        isInGame = IntentExtras.getInt(intent, "in_game", 1) == 1
        reason = IntentExtras.getString(intent, "reason", "")
        // The game id and name come from the manager's current game model, not from the intent.
        // With no model, both stay empty strings.
        val model = AntiAddictionManager.getInstance().getCurrentGameModel()
        gameId = model?.gameId?.toString() ?: ""
        gameName = model?.gameInfo?.name ?: ""
        // 游戏内发起时记录是否严格弹窗，来源固定为 game
        from = if (isInGame) {
            // Only the in-game branch sets identifyStrictPopup, and it defaults to false when any
            // link of the model chain is missing.
            identifyStrictPopup = model?.gameInfo?.extraGameInfo?.identifyStrictPopup ?: false
            "game"
        } else {
            IntentExtras.getString(intent, "from", "")
        }

        // 处理不同TipType的标题和内容
        tipType = IntentExtras.getInt(intent, "tip_type", 3)
        var title: String
        var content: String
        var linkText: String?
        when (tipType) {
            // Each branch reads the server settings and falls back to a string resource only when
            // the setting is null or empty. For example, tipType 1 with an empty
            // inputRealTitleForGame shows R.string.input_real_title_for_game. Any other value,
            // including the missing-extra default 3, takes the default texts.
            1 -> {
                val settings = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
                title = settings?.inputRealTitleForGame ?: ""
                content = settings?.inputRealContentForGame ?: ""
                content = if (content.isEmpty()) resources.getString(R.string.input_real_tip_for_game) else content
                title = if (title.isEmpty()) resources.getString(R.string.input_real_title_for_game) else title
                // The FAQ label has no resource fallback, so with no setting it shows empty text.
                linkText = settings?.faqText ?: ""
            }
            2 -> {
                val settings = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
                title = settings?.inputRealTitleForDownload ?: ""
                content = settings?.inputRealContentForDownload ?: ""
                content = if (content.isEmpty()) resources.getString(R.string.input_real_tip_for_download) else content
                title = if (title.isEmpty()) resources.getString(R.string.input_real_title_for_download) else title
                linkText = settings?.faqText ?: ""
            }
            else -> {
                val settings = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
                title = settings?.inputRealTitleDefault ?: ""
                content = settings?.inputRealContentDefault ?: ""
                content = if (content.isEmpty()) resources.getString(R.string.input_real_tip) else content
                title = if (title.isEmpty()) resources.getString(R.string.v_title_real_name_verified) else title
                linkText = settings?.faqText ?: ""
            }
        }

        // 设置提示文案内容
        binding.tipText.text = content
        binding.titleText.text = title
        binding.linkText.text = linkText

        // Sent once per onCreate, since loadIntentData is only called there, with "certify" as the
        // screen name.
        AntiAddictionTracker.reportShow(gameId, gameName, reason, "certify", from, identifyStrictPopup)
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.nameClearButton.setOnClickListener(this)
        binding.numberClearButton.setOnClickListener(this)
        binding.linkText.setOnClickListener(this)
        binding.backgroundView.setOnClickListener(this)

        // Each edit re-evaluates the submit state and shows the clear button only while the field
        // has text. INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.nameEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                checkInputs()
                binding.nameEdit.let {
                    if (!it.text.isNullOrEmpty()) {
                        binding.nameClearButton.visibility = View.VISIBLE
                    } else {
                        binding.nameClearButton.visibility = View.INVISIBLE
                    }
                }
            }
        })

        // Mirrors the name watcher for the ID number field.
        binding.numberEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                checkInputs()
                binding.numberEdit.let {
                    if (!it.text.isNullOrEmpty()) {
                        binding.numberClearButton.visibility = View.VISIBLE
                    } else {
                        binding.numberClearButton.visibility = View.INVISIBLE
                    }
                }
            }
        })

        // LinkMovementMethod is what lets the ClickableSpan below receive taps. The transparent
        // highlight colour hides the tint drawn when the span is pressed.
        binding.agreementText.movementMethod = LinkMovementMethod()
        binding.agreementText.highlightColor = Color.parseColor("#00000000")
        val contentPolicyText = "已阅读并同意《认证服务协议》"
        val spannableString = SpannableStringBuilder(contentPolicyText)
        // The span covers exactly the agreement title inside the sentence, from its indexOf
        // position to that position plus its length. A tap opens the agreement page through the
        // web route, passing the page address as the url bundle extra.
        val userPolicyNameIndex = contentPolicyText.indexOf("认证服务协议")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val value = Bundle()
                val url = "https://static.example/certification.html"
                value.putString("url", url)
                Router.open(this@InputRealNameActivity, "//base/web", value)
            }
        }, userPolicyNameIndex, userPolicyNameIndex + "认证服务协议".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.agreementText.setText(spannableString)

        binding.linkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun observeViewModel() {
        // Failure codes go to the shared CertifyErrorObserver, which only shows toasts. Reporting
        // the result happens in the certifyFinished observer.
        viewModel?.errorCode?.observe(this, CertifyErrorObserver.instance)
        // Any value other than true, including null, hides the loading layer.
        viewModel?.loading?.observe(this, Observer { state ->
            if (true == state) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // The emitted value is ignored and the outcome is read from certifyResult instead. A null
        // result or any nonzero errorCode takes the failure branch, which only reports.
        viewModel?.certifyFinished?.observe(this, Observer { data ->
            val certifyData = viewModel?.certifyResult?.value?.data
            if (certifyData?.errorCode == 0) {
                // Adults get a toast; anyone else is sent to VerifySucActivity.
                if (certifyData.is_adult() == true) {
                    MessageHelper.show(applicationContext, resources.getString(R.string.certify_suc), MessageHelper.DEFAULT_STYLE)
                } else {
                    VerifySucActivity.start(this)
                }
                // The cached user's adult and identified flags are set from the result and written
                // back before the manager is notified.
                val appContext = AppContext.getInstance()
                val user = appContext.getUser()
                user?.adult = certifyData.is_adult() == true
                user?.identify = true
                AppContext.getInstance().setUser(user)
                AntiAddictionManager.getInstance().onCertifySuccess()

                // 上报认证结果
                onCertifyFinished()
                LoginManager.getInstance().refreshUserInfo()
                // 发送认证成功事件
                MissionEventBus.getInstance().post("IDENTIFY", "")
                // Marking the close as user-driven keeps onStop and onDestroy from running the
                // in-game tip check after a success.
                isCloseByUser = true
                // 认证成功，成年且非游戏内时关闭后继续
                continueGame = certifyData.is_adult() == true && !isInGame
                // finish leads to onDestroy, where continueGame decides the outcome. For example,
                // an adult verified outside a game gets continueGame, while a minor or any in-game
                // certification gets cancelGame.
                finish()
            } else {
                // 认证失败
                onCertifyFinished()
            }
        })
    }

    /** 实名认证结束后上报认证结果 */
    private fun onCertifyFinished() {
        // Both success and failure end here. The reported state, code and message are whatever the
        // view model holds at that moment.
        viewModel?.let { vm ->
            AntiAddictionTracker.reportCertifyResult(
                this.gameId,
                this.gameName,
                this.from,
                this.reason,
                vm.resultState,
                vm.failCode,
                vm.failMessage,
                this.identifyStrictPopup
            )
        }
    }

    /**
     * Enables submit only when both fields are non-empty. The raw text is checked, so spaces count
     * as input; trimming happens only at submit.
     */
    private fun checkInputs() {
        val nameText = binding.nameEdit.text
        if (nameText.isNullOrEmpty()) {
            setSubmitEnabled(false)
        } else {
            val numberText = binding.numberEdit.text
            if (numberText.isNullOrEmpty()) {
                setSubmitEnabled(false)
            } else {
                setSubmitEnabled(true)
            }
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
        if (enabled) {
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.v_hex_2b2318))
        } else {
            binding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.v_hex_4d2b2318))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.aa_input_real_close_btn -> {
                handleCloseClick()
            }
            R.id.aa_input_real_bg_view -> {
                handleBgClick()
            }
            R.id.aa_input_real_name_et_clear -> {
                binding.nameEdit.setText("")
            }
            R.id.aa_input_real_num_et_clear -> {
                binding.numberEdit.setText("")
            }
            R.id.aa_input_real_link_tx -> {
                // The FAQ address is read from settings at click time. An empty address opens
                // nothing, but the click is still reported.
                val bean: AntiAddictionSettingBean = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
                val url = bean.faqLink ?: ""
                if (url.isNotEmpty()) {
                    Router.openUrl(this, url)
                }

                AntiAddictionTracker.reportClick(reason, from, "certify", "faq", gameId, gameName, null, identifyStrictPopup)
            }
            R.id.aa_input_real_submit_btn -> {
                val nameEt = binding.nameEdit.text
                val numberEt = binding.numberEdit.text
                // The emptiness check is repeated here because submit can be clicked before any
                // watcher has disabled it. The values are trimmed before certify, and the submit
                // click is reported without waiting for the result.
                if (nameEt.isNullOrEmpty() || numberEt.isNullOrEmpty()) {
                    return
                }
                val name = nameEt.toString().trim()
                val number = numberEt.toString().trim()

                viewModel?.certify(name, number)
                AntiAddictionTracker.reportClick(reason, from, "certify", "submit", gameId, gameName, null, identifyStrictPopup)
            }
        }
    }

    private fun handleCloseClick() {
        AntiAddictionTracker.reportClick(reason, from, "certify", "close", gameId, gameName, "close_btn", identifyStrictPopup)
        val isStrict = AntiAddictionManager.getInstance().isStrictMode()
        VLog.i("AntiAddiction|InputRealNameAct", "Close Btn Click -> 游戏是否严格模式：$isStrict")
        // RealNameNeedTipActivity is started first only when in game, with no remaining play time,
        // in strict mode. It carries the same reason.
        if (isInGame && AntiAddictionManager.getInstance().getRemainingTime() <= 0 && isStrict) {
            // 跳到需要实名弹窗Activity
            val intent = Intent(this, RealNameNeedTipActivity::class.java)
            intent.putExtra("reason", this.reason)
            startActivity(intent)
        }
        isCloseByUser = true
        // Continues only outside a game and outside strict mode. For example, closing from a
        // download prompt with strict mode off continues, while any in-game close cancels in
        // onDestroy.
        continueGame = !isStrict && !isInGame
        finish()
    }

    private fun handleBgClick() {
        val isStrict = AntiAddictionManager.getInstance().isStrictMode()
        VLog.i("AntiAddiction|InputRealNameAct", "onBgViewClick -> 游戏是否严格模式：$isStrict")
        // In strict mode a background tap does nothing.
        if (isStrict) {
            return
        }

        val settings = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
        val bgCloseSwitch = settings?.inputRealUiBgCloseSwitch
        VLog.i("AntiAddiction|InputRealNameAct", "onBgViewClick -> BgCloseSwitch：$bgCloseSwitch")
        // Closes only if the server switch is exactly "on"; null or any other value leaves the
        // screen open. Strict mode is already excluded at this point, so continuing depends only
        // on being outside a game.
        if ("on" == bgCloseSwitch) {
            continueGame = !isInGame
            isCloseByUser = true
            AntiAddictionTracker.reportClick(reason, from, "certify", "close", gameId, gameName, "blank", identifyStrictPopup)
            finish()
        }

    }

    /**
     * Runs whenever the screen leaves the foreground, for example when another app covers it. For
     * an in-game screen that the user did not close, this asks the manager to check the in-game
     * tip.
     */
    override fun onStop() {
        super.onStop()
        VLog.i("AntiAddiction|InputRealNameAct", "onPause -> isCloseByUser：$isCloseByUser, isInGame:$isInGame")
        // 游戏内且非用户主动关闭时
        if (isInGame && !isCloseByUser) {
            AntiAddictionManager.getInstance().checkInGameTip()
        }
    }

    private fun callBackToContinueGame() {
        VLog.i("AntiAddiction|InputRealNameAct", "callBackToContinueGame -> $continueGame")
        // continueGame is false unless an exit path set it, so a destruction without one cancels
        // the game.
        if (continueGame) {
            AntiAddictionManager.getInstance().continueGame()
        } else {
            AntiAddictionManager.getInstance().cancelGame()
        }

        VLog.i("AntiAddiction|InputRealNameAct", "callBackToContinueGame -> isCloseByUser：$isCloseByUser, isInGame: $isInGame")
        // 游戏内且非用户主动关闭时
        if (isInGame && !isCloseByUser) {
            // Same condition as in onStop, so a non-user close while in game reaches
            // checkInGameTip from both onStop and here.
            AntiAddictionManager.getInstance().checkInGameTip()
        }
    }

    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The continue/cancel decision is made on destruction, after the exit handlers have set
        // continueGame and isCloseByUser.
        callBackToContinueGame()
    }

    override fun onBackPressed() {
        val isStrict = AntiAddictionManager.getInstance().isStrictMode()
        VLog.i("AntiAddiction|InputRealNameAct", "onBackPressed -> 游戏是否严格模式：$isStrict")
        // Back is swallowed in strict mode. It is also swallowed when the back switch setting is
        // not exactly "on"; only then does super.onBackPressed finish the screen.
        if (isStrict) {
            return
        }

        val settings = SettingsManager.obtain(ISetting::class.java).antiAddictionSettings
        val backSwitch = settings?.inputRealUiBackSwitch
        VLog.i("AntiAddiction|InputRealNameAct", "onBackPressed -> backSwitch：$backSwitch")
        if ("on" == backSwitch) {
            continueGame = !isInGame
            isCloseByUser = true
            AntiAddictionTracker.reportClick(reason, from, "certify", "close", gameId, gameName, "android_btn", identifyStrictPopup)
            super.onBackPressed()
        }
    }

    /**
     * Reads bindingLazy, which inflates the layout on first access.
     */
    private val binding
        get() = bindingLazy.value
}
