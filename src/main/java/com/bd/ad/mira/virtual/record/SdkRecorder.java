/*
 * Records the screen in two stages. start opens the handler activity with the Client binder, and
 * the grant result comes back through onPrepareResult; on success, bindAndRecord binds the service
 * and starts recording into a new output file. stop asks the bound service to stop, and then
 * onStopResult or onError unbinds and reports to the callback. Client callbacks move to the UI
 * thread before they touch the connection or the callback.
 */
package com.bd.ad.mira.virtual.record;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.ttgame.replay.ScreenRecordHandlerActivity;
import com.bytedance.ttgame.replay.ScreenRecorder;
import com.bytedance.ttgame.replay.ScreenRecorderClient;

import java.io.File;
import java.util.Map;

/**
 * Records through the screen recording service: the handler activity asks for the capture
 * grant, then the service records into the output file until stop.
 */
public class SdkRecorder extends Recorder {

    /**
     * 4 * 1024 * 1024 = 4,194,304, passed as the bitrate argument of startRecording.
     */
    private static final int BITRATE = 4 * 1024 * 1024;
    private static final String ACTION_SERVICE = "com.bytedance.ttgame.replay.SRService";

    private final Client client = new Client();
    private ScreenRecorder service;
    private ServiceConnection connection;

    public SdkRecorder(File outputDir, Activity activity, RecordCallback callback) {
        super(outputDir, activity, callback);
    }

    @Override
    public void start() {
        callback.onPrepare();
        Bundle bundle = new Bundle();
        bundle.putBinder("client", client);
        Intent intent = new Intent(activity, ScreenRecordHandlerActivity.class);
        intent.putExtra("client_bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    public void stop() {
        // Before the service connects there is nothing to stop, so the call returns silently.
        if (service == null) {
            return;
        }
        try {
            service.stopRecording();
        } catch (RemoteException e) {
            callback.onRecordError(-1, e.getMessage());
        }
    }

    /** Binds the service once the grant is there and starts the recording. */
    private void bindAndRecord() {
        Intent intent = new Intent(ACTION_SERVICE);
        // Binding needs an explicit intent, so the action is tied to this app's own package.
        intent.setPackage(activity.getPackageName());
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // queryLocalInterface returns an object only when the binder lives in this same
                // process; otherwise it is null, and the bind is undone with an error.
                service = (ScreenRecorder) binder.queryLocalInterface(ScreenRecorder.DESCRIPTOR);
                if (service == null) {
                    unbind();
                    callback.onRecordError(-1, "screen recorder not reachable");
                    return;
                }
                try {
                    // newOutputFile also sets outputFile, so from here on getRecordInfo returns
                    // this path.
                    service.startRecording(BITRATE, newOutputFile().getAbsolutePath(), client);
                    callback.onRecordStart("sdk");
                } catch (RemoteException e) {
                    callback.onRecordError(-1, e.getMessage());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the reference is dropped; the connection stays registered until unbind
                // runs.
                service = null;
            }
        };
        activity.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void unbind() {
        // The guard on connection makes a second unbind a no-op instead of unbinding a connection
        // that is no longer registered.
        if (connection != null) {
            activity.getApplicationContext().unbindService(connection);
            connection = null;
        }
        service = null;
    }

    /** Receives the service's reports; binder calls may come off the main thread. */
    private class Client extends ScreenRecorderClient.ClientStub {
        @Override
        public void onPrepareResult(boolean success, int code) {
            activity.runOnUiThread(() -> {
                callback.onPrepareResult(success, code);
                if (success) {
                    bindAndRecord();
                }
            });
        }

        @Override
        public void onError(int code) {
            activity.runOnUiThread(() -> {
                unbind();
                callback.onRecordError(code, "screen recording failed");
            });
        }

        /** The statistics carry duration in ms and the file size; fps is not measured. */
        @Override
        public void onStopResult(Map<String, Long> statistics) {
            activity.runOnUiThread(() -> {
                unbind();
                Long duration = statistics == null ? null : statistics.get("duration");
                // A null map, a missing duration or a duration of 0 counts as failure; for example
                // {"duration": 0} gives code -1 with "empty recording". fps is always passed as 0.
                boolean success = duration != null && duration > 0;
                callback.onRecordResult(success, success ? 0 : -1, success ? "" : "empty recording", 0);
                callback.onRecordStop();
            });
        }
    }
}
