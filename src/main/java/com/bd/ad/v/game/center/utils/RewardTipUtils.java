package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.utils.ToastUtils2;

/**
 * Tells the user which reward arrived, as a short toast "name x num".
 */
public class RewardTipUtils {

    /** type 0 is an item reward; the toast names it and its count. The image url is not shown. */
    public static void showRewardTip(Context context, int type, String name, String num, String url) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        ToastUtils2.show(TextUtils.isEmpty(num) ? name : name + " x" + num);
    }
}
