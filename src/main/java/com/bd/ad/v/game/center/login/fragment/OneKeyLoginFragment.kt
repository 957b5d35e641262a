/*
 * Runs carrier one-key phone login and falls back to SMS-code login when a step fails. The init
 * block sets up the SDK service at construction. onActivityCreated then asks that service for the
 * masked phone number: on success it shows the one-key layout with carrier-specific terms,
 * otherwise it opens LGLoginBySmsCodeFragment. Once the privacy box is checked, the login button
 * requests an auth token and then posts the app's own login request. That request's result returns
 * as a Message (what 1001 or -1001) to handleMsg. The fields fallbackShown, userId and
 * agreementUrl are shared between these callbacks and the view setup.
 */
package com.bd.ad.v.game.center.login.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.FragmentOnekeyLoginBinding
import com.bd.ad.v.game.center.network.ApiClient
import com.bd.ad.v.game.center.login.FragmentBuilder
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.login.LoginManager
import com.bd.ad.v.game.center.login.AccountLoginHelper
import com.bd.ad.v.game.center.login.LoginRequests
import com.bd.ad.v.game.center.login.data.LGAppData
import com.bd.ad.v.game.center.login.http.LoginUrls
import com.bd.ad.v.game.center.login.http.lib.HttpCallback
import com.bd.ad.v.game.center.login.http.lib.HttpException
import com.bd.ad.v.game.center.login.http.lib.OkHttpUtils
import com.bd.ad.v.game.center.share.GameShareUtil
import com.bd.ad.v.game.center.privacy.PrivacyHelper
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.common.util.ViewVisibilityUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.ViewUtils
import com.bd.ad.v.game.center.base.router.Router
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.sdk.account.c.d
import com.bytedance.sdk.account.platform.api.IOnekeyLoginService
import com.bytedance.sdk.account.platform.base.AuthorizeCallback
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.bytedance.sdk.account.platform.base.OnekeyLoginErrorResponse
import com.bytedance.sdk.account.platform.onekey.OnekeyLoginConfig
import com.bytedance.sdk.account.platform.onekey.OnekeyLoginServiceIniter
import com.ss.android.http.legacy.message.BasicNameValuePair
import org.json.JSONObject
import java.net.HttpCookie
import java.net.URI

/**
 * 一键登录 Fragment
 */
class OneKeyLoginFragment : AbsMobileFragment() {

    private lateinit var binding: FragmentOnekeyLoginBinding

    /**
     * Assigned only in setupOneKeyService. It stays null when the privacy gate returns early, and
     * fetchPhoneNumber then falls back to SMS login.
     */
    private var loginService: IOnekeyLoginService? = null

    // 窗口背景是否已切换为登录页背景（切换后不再按加载卡片状态设置背景）
    private var fallbackShown = false

    // 当前运营商协议 URL
    private var agreementUrl = "https://wap.cmpassport.com/resources/html/contract.html"

    // 当前登录用户ID（一键登录回调时记录着）
    private var userId = -1L

    /**
     * Without an action_type argument the default "action_type_login" is used. With no arguments
     * at all, actionType keeps whatever value the base class gives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            actionType = arguments?.getString("action_type", "action_type_login")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnekeyLoginBinding.inflate(inflater, container, false)
        // 一键登录布局先隐藏，取号成功后再显示
        ViewVisibilityUtils.setVisibility(binding.clOneKeyLogin, 8)

        // Enlarges the tap targets of the three small agreement links.
        DensityUtils.expandTouchArea(binding.btnUserAgreement)
        DensityUtils.expandTouchArea(binding.btnPrivacyPolicy)
        DensityUtils.expandTouchArea(binding.btnOperatorTermsOfService)
        binding.loginLogo.ivBack.visibility = View.GONE
        // The data exchange notice is shown only when the page was opened with a loginFrom value.
        if (loginFrom != null) {
            binding.tvDataExchange.visibility = View.VISIBLE
        }

        return binding.root
    }

    /**
     * Order matters here: the window background is set first, then the phone number is
     * pre-fetched, and the click listeners are bound last. If fetchPhoneNumber falls back
     * immediately because no service exists, the SMS page is opened before any listener is bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 背景尚未切换时，按加载卡片是否可见设置窗口背景
        if (!fallbackShown) {
            if (ViewUtils.isVisible(binding.cardViewLoading)) {
                activity?.window?.setBackgroundDrawableResource(R.color.transparent)
            } else {
                activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
            }
        }
        // 视图准备好后触发预取号
        fetchPhoneNumber()
        // 绑定点击事件
        bindClickListeners()
    }

    /**
     * Runs on every resume, so the privacy toggle listener is re-registered each time. When the
     * privacy UI is disabled, the checkbox is hidden and isPrivacyChecked is forced to true, so
     * the one-key button's check always passes.
     */
    override fun onResume() {
        super.onResume()
        if (!isPrivacyEnabled) {
            binding.ivLoginPrivacyAgree.visibility = View.GONE
            // 对于隐藏协议的 case，把默认钩状态设为 true
            isPrivacyChecked = true
        } else {
            binding.ivLoginPrivacyAgree.visibility = View.VISIBLE
            updatePrivacyIcon()
            binding.ivLoginPrivacyAgree.setOnClickListener {
                isPrivacyChecked = !isPrivacyChecked
                updatePrivacyIcon()
                if (isPrivacyChecked) {
                    AccountLoginHelper.reportClick(loginFrom, "privacy_policy_agree_click", pageSource)
                }
            }
            binding.tvLoginDeclare.text = "已阅读并同意"
        }
    }

    /**
     * Maps isPrivacyChecked to the checked or unchecked drawable. It must be called after every
     * toggle to keep the icon in sync.
     */
    private fun updatePrivacyIcon() {
        val icon = if (isPrivacyChecked) R.drawable.v_login_privacy_agreement_checked else R.drawable.v_login_privacy_agreement_unchecked
        binding.ivLoginPrivacyAgree.setImageResource(icon)
    }

    /**
     * 初始化一键登录 Service
     */
    private fun setupOneKeyService() {
        // Called from the init block, so it runs before any lifecycle callback.
        val mAccountSettingsService = d.c(VApplication.getInstance())
        val iSetting = SettingsManager.obtain(ISetting::class.java) as ISetting
        val account: JSONObject? = iSetting.sdkKeyAccountSettings
        val onekeySDK: JSONObject? = account?.optJSONObject("sdk_key_accountSDK")
        // This value is null when either settings object is missing, and only an explicit true
        // triggers the privacy gate below.
        val isNeedGrantedPrivacy: Boolean? = onekeySDK?.optBoolean("need_granted_privacy", false)
        // The account settings are pushed even when SDK initialisation is skipped below.
        mAccountSettingsService.updateSettings(account)

        // 如果需要先同意隐私协议，暂时不初始化一键登录SDK
        if (isNeedGrantedPrivacy == true && !PrivacyHelper.isPrivacyGranted())
            return

        // The SDK default config receives true only when the app channel equals "local_test".
        val onekeyLoginConfig = OnekeyLoginConfig(AppLogMonitor)
                .getDefault("local_test" == GameShareUtil.getChannel())

        onekeyLoginConfig.setCUSetting(com.bytedance.b.a_2.e, com.bytedance.b.a_2.f)

        // 仅初始化一键登录服务
        AuthorizeFramework.init(VApplication.getInstance(),
                OnekeyLoginServiceIniter(onekeyLoginConfig))
        // 通过 AuthorizeFramework 获取一键登录 Service
        loginService = AuthorizeFramework.getService(IOnekeyLoginService::class.java)
    }

    /**
     * 绑定所有按钮点击事件
     */
    private fun bindClickListeners() {
        // 关闭按钮
        binding.loginLogo.ivClose.setOnClickListener {
            // finishPage closes the login flow without attempting any login.
            finishPage()
        }

        // 一键登录按钮
        binding.btnOneKeyLogin.setOnClickListener {
            // Blocks login with a toast until the agreement box is checked. The box is pre-checked
            // only when the privacy UI is disabled (see onResume).
            if (!isPrivacyChecked) {
                ToastUtils2.show("阅读并同意底部相关协议才可登录")
                return@setOnClickListener
            }
            startOneKeyLogin()
        }

        // 其他方式 按钮
        binding.btnOtherLogin.setOnClickListener {
            // 打开SMS登录并显示返回箭头（用户可返回）
            AccountLoginHelper.reportClick(loginFrom, "other_login_click", pageSource)
            // Passing true shows a back arrow on the SMS page, unlike the automatic fallback.
            openSmsLoginPage(true)
        }

        // 运营商服务条款
        binding.btnOperatorTermsOfService.setOnClickListener {
            // agreementUrl is whatever applyCarrierTexts last set, or the initial value if no
            // carrier was resolved. The title comes from the button's current text.
            openWebPage(agreementUrl, this.binding.btnOperatorTermsOfService.text.toString(), 1)
        }
        // 用户协议
        binding.btnUserAgreement.setOnClickListener {
            // The user agreement and privacy policy open through the router's web page, while
            // operator terms open in an in-flow BrowserFragment via openWebPage.
            AccountLoginHelper.reportClick(loginFrom, "user_agreement", pageSource)
            val arguments = Bundle()
            arguments.putString("url", "https://static.gamecenter.example/docs/user-policy.html")
            Router.open(hostContext, "//base/web", arguments)
        }

        // 隐私政策
        binding.btnPrivacyPolicy.setOnClickListener {
            AccountLoginHelper.reportClick(loginFrom, "phone_privacy", pageSource)
            val arguments = Bundle()
            arguments.putString("url", "https://static.gamecenter.example/docs/privacy.html")
            Router.open(hostContext, "//base/web", arguments)
        }
    }

    /**
     * Wraps url, title and index into arguments for a BrowserFragment and pushes it with
     * openFragment.
     */
    override fun openWebPage(url: String?, title: String?, index: Int) {
        val arguments = Bundle()
        arguments.putString("extra_url", url)
        arguments.putString("extra_title", title)
        arguments.putInt("index", index)
        val fragment = BrowserFragment()
        fragment.arguments = arguments
        openFragment(fragment)
    }


    /**
     * 预取号，获取手机号
     */
    private fun fetchPhoneNumber() {
        // Copies the field to a local so the null check smart-casts for the call below.
        val service = loginService
        if (service != null) {
            service.getPhoneInfo(object : AuthorizeCallback() {
                override fun onSuccess(bundle: Bundle?) {
                    // A null bundle or an empty security_phone is treated the same way as a
                    // failure: it leads to the SMS fallback.
                    var securityPhone: String? = bundle?.getString("security_phone")
                    if (!TextUtils.isEmpty(securityPhone)) {
                        // Stores the masked number in the inherited securityPhone property, in
                        // addition to showing it.
                        this@OneKeyLoginFragment.securityPhone = securityPhone
                        activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
                        // Marks the window background as switched, so later code no longer chooses
                        // the background from the loading card.
                        fallbackShown = true

                        binding.tvPhone.text = securityPhone
                        // For an unrecognised carrier this opens the SMS page itself, and the
                        // statements after it still run.
                        applyCarrierTexts()
                        // 隐藏加载卡片，显示一键登录布局
                        ViewUtils.gone(binding.cardViewLoading)
                        ViewUtils.visible(binding.clOneKeyLogin)
                        // Enlarges the privacy checkbox's touch area to 40dp, converted to pixels,
                        // once it becomes visible.
                        DensityUtils.setTouchAreaSize(binding.ivLoginPrivacyAgree, DensityUtils.dp2px(40f))

                        AppLogReporter.reportLoginShow("one_click")
                        AccountLoginHelper.reportShow(loginFrom, pageSource)
                    } else {
                        fallbackToSmsLogin()
                    }
                }

                // Whatever the error code, the error is logged and the page falls back to SMS
                // login.
                override fun onError(response: AuthorizeErrorResponse?) {
                    VLog.e("OneKeyLoginFragment", "getPhoneInfo code: " + response?.platformErrorCode + ",msg:" + response?.platformErrorMsg);
                    if (response?.platformErrorCode == "-5") {
                        fallbackToSmsLogin()
                    } else {
                        fallbackToSmsLogin()
                    }
                }
            })
        } else {
            // 无法获取服务时降级到短信登录
            fallbackToSmsLogin()
        }
    }

    /**
     * Closes the page only when the base class's isBackHandled returns false.
     */
    private fun handleBack() {
        if (!super.isBackHandled()) {
            finishPage()
        }
    }

    /**
     * Always returns true, so the back press is consumed here, whether or not the page closes.
     */
    override fun onBackPressed(): Boolean {
        handleBack()
        return true
    }

    /**
     * 执行一键登录
     */
    private fun startOneKeyLogin() {
        // 加载提示改为"登录中..."
        binding.tvContent.text = "登录中..."
        // 显示加载卡片
        ViewUtils.visible(binding.cardViewLoading)

        // When loginService is null, the token request is skipped but the loading card is still
        // shown and the start events below are still reported. The first override records userId
        // from the result, or -1 when the result or its user is null, and then posts the app login
        // request.
        loginService?.getAuthToken(object : com.bytedance.sdk.account.platform.c(context) {
            override fun a(tokenResult: com.bytedance.sdk.account.a.d.b_2?) {
                userId = tokenResult?.r?.userId ?: -1L
                // 获取授权成功后请求登录接口
                postLoginRequest()
            }

            // The second override resets userId to -1, falls back to SMS login, and reports a
            // "fail" result with the SDK's error code and message.
            override fun a(response: AuthorizeErrorResponse?) {
                if (response is OnekeyLoginErrorResponse) {
                    val errorType = response.errorType
                    VLog.e("OneKeyLoginFragment", "onLoginError type:$errorType");
                }
                VLog.e("OneKeyLoginFragment", "getAuthToken onError code: " + response?.platformErrorCode + ",msg:" + response?.platformErrorMsg + ",type:" + response);
                // 登录失败回退到SMS登录
                userId = -1
                fallbackToSmsLogin()

                // 上报SDK 结果
                AppLogReporter.reportLoginResult(
                        "fail",
                        getLoginChannel(),
                        getLoginChannel(),
                        response?.platformErrorCode,
                        response?.platformErrorMsg)
            }
        })
        // Reported right after the token request is issued, without waiting for either callback.
        // Both channel arguments receive getLoginChannel().
        AppLogReporter.reportLoginStart(getLoginChannel(), getLoginChannel())
        AccountLoginHelper.reportClick(loginFrom, "one_click_login_click", pageSource)
    }

    /**
     * Chooses the terms URL and labels from the SDK's carrier string. For example, "telecom" sets
     * the telecom agreement URL, "中国电信认证" and "中国电信服务条款". Any other value, including null, leaves
     * agreementUrl unchanged and falls back to SMS login.
     */
    private fun applyCarrierTexts() {
        val carrier = loginService?.getCarrier()
        var protocalName = ""
        var protocalNameWithPrefix = ""
        when (carrier) {
            "unicom" -> {
                // 中国联通 认证
                agreementUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                protocalName = "中国联通认证"
                protocalNameWithPrefix = "中国联通服务条款"
            }
            "telecom" -> {
                // 中国电信 认证
                agreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                protocalName = "中国电信认证"
                protocalNameWithPrefix = "中国电信服务条款"
            }
            "mobile" -> {
                // 中国移动 认证
                agreementUrl = "https://wap.cmpassport.com/resources/html/contract.html"
                protocalName = "中国移动认证"
                protocalNameWithPrefix = "中国移动服务条款"
            }
            else -> {
                fallbackToSmsLogin()
            }
        }
        // In the fallback case both labels are set to empty strings.
        binding.tvOperatorCertification.text = protocalName
        binding.btnOperatorTermsOfService.text = protocalNameWithPrefix
    }

    /**
     * 执行自有服务端登录请求
     */
    private fun postLoginRequest() {
        // Parameters are added only for "action_type_bind_or_login": loginMode 1001 sends type
        // NORMAL, and any other mode sends BIND with the stored open_id and token. Every other
        // action type posts an empty parameter list.
        try {
            // 创建一个参数队列
            val params: MutableList<BasicNameValuePair> = ArrayList()
            if ("action_type_bind_or_login" == actionType) {
                if (loginMode != 1001) {
                    params.add(BasicNameValuePair("open_id", LGAppData.inst().openId))
                    params.add(BasicNameValuePair("token", LGAppData.inst().token))
                    params.add(BasicNameValuePair("type", "BIND"))
                } else {
                    params.add(BasicNameValuePair("type", "NORMAL"))
                }
                params.add(BasicNameValuePair("app_id", "YOUR_APP_ID"))
            }

            // In the test environment, every cookie stored for the first URI is cloned, given the
            // second host as its domain, and added under the second URI, so the request there
            // carries the same cookies.
            if (ApiClient.isTestEnv()) {
                val uri = URI("https://service.gamecenter.example")
                val cookieList = OkHttpUtils.getInstance().cookieStore.get(uri)
                for (httpCookie in cookieList) {
                    val newcookie = httpCookie.clone() as HttpCookie
                    newcookie.domain = "staging.gamecenter.example"
                    OkHttpUtils.getInstance().cookieStore.add(URI("https://staging.gamecenter.example"), newcookie)
                }
            }

            // Both outcomes are wrapped in a Message and sent to handler, so the follow-up work
            // happens in handleMsg: what 1001 carries the response string and -1001 carries the
            // HttpException.
            LoginRequests.post(LoginUrls.ONE_KEY_LOGIN, params, object : HttpCallback() {
                override fun onError(e: HttpException) {
                    val msg = Message.obtain()
                    msg.what = -1001
                    msg.obj = e
                    handler.sendMessage(msg)
                }

                override fun onSuccess(response: String) {
                    val msg = Message.obtain()
                    msg.what = 1001
                    msg.obj = response
                    handler.sendMessage(msg)
                }
            })
        } catch (e: Exception) {
            // An exception while building the parameters or copying cookies is only printed, and
            // no request is sent.
            e.printStackTrace()
        }
    }

    /**
     * 回退到SMS登录（隐藏加载卡片并打开 SMS 登录，不显示返回箭头）
     */
    private fun fallbackToSmsLogin() {
        // Sets the flag and background before hiding the loading card. openSmsLoginPage then sets
        // both again, so either entry point leaves the window in the same state.
        fallbackShown = true
        activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
        ViewUtils.gone(binding.cardViewLoading)
        // 自动回退时不显示返回箭头
        openSmsLoginPage(false)
    }

    /**
     * 打开 SMS 登录页面
     * @param showBackIcon 是否显示返回箭头（其他方式登录点击时为 true，自动回退时为 false）
     */
    private fun openSmsLoginPage(showBackIcon: Boolean) {
        // The SMS page receives index 1 plus the current actionType and loginFromType, so it
        // continues the same login or bind flow.
        fallbackShown = true
        activity?.window?.setBackgroundDrawableResource(R.color.login_activity_bg)
        openFragment(FragmentBuilder.of(LGLoginBySmsCodeFragment::class.java)
                .putInt("index", 1)
                .putString("action_type", actionType)
                .putString("login_from_type", loginFromType)
                .putBoolean("SHOW_BACK_ICON", showBackIcon)
                .build())
    }

    /**
     * The cases rely on the what codes and obj types chosen in postLoginRequest's callback.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            1001 -> {
                // A parse failure or an empty response leaves user null and data false. Even then,
                // onLoginSuccess is still called, with actionType "action_type_login".
                val responseStr = msg.obj as String
                // 该标志位为true 说明绑定成功
                var data = false
                var user: User? = null
                if (!TextUtils.isEmpty(responseStr)) {
                    try {
                        val jsonObject = JSONObject(responseStr)
                        val dataObject = jsonObject.optJSONObject("data")
                        user = User.parseUser(dataObject.toString())
                        if (user != null) {
                            // The parsed user's ID is replaced with the one recorded from the
                            // token result, which is -1 if none was available.
                            user.userId = userId
                        }
                        // For example, {"data":{"bind_success":true}} gives data true, so
                        // actionType becomes "action_type_bind". A missing key gives false.
                        data = dataObject.optBoolean("bind_success")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                actionType = if (data) "action_type_bind" else "action_type_login"
                VLog.e("OneKeyLoginFragment", "handleMsg: 一键登录 登录成功")
                onLoginSuccess(user, actionType)
            }

            -1001 -> { // 请求接口登录失败
                // The SMS fallback always opens first. For error code 20003, stored login data is
                // then also cleared, the user is logged out and the activity finishes. The failure
                // is reported in every case.
                val exception = msg.obj as HttpException

                // 登录失败
                fallbackToSmsLogin()

                // 错误码 20003：清除登录数据并关闭页面
                if (exception.error_code == 20003) {
                    LGAppData.inst().clear(VApplication.getInstance())
                    LoginManager.getInstance().logout()
                    activity?.finish()
                }
                AppLogReporter.reportLoginResult(
                        "fail",
                        getLoginChannel(),
                        getLoginChannel(),
                        exception.error_code.toString(),
                        exception.error_msg)
                VLog.e("OneKeyLoginFragment", "handleMsg: 一键登录失败,code:" + exception.error_code + ",msg:" + exception.error_msg);
            }
        }
    }

    /**
     * Used for both channel arguments of the login start and result reports.
     */
    override fun getLoginChannel(): String {
        return "one_click"
    }

    /**
     * Returns the same value as getLoginChannel.
     */
    override fun getLoginType(): String {
        return "one_click"
    }

    /**
     * Passed as the page source to every AccountLoginHelper report on this page.
     */
    override val pageSource: String
        get() = "one_click_login"


    companion object {}

    /**
     * Runs at construction time, so by the time onActivityCreated calls fetchPhoneNumber,
     * loginService is already either set or left null.
     */
    init {
        setupOneKeyService()
    }
}
