package com.bd.ad.mira.virtual.record.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Collects the results of internal recording tests sent to the game process and stores them per
 * package through RecordTestBroadcastHandler.
 */
public class InternalRecordManager {

    private static final InternalRecordManager INSTANCE = new InternalRecordManager();

    private boolean registered;

    public static InternalRecordManager getInstance() {
        return INSTANCE;
    }

    /** Registers the result receiver once; the action is the game package plus ".RECORD_TEST_RESULT". */
    public synchronized void init(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        String packageName = application.getPackageName();
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                RecordTestBroadcastHandler.handleResult(packageName, intent);
            }
        }, new IntentFilter(packageName + ".RECORD_TEST_RESULT"));
    }
}
