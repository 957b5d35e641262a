/*
 * Attaches a long-press handler to the mine page's root view; the handler opens a dialog with the
 * device maker, model, SDK level and the last recorded activity result. That result lives in one
 * static field: the static onActivityResult writes it, and each dialog reads it when it opens, so
 * every panel shows the same value. Nothing happens on a long press until show has been called.
 */
package com.bd.ad.v.game.center.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.databinding.FragmentMineBinding;

/** Dev-build panel on the mine tab: a long press on the page shows device info and the last activity result. */
public class MineDebugPanel {
    private static final String TAG = "MineDebugPanel";

    /**
     * Stays "none" until onActivityResult first runs.
     */
    private static String lastResult = "none";

    private final Activity activity;
    private final FragmentMineBinding binding;

    public MineDebugPanel(Activity activity, FragmentMineBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void show() {
        binding.getRoot().setOnLongClickListener(v -> {
            String message = "device: " + Build.MANUFACTURER + " " + Build.MODEL
                    + "\nsdk: " + Build.VERSION.SDK_INT
                    + "\nlast result: " + lastResult;
            new AlertDialog.Builder(activity)
                    .setTitle(TAG)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            // Returning true consumes the long press.
            return true;
        });
    }

    /** Records a result the mine page received. */
    public static void onActivityResult(int requestCode, Intent data) {
        // A null intent prints as "extras=null"; otherwise the extras bundle is turned into text
        // by string concatenation.
        lastResult = "requestCode=" + requestCode + ", extras=" + (data == null ? null : data.getExtras());
        VLog.d(TAG, "onActivityResult: " + lastResult);
    }
}
