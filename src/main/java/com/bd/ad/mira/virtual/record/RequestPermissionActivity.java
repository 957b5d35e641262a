/*
 * Lets any activity ask for runtime permissions through a separate page and get one grant-or-deny
 * answer. requestPermissions stores the callback under a fresh id in a static map and passes the
 * id and the permissions as intent extras. The page then requests them, using the id as the
 * request code, and deliver removes and calls the callback and finishes the page.
 */
package com.bd.ad.mira.virtual.record;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Transparent page that asks for runtime permissions and tells the caller's callback whether all
 * were granted.
 */
public class RequestPermissionActivity extends Activity {

    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_REQUEST_ID = "request_id";
    private static final Map<Integer, PermissionRequest.Callback> CALLBACKS = new HashMap<>();
    private static int nextRequestId = 1;

    public static synchronized void requestPermissions(Activity activity, String[] permissions, PermissionRequest.Callback callback) {
        // Ids start at 1 and go up by one per call under the class lock, so concurrent callers get
        // distinct keys; 0, the value read back when the extra is missing, is never issued.
        int requestId = nextRequestId++;
        CALLBACKS.put(requestId, callback);
        Intent intent = new Intent(activity, RequestPermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            // An empty or missing permission list counts as granted without any system prompt.
            deliver(true);
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, getIntent().getIntExtra(EXTRA_REQUEST_ID, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as denied; otherwise every entry must be
        // PERMISSION_GRANTED, so {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        deliver(granted);
    }

    private void deliver(boolean granted) {
        PermissionRequest.Callback callback;
        synchronized (RequestPermissionActivity.class) {
            // Removing the entry makes the callback fire at most once per id; a missing entry only
            // finishes the page.
            callback = CALLBACKS.remove(getIntent().getIntExtra(EXTRA_REQUEST_ID, 0));
        }
        if (callback != null) {
            if (granted) {
                callback.onGrant();
            } else {
                callback.onDeny();
            }
        }
        finish();
    }
}
