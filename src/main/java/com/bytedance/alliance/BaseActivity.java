package com.bytedance.alliance;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.alliance.base.AllianceLogger;

/**
 * Entry a partner app starts to wake this app: logs who started it and closes at once, showing
 * nothing.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllianceLogger.log("Alliance", getClass().getSimpleName() + " woken by " + getReferrer());
        finish();
    }
}
