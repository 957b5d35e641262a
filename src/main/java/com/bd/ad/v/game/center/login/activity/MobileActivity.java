package com.bd.ad.v.game.center.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bd.ad.v.game.center.base.BaseFragment;
import com.bd.ad.v.game.center.func.login.LoginIntentHelper;
import com.bd.ad.v.game.center.func.login.activity.BaseMobileActivity;
import com.bd.ad.v.game.center.func.login.fragment.AbsMobileFragment;
import com.bd.ad.v.game.center.func.login.fragment.HelpConfig;
import com.bd.ad.v.game.center.func.login.fragment.LGLoginBySmsCodeFragment;
import com.bd.ad.v.game.center.func.login.fragment.OneKeyLoginFragment;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.login.fragment.PassportAccountSwitchFragment;
import com.ss.union.game.sdk.vcenter.a.a_2;

/**
 * The login screen: switches to a stored account when one is given, otherwise starts with the
 * one-key login, which falls back to SMS login itself.
 */
public class MobileActivity extends BaseMobileActivity {
    public static final String TAG = "MobileActivity";
    public static final String EXTRA_SWITCH_USER = "switch_user";
    private static final int INDEX_ONE_KEY = 1;
    private static final int INDEX_SMS = 2;
    private static final String STATE_CONTAINER_ID = "container_id";

    /** The game's login request when a game opened this screen, else null. */
    public a_2 gameRequest;
    /** Flag the login fragments set and read (AbsMobileFragment.isActivityFlagSet); true at start. */
    public boolean activityFlag = true;
    private int loginType;
    private int containerId;

    /** Extras for this screen: the user to switch to, or a fresh login for null. */
    public static Bundle createLoginArgs(User user) {
        Bundle args = new Bundle();
        if (user != null) {
            args.putString(EXTRA_SWITCH_USER, user.toJson());
        }
        return args;
    }

    /** The login page a back press with the given index returns to; null for none. */
    public static Class<? extends BaseFragment> getFragmentClass(int index) {
        switch (index) {
            case INDEX_ONE_KEY:
                return OneKeyLoginFragment.class;
            case INDEX_SMS:
                return LGLoginBySmsCodeFragment.class;
            default:
                return null;
        }
    }

    public int getLoginType() {
        return loginType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState == null
                ? View.generateViewId() : savedInstanceState.getInt(STATE_CONTAINER_ID, View.generateViewId());
        container.setId(containerId);
        setContentView(container);
        gameRequest = LoginIntentHelper.parseLoginRequest(getIntent());
        loginType = getIntent().getIntExtra("api_type", AbsMobileFragment.LOGIN_TYPE_MOBILE);
        HelpConfig.setLoginGame(gameRequest == null ? null : gameRequest.k(),
                getIntent().getStringExtra(AbsMobileFragment.EXTRA_GAME_NAME));
        if (savedInstanceState != null) {
            return;
        }
        Fragment first = getIntent().hasExtra(EXTRA_SWITCH_USER)
                ? new PassportAccountSwitchFragment() : new OneKeyLoginFragment();
        // The login pages read their arguments whether or not the caller gave extras.
        Bundle extras = getIntent().getExtras();
        first.setArguments(extras != null ? extras : new Bundle());
        switchFragment(first, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
    }

    /** Replaces the shown login page; with addToBackStack, back returns to the previous one. */
    public void switchFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null || isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows a page over the current one; back removes it again. */
    public void addFragment(Fragment fragment) {
        if (fragment == null || isFinishing()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
