/*
 * Drives the phone-number step of login. The user types a number into a formatted field, and once
 * the privacy agreement is checked the number is validated and an SMS code is requested; on
 * success the screen navigates to LGSmsCodeFragment with the number and the retry wait. The same
 * screen offers Douyin authorization, whose code is exchanged for a passport login and then a
 * third-party login whose results handleMsg processes, plus a guest login shown only for SDK
 * callers. Views are bound in onCreateView and listeners in onActivityCreated and onResume. Every
 * method first consults PatchProxy with quickRedirect and returns early when the proxy reports the
 * call as supported.
 */
package com.bd.ad.v.game.center.login.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.gamesdk.GameSdk;
import com.bd.ad.v.game.center.login.AccountLoginHelper;
import com.bd.ad.v.game.center.login.DouyinAuthHelper;
import com.bd.ad.v.game.center.login.LoginCallbacks;
import com.bd.ad.v.game.center.login.RouteBuilder;
import com.bd.ad.v.game.center.login.http.dto.LGMobileQueryObj;
import com.bd.ad.v.game.center.login.http.dto.LoginResult;
import com.bd.ad.v.game.center.login.http.dto.SdkLoginResult;
import com.bd.ad.v.game.center.login.tracker.EventTracker;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.ImageUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.account.a.a.d;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 手机登录
 */
public class LGLoginBySmsCodeFragment extends LGBaseSendCodeFragment implements LoginCallbacks.Listener {

    /**
     * Read by every PatchProxy.proxy call in this class; each method passes it with its own
     * integer alongside.
     */
    public static ChangeQuickRedirect quickRedirect;

    private LGFormattedEditText phoneInput;
    private TextView enterButton;
    private ViewGroup rootView;
    /**
     * sliceImage acts as the clear button: it is visible only while the field holds text, and
     * tapping it empties the field.
     */
    private ImageView closeIcon, backIcon, sliceImage;
    private TextView dyLoginButton, guestLoginButton;
    private TextView userAgreementButton, userServiceButton;
    private ImageView privacyAgreeIcon;
    private TextView declareText;
    /**
     * Either "phone" (set by submitPhoneLogin) or "dy" (set by loginWithDouyin); getLoginType
     * returns it, so reports after a Douyin attempt carry "dy" until the next phone submit.
     */
    private String loginType = "phone";
    /**
     * showBackIcon comes from the SHOW_BACK_ICON argument and decides both back-icon visibility
     * and onBackPressed; phoneFormatError is set by a rejected submit and cleared by the next
     * edit.
     */
    private boolean showBackIcon, phoneFormatError;
    private int mode = 0;
    /**
     * -1 means no Douyin passport login has succeeded; handleMsg copies whatever this holds into
     * the logged-in user.
     */
    private long userId = -1L;

    /**
     * Wraps a click handler so it runs only once the privacy box is agreed; otherwise the
     * agreement toast is shown and the wrapped handler is skipped.
     */
    class AgreementClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect quickRedirect;

        private View.OnClickListener clickListener;

        public AgreementClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onClick(View v) {
            // The click is handed to ClickAgent before the privacy gate, so taps that get blocked
            // are still recorded.
            ClickAgent.onClick(v);
            if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11431).isSupported) {
                return;
            }
            if (!isPrivacyAgreed()) {
                ToastUtils2.show("阅读并同意底部相关协议才可登录");
                return;
            }
            clickListener.onClick(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 11440);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflated without attaching because the returned view is attached by the framework;
        // initViews must run next, since every later step dereferences the fields it fills.
        View rootView = inflater.inflate(R.layout.lg_fragment_login_by_sms_captcha, container, false);
        ImageUtils.setRoundCorner(rootView.findViewById(R.id.cl_root), 8);
        initViews(rootView);
        // Registers the fragment itself as a global layout listener; onDestroyView removes it, so
        // the two must stay paired.
        phoneInput.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (showBackIcon) {
            backIcon.setVisibility(View.VISIBLE);
        }
        refreshGuestLoginButton();
        bindClickListeners();
        // Enlarges the tappable area of the small agreement links; the checkbox gets an explicit
        // 40dp expansion converted to pixels.
        DensityUtils.expandTouchArea(userAgreementButton);
        DensityUtils.expandTouchArea(userServiceButton);
        DensityUtils.expandTouchArea(privacyAgreeIcon, DensityUtils.dp2px(40.0f));
        AppLogReporter.reportLoginShow("phone");
        // The data-exchange entry is shown only when SDK parameters exist; the null check
        // tolerates a layout without that view.
        if (getSdkParams() != null) {
            View dataExchangeButton = rootView.findViewById(R.id.tv_data_exchange);
            if (dataExchangeButton != null) {
                dataExchangeButton.setVisibility(View.VISIBLE);
            }
        }
        return rootView;
    }

    private void initViews(View rootView) {
        phoneInput = rootView.findViewById(R.id.tt_sms_login_phone_input);
        // The field receives the cl_root child, not the inflated root passed in; getRootLayout
        // returns this inner container.
        this.rootView = rootView.findViewById(R.id.cl_root);
        sliceImage = rootView.findViewById(R.id.lg_slice_iv);
        enterButton = rootView.findViewById(R.id.tt_sms_login_enter_btn);
        backIcon = rootView.findViewById(R.id.iv_back);
        closeIcon = rootView.findViewById(R.id.iv_close);
        dyLoginButton = rootView.findViewById(R.id.tv_dy_login);
        guestLoginButton = rootView.findViewById(R.id.tv_guest_login);
        userAgreementButton = rootView.findViewById(R.id.btn_user_agreement);
        userServiceButton = rootView.findViewById(R.id.btn_user_service);
        privacyAgreeIcon = rootView.findViewById(R.id.iv_login_privacy_agree);
        declareText = rootView.findViewById(R.id.tv_login_declare);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 11435).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, actionType keeps its inherited value and showBackIcon stays false.
        Bundle args = getArguments();
        if (args != null) {
            actionType = args.getString("action_type", "action_type_login");
            showBackIcon = args.getBoolean("SHOW_BACK_ICON", false);
        }
        AccountLoginHelper.reportShow(getSdkParams(), getLoginScene());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 11451).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The keyboard's Done action submits the same way as the enter button.
        phoneInput.setOnEditorActionListener(this::onEditorAction);
        phoneInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, quickRedirect, false, 11425).isSupported) {
                    return;
                }
                // Caps the displayed, formatted text at 13 characters: pasting 15 characters keeps
                // the first 13 and moves the cursor to the end. The setText re-enters this
                // watcher, but that pass sees length 13 and skips truncation, so it does not loop.
                if (s.length() > 13) {
                    phoneInput.setText(s.toString().substring(0, 13));
                    phoneInput.setSelection(13);
                }
                // The enter button is enabled only at exactly 13 displayed characters; 12 or fewer
                // leaves it disabled.
                enterButton.setEnabled(Objects.requireNonNull(phoneInput.getText()).length() == 13);
                // The visibility checks avoid repeating setVisibility on every keystroke; the
                // clear icon shows for any non-empty text.
                if (s.length() > 0 && sliceImage.getVisibility() != View.VISIBLE) {
                    sliceImage.setVisibility(View.VISIBLE);
                } else if (s.length() == 0 && sliceImage.getVisibility() != View.GONE) {
                    sliceImage.setVisibility(View.GONE);
                }
                if (phoneFormatError) {
                    phoneFormatError = false;
                }
            }
        });
        // The initial state is based on the unformatted text being non-empty, not on the
        // 13-character rule the watcher applies.
        if (!TextUtils.isEmpty(phoneInput.getRealText())) {
            enterButton.setEnabled(true);
            sliceImage.setVisibility(View.VISIBLE);
        } else {
            enterButton.setEnabled(false);
            sliceImage.setVisibility(View.GONE);
        }
        showKeyboard(phoneInput);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, quickRedirect, false, 11458);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Only IME_ACTION_DONE triggers submission; returning false in every case leaves the
        // action unconsumed, so the editor's default handling still runs.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                this.submitPhoneLogin();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11463).isSupported) {
            return;
        }
        super.onResume();
        // When the privacy checkbox is hidden, agreement is assumed, so every privacy gate in this
        // class passes. Otherwise the icon is redrawn from the current state on each resume and
        // the toggle listener is rebound.
        if (!isPrivacyCheckVisible()) {
            privacyAgreeIcon.setVisibility(View.GONE);
            setPrivacyAgreed(true);
        } else {
            privacyAgreeIcon.setVisibility(View.VISIBLE);
            updatePrivacyIcon();
            privacyAgreeIcon.setOnClickListener(this::onPrivacyAgreeClick);
            declareText.setText("已阅读并同意");
        }
    }

    private void onPrivacyAgreeClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11436).isSupported) {
            return;
        }
        // Toggles agreement and redraws the icon; only the change to agreed is reported, and
        // unchecking sends nothing.
        setPrivacyAgreed(!isPrivacyAgreed());
        updatePrivacyIcon();
        if (isPrivacyAgreed()) {
            AccountLoginHelper.reportEvent(getSdkParams(), "privacy_policy_agree_click", getLoginScene());
        }
    }

    private void updatePrivacyIcon() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11447).isSupported) {
            return;
        }
        if (isPrivacyAgreed()) {
            privacyAgreeIcon.setImageResource(R.drawable.v_login_privacy_agreement_checked);
        } else {
            privacyAgreeIcon.setImageResource(R.drawable.v_login_privacy_agreement_unchecked);
        }
    }

    private void refreshGuestLoginButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11455).isSupported) {
            return;
        }
        // Guest login appears only when SDK parameters exist and the login source is 1; every
        // other combination hides it.
        if (getSdkParams() == null) {
            this.guestLoginButton.setVisibility(View.GONE);
        } else if (getLoginSource() == 1) {
            this.guestLoginButton.setVisibility(View.VISIBLE);
            guestLoginButton.setOnClickListener(new AgreementClickListener(this::onGuestLoginClick));
        } else {
            this.guestLoginButton.setVisibility(View.GONE);
        }
    }

    /**
     * 游客登录
     */
    private void onGuestLoginClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11466).isSupported) {
            return;
        }
        AccountLoginHelper.reportEvent(getSdkParams(), "tourist_login_click", getLoginScene());
        doGuestLogin();
    }

    private void doGuestLogin() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11437).isSupported) {
            return;
        }
        if (getSdkParams() == null) return;
        // Starts the SDK login on the guest channel for the current game, then closes the page at
        // once without waiting for a login result here.
        GameSdk.getInstance().setChannel(GameSdk.GUEST).setGameId(getSdkParams().getGameId()).login(getSdkParams());
        finishPage();
    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11432).isSupported) {
            return;
        }
        backIcon.setOnClickListener(this::onBackClick);
        closeIcon.setOnClickListener(this::onCloseClick);
        enterButton.setOnClickListener(this::onEnterClick);
        // Only the Douyin button goes through the privacy wrapper here; back, close, the links and
        // clear run regardless of agreement, and the enter button checks inside submitPhoneLogin.
        dyLoginButton.setOnClickListener(new AgreementClickListener(this::onDyLoginClick));
        userAgreementButton.setOnClickListener(this::onUserAgreementClick);
        userServiceButton.setOnClickListener(this::onUserServiceClick);
        sliceImage.setOnClickListener(this::onClearPhoneClick);
    }

    private void onBackClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11457).isSupported) {
            return;
        }
        AccountLoginHelper.reportEvent(getSdkParams(), "phone_back_button", getLoginScene());
        goBack();
    }

    private void onCloseClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11444).isSupported) {
            return;
        }
        closeLoginPage();
    }

    private void onEnterClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11438).isSupported) {
            return;
        }
        submitPhoneLogin();
    }

    private void onDyLoginClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11461).isSupported) {
            return;
        }
        loginWithDouyin();
    }

    private void onUserAgreementClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11456).isSupported) {
            return;
        }
        openUserAgreement();
    }

    private void onUserServiceClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11454).isSupported) {
            return;
        }
        openPrivacyPolicy();
    }

    private void onClearPhoneClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11434).isSupported) {
            return;
        }
        // The null checks tolerate a click after the views were released; clearing the text also
        // fires the watcher, which disables the enter button.
        if (phoneInput != null) {
            phoneInput.setText("");
        }
        if (sliceImage != null) {
            sliceImage.setVisibility(View.GONE);
        }
    }

    private void openPrivacyPolicy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11439).isSupported) {
            return;
        }
        // Both policy pages open the generic web route with the address under the "url" key; only
        // the reported event and the address differ.
        AccountLoginHelper.reportEvent(getSdkParams(), "phone_privacy", getLoginScene());
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://files.example/obj/vapp-files/privacy.html");
        Router.open(hostActivity, "//base/web", bundle);
    }

    private void openUserAgreement() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11453).isSupported) {
            return;
        }
        AccountLoginHelper.reportEvent(getSdkParams(), "user_agreement", getLoginScene());
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://files.example/obj/developer-platform/user-policy-234260D1-6B64-4050-9396-46FE4993666E.html");
        Router.open(hostActivity, "//base/web", bundle);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 11441).isSupported) {
            return;
        }
        super.onViewStateRestored(savedInstanceState);
        // After the framework restores the field's text, the cursor is moved to its end.
        phoneInput.setSelection(phoneInput.getText().length());
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11465).isSupported) {
            return;
        }
        super.onDestroyView();
        // Removes the layout listener registered in onCreateView.
        if (phoneInput != null) {
            phoneInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    private void submitPhoneLogin() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11433).isSupported) {
            return;
        }
        // The privacy gate runs first, so nothing is validated or reported while the agreement is
        // unchecked.
        if (!isPrivacyAgreed()) {
            ToastUtils2.show("阅读并同意底部相关协议才可登录");
            return;
        }

        loginType = "phone";
        if (phoneInput != null) {
            // Validation uses the unformatted text from getRealText, not the displayed formatted
            // text.
            String realPhone = phoneInput.getRealText();
            // Example: "13812345678" passes and requests a code; "12812345678" fails the
            // second-digit rule and only shows the format toast.
            if (!isValidPhone(realPhone)) {
                phoneFormatError = true;
                showToast("手机号格式错误，重新输入");
            } else {
                phoneInput.clearFocus();
                sendSmsCode(realPhone);
            }
        }
        // Both reports run whether or not the number was valid, so a rejected attempt still counts
        // as a click.
        AppLogReporter.reportLoginClick(getLoginChannel(), getLoginType());
        AccountLoginHelper.reportEvent(getSdkParams(), "phone_next_step", getLoginScene());
    }

    void sendSmsCode(String mobile) {
        if (PatchProxy.proxy(new Object[]{mobile}, this, quickRedirect, false, 11448).isSupported) {
            return;
        }
        VLog.d("LoginBySmsCodeFragment", "sendCode: mobile--->" + mobile);
        // Does nothing when accountApi is null. The enter button is made unclickable while the
        // request is pending and restored in both callbacks, which blocks a second request in the
        // meantime.
        if (accountApi != null) {
            enterButton.setClickable(false);
            accountApi.a(mobile, 24, new com.bytedance.sdk.account.e.b.a.b_2() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onSuccess(d<com.bytedance.sdk.account.e.a.e> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 11427).isSupported) {
                        return;
                    }
                    enterButton.setClickable(true);
                    // 30 is the wait passed on when the response or its nested object is null;
                    // otherwise the response's value replaces it.
                    int time = 30;
                    if (response != null && response.j != null) {
                        time = response.j.t;
                    }
                    RouteBuilder enter = RouteBuilder.of(LGSmsCodeFragment.class);
                    // The next fragment receives the number, the wait and the moment this response
                    // arrived, together with the current actionType and loginFromType.
                    navigateTo(enter
                            .put("mobile", mobile)
                            .put("retry_time", time)
                            .put("current_time", System.currentTimeMillis())
                            .put("index", 3)
                            .put("action_type", actionType)
                            .put("login_from_type", loginFromType)
                            .build());
                    AppLogReporter.reportSendCodeResult("success", null, null);
                }

                @Override
                public void onError(d<com.bytedance.sdk.account.e.a.e> response, int statusCode) {
                    if (PatchProxy.proxy(new Object[]{response, new Integer(statusCode)}, this, quickRedirect, false, 11426).isSupported) {
                        return;
                    }
                    enterButton.setClickable(true);
                    // If the response or its nested object is null, the button is re-enabled but
                    // nothing is shown or reported.
                    if (response != null && response.j != null) {
                        String msg = response.j.c;
                        int code = response.j.a;
                        // Codes accepted by isToastErrorCode are only toasted, with text from
                        // getErrorMessage; all others go to handleSendCodeError.
                        if (isToastErrorCode(code)) {
                            LGLoginBySmsCodeFragment.this.showToast(getErrorMessage(code, msg));
                        } else {
                            handleSendCodeError(code, msg);
                        }
                        AppLogReporter.reportSendCodeResult("fail", String.valueOf(code), msg);
                    }
                }
            });
        }
    }

    private boolean isValidPhone(String phone) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phone}, this, quickRedirect, false, 11446);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        try {
            // Matches exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more
            // digits.
            String check = "^[1]([3-9])[0-9]{9}$";
            Pattern regex = Pattern.compile(check);
            return regex.matcher(phone).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 11452).isSupported) {
            return;
        }
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils2.show(msg);
        }
    }

    private void loginWithDouyin() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11443).isSupported) {
            return;
        }
        // Set before authorization starts, so the failure reports below and the click report use
        // "dy".
        loginType = "dy";
        AccountLoginHelper.reportEvent(getSdkParams(), "douyin_login_click", getLoginScene());
        DouyinAuthHelper.getInstance().authorize(hostActivity, new DouyinAuthHelper.AuthCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onAuthSuccess(String code) {
                if (PatchProxy.proxy(new Object[]{code}, this, quickRedirect, false, 11429).isSupported) {
                    return;
                }
                VLog.i("LoginBySmsCodeFragment", "账号登录 抖音授权成功");
                //用抖音授权成功的code换取passport登录
                ToastUtils2.show(R.string.u_main_loading_login);
                loginByDouyinAuthCode(code);
            }

            @Override
            public void onAuthFailure(int errorCode, String errMsg) {
                if (PatchProxy.proxy(new Object[]{errorCode, errMsg}, this, quickRedirect, false, 11428).isSupported) {
                    return;
                }
                VLog.i("LoginBySmsCodeFragment", "账号登录 抖音授权失败 msg = " + errMsg + " code = " + errorCode);
                // Except for the code skipped here, every failure is logged to AppLogReporter and
                // AccountLoginHelper and toasted, with a fallback text when the message is empty.
                if (errorCode == -2) {
                    //此错误码既不上报也不提示
                } else {
                    AppLogReporter.reportLoginResult("fail", getLoginChannel(), getLoginType(), String.valueOf(errorCode), errMsg);
                    ToastUtils2.show(TextUtils.isEmpty(errMsg) ? "未知错误" : errMsg);
                    AccountLoginHelper.reportLoginResult(LGLoginBySmsCodeFragment.this.getSdkParams(), "douyin", false, errorCode, errMsg);
                }
            }
        });
        // Sent right after authorize is called, independent of the authorization outcome.
        AppLogReporter.reportLoginClick(getLoginChannel(), "dy");
    }

    private void loginByDouyinAuthCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, quickRedirect, false, 11460).isSupported) {
            return;
        }
        // Returns when the fragment has no context, dropping the authorization code.
        if (this.getContext() == null) return;
        com.bytedance.sdk.account.c.d.d(this.getContext()).a(
                "YOUR_DOUYIN_PLATFORM_APP_ID",
                "tiktok",
                code,
                0L,
                null,
                new com.bytedance.sdk.account.a.a.a_2<com.bytedance.sdk.account.a.a.e>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onResponse(com.bytedance.sdk.account.a.a.e 抖音登录结果) {
                        if (PatchProxy.proxy(new Object[]{抖音登录结果}, this, quickRedirect, false, 11430).isSupported) {
                            return;
                        }
                        // On success the passport user id is kept in userId and the third-party
                        // login is started with the handler and tracking parameters; the last
                        // argument is true only for login source 1000.
                        if (抖音登录结果.b) {
                            userId = 抖音登录结果.j.userId;
                            loginPresenter.loginByThirdParty(handler, LGMobileQueryObj.LoginType.LOGIN_TYPE_DY, EventTracker.getInstance().getTrackParams(), getLoginSource() == 1000);
                        } else {
                            ToastUtils2.show(TextUtils.isEmpty(抖音登录结果.g) ? "未知错误" : 抖音登录结果.g);
                            VLog.i("LoginBySmsCodeFragment", "账号登录 抖音授权passport登录失败 msg = " + 抖音登录结果.e + " code = " + 抖音登录结果.g);
                            // Failure resets userId to -1, so an earlier id is not left for
                            // handleMsg to attach.
                            userId = -1;
                            AppLogReporter.reportLoginResult("fail", getLoginChannel(), getLoginType(), String.valueOf(抖音登录结果.e), 抖音登录结果.g);
                            AccountLoginHelper.reportLoginResult(LGLoginBySmsCodeFragment.this.getSdkParams(), "douyin", false, 抖音登录结果.e, 抖音登录结果.g);
                        }
                    }
                });
    }


    @Override
    public void handleMsg(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 11464).isSupported) {
            return;
        }
        super.handleMsg(msg);
        // Messages with what 10 carry either result type, and a LoginResult without a user is
        // still treated as failure; what 11 is handled as failure for both types. Other what
        // values and other obj types get only the base class handling above.
        switch (msg.what) {
            case 10: {
                if (msg.obj instanceof LoginResult) {
                    final LoginResult result = (LoginResult) msg.obj;
                    if (result.user == null) {
                        onLoginFailed(result);
                        VLog.i("LoginBySmsCodeFragment", "账号登录 手机登录失败  msg = " + result.message + " code = " + result.code);
                    } else {
                        // userId replaces the user's id, for example -1 when no Douyin passport
                        // login succeeded.
                        result.user.userId = userId;
                        onLoginSuccess(result.user, actionType);
                        VLog.i("LoginBySmsCodeFragment", "账号登录 手机登录成功");
                    }
                } else if (msg.obj instanceof SdkLoginResult) {
                    SdkLoginResult sdkLoginResult = (SdkLoginResult) msg.obj;
                    // The bind flag switches actionType, which goes to onLoginSuccess and stays
                    // set for any later navigation from this page.
                    if (sdkLoginResult.isBind) {
                        actionType = "action_type_bind";
                    } else {
                        actionType = "action_type_login";
                    }
                    // A null user is still passed to onLoginSuccess; only the id assignment is
                    // skipped.
                    if (sdkLoginResult.user != null) {
                        sdkLoginResult.user.userId = userId;
                    }
                    VLog.i("LoginBySmsCodeFragment", "账号登录 sdk 登录成功 " + (sdkLoginResult.user != null ? sdkLoginResult.user.toString() : " user = null"));
                    onLoginSuccess(sdkLoginResult.user, actionType);
                }
                break;
            }
            case 11: {
                if (msg.obj instanceof LoginResult) {
                    onLoginFailed((LoginResult) msg.obj);
                } else if (msg.obj instanceof SdkLoginResult) {
                    SdkLoginResult sdkLoginResult = (SdkLoginResult) msg.obj;
                    // SDK failures go through handleLoginError with the result's code and message
                    // instead of onLoginFailed.
                    handleLoginError(sdkLoginResult.code, sdkLoginResult.message);
                }
                break;
            }
        }
    }

    private void onLoginFailed(LoginResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 11462).isSupported) {
            return;
        }
        // Shows the server message, then resetLoginState restores the form for another attempt.
        ToastUtils2.show(result.message);
        resetLoginState();
    }

    @Override
    public ViewGroup getRootLayout() {
        return rootView;
    }

    @Override
    public View getFocusView() {
        return phoneInput;
    }

    @Override
    public String getLoginType() {
        return loginType;
    }

    @Override
    public boolean onBackPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11445);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Without a back icon, the whole login page is closed and the press is consumed; with one,
        // false lets the default back handling run.
        if (!showBackIcon) {
            closeLoginPage();
            return true;
        }
        return false;
    }

    @Override
    public String getLoginChannel() {
        // Channel and scene are constants and go with every report this class sends.
        return "phone";
    }

    @Override
    public String getLoginScene() {
        return "normal_login";
    }
}
