package com.bd.ad.v.game.center.func.login;

import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.util.VAppUtil;

public class VLoginActivity$1 implements DeviceIdListener {
    final VLoginActivity activity;

    VLoginActivity$1(VLoginActivity vLoginActivity) {
        this.activity = vLoginActivity;
    }

    @Override
    public void onDeviceUpdate(String deviceId, String installId, boolean isUpdated) {
        // Starts login once device ids are reported, then unregisters so a later device update
        // does not start it again.
        VLoginActivity.startLogin(this.activity);
        VAppUtil.getDeviceUtil().removeDeviceIdListener(this);
    }
}
