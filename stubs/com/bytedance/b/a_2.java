// Stand-in for the build's generated key holder: the China Unicom one-key login app id (e) and key (f), read from the manifest's meta-data.
package com.bytedance.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

public final class a_2 {

    public static final String e = metaData("CU_APP_ID");
    public static final String f = metaData("CU_APP_KEY");

    private a_2() {
    }

    private static String metaData(String name) {
        Context context = GlobalApplicationHolder.getContext();
        if (context == null) {
            return "";
        }
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta != null ? meta.get(name) : null;
            return value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException ex) {
            return "";
        }
    }
}
