package com.bd.ad.v.game.center.func.login.activity;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.func.login.FragmentBackHandler;

/**
 * Base of the login screens: back goes to the shown login fragments first.
 */
public abstract class BaseMobileActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        if (!FragmentBackHandler.handleActivityBack(this)) {
            super.onBackPressed();
        }
    }
}
