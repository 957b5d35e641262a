package com.bd.ad.v.game.center.privacy;

import android.content.pm.PackageInfo;

import com.bd.ad.v.game.center.VApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed package list only after the user agreed to the privacy policy.
 */
public class PrivacyPackageHelper {

    public static List<PackageInfo> getInstalledPackages() {
        if (!PrivacyManager.isAgreed()) {
            return new ArrayList<>();
        }
        return VApplication.getInstance().getPackageManager().getInstalledPackages(0);
    }
}
