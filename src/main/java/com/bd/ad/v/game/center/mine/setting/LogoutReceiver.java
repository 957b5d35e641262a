/*
 * Clears the stored login through the shared LoginManager instance whenever this receiver gets a
 * broadcast, whatever the intent's action or extras.
 */
package com.bd.ad.v.game.center.mine.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bd.ad.v.game.center.login.LoginManager;

public class LogoutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LoginManager.getInstance().clearLogin();
    }
}
