package com.bd.ad.v.game.center.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * The channel the app was built for. {@link #CURRENT_CHANNEL} wins when set; otherwise the
 * "CHANNEL" meta-data of the application is read.
 */
public class VChannel {

    public static String CURRENT_CHANNEL;

    private static final String DEFAULT_CHANNEL = "local_test";

    public static String getChannel() {
        if (!TextUtils.isEmpty(CURRENT_CHANNEL)) {
            return CURRENT_CHANNEL;
        }
        String channel = readMetaChannel(GlobalApplicationHolder.get());
        CURRENT_CHANNEL = TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
        return CURRENT_CHANNEL;
    }

    /** Channel reported to the growth (UG) side: the build channel itself. */
    public static String getUgChannel() {
        return getChannel();
    }

    /** Channels whose name carries "_ab" take part in the community style experiment. */
    public static boolean isAbChannel() {
        return getChannel().contains("_ab");
    }

    /** Builds for the pre-production environment have a channel that starts with "ppe". */
    public static boolean isPPE() {
        return getChannel().startsWith("ppe");
    }

    private static String readMetaChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
