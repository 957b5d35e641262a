package com.bd.ad.v.game.center.func.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger;
import com.bd.ad.v.game.center.func.login.http.LoginQueryHelper;
import com.bytedance.sdk.account.a.e;

/**
 * Base of the login pages that send an SMS code: the account API that sends it, the login-server
 * queries, and the handling of send and login failures.
 */
public abstract class LGBaseSendCodeFragment extends AbsMobileFragment {
    protected e accountApi;
    protected final LoginQueryHelper queryHelper = new LoginQueryHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountApi = com.bytedance.sdk.account.c.d.b(GlobalApplicationHolder.get());
    }

    /**
     * After resume: a game login finished on another page is synced (the page root is then hidden),
     * otherwise the login form, hidden until now, is shown.
     */
    public void onPageResumed() {
        checkGameLoginOnResume();
        View root = getView();
        ViewGroup form = getKeyboardTargetGroup();
        if (root != null && form != null && root.getVisibility() != View.GONE) {
            form.setVisibility(View.VISIBLE);
        }
    }

    /** The SMS code errors (1201-1206) are shown as a plain toast; others go to handleSendCodeError. */
    public boolean shouldShowErrorToast(int code) {
        return code >= 1201 && code <= 1206;
    }

    /** Shows a send-code failure with its code. */
    public void handleSendCodeError(int code, String message) {
        showErrorMessage(code, message);
    }

    /** The game logs in as a guest by itself, so the login page closes. */
    public void onGuestLoginStarted() {
        finishActivity();
    }

    /** A login attempt failed; the page stays open for another try. */
    public void onLoginFailed() {
        dismissLoading();
        LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), null, null);
    }

    /** A login with a third-party token failed at the login server. */
    public void onSdkLoginError(int code, String message) {
        dismissLoading();
        LoginEventLogger.INSTANCE.logLoginResult("fail", getLoginSource(), getLoginType(), String.valueOf(code), message);
        showErrorMessage(code, message);
    }
}
