/*
 * Builds and sends analytics events for community posts: their exposure, likes, comments, floor
 * details, video playback, dwell times and game cards. Nearly every public report method hands its
 * post to createEventBuilder, which fills the shared post fields, adds its own event-specific
 * keys, attaches common params and sends. The static communityId, tabName and reportWrapper are
 * read at the moment each event is built, so they must hold the current page's values before any
 * report call. Each method first offers the call to PatchProxy under its own numeric id and
 * returns the proxy's result instead of running its body when isSupported is true.
 */
package com.bd.ad.v.game.center.community.detail.logic;

import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.home.model.PostReportWrapper;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so every caller shares one community context; reporting for two
 * communities at once would mix their ids.
 */
public class CommunityEventReporter {
    /**
     * Passed to every PatchProxy.proxy call; PatchProxy decides from it whether a replacement body
     * handles the call.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent as tab_name on every event built by createEventBuilder; it defaults to empty so the key
     * is always present.
     */
    public static String tabName = "";
    /**
     * Sent as community_id by createEventBuilder and appendCommunityParams; an empty default
     * yields an empty id, not a missing key.
     */
    public static String communityId = "";
    /**
     * While null, no circle-detail common params are merged into events.
     */
    public static PostReportWrapper reportWrapper;

    /**
     * Returns the author's sdk open id, or defaultValue when the post has no author; item must be
     * non-null.
     */
    private static String getAuthorId(CommunityDetail item, String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, defaultValue}, null, patchRedirect, true, 11594);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        ReviewReplyModel.ReplyBean.AccountBean authorBean = item.getAuthor();
        return authorBean != null ? authorBean.getSdk_open_id() : defaultValue;
    }

    /**
     * Reads the post's sub-tab name, or defaultValue if there is no sub-tab; the result becomes
     * the "tag" field, not "tab_name".
     */
    private static String getTabName(CommunityDetail item, String defaultValue) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, defaultValue}, null, patchRedirect, true, 11596);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        TabBean tabBean = item.getSubTab();
        return tabBean != null ? tabBean.getName() : defaultValue;
    }

    /**
     * Classifies the post for group_type with a fixed precedence: a video wins over images, so a
     * post with a video and three images gives "video"; an empty image list counts as no images.
     */
    private static String getGroupType(CommunityDetail item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11593);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        if (item.getVideo() != null) {
            return "video";
        }

        List<ImageBean> images = item.getImages();
        if (images != null && !images.isEmpty()) {
            return "image";
        }

        return "text";
    }

    /**
     * Shared base for the report methods: it collects post-derived fields, defaulting each to an
     * empty string when item is null, then adds context, the current user and the tag. The builder
     * it returns has already had build() called, and callers keep chaining put, withCommonParams
     * and send on it.
     */
    private static EventTracker.EventBuilder createEventBuilder(CommunityDetail item, String communityId, String tabName, String eventName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, communityId, tabName, eventName}, null, patchRedirect, true, 11599);
        if (proxy.isSupported) {
            return (EventTracker.EventBuilder) proxy.result;
        }

        List<GameSummaryBean> games = null;
        String groupType = "";
        String authorId = "";
        String tagName = "";
        String eventTag = "";
        if (item != null) {
            games = item.getGames();
            groupType = getGroupType(item);
            authorId = getAuthorId(item, "");
            tagName = getTabName(item, "");

            // type 2 posts are reported as works with the "game" event tag
            if (item.getType() == 2) {
                tagName = "works";
                eventTag = "game";
            }
        }

        String gameId = "";
        String gameName = "";
        // Only the first game of the post is reported; with games [A, B], game_id and game_name
        // come from A, and a null first entry leaves both empty.
        if (games != null && !games.isEmpty()) {
            GameSummaryBean game = games.get(0);
            if (game != null) {
                gameId = String.valueOf(game.getId());
                gameName = game.getName();
            }
        }

        // group_id is the only field that can be null, when item is null; every other value has an
        // empty-string fallback above.
        EventTracker.EventBuilder eventBuilder = EventTracker.getInstance().event(eventName)
                .put("community_id", communityId)
                .put("group_id", item != null ? item.getId() : null)
                .put("group_type", groupType)
                .put("author_id", authorId)
                .put("game_id", gameId)
                .put("game_name", gameName)
                .put("tab_name", tabName)
                .put("tag", tagName)
                .build();

        // Merged after the fixed keys, so these common params are added on top of the post fields.
        if (reportWrapper != null) {
            eventBuilder.putAll(reportWrapper.getCircleDetailCommonReport());
        }

        // passport_uid is added only when a user is logged in, and the settings store must also
        // exist; otherwise the key is left out.
        if (AppSettingsStore.getDefault() != null && UserInfoUtil.INSTANCE.getCurUser() != null) {
            eventBuilder.put("passport_uid", UserInfoUtil.INSTANCE.getCurUser().userId);
        }

        // Posts whose type is 2 are sent under the "game" tag; every other post, and a null item,
        // is sent with no tag.
        if (TextUtils.isEmpty(eventTag)) {
            eventBuilder.noTag();
        } else {
            eventBuilder.setTag(eventTag);
        }
        return eventBuilder;
    }

    /**
     * 上报动态曝光
     */
    public static void reportContentShow(CommunityDetail item) {
        // Like every report method, it returns early without sending when the patched body has
        // handled the call.
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11578).isSupported) {
            return;
        }

        // The event name is the only difference from the other simple reporters; enter_method is
        // fixed to "click".
        createEventBuilder(item, communityId, tabName, "content_show")
                .put("enter_method", "click")
                .withCommonParams()
                .send();
    }

    /**
     * 动态详情曝光上报
     */
    public static void reportDetailPageShow(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11582).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_detailpage_show")
                .withCommonParams()
                .send();
    }

    /**
     * 更多按钮点击上报
     */
    public static void reportMoreClick(CommunityDetail item, String action) {
        if (PatchProxy.proxy(new Object[]{item, action}, null, patchRedirect, true, 11590).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_more_click")
                .put("action", action)
                .withCommonParams()
                .send();
    }

    /**
     * 动态点赞上报
     */
    public static void reportLike(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11603).isSupported) {
            return;
        }

        // Like and unlike events differ only in their event name; both carry click_method
        // "click_like".
        createEventBuilder(item, communityId, tabName, "content_like")
                .put("enter_method", "click")
                .put("click_method", "click_like")
                .withCommonParams()
                .send();
    }

    /**
     * 动态取消点赞上报
     */
    public static void reportLikeCancel(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11591).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_like_cancel")
                .put("enter_method", "click")
                .put("click_method", "click_like")
                .withCommonParams()
                .send();
    }

    /**
     * 点击评论按钮上报
     */
    public static void reportCommentButtonClick(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11584).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_button_click")
                .withCommonParams()
                .send();
    }

    /**
     * 评论列表曝光上报
     */
    public static void reportCommentListShow(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11601).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_list_show")
                .withCommonParams()
                .send();
    }

    /**
     * 点击评论块进入楼层详情页上报
     */
    public static void reportCommentDetailClick(CommunityDetail item, CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{item, floor}, null, patchRedirect, true, 11580).isSupported) {
            return;
        }

        // The comment id and author come from the floor's thread post; if the floor or that post
        // is null, both are sent as empty strings.
        String commentId = "";
        String authorId = "";
        if (floor != null) {
            CommunityItemModel itemModel = floor.getPostForThread();
            if (itemModel != null) {
                commentId = itemModel.getId();
                ReviewReplyModel.ReplyBean.AccountBean accountBean = itemModel.getAuthor();
                authorId = accountBean != null ? accountBean.getSdk_open_id() : "";
            }
        }
        // author_id is put a second time here, with the comment author, after createEventBuilder
        // has already put the post author under the same key.
        createEventBuilder(item, communityId, tabName, "content_comment_detail_click")
                .put("comment_id", commentId)
                .put("author_id", authorId)
                .withCommonParams()
                .send();
    }

    /**
     * 楼层详情页曝光
     */
    public static void reportCommentDetailShow(CommunityDetail item, CommunityReviewFloor floor, long duration) {
        if (PatchProxy.proxy(new Object[]{item, floor, duration}, null, patchRedirect, true, 11602).isSupported) {
            return;
        }

        String commentId = "";
        String authorId = "";
        if (floor != null) {
            CommunityItemModel itemModel = floor.getPostForThread();
            if (itemModel != null) {
                commentId = itemModel.getId();
                ReviewReplyModel.ReplyBean.AccountBean accountBean = itemModel.getAuthor();
                authorId = accountBean != null ? accountBean.getSdk_open_id() : "";
            }
        }
        // duration is sent as a number, unlike the string durations in the dwell-time reporters
        // below.
        createEventBuilder(item, communityId, tabName, "content_comment_detail_show")
                .put("comment_id", commentId)
                .put("author_id", authorId)
                .put("load_duration_ms", duration)
                .withCommonParams()
                .send();
    }

    /**
     * 评论曝光上报
     */
    public static void reportCommentShow(CommunityDetail item, String commentId) {
        if (PatchProxy.proxy(new Object[]{item, commentId}, null, patchRedirect, true, 11573).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_show")
                .put("comment_id", commentId)
                .withCommonParams()
                .send();
    }

    /**
     * 评论点赞上报
     *
     * @param commentId   评论id
     * @param toCommentId 被回复的评论ID
     * @param commentType 评论类型
     */
    public static void reportCommentLike(CommunityDetail item, String commentId, String toCommentId, String
            commentType) {
        if (PatchProxy.proxy(new Object[]{item, commentId, toCommentId, commentType}, null, patchRedirect, true, 11583).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_like")
                .put("to_comment_id", toCommentId)
                .put("comment_type", commentType)
                .put("comment_id", commentId)
                .withCommonParams()
                .send();
    }

    /**
     * 评论取消点赞上报
     *
     * @param commentId   评论id
     * @param toCommentId 被回复的评论ID
     * @param commentType 评论类型
     */
    public static void reportCommentLikeCancel(CommunityDetail item, String commentId, String toCommentId, String
            commentType) {
        if (PatchProxy.proxy(new Object[]{item, commentId, toCommentId, commentType}, null, patchRedirect, true, 11592).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_like_cancel")
                .put("to_comment_id", toCommentId)
                .put("comment_type", commentType)
                .put("comment_id", commentId)
                .withCommonParams()
                .send();
    }

    /**
     * 评论弹窗中发送评论按钮点击埋点
     */
    public static void reportCommentPublishClick(CommunityDetail item, String toCommentId, String commentType) {
        if (PatchProxy.proxy(new Object[]{item, toCommentId, commentType}, null, patchRedirect, true, 11595).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_publish_click")
                .put("comment_type", commentType)
                .put("to_comment_id", toCommentId)
                .withCommonParams()
                .send();
    }

    /**
     * 评论弹窗发送评论结果埋点
     */
    public static void reportCommentPublishResult(CommunityDetail item,
                                                  String commentId,
                                                  String toCommentId,
                                                  boolean isSuccess,
                                                  String failMsg,
                                                  String commentType) {
        // Boolean arguments are passed to PatchProxy as bytes 1 or 0, as in the video drag
        // reporters.
        if (PatchProxy.proxy(new Object[]{item, commentId, toCommentId, (byte) (isSuccess ? 1 : 0), failMsg, commentType}, null, patchRedirect, true, 11576).isSupported) {
            return;
        }

        // is_success is sent as the integer 1 or 0, while the video reporters send is_pause as the
        // string "1" or "0".
        createEventBuilder(item, communityId, tabName, "content_comment_publish_result")
                .put("comment_type", commentType)
                .put("to_comment_id", toCommentId)
                .put("comment_id", commentId)
                .put("is_success", isSuccess ? 1 : 0)
                .put("fail_msg", failMsg)
                .withCommonParams()
                .send();
    }

    /**
     * 评论点击（楼层和回复）
     */
    public static void reportCommentTap(
            CommunityDetail item,
            String commentId,
            String action,
            String source,
            String commentType) {
        if (PatchProxy.proxy(new Object[]{item, commentId, action, source, commentType}, null, patchRedirect, true, 11574).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_tap")
                .put("comment_id", commentId)
                .put("comment_type", commentType)
                .put("source", source)
                .put("action", action)
                .withCommonParams()
                .send();
    }

    /**
     * 作品点击埋点
     */
    public static void reportWorksClick(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11600).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "works_click")
                .withCommonParams()
                .send();
    }

    /**
     * 拖动视频完成上报
     */
    public static void reportVideoDragResult(CommunityDetail item, String when, String percentage, boolean forward, boolean isPause) {
        if (PatchProxy.proxy(new Object[]{item, when, percentage, (byte) (forward ? 1 : 0), (byte) (isPause ? 1 : 0)}, null, patchRedirect, true, 11597).isSupported) {
            return;
        }

        // The forward flag becomes a direction string, so true gives "forward" and false gives
        // "backward".
        createEventBuilder(item, communityId, tabName, "video_drag_result")
                .put("when", when)
                .put("percentage", percentage)
                .put("direction", forward ? "forward" : "backward")
                .put("is_pause", isPause ? "1" : "0")
                .withCommonParams()
                .send();
    }

    /**
     * 视频拖动上报
     */
    public static void reportVideoDrag(CommunityDetail item, String when, String percentage, boolean isPause) {
        if (PatchProxy.proxy(new Object[]{item, when, percentage, (byte) (isPause ? 1 : 0)}, null, patchRedirect, true, 11586).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "video_drag")
                .put("when", when)
                .put("percentage", percentage)
                .put("is_pause", isPause ? "1" : "0")
                .withCommonParams()
                .send();
    }

    /**
     * 视频播放总时长埋点
     */
    public static void reportVideoPlayTime(CommunityDetail item, String itemDuration, String duration) {
        if (PatchProxy.proxy(new Object[]{item, itemDuration, duration}, null, patchRedirect, true, 11588).isSupported) {
            return;
        }

        // Stays 0 if parsing fails before the division finishes, so a bad duration still sends an
        // event with play_times "0.0".
        float playTimes = 0;
        try {
            // Play count is watched time over item length: duration "30000" with itemDuration
            // "15000" gives 2.0. An itemDuration of "0" throws nothing under float division and
            // gives Infinity, or NaN when duration is also "0".
            playTimes = Float.parseFloat(duration) / Float.parseFloat(itemDuration);
            // Runs only if the division parsed, and converts itemDuration to rounded whole
            // seconds, so "15400" becomes "15". If parsing throws, itemDuration keeps the caller's
            // raw string.
            itemDuration = String.valueOf(Math.round(Float.parseFloat(itemDuration) / 1000f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // duration is sent as the caller gave it, unconverted, next to the converted
        // item_duration.
        createEventBuilder(item, communityId, tabName, "video_play_time")
                .put("duration", duration)
                .put("item_duration", itemDuration)
                .put("play_times", String.valueOf(playTimes))
                .withCommonParams()
                .send();
    }

    /**
     * 视频点击埋点上报
     */
    public static void reportVideoClick(CommunityDetail item, String action) {
        if (PatchProxy.proxy(new Object[]{item, action}, null, patchRedirect, true, 11589).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "video_click")
                .put("action", action)
                .withCommonParams()
                .send();
    }

    /**
     * 动态视频播放完成埋点
     */
    public static void reportVideoPlayFinish(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11577).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "video_play_finish")
                .withCommonParams()
                .send();
    }

    /**
     * 视频播放埋点上报
     */
    public static void reportVideoPlay(CommunityDetail item) {
        if (PatchProxy.proxy(new Object[]{item}, null, patchRedirect, true, 11581).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "video_play")
                .withCommonParams()
                .send();
    }

    /**
     * 动态详情页停留时长上报
     */
    public static void reportDetailPageDuration(CommunityDetail item, String duration) {
        if (PatchProxy.proxy(new Object[]{item, duration}, null, patchRedirect, true, 11587).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_detailpage_duration")
                .put("duration", duration)
                .withCommonParams()
                .send();
    }


    /**
     * 动态详情页评论列表停留时长上报
     */
    public static void reportCommentListDuration(CommunityDetail item, String duration) {
        if (PatchProxy.proxy(new Object[]{item, duration}, null, patchRedirect, true, 11598).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_list_duration")
                .put("duration", duration)
                .withCommonParams()
                .send();

    }

    /**
     * 动态评论详情页停留时长上报
     */
    public static void reportCommentDetailDuration(CommunityDetail item, String duration, String commentId) {
        if (PatchProxy.proxy(new Object[]{item, duration, commentId}, null, patchRedirect, true, 11585).isSupported) {
            return;
        }

        createEventBuilder(item, communityId, tabName, "content_comment_detail_duration")
                .put("duration", duration)
                .put("comment_id", commentId)
                .withCommonParams()
                .send();

    }
    /**
     * 动态游戏卡片曝光
     */
    public static void reportGameShow(CommunityDetail item, GameSummaryBean gameBean, Bundle reports) {
        if (PatchProxy.proxy(new Object[]{item, gameBean, reports}, null, patchRedirect, true, 11575).isSupported) {
            return;
        }

        // This event does not use createEventBuilder: the game's basic info and the caller's
        // reports Bundle form the payload, so tab_name, author_id, passport_uid and reportWrapper
        // params are not added.
        GameLogInfo gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(gameBean)
                .setReports(reports);
        // The community keys are written into the reports map that GameLogInfo returns, and the
        // map is set back before toBundle reads it, so the keys reach the event.
        gameLogInfo.setReports(appendCommunityParams(gameLogInfo.getReports(), item, false));
        EventTracker.getInstance().event("game_show")
                .putBundle(gameLogInfo.toBundle())
                .noTag()
                .build()
                .withCommonParams()
                .send();
    }

    /**
     * Adds community_id, group_id and group_type to the given map and returns that same map, so
     * the caller's map is changed in place. A null map is replaced by a new HashMap, and a null
     * item gives empty group fields.
     */
    public static Map<String, String> appendCommunityParams(Map<String, String> reports, CommunityDetail item, boolean isRelatedParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reports, item, (byte) (isRelatedParams ? 1 : 0)}, null, patchRedirect, true, 11579);
        if (proxy.isSupported) {
            return (Map<String, String>) proxy.result;
        }

        String groupId = "";
        String groupType = "";
        if (item != null) {
            groupId = item.getId();
            groupType = getGroupType(item);
        }
        if (reports == null) {
            reports = new HashMap<>();
        }
        // Existing entries under these keys are overwritten, since Map.put replaces the value.
        reports.put("community_id", communityId);
        reports.put("group_id", groupId);
        reports.put("group_type", groupType);

        // With isRelatedParams true the same three values are copied again under from_ keys, so
        // the map gains six entries in all; reportGameShow passes false.
        if (isRelatedParams) {
            reports.put("from_community_id", communityId);
            reports.put("from_group_id", groupId);
            reports.put("from_group_type", groupType);
        }

        return reports;
    }
}
