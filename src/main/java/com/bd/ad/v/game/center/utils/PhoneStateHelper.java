package com.bd.ad.v.game.center.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Explains why the app asks for the phone state permission, then asks for it. Shown at most once
 * at a time, and not when the permission is already granted.
 */
public class PhoneStateHelper {
    public static final int REQUEST_CODE = 258;
    public static volatile boolean showing;

    public static void showDialog(Activity activity) {
        if (showing || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        showing = true;
        new AlertDialog.Builder(activity)
                .setMessage("为保障账号安全并识别设备，需要获取设备信息权限")
                .setPositiveButton("去授权", (dialog, which) -> ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE))
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> showing = false)
                .show();
    }
}
