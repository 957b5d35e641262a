package com.bd.ad.v.game.center.ad.skip;

import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;

/** Gives the ad-skip coupon text of the current user, shown and reported with the skip button. */
public class MmyChapterRewardAdHelper {

    private static final MmyChapterRewardAdHelper INSTANCE = new MmyChapterRewardAdHelper();

    public static MmyChapterRewardAdHelper getInstance() {
        return INSTANCE;
    }

    /** The user's ad coupon text; null without a user. */
    public String getText() {
        User user = UserInfoUtil.INSTANCE.getCurUser();
        return user == null ? null : user.adCoupon;
    }
}
