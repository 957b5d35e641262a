package com.bd.ad.v.game.center.frankie;

import android.content.Context;

import com.bytedance.frankie.IFrankieConfig;

/**
 * The app's settings for the hot-fix SDK: the application context it runs in.
 */
public class FrankieConfig implements IFrankieConfig {

    private final Context context;

    public FrankieConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Context getApplication() {
        return context;
    }
}
