/*
 * Shows a dialog-style screen that collects a phone number so the user can get an SMS reminder
 * when a reserved game goes online. Creation locks the input, sets up the one-key login SDK and
 * asks it for a masked number, then an auth token, then trades that token over HTTP for the
 * encrypted full number. Any failure along that chain falls back to manual entry through
 * applyPhoneState(""). The fields fullPhone, iv, phoneReady, phoneFilled and phoneEdited carry
 * state between those callbacks, the text watcher and the submit button. Submitting encrypts the
 * number and posts it through ApiClient, and AppLogger records show and click events.
 */
package com.bd.ad.v.game.center.view.dialog.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.applog.AppLogReporter
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.web.CommonWebActivity
import com.bd.ad.v.game.center.constants.AppConstants
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.DialogReserveOnlineRemindActivityBinding
import com.bd.ad.v.game.center.network.ApiClient
import com.bd.ad.v.game.center.network.RxSchedulers
import com.bd.ad.v.game.center.network.ResponseCallback
import com.bd.ad.v.game.center.common.util.lib.HttpCallback
import com.bd.ad.v.game.center.common.util.lib.HttpException
import com.bd.ad.v.game.center.common.util.ApiServiceFactory
import com.bd.ad.v.game.center.login.PhoneMasker
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.privacy.PrivacyHelper
import com.bd.ad.v.game.center.settings.ISetting
import com.bd.ad.v.game.center.utils.CryptoUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.ViewUtils
import com.bd.ad.v.game.center.utils.TextViewUtils
import com.bd.ad.v.game.center.utils.TouchUtils
import com.bd.ad.v.game.center.misc.GameShareUtil
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.sdk.account.c.d
import com.bytedance.sdk.account.platform.api.IOnekeyLoginService
import com.bytedance.sdk.account.platform.base.AuthorizeCallback
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.bytedance.sdk.account.platform.onekey.IOnekeyMonitor
import com.bytedance.sdk.account.platform.onekey.OnekeyLoginConfig
import com.bytedance.sdk.account.platform.onekey.OnekeyLoginServiceIniter
import com.ss.android.http.legacy.message.BasicNameValuePair

import org.json.JSONException
import org.json.JSONObject

class ReserveOnlineRemindActivity : BaseActivity() {

    /**
     * Launcher is the entry point: it packs the game summary into the intent that onCreate reads
     * back under the same "GameSummaryBean" key.
     */
    companion object Launcher {

        /**
         * Shared by every PatchProxy.proxy call in this class, including the anonymous callbacks
         * and OnekeyEventLogger. Each guarded method returns early, or returns the proxy's result,
         * when isSupported is true.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun launch(context: Context?, gameSummaryBean: GameSummaryBean) {
            if (PatchProxy.proxy(arrayOf(context, gameSummaryBean), this, patchRedirect, false, 16837)
                    .isSupported
            ) {
                return
            }

            // Without a context, the application instance is used, so the intent can still be
            // built and started.
            val intent = Intent(context ?: VApplication.getInstance(), ReserveOnlineRemindActivity::class.java)
            // The safe cast stores a null extra when the bean is not Parcelable. gameSummary then
            // stays null and the log events report null game fields.
            intent.putExtra("GameSummaryBean", gameSummaryBean as? Parcelable)

            // 不传递context或传递的类型为Application，默认需要加上android.content.Intent.FLAG_ACTIVITY_NEW_TASK flag
            if (context == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                VApplication.getInstance().startActivity(intent)
            } else if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else if (context is Activity) {
                context.startActivity(intent)
                // Uses the same fade pair as finish(), so opening and closing animate alike. Only
                // an Activity context gets this transition.
                context.overridePendingTransition(
                    R.anim.fragment_fade_enter,
                    R.anim.fragment_fade_exit
                )
            }
        }
    }

    /**
     * Read only by the two logging methods, for game_id and game_name.
     */
    private var gameSummary: GameSummaryBean? = null
    /**
     * Stays null when the privacy gate in initOnekeyLogin returns early. requestPhoneInfo treats
     * null as the signal to go straight to manual entry.
     */
    private var onekeyLoginService: IOnekeyLoginService? = null
    /**
     * Decrypted full number, used by submitPhone when the field shows a masked number containing
     * '*'. The clear button resets it to null.
     */
    private var fullPhone: String? = null
    /**
     * Set from the get_mobile response and reused to encrypt the submitted number.
     * submitMobileAlert generates a new one only when it is still null.
     */
    private var iv: String? = null
    /**
     * Default target of the protocol link. updateCarrierUi replaces it with the carrier's terms
     * page when the carrier is one of the three known keys.
     */
    private var privacyUrl = "https://cdn.example/obj/files/privacy.html"
    /**
     * Becomes true on the first applyPhoneState call with a non-null value. Until then the text
     * watcher does not count changes as user edits.
     */
    private var phoneReady: Boolean = false
    /**
     * True only after the full number has been decrypted. Reported as is_filled in both log
     * events.
     */
    private var phoneFilled = false
    /**
     * Makes logPopupShown report at most once per screen, so the first outcome wins. For example,
     * a successful fill followed later by onDestroy logs only the success.
     */
    private var notFilledLogged = false
    /**
     * Reported as is_edited on click events.
     */
    private var phoneEdited = false
    /**
     * Inflates the binding once, on first access, unless the patch proxy supplies one.
     */
    private val bindingLazy = lazy {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 16838)
        if (result.isSupported) {
            result.result as DialogReserveOnlineRemindActivityBinding
        } else {
            DialogReserveOnlineRemindActivityBinding.inflate(layoutInflater)
        }
    }
    /**
     * Consults the proxy on every access but falls through to the same lazily created instance.
     */
    private val binding: DialogReserveOnlineRemindActivityBinding
        get() {
            val result = PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16868
            )

            return (if (result.isSupported) result.result else bindingLazy.value) as DialogReserveOnlineRemindActivityBinding
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 16857)
                .isSupported
        ) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onCreate", false)
            return
        }

        super.onCreate(savedInstanceState)
        // The binding must be in place before any step below touches its views.
        setContentView(binding.root)
        gameSummary = intent?.getParcelableExtra("GameSummaryBean")

        // Null puts the field into its locked loading state (no input type, clear icon hidden)
        // while the number lookup runs.
        applyPhoneState(null)
        // Must run before requestPhoneInfo, because it is the only place onekeyLoginService gets
        // assigned.
        initOnekeyLogin()
        requestPhoneInfo()
        // Listeners are attached after the initial setText calls, so those calls do not fire the
        // text watcher.
        bindListeners()
        TextViewUtils.setup(binding.tvProtocol)
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onCreate", false)
    }

    private fun initOnekeyLogin() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16871
            ).isSupported
        ) {
            return
        }

        val manager = d.c(VApplication.getInstance())
        val sdkSettings = SettingsManager.obtain(ISetting::class.java).sdkKeyAccountSettings
        // The value is null when the settings or the nested object are missing. Only an explicit
        // true, combined with ungranted privacy, stops the SDK setup.
        val needGrantedPrivacy = sdkSettings?.optJSONObject("sdk_key_accountSDK")
            ?.optBoolean("need_granted_privacy", false)

        // Runs before the privacy check, so the settings are applied even when the rest of the
        // setup is skipped.
        manager.updateSettings(sdkSettings)
        if (needGrantedPrivacy == true && !PrivacyHelper.isPrivacyGranted()) return

        // The default config takes true only when the build channel equals "local_test".
        val config = OnekeyLoginConfig(OnekeyEventLogger).getDefault("local_test" == GameShareUtil.getChannel())
        config.setCUSetting(com.bytedance.b.a_2.e, com.bytedance.b.a_2.f)
        AuthorizeFramework.init(
            VApplication.getInstance(),
            arrayOf(OnekeyLoginServiceIniter(config))
        )
        // Retrieved only after AuthorizeFramework.init, so the service exists only on the path
        // that passed the privacy gate.
        onekeyLoginService = AuthorizeFramework.getService(IOnekeyLoginService::class.java)
    }

    private fun requestPhoneInfo() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16879
            ).isSupported
        ) {
            return
        }

        // A null service means setup was skipped. The user goes straight to manual entry, and the
        // show event records that privacy was not agreed.
        if (onekeyLoginService == null) {
            applyPhoneState("")
            logPopupShown("没同意隐私协议")
        } else {
            onekeyLoginService?.getPhoneInfo(object : AuthorizeCallback {

                override fun onSuccess(bundle: Bundle?) {
                    if (PatchProxy.proxy(arrayOf(bundle), this, patchRedirect, false, 16843)
                            .isSupported
                    ) {
                        return
                    }

                    // The SDK returns only a masked number here. An empty or missing value is
                    // treated like an error and falls back to manual entry.
                    val maskedMobile = bundle?.getString("security_phone")
                    if (!TextUtils.isEmpty(maskedMobile)) {
                        // The carrier labels are set before the masked number is shown. The token
                        // request comes last because only it leads to the full number.
                        updateCarrierUi()
                        applyPhoneState(maskedMobile)
                        requestAuthToken()
                    } else {
                        applyPhoneState("")
                        logPopupShown("获取的手机号掩码为空")
                    }
                }

                override fun onError(result: AuthorizeErrorResponse?) {
                    if (PatchProxy.proxy(arrayOf(result), this, patchRedirect, false, 16844)
                            .isSupported
                    ) {
                        return
                    }

                    VLog.e("ReserveOnlineRemindActivity", "getPhoneInfo code: ${result?.platformErrorCode},msg:${result?.platformErrorMsg}")
                    applyPhoneState("")
                    logPopupShown("获取手机号掩码失败:${result?.platformErrorMsg}")
                }
            })
        }
    }

    private fun updateCarrierUi() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16866
            ).isSupported
        ) {
            return
        }

        val carrier = onekeyLoginService?.carrier
        // Looks up a string resource named after the carrier. For carrier "unicom" that name is
        // "unicom_certification"; a result of 0 means there is no such resource, so the view keeps
        // its text.
        val certificationId = resources.getIdentifier("${carrier}_certification", "string", packageName)
        if (certificationId != 0) {
            binding.tvOperatorCertification.text = getText(certificationId)
        }
        ViewUtils.visible(binding.tvOperatorCertification)
        // Defaults used when the carrier does not match any of the three keys below.
        var enableText = "开启即同意"
        var agreeText: String? = "隐私协议"

        var knownCarrier = false
        // Each known carrier key swaps in its own terms page and link label. A null or unknown
        // carrier leaves knownCarrier false.
        when (carrier) {
            "mobile" -> {
                knownCarrier = true
                privacyUrl = "https://wap.cmpassport.com/resources/html/contract.html"
                agreeText = "中国移动服务条款"
            }

            "unicom" -> {
                knownCarrier = true
                privacyUrl = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                agreeText = "中国联通服务条款"
            }

            "telecom" -> {
                knownCarrier = true
                privacyUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                agreeText = "中国电信服务条款"
            }
        }

        // Unknown carriers hide the certification line and fall back to the generic hint and
        // privacy link.
        if (!knownCarrier) {
            ViewUtils.gone(binding.tvOperatorCertification)
            enableText = "手机号仅用于游戏上线提醒"
            agreeText = "隐私协议"
        }

        binding.tvProtocolHint.text = enableText
        binding.tvProtocol.text = agreeText
    }

    private fun requestAuthToken() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16870
            ).isSupported
        ) {
            return
        }

        onekeyLoginService?.getAuthToken(object : AuthorizeCallback {
            override fun onSuccess(bundle: Bundle) {
                if (PatchProxy.proxy(arrayOf(bundle), this, patchRedirect, false, 16845)
                        .isSupported
                ) {
                    return
                }

                // The token is required for the get_mobile request. Null or empty ends the chain
                // in manual entry.
                val token = bundle.getString("access_token")
                if (token.isNullOrEmpty()) {
                    applyPhoneState("")
                    logPopupShown("获取的token为空")
                } else {
                    fetchPhoneNumber(token)
                }
            }

            override fun onError(result: AuthorizeErrorResponse?) {
                if (PatchProxy.proxy(arrayOf(result), this, patchRedirect, false, 16846)
                        .isSupported
                ) {
                    return
                }

                applyPhoneState("")
                logPopupShown("获取token失败:${result?.platformErrorMsg}")
                VLog.e("ReserveOnlineRemindActivity", "getToken onError: ${result?.platformErrorCode},msg:${result?.platformErrorMsg}")
            }
        })
    }

    private fun fetchPhoneNumber(token: String) {
        if (PatchProxy.proxy(
                arrayOf(token),
                this,
                patchRedirect,
                false,
                16865
            ).isSupported
        ) {
            return
        }

        // The "from" parameter uses the carrier name from the SDK, except that "telecom" is sent
        // as "telecom_v2". A null carrier is sent as an empty string.
        var carrier = onekeyLoginService?.carrier ?: ""
        if (carrier == "telecom") {
            carrier = "telecom_v2"
        }

        val params: MutableList<BasicNameValuePair> = ArrayList()
        params.add(BasicNameValuePair("token", token))
        params.add(BasicNameValuePair("from", carrier))
        params.add(BasicNameValuePair("aid", 235953.toString()))
        params.add(BasicNameValuePair("client_secret", AppConstants.CLIENT_SECRET))
        params.add(BasicNameValuePair("device_platform", "android"))

        // The token and client secret are posted to get_mobile. On success the response carries
        // the number encrypted, with its IV.
        ApiServiceFactory.request("https://open.snssdk.com/bytedance_open/one_mobile/get_mobile/", params, object : HttpCallback {

            override fun onFailure(exception: HttpException?) {
                if (PatchProxy.proxy(arrayOf(exception), this, patchRedirect, false, 16841)
                        .isSupported
                ) {
                    return
                }

                VLog.e("ReserveOnlineRemindActivity", "onFailure: ${exception?.error_msg}")
                // The result is handed to the UI thread because it changes views and shared
                // fields.
                runOnUiThread {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            patchRedirect,
                            false,
                            16839
                        ).isSupported
                    ) {
                        return@runOnUiThread
                    }

                    applyPhoneState("")
                    logPopupShown("获取手机号失败:${exception?.error_msg}")
                }
            }

            override fun onResponse(response: String) {
                if (PatchProxy.proxy(
                        arrayOf(response),
                        this,
                        patchRedirect,
                        false,
                        16842
                    ).isSupported
                ) {
                    return
                }

                VLog.i("ReserveOnlineRemindActivity", "onResponse: $response")
                runOnUiThread {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            patchRedirect,
                            false,
                            16840
                        ).isSupported
                    ) {
                        return@runOnUiThread
                    }

                    // Malformed JSON becomes null here, so it takes the same empty-number branch
                    // as a missing "data" or "mobile".
                    val dataObj = try {
                        JSONObject(response).optJSONObject("data")
                    } catch (e: JSONException) {
                        null
                    }
                    val phone = dataObj?.optString("mobile")
                    if (!phone.isNullOrEmpty()) {
                        iv = dataObj?.optString("iv")
                        // The number is decrypted with the client secret and the IV from the same
                        // response. The field keeps showing the masked number; the full one lives
                        // only in fullPhone.
                        fullPhone = CryptoUtils.decrypt(phone, AppConstants.CLIENT_SECRET, iv)
                        // phoneFilled is set before logging, so the single show event reports
                        // is_filled "yes" with no message.
                        phoneFilled = true
                        logPopupShown(null)
                    } else {
                        applyPhoneState("")
                        logPopupShown("获取的手机号为空")
                    }
                }
            }
        })
    }

    private fun bindListeners() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16867
            ).isSupported
        ) {
            return
        }

        // The close click is logged first, with the current fill and edit state, before the screen
        // finishes.
        binding.ivClose.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 16850)
                    .isSupported
            ) {
                return@setOnClickListener
            }

            logPopupClick("close")
            finish()
        }

        binding.etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf(s), this, patchRedirect, false, 16851)
                        .isSupported
                ) {
                    return
                }

                // Once phoneReady is set, any change counts as an edit, including the setText
                // inside applyPhoneState("") that the clear button triggers.
                if (phoneReady && !phoneEdited) {
                    phoneEdited = true
                }

                if (s != null) {
                    val len = s.length

                    if (len > 0) {
                        // Caps the text at 13 characters: a 15-character paste becomes its first
                        // 13, with the cursor at the end. The nested setText fires this watcher
                        // again, but at length 13 it no longer truncates.
                        if (len > 13) {
                            binding.etInputPhone.setText(s.toString().substring(0, 13))
                            binding.etInputPhone.setSelection(13)
                        }
                        // The clear icon shows only while there is text.
                        ViewUtils.visible(binding.ivClearPhone)
                    } else {
                        ViewUtils.invisible(binding.ivClearPhone)
                    }
                }
            }
        })

        binding.ivClearPhone.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 16852)
                    .isSupported
            ) {
                return@setOnClickListener
            }

            // Switches to editable manual entry. fullPhone is dropped so a later submit cannot
            // send the previously decrypted number.
            applyPhoneState("")
            fullPhone = null
        }

        binding.tvOpenRemind.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 16853)
                    .isSupported
            ) {
                return@setOnClickListener
            }

            submitPhone()
        }

        binding.tvProtocol.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.proxy(arrayOf(it), this, patchRedirect, false, 16854)
                    .isSupported
            ) {
                return@setOnClickListener
            }

            // Opens whichever URL updateCarrierUi last set, titled with the link's current text.
            CommonWebActivity.start(this, privacyUrl, binding.tvProtocol.text?.toString())
        }
    }

    /**
     * Handles three states. Null means loading, with input locked and the certification hidden.
     * Empty means manual entry, with the phone keyboard, focus, soft input and generic texts. A
     * non-empty masked number means input is locked and the clear icon is shown.
     */
    private fun applyPhoneState(maskedMobile: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(maskedMobile), this, patchRedirect, false, 16859)
                .isSupported
        ) {
            return
        }

        // This runs before phoneReady changes, so the first fill does not mark the number as
        // edited.
        binding.etInputPhone.setText(maskedMobile)

        if (maskedMobile == null) {
            binding.etInputPhone.inputType = InputType.TYPE_NULL
            ViewUtils.invisible(binding.ivClearPhone)
            ViewUtils.gone(binding.tvOperatorCertification)
        } else {
            if (TextUtils.isEmpty(maskedMobile)) {
                binding.etInputPhone.inputType = InputType.TYPE_CLASS_PHONE
                binding.etInputPhone.requestFocus()
                if (!TouchUtils.isSoftInputShown(this)) {
                    TouchUtils.showSoftInput(this)
                }
                // In manual entry the certification view is reused to show the reminder sentence,
                // with part of it highlighted.
                binding.tvOperatorCertification.text = buildAgreementSpan()
                binding.tvOpenRemind.text = "开启提醒"
                binding.tvProtocolHint.text = "手机号仅用于游戏上线提醒"
                binding.tvProtocol.text = "隐私协议"
                phoneReady = true
            } else {
                // A masked number cannot be typed over. The user must clear it first, which
                // switches to manual entry.
                binding.etInputPhone.inputType = InputType.TYPE_NULL
                ViewUtils.visible(binding.ivClearPhone)
                phoneReady = true
            }
        }
    }

    private fun buildAgreementSpan(): CharSequence {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            patchRedirect,
            false,
            16864
        )
        if (result.isSupported) {
            return result.result as CharSequence
        }

        val text = "游戏上线后，将通过免费短信提醒你"
        val spannable = SpannableString(text)
        // Colors characters 9 to 12 (the end index 13 is exclusive), the four-character phrase
        // inside the sentence.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FA9A00")), 9, 13, 33)
        return spannable
    }

    /**
     * Checks the field in order: empty, shorter than 11 characters, masked, invalid format. Only a
     * masked number backed by fullPhone, or text that passes PhoneMasker.isPhoneNumber, is
     * submitted.
     */
    private fun submitPhone() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16877
            ).isSupported
        ) {
            return
        }

        val text = binding.etInputPhone.realText
        if (text.isNullOrEmpty()) {
            ToastUtils2.show("请输入手机号")
            return
        }

        if (text.length < 11) {
            ToastUtils2.show("请输入完整的手机号")
            return
        }

        // An asterisk means the SDK's masked number is still shown. Without a decrypted full
        // number, the field resets to manual entry instead of submitting.
        if (text.contains("*")) {
            val phone = fullPhone
            if (phone.isNullOrEmpty()) {
                applyPhoneState("")
            } else {
                submitMobileAlert(phone)
            }
        } else if (!PhoneMasker.isPhoneNumber(text)) {
            ToastUtils2.show("手机号格式不对")
        } else submitMobileAlert(text)
    }

    private fun submitMobileAlert(phonenumber: String) {
        if (PatchProxy.proxy(
                arrayOf(phonenumber),
                this,
                patchRedirect,
                false,
                16873
            ).isSupported
        ) {
            return
        }

        // Reuses the IV from the get_mobile response when there is one. The same IV is sent along
        // with the ciphertext.
        if (iv == null) {
            iv = CryptoUtils.generateIv()
        }

        // Encrypts with PHONE_ENCRYPT_KEY (not the client secret used for decryption) and
        // subscribes through RxSchedulers.applySchedulers.
        ApiClient.getApi().setMobileAlert(CryptoUtils.encrypt(phonenumber, AppConstants.PHONE_ENCRYPT_KEY, iv), 1, iv)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseCallback<BaseResponseModel>() {

                override fun onSuccess(resp: BaseResponseModel) {
                    if (PatchProxy.proxy(arrayOf(resp), this, patchRedirect, false, 16848)
                            .isSupported
                    ) {
                        return
                    }

                    // The success toast masks four digits: "12345678901" becomes "123****8901".
                    // The screen closes only on success.
                    ToastUtils2.showSuccess(phonenumber.replaceRange(3, 7, "****"))
                    finish()
                }

                override fun onFail(code: Int, errorMessage: String) {
                    if (PatchProxy.proxy(
                            arrayOf(code, errorMessage),
                            this,
                            patchRedirect,
                            false,
                            16849
                        ).isSupported
                    ) {
                        return
                    }

                    // On failure the screen stays open with the server message, so the user can
                    // retry.
                    ToastUtils2.show(errorMessage)
                }
            })

        // Runs right after subscribing, so the "open" click is logged whatever the request's
        // result.
        logPopupClick("open")
    }

    /**
     * A null msg means the number was filled. Any other msg describes why the number was not
     * filled.
     */
    private fun logPopupShown(msg: String?) {
        if (PatchProxy.proxy(
                arrayOf(msg),
                this,
                patchRedirect,
                false,
                16860
            ).isSupported
        ) {
            return
        }

        if (!notFilledLogged) {
            notFilledLogged = true
            AppLogger.newBuilder().event("reserve_set_popup_show")
                .put("game_id", gameSummary?.id)
                .put("game_name", gameSummary?.name)
                .put("is_filled", if (phoneFilled) "yes" else "no")
                .put("not_filled_msg", msg?.let { "${onekeyLoginService?.carrier}$it" })
                .addCommonParams()
                .addPageParams()
                .addSourceParams()
                .report()
        }
    }

    /**
     * Unlike logPopupShown, this has no once-only guard. Each close or submit click reports an
     * event.
     */
    private fun logPopupClick(action: String) {
        if (PatchProxy.proxy(
                arrayOf(action),
                this,
                patchRedirect,
                false,
                16858
            ).isSupported
        ) {
            return
        }

        AppLogger.newBuilder().event("reserve_set_popup_click")
            .put("game_id", gameSummary?.id)
            .put("game_name", gameSummary?.name)
            .put("is_filled", if (phoneFilled) "yes" else "no")
            .put("action", action)
            .put("is_edited", if (phoneEdited) "yes" else "no")
            .addCommonParams()
            .addPageParams()
            .addSourceParams()
            .report()
    }

    override fun getPageName(): String {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            patchRedirect,
            false,
            16874
        )
        if (result.isSupported) {
            return result.result as String
        }

        // The page name comes from GameShowScene and is used by addPageParams in the log builders.
        return GameShowScene.RESERVE_NOTIFICATION_SET_DIALOG.value
    }

    override fun onStop() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16855
            ).isSupported
        ) {
            return
        }

        super.onStop()
        // Hides the keyboard that manual entry may have opened.
        TouchUtils.hideSoftInput(this)
    }

    override fun finish() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16880
            ).isSupported
        ) {
            return
        }

        super.finish()
        // Fade-out on every close path, whether from the close button or a successful submit.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                patchRedirect,
                false,
                16869
            ).isSupported
        ) {
            return
        }

        // Reports that the user closed the screen during the lookup. notFilledLogged suppresses it
        // when an outcome was already logged.
        logPopupShown("获取手机号时用户关闭了弹窗")
        super.onDestroy()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.ReserveOnlineRemindActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Passed to OnekeyLoginConfig so that the SDK's monitor events reach AppLogReporter unchanged.
     */
    private object OnekeyEventLogger : IOnekeyMonitor {

        override fun onEvent(name: String, params: JSONObject) {
            if (PatchProxy.proxy(
                    arrayOf(name, params),
                    this,
                    patchRedirect,
                    false,
                    16847
                ).isSupported
            ) {
                return
            }

            AppLogReporter.onEvent(name, params)
        }
    }
}
