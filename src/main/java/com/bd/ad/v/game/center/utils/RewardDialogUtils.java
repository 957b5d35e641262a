package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.utils.ToastUtils2;

/**
 * Shows a reward the user has just received.
 */
public class RewardDialogUtils {

    /** The same notice as RewardTipUtils.showRewardTip. */
    public static void showRewardDialog(Context context, int type, String name, String num, String url) {
        RewardTipUtils.showRewardTip(context, type, name, num, url);
    }

    /** A notice "title: awardName x num"; nothing when the award has no name. */
    public static void showRewardDialog(String awardName, String title, String num) {
        if (TextUtils.isEmpty(awardName)) {
            return;
        }
        String reward = TextUtils.isEmpty(num) ? awardName : awardName + " x" + num;
        ToastUtils2.show(TextUtils.isEmpty(title) ? reward : title + ": " + reward);
    }
}
