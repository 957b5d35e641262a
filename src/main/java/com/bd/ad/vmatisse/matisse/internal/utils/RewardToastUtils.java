package com.bd.ad.vmatisse.matisse.internal.utils;

import android.content.Context;

/**
 * Toast for reward and verification results: the text under a result icon.
 */
public class RewardToastUtils {

    public static void showToast(Context context, String text, int iconRes) {
        MessageHelper.showToast(context, text, iconRes);
    }
}
