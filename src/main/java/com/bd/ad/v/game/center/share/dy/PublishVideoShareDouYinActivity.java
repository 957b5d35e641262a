package com.bd.ad.v.game.center.share.dy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.common.dy.DouYinEntryActivity;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ShareHelper;
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * Publishes a recorded video to Douyin: fetches a share id, caches the share report under it, then
 * hands the video to Douyin's publish page. The callbacks are PublishVideoShareDouYinActivity$1 to $6.
 */
public class PublishVideoShareDouYinActivity extends DouYinShareBaseActivity {
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_PATH = "video_path";
    private static final String KEY_FROM = "from";
    private static final String KEY_SUMMARY = "game_summary";
    private static final String KEY_VIDEO_UUID = "video_uuid";
    private static final String KEY_VIDEO_DURATION = "video_duration";

    /** The game of the video last handed to Douyin, until Douyin reports it published. */
    private static long publishingGameId = -1;

    private long gameId = -1;
    private String videoPath;
    private String from;
    private GameSummaryBean gameSummary;
    private String videoUuid;
    private long videoDuration;
    private Disposable shareDisposable;

    public static void start(Context context, long gameId, String path, String from, GameSummaryBean gameSummary, String videoUuid, long videoDuration) {
        Intent intent = new Intent(context, PublishVideoShareDouYinActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_SUMMARY, gameSummary);
        intent.putExtra(KEY_VIDEO_UUID, videoUuid);
        intent.putExtra(KEY_VIDEO_DURATION, videoDuration);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_share;
    }

    /** Without a video path there is nothing to share: the failure is reported and the page closes. */
    @Override
    public boolean isValidLaunch() {
        Intent intent = getIntent();
        gameId = intent.getLongExtra(KEY_GAME_ID, -1);
        videoPath = intent.getStringExtra(KEY_PATH);
        from = intent.getStringExtra(KEY_FROM);
        gameSummary = intent.getParcelableExtra(KEY_SUMMARY);
        videoUuid = intent.getStringExtra(KEY_VIDEO_UUID);
        videoDuration = intent.getLongExtra(KEY_VIDEO_DURATION, 0);
        if (TextUtils.isEmpty(videoPath)) {
            reportShareResult(this, "fail", "-1", -2, "获取录屏路径失败");
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        MainThreadHandler.post(new PublishVideoShareDouYinActivity$1(this));
        shareDisposable = ShareHelper.INSTANCE.requestShareId(1, gameId, false, from, null, null,
                new PublishVideoShareDouYinActivity$2(this), new PublishVideoShareDouYinActivity$3(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the share id callbacks from running on a finished page.
        if (shareDisposable != null && !shareDisposable.isDisposed()) {
            shareDisposable.dispose();
        }
    }

    static GameSummaryBean getGameSummary(PublishVideoShareDouYinActivity activity) {
        return activity.gameSummary;
    }

    /** Caches the report of this share, so the result from Douyin is reported with the game's info. */
    static void applyGameInfo(PublishVideoShareDouYinActivity activity, String shareId, GameShortInfo shortInfo) {
        if (shareId == null) {
            return;
        }
        DouYinShareReportBean bean = activity.newReportBean(shareId);
        bean.setShareTime(System.currentTimeMillis());
        if (shortInfo != null) {
            bean.setGameId(shortInfo.getGameId());
            bean.setGameName(shortInfo.getName());
        }
        DouyinShareReporter.INSTANCE.cacheReport(shareId, bean);
    }

    /** Douyin reported the video published: the floating ball of its game learns of the share. */
    public static void onPublishSuccess() {
        long gameId = publishingGameId;
        publishingGameId = -1;
        if (gameId > 0) {
            FloatingBallInfoHelper.onShareSuccess(gameId);
        }
    }

    static void shareToDouYin(PublishVideoShareDouYinActivity activity, String shareId, ArrayList<String> tags) {
        ArrayList<String> videos = new ArrayList<>();
        videos.add(activity.videoPath);
        publishingGameId = activity.gameSummary != null ? activity.gameSummary.getId() : activity.gameId;
        ShareHelper.shareToDouyin(activity, shareId, tags, videos, true, true, DouYinEntryActivity.class.getName(),
                new PublishVideoShareDouYinActivity$4(activity, shareId),
                new PublishVideoShareDouYinActivity$5(activity, shareId),
                new PublishVideoShareDouYinActivity$6(activity, shareId));
    }

    static void reportShareResult(PublishVideoShareDouYinActivity activity, String result, String shareId, int code, String msg) {
        DouyinShareReporter.INSTANCE.reportShareResult(result, code, 0, msg, activity.newReportBean(shareId));
    }

    private DouYinShareReportBean newReportBean(String shareId) {
        DouYinShareReportBean bean = new DouYinShareReportBean();
        bean.setShareId(shareId);
        bean.setGameId(gameSummary != null ? gameSummary.getId() : gameId);
        bean.setGameName(gameSummary != null ? gameSummary.getName() : null);
        bean.setSource("game");
        bean.setFrom(from);
        bean.setShareEntrance(from);
        bean.setHighLightVideo(false);
        bean.setExtra(videoUuid);
        bean.setVideoDuration(videoDuration);
        return bean;
    }
}
