package com.solvevia.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class CommandBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = "solvevia_broadcast";

    public static final String ACTION_INIT_SOLVEVIA = "com.solvevia.sdk.ACTION_INIT_SOLVEVIA";
    public static final String ACTION_LOAD_PLUGIN = "com.solvevia.sdk.ACTION_LOAD_PLUGIN";

    public static final String PARAMS_PACKAGE = "pkg";
    public static final String PARAMS_PLUGINS = "plugs";

    public static final String PARAMS_SWITCH = "fs";

    public static BroadcastReceiver registerBroadcastReceiver(Application application) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INIT_SOLVEVIA);
        filter.addAction(ACTION_LOAD_PLUGIN);
        CommandBroadcastReceiver receiver = new CommandBroadcastReceiver();
        application.registerReceiver(receiver, filter);
        log("registerBroadcastReceiver v2 ");
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        log("onReceive: " + action + ", ");
        switch (action) {
            case ACTION_INIT_SOLVEVIA:
                initSolvevia(context, intent);
                break;
            case ACTION_LOAD_PLUGIN:
                loadPlugins(context, intent);
                break;
            default:
                break;
        }
    }

    private void loadPlugins(Context context, Intent intent) {
        String pkg = intent.getStringExtra(PARAMS_PACKAGE);
        String plugs = intent.getStringExtra(PARAMS_PLUGINS);
        log("loadPlugins, pkg: " + pkg + ", plugs: " + plugs);
        String packageName = context.getPackageName();
        if (packageName != null && packageName.equals(pkg)) {
            PluginLoader.downloadPlugins(context, plugs);
        }
    }

    void initSolvevia(Context context, Intent intent) {
        String pkg = intent.getStringExtra(PARAMS_PACKAGE);
        log("reInitSolvevia called for " + pkg);
        String packageName = context.getPackageName();
        if (packageName == null || !packageName.equals(pkg)) {
            return;
        }
        Properties props = SolveVia.getProperties();
        if (props != null) {
            props.reload();
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

}
