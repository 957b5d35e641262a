/*
 * Builds analytics events for the game detail page, its reviews and comments, community follows
 * and picture publishing, then sends each one through one of two channels. Some methods fill an
 * Android Bundle and pass it to GameLogReporter, using reportEvent, or reportEventNow for the
 * duration event. The others chain an EventTracker builder, add fields and end with track(). Every
 * method is static and no state is kept beyond the log tag. Field values come from the arguments,
 * from the current user in UserInfoUtil and from follow state in CommunityFollowHelper. Two
 * helpers turn a game's business status and a jump URL into text fields for logDetailJump.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameLogReporter;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewEventTracker;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewPublishBodyBean;
import com.bd.ad.v.game.center.mine.helper.CommunityFollowHelper;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.Map;

public class GameDetailEventLogger {
    private static final String TAG = "GameDetailEventLogger";

    /**
     * 详情页滑动事件
     *
     * @param isManual 是否是手动滚动
     */
    public static void logDetailPageScroll(GameLogInfo logInfo, boolean isManual) {
        // The debug line is written before the null check, so it appears even when no event is
        // sent.
        VLog.d(TAG, "onDetailPageScroll: isManual?" + isManual);
        // With a null logInfo the method returns without reporting anything.
        if (logInfo == null) return;

        Bundle bundle = new Bundle();
        // The game id is sent as a string here, while logReviewDialogShow puts a long under the
        // same key.
        bundle.putString("game_id", String.valueOf(logInfo.getGameId()));
        bundle.putString("game_name", logInfo.getGameName());
        bundle.putString("pkg_name", logInfo.getPackageName());
        // The value of getSource() is read directly, so it has to be non-null for the event to be
        // built.
        bundle.putString("source", logInfo.getSource().getValue());
        bundle.putString("from", logInfo.getFrom());
        bundle.putString("scroll_type", isManual ? "manual" : "auto");
        // Query fields are added only when non-empty, so events from outside search carry no query
        // keys at all rather than empty values.
        if (!TextUtils.isEmpty(logInfo.getQuery())) {
            bundle.putString("query", logInfo.getQuery());
        }
        if (!TextUtils.isEmpty(logInfo.getQueryAttachedInfo())) {
            bundle.putString("search_attached_info", logInfo.getQueryAttachedInfo());
        }
        // This is sent with reportEvent, unlike the duration event below, which uses
        // reportEventNow.
        GameLogReporter.reportEvent("detailpage_scroll", bundle);
    }

    /**
     * 详情页停留的时长
     */
    public static void logDetailPageDuration(GameLogInfo logInfo, long pageDurationSecond, long videoDurationSecond) {
        // There is no null check on logInfo, and toBundle() is called on the next line, so callers
        // must pass a non-null value.
        VLog.d(TAG, "onDetailPageDuration: pageDurationSecond=" + pageDurationSecond + "videoDurationSecond=" + videoDurationSecond);
        // The bundle starts from logInfo.toBundle() rather than an empty Bundle, so the fields it
        // produces are included. Any later put with the same key replaces that value.
        Bundle bundle = logInfo.toBundle();
        // Both durations are longs, in seconds according to the parameter names.
        bundle.putLong("duration", pageDurationSecond);
        bundle.putString("from", logInfo.getFrom());
        bundle.putString("install_type", logInfo.getInstallType());
        bundle.putLong("video_duration", videoDurationSecond);
        if (!TextUtils.isEmpty(logInfo.getQuery())) {
            bundle.putString("query", logInfo.getQuery());
        }
        if (!TextUtils.isEmpty(logInfo.getQueryAttachedInfo())) {
            bundle.putString("search_attached_info", logInfo.getQueryAttachedInfo());
        }
        // Entries from logInfo.getReports() are merged in by GameLogReporter.putExtras after the
        // fixed fields have been written.
        GameLogReporter.putExtras(logInfo.getReports(), bundle);
        GameLogReporter.reportEventNow("detailpage_duration", bundle);
    }

    /**
     * Carries the same fields as the scroll event except scroll_type, and does nothing when
     * logInfo is null.
     */
    public static void logRelevantGameShow(GameLogInfo logInfo) {
        VLog.d(TAG, "onRelevantGameShow: ");
        if (logInfo == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(logInfo.getGameId()));
        bundle.putString("game_name", logInfo.getGameName());
        bundle.putString("pkg_name", logInfo.getPackageName());
        bundle.putString("source", logInfo.getSource().getValue());
        bundle.putString("from", logInfo.getFrom());
        if (!TextUtils.isEmpty(logInfo.getQuery())) {
            bundle.putString("query", logInfo.getQuery());
        }
        if (!TextUtils.isEmpty(logInfo.getQueryAttachedInfo())) {
            bundle.putString("search_attached_info", logInfo.getQueryAttachedInfo());
        }
        GameLogReporter.reportEvent("detailpage_relevant_show", bundle);
    }

    /**
     * 评分弹窗打开事件
     *
     * @param gameId  游戏游戏号
     * @param pkgName 游戏包名
     */
    public static void logReviewDialogShow(long gameId, String pkgName) {
        VLog.d(TAG, "onReviewDialogShow: ");

        Bundle bundle = new Bundle();
        // The game id is stored here as a long, not as a string.
        bundle.putLong("game_id", gameId);
        bundle.putString("pkg_name", pkgName);

        GameLogReporter.reportEvent("rate_popup_show", bundle);
    }

    /**
     * 评论菜单的点击事件
     */
    public static void logReviewMenuClick(String click, GameReviewModel.ReviewBean review,
                                          Map<String, String> extra, GameSummaryBean model) {
        VLog.d(TAG, "onReviewMenuClick: ");

        Bundle bundle = new Bundle();
        bundle.putString("click", click);
        // The click value and the extras are always sent. The user and review fields are added
        // only when a review is given.
        if (review != null) {
            // passport_uid is added only when the default settings store exists and a user is
            // logged in. Otherwise the key is left out.
            if (AppSettingsStore.getDefault() != null && UserInfoUtil.INSTANCE.getCurUser() != null) {
                bundle.putLong("passport_uid", UserInfoUtil.INSTANCE.getCurUser().userId);
            }
            bundle.putLong("uuid", review.getId());
            bundle.putString("comment_id", review.getComment_id_str());
        }

        // game_group_id is the content cloud item id, stored as a long here, whereas the
        // EventTracker methods put it as a string.
        if (model != null && model.getContentCloudBean() != null) {
            bundle.putLong("game_group_id", model.getContentCloudBean().getItemId());
        }
        // The caller's extras are merged after every fixed field.
        GameLogReporter.putExtras(extra, bundle);
        GameLogReporter.reportEvent("comment_menu_click", bundle);
    }

    /**
     * 提交点评事件
     *
     * @param position 点击位置
     */
    public static void logSubmitReview(String position, String btnText, String rate,
                                       int score, String comment, String selectedTagsStr,
                                       GameReviewModel.ReviewBean review, Map<String, String> extra, String openPageEnterMethod, GameReviewPublishBodyBean gameReviewPublishBodyBean) {
        VLog.d(TAG, "onSubmitReview: ");

        // review is dereferenced with no check, so it must be non-null. The selected tags string
        // is reported under the key video_id.
        EventTracker.EventBuilder eventBuilder = EventTracker.create().event("submit_rate")
                .put("position", position)
                .put("type", btnText)
                .put("rate", rate)
                .put("score", score)
                .put("comment", comment)
                .put("video_id", selectedTagsStr)
                .put("game_id", review.getGame_id())
                .put("game_name", review.getName())
                .put("pkg_name", review.getPkgName())
                .put("comment_id", review.getComment_id_str())
                .put("uuid", review.getId());

        // is_pic is 1 and pic_cnt is set only when the publish body has a non-empty image list.
        // For example, three images give is_pic=1 and pic_cnt=3, while a null body or null list
        // gives is_pic=0 with no pic_cnt.
        if (gameReviewPublishBodyBean != null && gameReviewPublishBodyBean.getImages() != null && !gameReviewPublishBodyBean.getImages().isEmpty()) {
            eventBuilder.put("is_pic", 1)
                    .put("pic_cnt", gameReviewPublishBodyBean.getImages().size());
        } else {
            eventBuilder.put("is_pic", 0);
        }

        // from is put after the extras. Unlike most EventTracker events here, no base, device or
        // network params are added.
        eventBuilder.putAll(extra)
                .put("from", openPageEnterMethod)
                .track();
    }

    /**
     * Sends only the mode field, under whatever event name the caller passes.
     */
    public static void logModeEvent(String eventName, String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        GameLogReporter.reportEvent(eventName, bundle);
    }

    public static void logGameDetailEvent(String eventName, String mode, GameDetailBean gameInfo) {
        // The mode is wrapped in a Bundle and copied into the builder with putAll.
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        EventTracker.EventBuilder eventBuilder = EventTracker.create().event(eventName).putAll(bundle);
        // A null gameInfo still sends the event, just without game fields.
        if (gameInfo != null) {
            // Both ids are converted to strings before being put.
            eventBuilder.put("game_id", String.valueOf(gameInfo.getId())).put("game_name", gameInfo.getName());
            GameSummaryBean.ContentCloudBean contentCloudBean = gameInfo.getContentCloudBean();
            if (contentCloudBean != null) {
                eventBuilder.put("game_group_id", String.valueOf(contentCloudBean.getItemId()));
            }
        }
        // Base, device and network params are added last, just before track().
        eventBuilder.addBaseParams()
                .addDeviceParams()
                .addNetworkParams()
                .track();
    }

    public static void logReviewEvent(String eventName, GameReviewModel.ReviewBean reviewBean, String tabName, GameSummaryBean gameSummaryBean, boolean needReportQuality) {
        // With a null reviewBean no event is sent.
        if (reviewBean == null) return;

        EventTracker.EventBuilder eventBuilder = EventTracker.create().event(eventName)
                .put("comment_id", reviewBean.getComment_id_str())
                .put("uuid", reviewBean.getId())
                .put("game_id", reviewBean.getGame_id())
                .put("game_name", reviewBean.getName());

        // As in logReviewMenuClick, the uid is added only when the settings store exists and a
        // user is logged in.
        if (AppSettingsStore.getDefault() != null && UserInfoUtil.INSTANCE.getCurUser() != null) {
            eventBuilder.put("passport_uid", UserInfoUtil.INSTANCE.getCurUser().userId);
        }
        if (tabName != null) {
            eventBuilder.put("tab_name", tabName);
        }
        // appendQualityLevel receives the flag, the review's quality level and the builder, and
        // returns the builder that every later field goes on. The rest of the method writes only
        // to that returned builder.
        EventTracker.EventBuilder qualityBuilder = ReviewEventTracker.INSTANCE.appendQualityLevel(needReportQuality,
                reviewBean.getQuality_level(), eventBuilder);

        if (gameSummaryBean != null && gameSummaryBean.getContentCloudBean() != null) {
            qualityBuilder.put("game_group_id", String.valueOf(gameSummaryBean.getContentCloudBean().getItemId()));
        }

        // The picture fields come from the review's own image list: is_pic=1 plus pic_cnt for a
        // non-empty list, otherwise only is_pic=0.
        if (reviewBean != null && reviewBean.getImages() != null && !reviewBean.getImages().isEmpty()) {
            qualityBuilder.put("is_pic", 1).put("pic_cnt", reviewBean.getImages().size());
        } else {
            qualityBuilder.put("is_pic", 0);
        }

        qualityBuilder.addBaseParams()
                .addDeviceParams()
                .addNetworkParams()
                .track();
    }

    /**
     * 评论上点赞、取消点赞事件上报
     */
    public static void logReviewLikeClick(GameReviewModel.ReviewBean reviewBean, String tabName, Map<String, String> params, GameSummaryBean gameSummaryBean, boolean needReportQuality) {
        // A null reviewBean means no event is sent.
        if (reviewBean == null) return;
        // The event name comes from the like status the bean holds at call time. A status of 1
        // gives comment_like and any other value gives comment_like_cancel. getLike_status() must
        // be non-null.
        EventTracker.EventBuilder eventBuilder = EventTracker.create().event(reviewBean.getLike_status().getLike_status() == 1 ? "comment_like" : "comment_like_cancel")
                .put("comment_id", reviewBean.getComment_id_str())
                .put("uuid", reviewBean.getId())
                .put("game_id", reviewBean.getGame_id())
                .put("game_name", reviewBean.getName())
                .putAll(params);

        if (AppSettingsStore.getDefault() != null && UserInfoUtil.INSTANCE.getCurUser() != null) {
            eventBuilder.put("passport_uid", UserInfoUtil.INSTANCE.getCurUser().userId);
        }
        if (tabName != null) {
            eventBuilder.put("tab_name", tabName);
        }
        // Later fields go on the builder returned here, the same way as in logReviewEvent. Unlike
        // that method, no picture fields are added.
        EventTracker.EventBuilder qualityBuilder = ReviewEventTracker.INSTANCE.appendQualityLevel(needReportQuality,
                reviewBean.getQuality_level(), eventBuilder);
        if (gameSummaryBean != null && gameSummaryBean.getContentCloudBean() != null) {
            qualityBuilder.put("game_group_id", String.valueOf(gameSummaryBean.getContentCloudBean().getItemId()));
        }

        qualityBuilder.addBaseParams()
                .addDeviceParams()
                .addNetworkParams()
                .track();
    }

    /**
     * The name parameter is used as the event name. is_followed is read from CommunityFollowHelper
     * at the moment of the call, giving 1 if followed and 0 otherwise.
     */
    public static void logCommunityFollow(String name, String communityId, long gameId, String gameName) {
        EventTracker.create()
                .event(name)
                .put("community_id", communityId)
                .put("game_id", gameId)//游戏ID
                .put("game_name", gameName)//游戏名称
                .put("community_type", "game_community")//社区类别
                .put("is_followed", CommunityFollowHelper.GameCircleHelper.isFollowed(communityId) ? 1 : 0)//是否关注
                .addBaseParams()
                .addDeviceParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Sends the same field set as the entrance show and page show events below. Only the event
     * name differs.
     */
    public static void logCommentEntranceClick(String position, long gameId, String game_name, String pkg_name, String type) {
        EventTracker.create().event("comment_entrance_click")
                .put("position", position)
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("type", type)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Same fields as the entrance click event, under the name comment_entrance_show.
     */
    public static void logCommentEntranceShow(String position, long gameId, String game_name, String pkg_name, String type) {
        EventTracker.create().event("comment_entrance_show")
                .put("position", position)
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("type", type)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Same fields as the entrance events, under the name comment_page_show.
     */
    public static void logCommentPageShow(String position, long gameId, String game_name, String pkg_name, String type) {
        EventTracker.create().event("comment_page_show")
                .put("position", position)
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("type", type)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Only whether the comment is non-empty is sent, never its text. The score is turned into a
     * string, for example 4 becomes "4", and the rate flag becomes "unchanged" or "edit".
     */
    public static void logCommentSendClick(String channelId, String comment, long gameId, String game_name, String pkg_name, String position, boolean rateIsUnchanged, int score, String click_type) {
        EventTracker.create().event("comment_send_click")
                .put("channel_id", channelId)
                .put("comment", !TextUtils.isEmpty(comment))//评论内容是否非空
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("position", position)
                .put("rate", rateIsUnchanged ? "unchanged" : "edit")
                .put("score", "" + score)
                .put("type", click_type)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Sends the fields of the send click event plus result, error code, error message, comment id
     * and the tags string under video_id.
     */
    public static void logCommentSendResult(String channelId, String result, String errorCode, String errorMsg, String comment, String commentId, long gameId, String game_name, String pkg_name, String position, boolean rateIsUnchanged, int score, String click_type, String selectedTagsStr) {
        EventTracker.create().event("comment_send_result")
                .put("channel_id", channelId)
                .put("result", result)
                .put("error_code", errorCode)
                .put("error_msg", errorMsg)
                .put("comment", !TextUtils.isEmpty(comment))//评论内容是否非空
                .put("comment_id", commentId)
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("position", position)
                .put("rate", rateIsUnchanged ? "unchanged" : "edit")
                .put("score", "" + score)
                .put("type", click_type)
                .put("video_id", selectedTagsStr)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Raw status 4 is checked first and gives "test" whatever the business status is. After that,
     * business status 2 gives "reserve", 1 gives "play", and any other value is returned as its
     * number, for example 3 gives "3". The argument must be non-null.
     */
    public static String getBusinessStatusText(GameSummaryBean gameDetailBean) {
        return gameDetailBean.getRawBusinessStatus() == 4 ? "test"
                : gameDetailBean.getBusinessStatus() == 2 ? "reserve"
                : gameDetailBean.getBusinessStatus() == 1 ? "play" : String.valueOf(gameDetailBean.getBusinessStatus());
    }

    /**
     * A null url gives null. Otherwise the game_id query parameter is returned, for example "42"
     * for a URL ending in ?game_id=42&x=1, or null when the parameter is absent.
     */
    public static String parseGameIdFromUrl(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter("game_id");
        }
        return null;
    }

    /**
     * The event name is passed in and gameInfo must be non-null. to_game_id is null when the URL
     * is null or has no game_id. No base, device or network params are added.
     */
    public static void logDetailJump(String detailScheduleClick, GameDetailBean gameInfo, String gameUrl) {
        EventTracker.create().event(detailScheduleClick)
                .put("game_id", gameInfo.getId())
                .put("game_name", gameInfo.getName())
                .put("status", getBusinessStatusText(gameInfo)) // 游戏状态
                .put("to_game_id", parseGameIdFromUrl(gameUrl)) // 跳转游戏id
                .track();
    }

    /**
     * The caller's params are merged after the fixed game and position fields.
     */
    public static void logPicPublishClick(long gameId, String game_name, String pkg_name, String position, Map<String, String> params) {
        EventTracker.create().event("pic_publish_click")
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("position", position)
                .putAll(params)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * pic_cnt is the count passed in by the caller. It is not derived from any list.
     */
    public static void logPicPublishChoose(long gameId, String game_name, String pkg_name, int cnt, Map<String, String> params) {
        EventTracker.create().event("pic_publish_choose")
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("pic_cnt", cnt)
                .putAll(params)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Carries only the game fields plus the caller's params.
     */
    public static void logPicPublishDelete(long gameId, String game_name, String pkg_name, Map<String, String> parmas) {
        EventTracker.create().event("pic_publish_delete")
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .putAll(parmas)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }

    /**
     * Adds the comment id to the game fields before the caller's params are merged.
     */
    public static void logPicOpenClick(long gameId, String game_name, String pkg_name, String commentId, Map<String, String> parmas) {
        EventTracker.create().event("pic_open_click")
                .put("game_id", gameId)
                .put("game_name", game_name)
                .put("pkg_name", pkg_name)
                .put("comment_id", commentId)
                .putAll(parmas)
                .addDeviceParams()
                .addBaseParams()
                .addNetworkParams()
                .track();
    }
}
