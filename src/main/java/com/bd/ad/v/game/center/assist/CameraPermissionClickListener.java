/*
 * Handles both buttons of the camera-permission dialog for EasyCaptureActivity. Each button
 * dismisses the dialog and passes the "无相机权限" error to EasyCaptureActivity.handleError. Confirm
 * also opens the app's system settings page first.
 */
package com.bd.ad.v.game.center.assist;

import android.view.View;

import com.bd.ad.v.game.center.base.utils.AppSettingsUtils;
import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CameraPermissionClickListener implements CommonDialog.ButtonClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final EasyCaptureActivity activity;
    final CommonDialog dialog;

    CameraPermissionClickListener(EasyCaptureActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 6529).isSupported) {
            return;
        }
        dialog.dismiss();
        // The settings page is launched from the button's view context before handleError runs on
        // the activity.
        AppSettingsUtils.openAppSettings(view.getContext());
        EasyCaptureActivity.handleError(activity, "无相机权限");
    }

    @Override
    public void onCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 6530).isSupported) {
            return;
        }
        dialog.dismiss();
        EasyCaptureActivity.handleError(activity, "无相机权限");
    }
}
