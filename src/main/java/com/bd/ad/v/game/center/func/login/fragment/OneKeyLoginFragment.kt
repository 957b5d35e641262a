/*
 * Presents a one-tap login screen that signs the user in with the phone number the carrier SDK
 * reports, and falls back to SMS-code login when that path fails. After the activity is created,
 * setupGuestLogin either reuses the number cached in OneKeyLoginManager or fetches a new one, and
 * showPhoneNumber reveals the login panel with the matching carrier terms. A tap on the login
 * button is allowed only once the privacy checkbox is agreed; it fetches an account token, then
 * requestLogin posts to the login URL. The HTTP result comes back through the inherited handler
 * into handleMsg. Failures go to resetLoginState, which opens LGLoginBySmsCodeFragment, and the
 * loginHandled flag records whether the window background has already been settled.
 */
package com.bd.ad.v.game.center.func.login.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.base.utils.DeviceInfo
import com.bd.ad.v.game.center.base.utils.DeviceUtils
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.util.ApiServiceFactory
import com.bd.ad.v.game.center.common.util.ClipboardUtil
import com.bd.ad.v.game.center.common.util.ViewUtil
import com.bd.ad.v.game.center.common.util.ViewVisibilityUtils
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.isVisible
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.common.util.lib.CacheManager
import com.bd.ad.v.game.center.common.util.lib.HttpCallback
import com.bd.ad.v.game.center.common.util.lib.HttpException
import com.bd.ad.v.game.center.func.login.FragmentBackHandler
import com.bd.ad.v.game.center.func.login.FragmentBuilder
import com.bd.ad.v.game.center.func.login.LoginEventReporter
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.func.login.OneKeyLoginManager
import com.bd.ad.v.game.center.func.login.R
import com.bd.ad.v.game.center.func.login.databinding.FragmentOnekeyLoginBinding
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger
import com.bd.ad.v.game.center.func.login.http.LoginApiUrls
import com.bd.ad.v.game.center.func.login.model.CloudGameModel
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager
import com.bytedance.sdk.account.a.d.c_2
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse
import com.bytedance.sdk.account.platform.base.OnekeyLoginErrorResponse
import com.ss.android.http.legacy.message.BasicNameValuePair
import java.net.HttpCookie
import java.net.URI
import org.json.JSONObject

/**
 * 中国移动、联通、电信一键登录登录界面
 */
class OneKeyLoginFragment : AbsMobileFragment(), FragmentBackHandler.BackPressHandler {
    /**
     * Assigned in onCreateView; the callbacks and helpers below all write into it, so none of them
     * may run before the view is inflated.
     */
    private lateinit var binding: FragmentOnekeyLoginBinding

    // 中国移动 mobile 中国联通 unicom 中国电信 telecom
    private var operatorAgreementUrl = "https://wap.cmpassport.com/resources/html/contract.html"
    /**
     * Filled from the token step in startOneKeyLogin, with -1 when the id is absent or the step
     * fails. handleMsg copies it over the id of the parsed User.
     */
    private var userId: Long = -1
    /**
     * Becomes true once the fragment has either shown a phone number or fallen back to SMS login.
     * onActivityCreated chooses a window background only while it is still false.
     */
    private var loginHandled = false
    /**
     * Built from arguments in onCreate. A blank cloudGameId makes every event log call take the
     * overload without the model; otherwise the model is attached.
     */
    private var cloudGame: CloudGameModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, actionType keeps the base class value and cloudGame stays null.
        arguments?.let {
            actionType = it.getString("action_type", "action_type_login")
            cloudGame = CloudGameModel(it.getString("cloud_game_id"), it.getString("game_name"))
            cloudGame?.gameType = it.getString("game_type")
            // Bundle.getLong yields 0 when "game_id" is missing, so gameId is non-null whenever
            // arguments exist; openSmsLogin depends on this when it forwards the id.
            cloudGame?.gameId = it.getLong(("game_id"))
            cloudGame?.installType = it.getString("install_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //初始Binding视图
        binding = FragmentOnekeyLoginBinding.inflate(inflater, container, false)
        // The one-tap panel stays hidden until showPhoneNumber has a number to display.
        ViewVisibilityUtils.setVisibility(binding.clOneKeyLogin, View.GONE)
        updateQuestionHelpVisibility()
        showHelpQq()
        DensityUtils.expandTouchArea(binding.tvUserAgreement)
        DensityUtils.expandTouchArea(binding.tvPhonePrivacy)
        DensityUtils.expandTouchArea(binding.helpQqTv)
        DensityUtils.expandTouchArea(binding.btnOperatorTermsOfService)
        binding.loginLogo.ivBack.visibility = View.GONE

        // When a game request is present, the help row is replaced by the data-exchange notice.
        // This overrides the choice just made by updateQuestionHelpVisibility.
        if (getGameRequest() != null) {
            binding.questionHelp.visibility = View.GONE
            binding.tvDataExchange.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped once a number or a fallback has already been handled, because those paths set
        // the opaque background themselves; otherwise a visible loading card keeps the window
        // transparent.
        if (!loginHandled) {
            if (binding.cardViewLoading.isVisible) {
                activity?.window?.setBackgroundDrawableResource(R.color.transparent)
            } else {
                activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
            }
        }
        // The phone lookup runs only after view creation because its callbacks write into binding.
        setupGuestLogin()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // With the privacy check disabled, the checkbox is hidden and agreement is forced to true
        // so the login button's check passes. Otherwise the icon is refreshed from the stored
        // state, and the listener is reinstalled on every resume, replacing the previous one.
        if (!isPrivacyCheckEnabled()) {
            binding.ivLoginPrivacyAgree.visibility = View.GONE
            setPrivacyAgreed(true)
        } else {
            binding.ivLoginPrivacyAgree.visibility = View.VISIBLE
            updatePrivacyCheckbox()
            binding.ivLoginPrivacyAgree.setOnClickListener {
                setPrivacyAgreed(!isPrivacyAgreed())
                updatePrivacyCheckbox()
                // Reported only on the change to agreed, not when the box is unticked.
                if (isPrivacyAgreed()) {
                    LoginEventReporter.reportLoginClick(getGameRequest(), "privacy_policy_agree_click", getEventPrefix())
                }
            }
            binding.tvLoginDeclare.text = "已阅读并同意"
        }
        checkGameLoginOnResume()
    }

    private fun updatePrivacyCheckbox() {
        val iconRes = if (isPrivacyAgreed()) {
            R.drawable.v_login_privacy_agreement_checked
        } else {
            R.drawable.v_login_privacy_agreement_unchecked
        }
        binding.ivLoginPrivacyAgree.setImageResource(iconRes)
    }

    private fun updateQuestionHelpVisibility() {
        when {
            DeviceUtils.isPad() -> binding.questionHelp.visibility = View.GONE
            else -> binding.questionHelp.visibility = View.VISIBLE
        }
    }

    private fun showHelpQq() {
        // Keeps the layout's default text when the configured value is null or empty.
        if (!TextUtils.isEmpty(HelpConfig.LoginStateLiveData.getHelpQq())) {
            binding.helpQqTv.text = HelpConfig.LoginStateLiveData.getHelpQq()
        }
    }

    private fun setupClickListeners() {
        // 关闭
        binding.loginLogo.ivClose.setOnClickListener { cancelLogin() }
        // 当前设备号一键登录
        binding.btnOneKeyLogin.setOnClickListener {
            // The one-tap request is never started without agreement; the user only sees a toast.
            if (!isPrivacyAgreed()) {
                ToastUtils2.show("阅读并同意底部相关协议才可登录")
                return@setOnClickListener
            }
            startOneKeyLogin()
        }
        // 其他登录方式
        binding.tvOtherLogin.setOnClickListener {
            LoginEventReporter.reportLoginClick(getGameRequest(), "other_login_click", getEventPrefix())
            // Passes true so the SMS screen shows a back icon, unlike the automatic fallback in
            // resetLoginState, which passes false.
            openSmsLogin(true)
        }

        // 运营商服务条款
        binding.btnOperatorTermsOfService.setOnClickListener {
            // The final 1 reaches BrowserFragment as its "index" extra through openBrowser.
            openBrowser(
                operatorAgreementUrl,
                binding.btnOperatorTermsOfService.text.toString(),
                1
            )
        }

        // 用户协议和隐私政策
        binding.tvUserAgreement.setOnClickListener {
            LoginEventReporter.reportLoginClick(getGameRequest(), "user_agreement", getEventPrefix())
            // Opened through the router's "//base/web" route, with the page address passed under
            // the "url" key.
            Bundle().apply {
                putString(
                    "url",
                    "https://api.gamecenter.example/magic/eco/runtime/release/6169494b22b44403b7907d8b?appType=gamecenter"
                )
            }.let { Router.open(activity, "//base/web", it) }
        }
        binding.tvPhonePrivacy.setOnClickListener {
            LoginEventReporter.reportLoginClick(getGameRequest(), "phone_privacy", getEventPrefix())
            Bundle().apply {
                putString(
                    "url",
                    "https://api.gamecenter.example/magic/eco/runtime/release/61694822cf6a36032da01076?appType=gamecenter"
                )
            }.let { Router.open(activity, "//base/web", it) }
        }
        binding.helpQqTv.setOnClickListener {
            copyHelpQq()
        }
    }

    /**
     * 点击复制帮助qq号
     */
    private fun copyHelpQq() {
        ClipboardUtil.copyText(activity, "U_Label", binding.helpQqTv.text)
        ToastUtils2.show(R.string.u_game_copy_2_clip_suc)
    }

    override fun openBrowser(
        url: String?,
        title: String?,
        type: Int
    ) {
        // Hosts the page inside the login flow through showFragment; type is passed through
        // unchanged as "index".
        val bundle = Bundle().apply {
            putString("extra_url", url)
            putString("extra_title", title)
            putInt("index", type)
        }
        showFragment(
            BrowserFragment().apply {
                arguments = bundle
            }
        )
    }

    private fun setupGuestLogin() {
        // The SDK is initialised only on first use. The cached number is reused only while the
        // device's current carrier type equals the one stored with it; otherwise a new number is
        // fetched.
        if (!OneKeyLoginManager.initialized) {
            OneKeyLoginManager.getInstance().initSdk()
        }
        if (!TextUtils.isEmpty(OneKeyLoginManager.phoneNumber) &&
            DeviceInfo.getCarrierType(context) == OneKeyLoginManager.carrierType
        ) {
            showPhoneNumber(OneKeyLoginManager.phoneNumber)
            return
        }

        OneKeyLoginManager.getInstance().fetchPhoneNumber(context, "login", object : OneKeyLoginManager.PhoneNumberCallback {
            override fun onSuccess(phoneNumber: String?) {
                showPhoneNumber(phoneNumber)
            }

            // Any lookup failure is logged and falls straight through to SMS login.
            override fun onError(errorResponse: AuthorizeErrorResponse?, privacy: String) {
                VLog.e(
                    "OneKeyLoginFragment",
                    "getPhoneInfo code: ${errorResponse?.platformErrorCode},msg:${errorResponse?.platformErrorMsg}"
                )
                resetLoginState()
            }
        })
    }

    private fun showPhoneNumber(phoneNumber: String?) {
        // A null or empty number is treated like a failed lookup.
        if (TextUtils.isEmpty(phoneNumber)) {
            resetLoginState()
            return
        }
        // Stores the number in the inherited mobile field before the panel is revealed.
        this.mobile = phoneNumber
        activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
        loginHandled = true
        binding.tvPhone.text = phoneNumber



        // Runs before the panel is shown so the carrier labels and agreement URL match the number.
        // An unrecognised carrier triggers resetLoginState from inside this call.
        updateOperatorAgreement()
        binding.cardViewLoading.gone()
        binding.clOneKeyLogin.visible()
        // Enlarges the checkbox hit area by 40dp.
        DensityUtils.expandTouchArea(binding.ivLoginPrivacyAgree, ViewUtil.dp2px(40f))
        when {
            cloudGame?.cloudGameId.isNullOrBlank() -> LoginEventLogger.logPageShow("one_click")
            else -> LoginEventLogger.logPageShow("one_click", cloudGame)
        }
        LoginEventReporter.reportLoginShow(getGameRequest(), getEventPrefix())
    }

    private fun startOneKeyLogin() {
        // The loading card is reused as a progress overlay during the token and login requests;
        // resetLoginState hides it again on failure.
        binding.tvContent.text = "登录中..."
        binding.cardViewLoading.visible()
        OneKeyLoginManager.getInstance().fetchAccountToken(context, object : OneKeyLoginManager.AccountTokenCallback {
            override fun onSuccess(authResult: c_2?) {
                // -1 marks a missing id, matching the error branch below.
                userId = (authResult?.r?.userId) ?: -1L
                requestLogin()
            }

            override fun onError(response: AuthorizeErrorResponse?) {
                val isOneKeyError = response is OnekeyLoginErrorResponse
                if (isOneKeyError) {
                    VLog.e("OneKeyLoginFragment", "onLoginError type:${(response as OnekeyLoginErrorResponse).errorType}")
                }
                VLog.e("OneKeyLoginFragment", "getAuthToken onError code: ${response?.platformErrorCode},msg:${response?.platformErrorMsg},type:${response}")
                userId = -1
                //上报点击后，请求失败/取消事件
                when {
                    cloudGame?.cloudGameId.isNullOrBlank() -> LoginEventLogger.logLoginResult("fail", loginSource, loginSource, response?.platformErrorCode, response?.platformErrorMsg)
                    else -> LoginEventLogger.logLoginResult(
                        "fail",
                        loginSource,
                        loginSource,
                        response?.platformErrorCode,
                        response?.platformErrorMsg,
                        cloudGame
                    )
                }
                // Error 1075 is the only case that does not fall back to SMS login. It shows
                // LoginBlockFragment with the cancel token and index 11, and leaves the loading
                // state as it is.
                var isBlock = false
                (response as? OnekeyLoginErrorResponse)?.let {
                    if (it.error == 1075) {
                        isBlock = true
                        var mCancelToken = it.mCancelToken
                        val fragment = FragmentBuilder.of(LoginBlockFragment::class.java)
                            .putString("block_token", mCancelToken)
                            .putBoolean("is_phone_login", true)
                            .putInt("index", 11)
                            .putString("action_type", actionType)
                            .putString("login_from_type", loginFromType)
                            .build()
                        showFragment(fragment)
                    }
                }
                val isResetState = !isBlock
                if (isResetState) {
                    resetLoginState()
                }
            }
        })
        //上报点击登录事件
        when {
            // The click is logged right after the token request starts, not when it completes.
            cloudGame?.cloudGameId.isNullOrBlank() -> LoginEventLogger.logLoginClick(loginSource, loginSource)
            else -> LoginEventLogger.logLoginClick(loginSource, loginSource, cloudGame)
        }
        LoginEventReporter.reportLoginClick(getGameRequest(), "one_click_login_click", getEventPrefix())
    }

    /**
     * Maps the carrier key stored by OneKeyLoginManager to a certification label, a terms label
     * and an agreement URL. A null or unknown key resets to SMS login and blanks both labels, and
     * the URL keeps its previous value.
     */
    private fun updateOperatorAgreement() {
        val carrier = OneKeyLoginManager.carrier
        val certification: String
        val termsOfService: String
        if (carrier != null) {
            when (carrier) {
                "mobile" -> {
                    operatorAgreementUrl =
                        "https://wap.cmpassport.com/resources/html/contract.html"
                    certification = "中国移动认证"
                    termsOfService = "中国移动服务条款"
                }
                "unicom" -> {
                    operatorAgreementUrl =
                        "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                    certification = "中国联通认证"
                    termsOfService = "中国联通服务条款"
                }
                "telecom" -> {
                    operatorAgreementUrl =
                        "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                    certification = "中国电信认证"
                    termsOfService = "中国电信服务条款"
                }
                else -> {
                    resetLoginState()
                    certification = ""
                    termsOfService = ""
                }
            }
        } else {
            resetLoginState()
            certification = ""
            termsOfService = ""
        }
        binding.tvOperatorCertification.text = certification
        binding.btnOperatorTermsOfService.text = termsOfService
    }

    private fun requestLogin() {
        try {
            val list: MutableList<BasicNameValuePair> = ArrayList()
            // Only the bind-or-login action sends parameters; for any other action the list stays
            // empty. When getLoginState() is not 1001, the current session's open_id and token are
            // sent with type BIND; otherwise type NORMAL is sent.
            if ("action_type_bind_or_login" == actionType) {
                if (getLoginState() != 1001) {
                    list.add(
                        BasicNameValuePair(
                            "open_id",
                            UserSessionManager.getInstance().openId
                        )
                    )
                    list.add(
                        BasicNameValuePair(
                            "token",
                            UserSessionManager.getInstance().token
                        )
                    )
                    list.add(BasicNameValuePair("type", "BIND"))
                } else {
                    list.add(BasicNameValuePair("type", "NORMAL"))
                }
                list.add(BasicNameValuePair("app_id", "YOUR_APP_ID"))
            }
            // On a debug host, every cookie stored for the main API host is cloned, re-scoped to
            // the staging domain and added under the staging URI, so requests to the staging host
            // carry the same cookies.
            if (VHttpUtils.isHostDebug) {
                val resultUri = URI("https://api.gamecenter.example")
                CacheManager.getInstance().cookieManager().get(resultUri)
                    .forEach { cookie: HttpCookie ->
                        val newCookie = cookie.clone() as HttpCookie
                        newCookie.domain = "staging.gamecenter.example"
                        CacheManager.getInstance().cookieManager()
                            .add(URI("https://staging.gamecenter.example"), newCookie)
                    }
            }
            // Both outcomes are wrapped in a Message and sent through the inherited handler, so
            // handleMsg processes them: what -1001 for an error and 1001 for a success.
            ApiServiceFactory.request(LoginApiUrls.loginUrl, list, object : HttpCallback {
                override fun onError(httpException: HttpException) {
                    val message = Message.obtain()
                    message.what = -1001
                    message.obj = httpException
                    handler.sendMessage(message)
                }

                override fun onSuccess(result: String) {
                    val message = Message.obtain()
                    message.what = 1001
                    message.obj = result
                    handler.sendMessage(message)
                }
            })
        } catch (e: Exception) {
            // Exceptions raised while building the request are only printed.
            e.printStackTrace()
        }
    }

    /**
     * Shared failure exit: marks the flow handled, restores the opaque background, hides the
     * loading card and opens SMS login without a back icon.
     */
    private fun resetLoginState() {
        loginHandled = true
        activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
        binding.cardViewLoading.gone()
        openSmsLogin(false)
    }

    /**
     * 短信验证码登录
     */
    private fun openSmsLogin(isBackEnabled: Boolean) {
        // Forwards the cloud-game fields so the SMS screen can log its events against the same
        // game.
        loginHandled = true
        activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
        val gameId = cloudGame?.gameId
        val fragment = FragmentBuilder.of(LGLoginBySmsCodeFragment::class.java)
            .putInt("index", 1)
            .putString("action_type", actionType)
            .putString("login_from_type", loginFromType)
            .putBoolean("SHOW_BACK_ICON", isBackEnabled)
            .putString("cloud_game_id", cloudGame?.cloudGameId)
            .putString("game_type", cloudGame?.gameType)
            .putLong("game_id", gameId!!)
            .putString("game_name", cloudGame?.gameName)
            .putString("install_type", cloudGame?.installType)
            .build()
        showFragment(fragment)
    }

    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            -1001 -> {
                // Every HTTP failure resets to SMS login. Error code 20003 also clears the stored
                // user data, logs out and finishes the activity; the fail event is still logged
                // afterwards.
                val vHttpException = msg.obj as HttpException
                resetLoginState()
                if (vHttpException.error_code == 20003) {
                    UserSessionManager.getInstance().clearUserDataFromSd(GlobalApplicationHolder.get())
                    LoginManager.getInstance().loginOut()
                    activity?.finish()
                }

                when {
                    cloudGame?.cloudGameId.isNullOrBlank() -> LoginEventLogger.logLoginResult(
                        "fail",
                        loginSource,
                        loginSource,
                        vHttpException.error_code.toString(),
                        vHttpException.error_msg
                    )     //上报点击后，请求失败/取消事件
                    else -> LoginEventLogger.logLoginResult("fail", loginSource, loginSource, vHttpException.error_code.toString(), vHttpException.error_msg, cloudGame)
                }
                VLog.e("OneKeyLoginFragment", "handleMsg: 一键登录失败,code:" + vHttpException.error_code + ",msg:" + vHttpException.error_msg)
            }
            1001 -> {
                val result = msg.obj as String
                var bindSuccess = false
                var uData: User? = null
                // If parsing fails, uData stays null and bindSuccess stays false, and onUserLoaded
                // is still called with that null user and the login action type.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        val resultJsonObj = JSONObject(result)
                        val dataJsonObj = resultJsonObj.optJSONObject("data")
                        uData = User.parseUser(dataJsonObj.toString())
                        if (uData != null) {
                            uData.userId = userId
                        }
                        bindSuccess = dataJsonObj.optBoolean("bind_success")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Example: a bind-or-login request answered with data.bind_success true is passed
                // on as action_type_bind; a missing or false flag gives action_type_login.
                actionType = if (bindSuccess) "action_type_bind" else "action_type_login"
                VLog.e("OneKeyLoginFragment", "handleMsg: 一键登录 登录成功")
                onUserLoaded(uData, actionType)
            }
            else -> {}
        }
    }

    private fun handleBackPress() {
        // Cancels the login only when the base class reports that it had nothing to navigate back
        // to.
        if (!super.navigateBack()) {
            cancelLogin()
        }
    }

    /**
     * Always returns true, so the back press is consumed here and never reaches the default
     * handling.
     */
    override fun onBackPressed(): Boolean {
        handleBackPress()
        return true
    }

    /**
     * These three fixed identifiers supply the login type, event prefix and source used in the
     * events logged above.
     */
    override fun getLoginType(): String = "one_click"

    override fun getEventPrefix(): String = "one_click_login"

    override fun getLoginSource() = "one_click"
}
