/*
 * Runs the code step of SMS login. The arguments give the phone, action type, resend delay and
 * send time. A CountdownTimer reports the seconds left through onTick, which switches the resend
 * button. Typing the sixth character starts the login, whose PhoneLoginResult comes back as a
 * Message to handleMsg. Resends go through the account API callback, which restarts the countdown
 * on success or reports the error.
 */
package com.bd.ad.v.game.center.func.login.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.func.login.CountdownTimer;
import com.bd.ad.v.game.center.func.login.R;
import com.bd.ad.v.game.center.func.login.databinding.LgFragmentSmsCaptchaBinding;
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger;
import com.bd.ad.v.game.center.func.login.http.dto.PhoneLoginResult;
import com.bytedance.sdk.account.a.a.d;
import com.bytedance.sdk.account.e.a.e;

/**
 * Second step of the SMS login: the code sent to "mobile" is typed in and logs in; the code can be
 * sent again once "retry_time" seconds from "current_time" have passed.
 */
public class LGSmsCodeFragment extends LGBaseSendCodeFragment implements CountdownTimer.TickListener {
    /**
     * The input triggers a login whenever its length becomes exactly this value, including after a
     * paste.
     */
    private static final int CODE_LENGTH = 6;

    private LgFragmentSmsCaptchaBinding binding;
    private CountdownTimer countdownTimer;
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        long sentAt = System.currentTimeMillis();
        // Default resend delay. Each missing argument keeps its default, and sentAt stays at the
        // current time if current_time is absent.
        int retrySeconds = 30;
        if (args != null) {
            phone = args.getString("mobile");
            // Defaults to the login action only when arguments exist; with no arguments,
            // actionType keeps the inherited value.
            actionType = args.getString("action_type", "action_type_login");
            retrySeconds = args.getInt("retry_time", retrySeconds);
            sentAt = args.getLong("current_time", sentAt);
        }
        // Copies the phone into the inherited mobile field so the base class works with the same
        // number.
        mobile = phone;
        countdownTimer = new CountdownTimer(sentAt, retrySeconds, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lg_fragment_sms_captcha, container, false);
        binding.sendCodePhone.setText(phone);
        // The number is shown but locked; going back is the only way to change it.
        binding.sendCodePhone.setEnabled(false);
        binding.hadSendText.setText("验证码已发送至 " + phone);
        binding.loginLogoTop.ivBack.setOnClickListener(v -> navigateBack());
        binding.loginLogoTop.ivClose.setOnClickListener(v -> cancelLogin());
        binding.resendButton.setOnClickListener(v -> resendCode());
        binding.smsCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full code logs in at once.
                if (s.length() == CODE_LENGTH) {
                    // Replacing a character while at full length calls login again, because the
                    // length is still six after the edit.
                    login(s.toString());
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here, after onCreateView, because each tick writes to the binding's resend
        // button.
        countdownTimer.startCountdown();
        showKeyboard(binding.smsCodeEditText);
    }

    @Override
    public void onTick(long currentSecond) {
        // A tick that arrives after onDestroyView sees the binding set to null and is ignored.
        if (binding == null) {
            return;
        }
        // At zero or below, the button is enabled and shows the resend label. For example, 12
        // disables it and shows a 12-second countdown label.
        boolean canResend = currentSecond <= 0;
        binding.resendButton.setEnabled(canResend);
        binding.resendButton.setText(canResend ? "重新发送" : currentSecond + "s后重新发送");
    }

    private void resendCode() {
        if (accountApi == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // Disabled so the code is not requested twice while this request is in flight; the error
        // path turns it back on.
        binding.resendButton.setEnabled(false);
        accountApi.a(phone, 24, new com.bytedance.sdk.account.e.b.a.b_2() {
            @Override
            public void onError(com.bytedance.sdk.account.a.a.b_2 response, int errorCode) {
                // Both raw callbacks cast the response to the typed form and hand it to the a(...)
                // overloads below.
                a((d) response, errorCode);
            }

            @Override
            public void onSuccess(com.bytedance.sdk.account.a.a.b_2 response) {
                a((d) response);
            }

            @Override
            public void a(d<e> response, int errorCode) {
                if (binding != null) {
                    binding.resendButton.setEnabled(true);
                }
                // The server's code in the response wins over the callback's errorCode; the
                // message is null if the response carries no error body.
                int code = response != null && response.j != null ? response.j.a : errorCode;
                String message = response != null && response.j != null ? response.j.c : null;
                // Codes 1201 to 1206 only get a toast; any other code goes to handleSendCodeError,
                // which shows the code with the message.
                if (shouldShowErrorToast(code)) {
                    ToastUtils2.show(getErrorMessage(code, message));
                } else {
                    handleSendCodeError(code, message);
                }
                LoginEventLogger.INSTANCE.logSendCodeResult("fail", String.valueOf(code), message);
            }

            @Override
            public void a(d<e> response) {
                // The server's new resend delay, falling back to 30 seconds. The button is not
                // re-enabled here; after a success, only onTick turns it on.
                int retrySeconds = response != null && response.j != null ? response.j.t : 30;
                countdownTimer.restart(System.currentTimeMillis(), retrySeconds);
                LoginEventLogger.INSTANCE.logSendCodeResult("success", null, null);
            }
        });
    }

    private void login(String code) {
        hideKeyboard(binding.smsCodeEditText);
        showLoading("登录中...");
        LoginEventLogger.INSTANCE.logLoginClick(getLoginSource(), getLoginType());
        // The result arrives later as a Message on this fragment's handler and is handled in
        // handleMsg.
        queryHelper.loginBySmsCode(handler, phone, code);
    }

    @Override
    public void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Messages for other purposes are left to the base class handling above.
        if (!(msg.obj instanceof PhoneLoginResult)) {
            return;
        }
        PhoneLoginResult result = (PhoneLoginResult) msg.obj;
        if (result.user != null) {
            dismissLoading();
            // Hands the user to the inherited flow along with the action type read from the
            // arguments.
            onUserLoaded(result.user, actionType);
        } else {
            ToastUtils2.show(TextUtils.isEmpty(result.message) ? "验证码错误" : result.message);
            if (binding != null) {
                // Emptying the field lets the next full code trigger a new login.
                binding.smsCodeEditText.setText("");
            }
            // Closes the loading dialog and logs a fail login_result event without an error code.
            onLoginFailed();
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped before the binding is dropped so no further ticks arrive for a destroyed view.
        countdownTimer.stopCountdown();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public String getLoginSource() {
        // Both values go into the login_click and login_result events as the source and type.
        return "phone";
    }

    @Override
    public String getLoginType() {
        return "phone";
    }
}
