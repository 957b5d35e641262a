/*
 * Runs the phone-number step of login and two other sign-in routes on one screen. Typed digits are
 * capped and checked, then sendCode requests an SMS code and on success opens LGSmsCodeFragment.
 * The dy button goes through OauthManager, then a passport login, then queryHelper, whose results
 * return through handleMsg. The guest button hands the game request to GameSdkLoginHelper. A
 * privacy-agreement flag gates phone submit, dy and guest login, and onResume can set it to true
 * when no check is needed. cloudGame, built in onCreate from the arguments, adds game fields to
 * events and to every fragment this screen opens.
 */
package com.bd.ad.v.game.center.func.login.fragment;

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

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.base.utils.DeviceUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.common.util.ClipboardUtil;
import com.bd.ad.v.game.center.common.util.ViewUtil;
import com.bd.ad.v.game.center.common.util.ViewVisibilityUtils;
import com.bd.ad.v.game.center.func.login.FragmentBackHandler;
import com.bd.ad.v.game.center.func.login.FragmentBuilder;
import com.bd.ad.v.game.center.func.login.LoginEventReporter;
import com.bd.ad.v.game.center.func.login.OauthManager;
import com.bd.ad.v.game.center.func.login.R;
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger;
import com.bd.ad.v.game.center.func.login.gamesdk.GameSdkLoginHelper;
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj;
import com.bd.ad.v.game.center.func.login.http.dto.PhoneLoginResult;
import com.bd.ad.v.game.center.func.login.http.dto.SdkLoginResult;
import com.bd.ad.v.game.center.func.login.model.CloudGameModel;
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager;
import com.bd.ad.v.game.center.login.views.LGFormattedEditText;
import com.bytedance.sdk.account.a.a.d;
import com.bytedance.sdk.account.e.a.e;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 验证码登录界面 */
public class LGLoginBySmsCodeFragment extends LGBaseSendCodeFragment
        implements FragmentBackHandler.BackPressHandler {
    /**
     * Formatted field; getRealText is what gets validated and sent, while getText is the displayed
     * form whose length the watcher checks.
     */
    private LGFormattedEditText phoneInput;
    private TextView enterButton;
    /**
     * Set by submitPhone when the regex check fails; the next edit in the watcher clears it.
     */
    private boolean phoneInvalid;
    private ViewGroup rootLayout;

    private ImageView clearButton;
    private ImageView backIcon;
    private ImageView closeIcon;
    private TextView dyLoginView;
    private TextView guestLoginView;
    private TextView userAgreementView;
    private TextView userServiceView;
    private View questionHelpView;
    private TextView helpQqView;
    private ImageView privacyAgreeIcon;
    private TextView declareView;
    /**
     * From the SHOW_BACK_ICON argument; it shows the back arrow and decides whether onBackPressed
     * consumes the key.
     */
    private boolean showBackIcon;
    /**
     * "phone" or "dy", as reported by getLoginType; submitPhone and dyLogin each set it before
     * they log their click events.
     */
    private String loginType = "phone";
    private int mode = 0;
    /**
     * Stays -1 until a dy passport login succeeds; handleMsg writes it into the loaded user, so a
     * phone-only login gets -1.
     */
    private long tiktokUserId = -1;
    /**
     * Null when the fragment has no arguments; the events check for a non-empty cloud game id
     * before attaching it.
     */
    private CloudGameModel cloudGame = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lg_fragment_login_by_sms_captcha, container, false);
        // The root starts GONE here; nothing later in this class makes it visible.
        ViewVisibilityUtils.setVisibility(view.findViewById(R.id.cl_root), View.GONE);
        phoneInput = view.findViewById(R.id.tt_sms_login_phone_input);
        rootLayout = view.findViewById(R.id.cl_root);
        clearButton = view.findViewById(R.id.lg_slice_iv);
        enterButton = view.findViewById(R.id.tt_sms_login_enter_btn);
        backIcon = view.findViewById(R.id.iv_back);
        closeIcon = view.findViewById(R.id.iv_close);
        dyLoginView = view.findViewById(R.id.tv_dy_login);
        guestLoginView = view.findViewById(R.id.tv_guest_login);
        userAgreementView = view.findViewById(R.id.btn_user_agreement);
        userServiceView = view.findViewById(R.id.btn_user_service);
        questionHelpView = view.findViewById(R.id.question_help);
        helpQqView = view.findViewById(R.id.help_qq_tv);
        privacyAgreeIcon = view.findViewById(R.id.iv_login_privacy_agree);
        declareView = view.findViewById(R.id.tv_login_declare);
        // The fragment itself is the layout listener; onDestroyView removes the same registration.
        phoneInput.getViewTreeObserver().addOnGlobalLayoutListener(this);

        if (showBackIcon) {
            backIcon.setVisibility(View.VISIBLE);
        }

        // Order matters: refreshQuestionHelp may make the help row visible, and the game-request
        // block further down hides it again.
        refreshQuestionHelp();
        refreshHelpText();
        setupGuestLogin();
        bindClickListeners();

        /** to make the bigger clicking area */
        DensityUtils.expandTouchArea(helpQqView);
        DensityUtils.expandTouchArea(userAgreementView);
        DensityUtils.expandTouchArea(userServiceView);
        DensityUtils.expandTouchArea(privacyAgreeIcon, ViewUtil.dp2px(40.0F));
        // Page-show is logged with cloud game data only when a non-empty cloud game id exists, the
        // same test used before every logging call below.
        if (null != cloudGame && null != cloudGame.getCloudGameId() && !cloudGame.getCloudGameId().isEmpty()) {
            LoginEventLogger.INSTANCE.logPageShow("phone", cloudGame);
        } else {
            LoginEventLogger.INSTANCE.logPageShow("phone");
        }

        // With a game request, the help row gives way to the data-exchange notice, overriding what
        // refreshQuestionHelp set.
        if (getGameRequest() != null) {
            View dataExchangeTextView = view.findViewById(R.id.tv_data_exchange);
            if (null != questionHelpView) {
                questionHelpView.setVisibility(View.GONE);
            }
            if (null != dataExchangeTextView) {
                dataExchangeTextView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments actionType, showBackIcon and cloudGame keep their defaults, and
        // cloudGame stays null.
        if (args != null) {
            actionType = args.getString("action_type", "action_type_login");
            showBackIcon = args.getBoolean("SHOW_BACK_ICON", false);
            // The game fields are copied into the arguments of LGSmsCodeFragment and
            // LoginBlockFragment when those are opened.
            cloudGame = new CloudGameModel(args.getString("cloud_game_id"), args.getString("game_name"));
            cloudGame.setGameType(args.getString("game_type"));
            cloudGame.setGameId(args.getLong("game_id"));
            cloudGame.setInstallType(args.getString("install_type"));
        }
        LoginEventReporter.reportLoginShow(getGameRequest(), getEventPrefix());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here rather than in onCreateView; the watcher uses enterButton
        // and clearButton, which exist by now.
        phoneInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        phoneInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 3+1+4+1+4 = 13 displayed characters: the 3-4-4 grouping of the eleven
                        // digits isValidPhone expects, plus two single-character gaps. Longer text
                        // is cut to 13 and the caret moved to the end; that setText runs this
                        // method again, which then finds exactly 13 and cuts nothing.
                        if (s.length() > (3 + 1 + 4 + 1 + 4)) {
                            phoneInput.setText(s.toString().substring(0, 3 + 1 + 4 + 1 + 4));
                            phoneInput.setSelection(3 + 1 + 4 + 1 + 4);
                        }
                        // Enter is enabled only at exactly 13 displayed characters, so a partly
                        // typed number can't be submitted by button.
                        enterButton.setEnabled(Objects.requireNonNull(phoneInput.getText()).length() == 3 + 1 + 4 + 1 + 4);
                        // The visibility checks skip the call when the clear button is already in
                        // the wanted state.
                        if (s.length() > 0 && clearButton.getVisibility() != View.VISIBLE) {
                            clearButton.setVisibility(View.VISIBLE);
                        } else if (s.length() == 0 && clearButton.getVisibility() != View.GONE) {
                            clearButton.setVisibility(View.GONE);
                        }
                        if (phoneInvalid) {
                            phoneInvalid = false;
                        }
                    }
                });
        // Initial state from the real text, not the 13-character rule: any restored content
        // enables Enter until the first edit re-runs the watcher.
        if (!TextUtils.isEmpty(phoneInput.getRealText())) {
            enterButton.setEnabled(true);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            enterButton.setEnabled(false);
            clearButton.setVisibility(View.GONE);
        }
        showKeyboard(phoneInput);
    }

    /**
     * Done on the keyboard submits like the Enter button. It returns false, so the keyboard's
     * default action still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPhone();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 用户协议部分，无需勾选时直接隐藏并视为已同意
        if (!isPrivacyCheckEnabled()) {
            privacyAgreeIcon.setVisibility(View.GONE);
            setPrivacyAgreed(true);
        } else {
            privacyAgreeIcon.setVisibility(View.VISIBLE);
            refreshAgreementIcon();
            // Rebound on each resume; the listener is replaced, so taps are not handled twice.
            privacyAgreeIcon.setOnClickListener(this::toggleAgreement);
            declareView.setText("已阅读并同意");
        }
        onPageResumed();
    }

    /**
     * Flips the shared agreement flag and redraws the box; only the change to agreed sends a click
     * event.
     */
    private void toggleAgreement(View v) {
        setPrivacyAgreed(!isPrivacyAgreed());
        refreshAgreementIcon();
        if (isPrivacyAgreed()) {
            LoginEventReporter.reportLoginClick(
                    getGameRequest(), "privacy_policy_agree_click", getEventPrefix());
        }
    }

    private void refreshAgreementIcon() {
        if (isPrivacyAgreed()) {
            privacyAgreeIcon.setImageResource(R.drawable.v_login_privacy_agreement_checked);
        } else {
            privacyAgreeIcon.setImageResource(R.drawable.v_login_privacy_agreement_unchecked);
        }
    }

    private void refreshQuestionHelp() {
        // Tablets never show the help row; other devices show it unless a game request hides it
        // later in onCreateView.
        if (DeviceUtils.isPad()) {
            questionHelpView.setVisibility(View.GONE);
        } else {
            questionHelpView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the layout's default help text unless HelpConfig supplies a non-empty one; copyHelpQq
     * copies whatever text is shown.
     */
    private void refreshHelpText() {
        if (!TextUtils.isEmpty(HelpConfig.LoginStateLiveData.getHelpText())) {
            /** 修改默认值 */
            helpQqView.setText(HelpConfig.LoginStateLiveData.getHelpText());
        }
    }

    /**
     * The guest button appears only if all three hold: there is a game request, its f() returns
     * true, and getLoginState() is 1. Its click goes through the privacy gate.
     */
    private void setupGuestLogin() {
        com.ss.union.game.sdk.vcenter.a.a_2 provider = getGameRequest();
        if (provider != null && provider.f()) {
            if (getLoginState() == 1) {
                guestLoginView.setVisibility(View.VISIBLE);
                guestLoginView.setOnClickListener(
                        new GuardedClickListener(this::onGuestLoginClick));
            } else {
                guestLoginView.setVisibility(View.GONE);
            }
        } else {
            guestLoginView.setVisibility(View.GONE);
        }
    }

    private void onGuestLoginClick(View v) {
        LoginEventReporter.reportLoginClick(getGameRequest(), "tourist_login_click", getEventPrefix());
        loginAsGuest();
    }

    /**
     * Hands the game request and its j() config to GameSdkLoginHelper in guest mode, then calls
     * onGuestLoginStarted; without a game request it does nothing.
     */
    private void loginAsGuest() {
        if (getGameRequest() == null) {
            return;
        }
        GameSdkLoginHelper.getInstance().setLoginMode(GameSdkLoginHelper.MODE_GUEST)
                .setGameConfig(getGameRequest().j()).login(getGameRequest());
        onGuestLoginStarted();
    }

    /**
     * The dy button is wrapped in GuardedClickListener, so it checks the agreement flag. Enter is
     * not wrapped because submitPhone checks the flag itself.
     */
    private void bindClickListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        closeIcon.setOnClickListener(this::onCloseClick);
        enterButton.setOnClickListener(this::onEnterClick);
        dyLoginView.setOnClickListener(new GuardedClickListener(this::onDyLoginClick));
        userAgreementView.setOnClickListener(this::onUserAgreementClick);
        userServiceView.setOnClickListener(this::onPrivacyClick);
        helpQqView.setOnClickListener(this::onHelpQqClick);
        clearButton.setOnClickListener(this::onClearClick);
    }

    private void onBackClick(View v) {
        LoginEventReporter.reportLoginClick(getGameRequest(), "phone_back_button", getEventPrefix());
        navigateBack();
    }

    private void onCloseClick(View v) {
        cancelLogin();
    }

    private void onEnterClick(View v) {
        submitPhone();
    }

    private void onDyLoginClick(View v) {
        dyLogin();
    }

    private void onUserAgreementClick(View v) {
        openUserAgreement();
    }

    private void onPrivacyClick(View v) {
        openPrivacyPage();
    }

    private void onHelpQqClick(View v) {
        copyHelpQq();
    }

    /**
     * Clearing the text also fires the watcher, which hides the clear button; the explicit hide
     * keeps it hidden either way.
     */
    private void onClearClick(View v) {
        if (phoneInput != null) {
            phoneInput.setText("");
        }
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Both agreement links open the same web route and differ only in the url argument and the
     * event name.
     */
    private void openPrivacyPage() {
        LoginEventReporter.reportLoginClick(getGameRequest(), "phone_privacy", getEventPrefix());
        Bundle args = new Bundle();
        args.putString("url", "https://api.game-center.example/agreement/privacy");
        Router.open(activity, "//base/web", args);
    }

    private void openUserAgreement() {
        LoginEventReporter.reportLoginClick(getGameRequest(), "user_agreement", getEventPrefix());
        Bundle args = new Bundle();
        args.putString("url", "https://api.game-center.example/agreement/user");
        Router.open(activity, "//base/web", args);
    }

    @Override
    public String getEventPrefix() {
        // Passed to every LoginEventReporter call here, so this screen's events are grouped under
        // one prefix.
        return "normal_login";
    }

    private void copyHelpQq() {
        // Copies the help text as currently displayed, including any override from
        // refreshHelpText, then confirms with a toast.
        ClipboardUtil.copyText(activity, "U_Label", helpQqView.getText());
        ToastUtils2.show(R.string.u_game_copy_2_clip_suc);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // After restore the caret goes to the end of the restored number, so typing continues from
        // there.
        phoneInput.setSelection(phoneInput.getText().length());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister OnGlobalLayoutListener
        if (phoneInput != null) {
            // Removes the listener added in onCreateView. The check guards against phoneInput
            // being null.
            phoneInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * The agreement check comes first: without agreement nothing is logged or sent. After it
     * passes, the click events are logged whether the number is valid or not.
     */
    private void submitPhone() {
        if (!isPrivacyAgreed()) {
            ToastUtils2.show("阅读并同意底部相关协议才可登录");
            return;
        }
        loginType = "phone";
        if (phoneInput != null) {
            String phone = phoneInput.getRealText();
            if (!isValidPhone(phone)) {
                phoneInvalid = true;
                showToast("手机号格式错误，重新输入");
            } else {
                // Focus is cleared before the request so the field stops taking input while the
                // code is being sent.
                phoneInput.clearFocus();

                sendCode(phone);
            }
        }
        if (null != cloudGame && null != cloudGame.getCloudGameId() && !cloudGame.getCloudGameId().isEmpty()) {
            LoginEventLogger.INSTANCE.logLoginClick(getLoginSource(), getLoginType(), cloudGame);
        } else {
            LoginEventLogger.INSTANCE.logLoginClick(getLoginSource(), getLoginType());
        }
        LoginEventReporter.reportLoginClick(getGameRequest(), "phone_next_step", getEventPrefix());
    }

    /** 请求发送指令 */
    void sendCode(String mobile) {
        // Nothing is sent when accountApi is null; then no callback runs and Enter keeps its
        // state.
        VLog.w("LoginBySmsCodeFragment", "sendCode: mobile--->" + mobile);
        if (null != accountApi) {
            // Enter stops taking taps until one of the callbacks below makes it clickable again,
            // so repeated taps can't send duplicate requests.
            enterButton.setClickable(false);
            // The raw onError and onSuccess forward to the two typed a overloads, which hold the
            // real handling.
            accountApi.a(mobile, 24, new com.bytedance.sdk.account.e.b.a.b_2() {
                @Override
                public void onError(com.bytedance.sdk.account.a.a.b_2 response, int errorCode) {
                    a((d) response, errorCode);
                }

                @Override
                public void onSuccess(com.bytedance.sdk.account.a.a.b_2 response) {
                    a((d) response);
                }

                @Override
                public void a(d<e> response, int errorCode) {
                    enterButton.setClickable(true);
                    if (response != null && response.j != null) {
                        String message = response.j.c;
                        int code = response.j.a;
                        // shouldShowErrorToast picks the handling: show a toast with
                        // getErrorMessage, or pass code and message to handleSendCodeError. The
                        // failure event is logged in both cases, but only when the response
                        // carries its j payload.
                        if (shouldShowErrorToast(code)) {
                            showToast(getErrorMessage(code, message));
                        } else {
                            handleSendCodeError(code, message);
                        }
                        LoginEventLogger.INSTANCE.logSendCodeResult("fail", String.valueOf(code), message);
                    }
                }

                @Override
                public void a(d<e> response) {
                    enterButton.setClickable(true);
                    // Default retry wait of 30, replaced by response.j.t whenever that payload is
                    // present.
                    int retryTimes = 30;
                    if (response != null && response.j != null) {
                        retryTimes = response.j.t;
                    }

                    // The next screen gets the number, the retry wait and the send time, plus
                    // actionType, loginFromType and the cloud game fields. cloudGame is
                    // dereferenced here.
                    showFragment(FragmentBuilder.of(LGSmsCodeFragment.class)
                            .with("mobile", mobile)
                            .with("retry_time", retryTimes)
                            .with("current_time", System.currentTimeMillis())
                            .with("index", 3)
                            .with("action_type", actionType)
                            .with("login_from_type", loginFromType)
                            .with("cloud_game_id", cloudGame.getCloudGameId())
                            .with("game_id", cloudGame.getGameId())
                            .with("game_name", cloudGame.getGameName())
                            .with("game_type", cloudGame.getGameType())
                            .with("install_type", cloudGame.getInstallType())
                            .build());
                    LoginEventLogger.INSTANCE.logSendCodeResult("success", null, null);
                }
            });
        }
    }

    /**
     * 判断是否是有效手机号
     *
     * @param phone 手机号
     */
    private boolean isValidPhone(String phone) {
        // Eleven digits: a leading 1, a second digit from 3 to 9, then nine more. "13812345678"
        // passes and "12812345678" fails on the second digit. If compiling or matching throws, the
        // method returns true.
        String regex = "^[1]([3-9])[0-9]{9}$";
        try {
            Pattern pt = Pattern.compile(regex);
            Matcher match = pt.matcher(phone);
            return match.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Empty or null messages are dropped, so a missing error text shows no toast.
     */
    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils2.show(msg);
    }

    /**
     * loginType is set to "dy" before authorization starts, so the logging calls made in the
     * callbacks report the dy type.
     */
    private void dyLogin() {
        loginType = "dy";
        LoginEventReporter.reportLoginClick(getGameRequest(), "douyin_login_click", getEventPrefix());
        OauthManager.init()
                .dyOauthLogin(
                        activity,
                        new OauthManager.OauthCallback() {
                            @Override
                            public void onSuc(String auth_code) {
                                VLog.d("LoginBySmsCodeFragment", "账号登录 抖音授权成功 ");
                                ToastUtils2.show(R.string.u_main_loading_login);
                                // The auth code from OauthManager goes on to the passport exchange
                                // in dyPassportLogin.
                                dyPassportLogin(auth_code);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                VLog.d("LoginBySmsCodeFragment", "账号登录 抖音授权失败 msg = " + msg + " code = " + code);
                                // Code -2 returns without logging, reporting or a toast; every
                                // other failure is logged, reported and toasted.
                                if (code == -2) return;
                                if (null != cloudGame && null != cloudGame.getCloudGameId() && !cloudGame.getCloudGameId().isEmpty()) {
                                    LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), String.valueOf(code), msg, cloudGame);
                                } else {
                                    LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), String.valueOf(code), msg);
                                }
                                LoginEventReporter.reportLoginResult(
                                        getGameRequest(), "douyin", false, code, msg);
                                ToastUtils2.show(TextUtils.isEmpty(msg) ? "未知错误" : msg);
                            }
                        });
        if (null != cloudGame && null != cloudGame.getCloudGameId() && !cloudGame.getCloudGameId().isEmpty()) {
            LoginEventLogger.INSTANCE.logLoginClick(getLoginSource(), "dy", cloudGame);
        } else {
            LoginEventLogger.INSTANCE.logLoginClick(getLoginSource(), "dy");
        }
    }

    private void dyPassportLogin(String auth_code) {
        // Stops if the fragment is detached, since the account client needs a context.
        if (null == getContext()) return;
        com.bytedance.sdk.account.c.d.d(getContext())
                .a(
                        AppConstant.getDyPlatformAppId(),
                        "tiktok",
                        auth_code,
                        0L,
                        null,
                        new com.bytedance.sdk.account.a.a.a_2() {
                            @Override
                            public void onResponse(com.bytedance.sdk.account.a.a.b_2 _response) {
                                com.bytedance.sdk.account.a.a.e response =
                                        (com.bytedance.sdk.account.a.a.e) _response;
                                // On success the user id is stored before the query starts, so
                                // handleMsg can attach it when queryHelper reports through
                                // handler. The last flag is true only when getLoginState() is
                                // 1000.
                                if (response.b) { // 抖音Passport登录 成功
                                    tiktokUserId = response.j.userId;
                                    queryHelper.query(
                                            handler,
                                            LGMobileQueryObj.LoginType.LOGIN_TYPE_DY,
                                            UserSessionManager.getInstance().getToken(),
                                            getLoginState() == 1000);
                                } else {
                                    VLog.d("LoginBySmsCodeFragment", "账号登录 抖音授权passport登录失败 msg = " + response.e + " code = " + response.g);
                                    // Reset so a later phone login doesn't take an id from an
                                    // earlier dy attempt.
                                    tiktokUserId = -1L;

                                    /** 抖音Passport登录 失败 */
                                    if (null != cloudGame && null != cloudGame.getCloudGameId() && !cloudGame.getCloudGameId().isEmpty()) {
                                        LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), String.valueOf(response.d), response.g, cloudGame);
                                    } else {
                                        LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), String.valueOf(response.d), response.g);
                                    }
                                    LoginEventReporter.reportLoginResult(getGameRequest(), "douyin", false, response.d, response.g);
                                    // Error 1075 opens LoginBlockFragment with the block token
                                    // from response.o and is_phone_login false; any other code
                                    // shows response.g or a fallback text.
                                    if (response.d == 1075) {
                                        showFragment(
                                                FragmentBuilder.of(LoginBlockFragment.class)
                                                        .with("block_token", response.o)
                                                        .with("is_phone_login", false)
                                                        .with("index", 11)
                                                        .with("action_type", actionType)
                                                        .with("login_from_type", loginFromType)
                                                        .with("cloud_game_id", cloudGame.getCloudGameId())
                                                        .with("game_id", cloudGame.getGameId())
                                                        .with("game_name", cloudGame.getGameName())
                                                        .with("game_type", cloudGame.getGameType())
                                                        .with("install_type", cloudGame.getInstallType())
                                                        .build());
                                    } else {
                                        ToastUtils2.show(
                                                TextUtils.isEmpty(response.g) ? "未知错误" : response.g);
                                    }
                                }
                            }
                        });
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Message 10 is a result and 11 an error; either can carry a phone result or an SDK
        // result.
        switch (msg.what) {
            case 10:
                if (msg.obj instanceof PhoneLoginResult) {
                    PhoneLoginResult pair = (PhoneLoginResult) msg.obj;
                    // A phone result with no user counts as a failure even under the success code,
                    // and goes to the same handler as message 11.
                    if (pair.user == null) { // 手机号登录 失败
                        handleLoginError(pair);
                        VLog.d("LoginBySmsCodeFragment", "账号登录 手机登录失败  msg = " + pair.message + " code = " + pair.code);
                    } else {
                        pair.user.userId = tiktokUserId; // 补充userId
                        onUserLoaded(pair.user, actionType);
                        VLog.d("LoginBySmsCodeFragment", "账号登录 手机登录成功");
                    }
                } else if (msg.obj instanceof SdkLoginResult) {
                    SdkLoginResult result = (SdkLoginResult) msg.obj;
                    // The SDK result decides whether this finishes as a bind or a login, and
                    // overwrites actionType before onUserLoaded reads it.
                    if (result.isBind) actionType = "action_type_bind";
                    else actionType = "action_type_login";
                    // onUserLoaded is called even when result.user is null, and then does nothing.
                    if (result.user != null) result.user.userId = tiktokUserId; // 补充userId
                    VLog.d("LoginBySmsCodeFragment", "账号登录 sdk 登录成功 " + ((null != result.user) ? result.user.toString() : " user = null"));
                    onUserLoaded(result.user, actionType);
                }
                break;
            case 11:
                if (msg.obj instanceof PhoneLoginResult) {
                    handleLoginError((PhoneLoginResult) msg.obj);
                } else if (msg.obj instanceof SdkLoginResult) {
                    SdkLoginResult result = (SdkLoginResult) msg.obj;
                    onSdkLoginError(result.errorCode, result.errorMessage);
                }
            default:
                break;
        }
    }

    /**
     * Shows the server message and lets the base class handle the failure through onLoginFailed.
     */
    private void handleLoginError(PhoneLoginResult pair) {
        ToastUtils2.show(pair.message);
        onLoginFailed();
    }

    @Override
    public ViewGroup getKeyboardTargetGroup() {
        return rootLayout;
    }

    @Override
    public View getKeyboardTargetView() {
        return phoneInput;
    }

    @Override
    public String getLoginType() {
        return loginType;
    }

    @Override
    public boolean onBackPressed() {
        if (!showBackIcon) {
            cancelLogin();
            return true;
        }
        return false;
    }

    /**
     * Wraps a click so it runs only after the privacy agreement, with the same toast submitPhone
     * shows. Used for the dy and guest buttons.
     */
    class GuardedClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        public GuardedClickListener(View.OnClickListener listener) {
            this.delegate = listener;
        }

        @Override
        public void onClick(View view) {
            if (!isPrivacyAgreed()) {
                ToastUtils2.show("阅读并同意底部相关协议才可登录");
                return;
            }
            delegate.onClick(view);
        }
    }

    @Override
    public String getLoginSource() {
        return "phone";
    }

}
