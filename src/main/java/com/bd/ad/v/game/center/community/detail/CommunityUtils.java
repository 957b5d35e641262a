/*
 * Static checks that decide whether a user action on the detail page may go ahead, and what role
 * the viewer has toward a post or reply. Several public methods are aliases that return another
 * method's result unchanged. The blocking checks start a login as a side effect when the user has
 * no account login. Role checks compare the current user's openId with an author's sdk open id and
 * read permission flags from UserStat. Text helpers turn count strings into numbers, treating bad
 * text as 0, and format them.
 */
package com.bd.ad.v.game.center.community.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.utils.ApkSizeUtils;

/**
 * Shared checks and formatting for the community detail page.
 */
public class CommunityUtils {

    /** Menu and role numbering: 1 anyone else, 2 the post's own author, 3 a manager. */
    private static final int ROLE_OTHER = 1;
    private static final int ROLE_SELF = 2;
    private static final int ROLE_MANAGER = 3;

    private CommunityUtils() {
    }

    /**
     * True for a null activity or one that is finishing or destroyed; interceptIfLoginRequired
     * uses this to avoid starting a login from such a page.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Starts the account login and returns true when the user has no account login yet. */
    public static boolean interceptIfLoginRequired(Activity activity) {
        if (LoginManager.getInstance().isAccountLogin()) {
            return false;
        }
        // Returns true even when the page is gone and no login starts, so the action still stops.
        if (!isActivityInvalid(activity)) {
            LoginManager.getInstance().accountLogin(activity, null);
        }
        return true;
    }

    /** True when an action on the page must not go on: the page is gone or a login is needed. */
    public static boolean isActionBlocked(Activity activity) {
        // The || stops at an invalid activity, so no login check runs for a page that is gone.
        return isActivityInvalid(activity) || interceptIfLoginRequired(activity);
    }

    /**
     * This method and the four after it all return isActionBlocked as is, including its login side
     * effect.
     */
    public static boolean isInteractionBlocked(Activity activity) {
        return isActionBlocked(activity);
    }

    public static boolean isClickIntercepted(Activity activity) {
        return isActionBlocked(activity);
    }

    public static boolean isRestricted(Activity activity) {
        return isActionBlocked(activity);
    }

    public static boolean interceptReply(Activity activity) {
        return isActionBlocked(activity);
    }

    public static boolean interceptSend(Activity activity) {
        return isActionBlocked(activity);
    }

    /** First is true when the user is banned from replying; second is the ban text. */
    public static Pair<Boolean, String> checkReplyForbidden(CommunityDetail detail) {
        UserStat userStat = detail != null ? detail.getUserStat() : null;
        String banInfo = userStat != null ? userStat.getBanInfo() : null;
        // A null detail, a null stat or empty ban text means not banned. For example, a null
        // detail gives (false, null), and any non-empty ban text gives true with that text.
        return new Pair<>(!TextUtils.isEmpty(banInfo), banInfo);
    }

    public static Pair<Boolean, String> checkReplyDisabled(CommunityDetail detail) {
        return checkReplyForbidden(detail);
    }

    /**
     * The author check comes first, so a manager viewing their own post gets 2; a null detail
     * gives 1.
     */
    public static int getPopupType(CommunityDetail detail) {
        if (detail == null) {
            return ROLE_OTHER;
        }
        if (isSelf(detail.getAuthor())) {
            return ROLE_SELF;
        }
        return isManager(detail.getUserStat()) ? ROLE_MANAGER : ROLE_OTHER;
    }

    public static int getUserRole(CommunityDetail detail) {
        return getPopupType(detail);
    }

    /**
     * True only when the floor's thread post was written by the current user.
     */
    public static boolean isSelfFloor(CommunityReviewFloor floor) {
        return floor != null && isSelfReply(floor.getPostForThread());
    }

    public static boolean isSelfReply(CommunityItemModel item) {
        return item != null && isSelf(item.getAuthor());
    }

    /**
     * Only the author may manage a floor or reply here; manager permissions play no part.
     */
    public static boolean canManageFloor(CommunityReviewFloor floor) {
        return isSelfFloor(floor);
    }

    public static boolean canManageReply(CommunityItemModel item) {
        return isSelfReply(item);
    }

    /**
     * False when no user is logged in, when either side is null or when the user's openId is
     * empty; otherwise compares that openId with the author's sdk_open_id.
     */
    private static boolean isSelf(ReviewReplyModel.ReplyBean.AccountBean author) {
        User user = UserInfoUtil.INSTANCE.getCurUser();
        return user != null && author != null && !TextUtils.isEmpty(user.openId)
                && user.openId.equals(author.getSdk_open_id());
    }

    /**
     * Any one of the seven permission flags makes the user a manager.
     */
    private static boolean isManager(UserStat userStat) {
        UserStat.Permission p = userStat != null ? userStat.getPermission() : null;
        return p != null && (p.isDelete() || p.isStick() || p.isSetQuality() || p.isSetFine()
                || p.isBanOneDay() || p.isBanThreeDay() || p.isBanForever());
    }

    /**
     * Never returns null: a missing account or nickname gives a string with no characters.
     */
    public static String getNickName(ReviewReplyModel.ReplyBean.AccountBean account) {
        if (account == null || account.getNickname() == null) {
            return "";
        }
        return account.getNickname();
    }

    public static String getAuthorName(ReviewReplyModel.ReplyBean.AccountBean account) {
        return getNickName(account);
    }

    /** A count sent as text; anything that is not a number counts as 0. */
    public static long parseCount(String count) {
        return toLong(count);
    }

    /**
     * Trims before parsing, so " 12 " gives 12. "1.5", "abc" and values beyond the long range
     * throw NumberFormatException and give 0.
     */
    public static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseNotifyId(String notifyId) {
        return toLong(notifyId);
    }

    /** A count for display, "1.2万" from ten thousand on. */
    public static String formatCount(String count) {
        // Bad or empty text is formatted as 0.
        return ApkSizeUtils.formatCount(parseCount(count));
    }

    public static String formatCount(long count) {
        return ApkSizeUtils.formatCount(count);
    }

    public static String formatCountText(String count) {
        return formatCount(count);
    }
}
