/*
 * Tells the user that the account they tried is blocked and lets them back out of the page. The
 * is_phone_login argument picks which of two messages is shown. The message is added over the
 * inflated layout as a full-size centered TextView. Back presses go through navigateBack.
 */
package com.bd.ad.v.game.center.func.login.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.func.login.FragmentBackHandler;
import com.bd.ad.v.game.center.func.login.R;

/**
 * Shown when the login server refuses a blocked account (error 1075): tells the user and goes back
 * to the login page given by "index". Arguments: is_phone_login, index.
 */
public class LoginBlockFragment extends AbsMobileFragment implements FragmentBackHandler.BackPressHandler {
    private boolean phoneLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave phoneLogin false and set actionType to null.
            phoneLogin = args.getBoolean("is_phone_login");
            actionType = args.getString("action_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_login_block, container, false);
        TextView message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        // The phone text is used for phone logins; otherwise the text for the other account type
        // is shown.
        message.setText(phoneLogin ? "该手机号绑定的账号已被封禁，无法登录" : "该抖音号绑定的账号已被封禁，无法登录");
        root.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public boolean onBackPressed() {
        // The back handler's return value is navigateBack's result, passed through unchanged.
        return navigateBack();
    }
}
