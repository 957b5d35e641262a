/*
 * Publishes a recorded video to Douyin in a short-lived page. isValidLaunch reads and checks the
 * launch extras, initData shows the loading card and requests a share id, and that id's callback
 * caches a share report under the id before handing the video path and tags to Douyin. Each
 * outcome (failed id request, Douyin opened, Douyin too old, Douyin not installed) reports a share
 * result through DouyinShareReporter and finishes the page. The nested callback classes hold the
 * activity and call back into its static helpers, while the static publishingGameId carries the
 * game over to onPublishSuccess.
 */
package com.bd.ad.v.game.center.share.dy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.dy.DouYinEntryActivity;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.ShareHelper;
import com.bd.ad.v.game.center.video.model.ShareBean;
import com.bd.ad.v.game.center.virtual.FloatingBallInfoHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Publishes a recorded video to Douyin: fetches a share id, caches the share report under it, then
 * hands the video to Douyin's publish page. The callbacks are its nested classes.
 */
public class PublishVideoShareDouYinActivity extends DouYinShareBaseActivity {
    /**
     * These intent extra keys are shared by start() and isValidLaunch(), so both must use the same
     * key and type; for example, game_id is written and read as a long.
     */
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_PATH = "video_path";
    private static final String KEY_FROM = "from";
    private static final String KEY_SUMMARY = "game_summary";
    private static final String KEY_VIDEO_UUID = "video_uuid";
    private static final String KEY_VIDEO_DURATION = "video_duration";

    /** The game of the video last handed to Douyin, until Douyin reports it published. */
    private static long publishingGameId = -1;

    /**
     * -1 means no game id and matches the default used when reading the intent.
     */
    private long gameId = -1;
    private String videoPath;
    private String from;
    private GameSummaryBean gameSummary;
    private String videoUuid;
    private long videoDuration;
    /**
     * Holds the share id request so that onDestroy can dispose it.
     */
    private Disposable shareDisposable;

    public static void start(Context context, long gameId, String path, String from, GameSummaryBean gameSummary, String videoUuid, long videoDuration) {
        Intent intent = new Intent(context, PublishVideoShareDouYinActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_FROM, from);
        intent.putExtra(KEY_SUMMARY, gameSummary);
        intent.putExtra(KEY_VIDEO_UUID, videoUuid);
        intent.putExtra(KEY_VIDEO_DURATION, videoDuration);
        // A non-Activity context, such as the application, has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is needed there or startActivity throws.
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
        // All extras are read into fields before the video path check, so a failure report built
        // by newReportBean already carries the game id, the from value and the video uuid.
        gameId = intent.getLongExtra(KEY_GAME_ID, -1);
        videoPath = intent.getStringExtra(KEY_PATH);
        from = intent.getStringExtra(KEY_FROM);
        gameSummary = intent.getParcelableExtra(KEY_SUMMARY);
        videoUuid = intent.getStringExtra(KEY_VIDEO_UUID);
        videoDuration = intent.getLongExtra(KEY_VIDEO_DURATION, 0);
        if (TextUtils.isEmpty(videoPath)) {
            // Reports with share id "-1" and code -2; the same "-1" id is used when the share id
            // request fails.
            reportShareResult(this, "fail", "-1", -2, "获取录屏路径失败");
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        // Shows the loading card through a task posted to the main thread and then requests a
        // share id. The success callback goes on to Douyin, and the failure callback reports and
        // closes the page.
        MainThreadHandler.post(new ShowLoadingTask(this));
        shareDisposable = ShareHelper.INSTANCE.requestShareId(1, gameId, false, from, null, null,
                new ShareIdCallback(this), new ShareIdFailCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the share id callbacks from running on a finished page.
        if (shareDisposable != null && !shareDisposable.isDisposed()) {
            shareDisposable.dispose();
        }
    }

    /**
     * Static accessor the nested callbacks use to read the summary from the extras; it returns
     * null when the launcher passed none.
     */
    static GameSummaryBean getGameSummary(PublishVideoShareDouYinActivity activity) {
        return activity.gameSummary;
    }

    /** Caches the report of this share, so the result from Douyin is reported with the game's info. */
    static void applyGameInfo(PublishVideoShareDouYinActivity activity, String shareId, GameShortInfo shortInfo) {
        // A null share id caches nothing, so no report is kept for this share.
        if (shareId == null) {
            return;
        }
        // The bean starts from the launch extras. A non-null shortInfo then overwrites the game id
        // and name, and the share time records when the id arrived.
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
        // The id is read and reset to -1 before use, so a second call finds -1 and does nothing.
        // Only a positive id reaches the floating ball.
        long gameId = publishingGameId;
        publishingGameId = -1;
        if (gameId > 0) {
            FloatingBallInfoHelper.onShareSuccess(gameId);
        }
    }

    static void shareToDouYin(PublishVideoShareDouYinActivity activity, String shareId, ArrayList<String> tags) {
        ArrayList<String> videos = new ArrayList<>();
        videos.add(activity.videoPath);
        // Prefers the summary's id over the intent's game id, the same choice newReportBean makes;
        // onPublishSuccess reads this static value later.
        publishingGameId = activity.gameSummary != null ? activity.gameSummary.getId() : activity.gameId;
        // The path list holds the single video, and each of the three result callbacks carries the
        // share id, so their reports match the cached one.
        ShareHelper.shareToDouyin(activity, shareId, tags, videos, true, true, DouYinEntryActivity.class.getName(),
                new DouYinOpenedCallback(activity, shareId),
                new DouYinVersionLowCallback(activity, shareId),
                new DouYinNotInstalledCallback(activity, shareId));
    }

    static void reportShareResult(PublishVideoShareDouYinActivity activity, String result, String shareId, int code, String msg) {
        // Every result report is built from a fresh bean made from the launch extras; the 0
        // argument is passed as it stands.
        DouyinShareReporter.INSTANCE.reportShareResult(result, code, 0, msg, activity.newReportBean(shareId));
    }

    /**
     * The game id falls back to the intent's id, and the name to null, when no summary came with
     * the launch. The source is fixed as "game", from fills both from and share entrance,
     * highlight is always false, and the video uuid goes into the extra field.
     */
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

    /**
     * Makes the loading card visible; if the layout has no view with that id, nothing happens.
     */
    public static class ShowLoadingTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        ShowLoadingTask(PublishVideoShareDouYinActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void run() {
            // When the patch proxy reports the call as supported, this body is skipped. Every
            // callback below opens with the same check and returns the proxy's result in that
            // case.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29186).isSupported) {
                return;
            }

            View view = activity.findViewById(R.id.card_view_loading);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        final PublishVideoShareDouYinActivity activity;
    }

    public static class ShareIdCallback implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        ShareIdCallback(PublishVideoShareDouYinActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public Object invoke(Object p1) {
            // Casts the argument to ShareBean, so a call with any other type throws
            // ClassCastException.
            return onShareIdReceived((ShareBean) p1);
        }

        public Unit onShareIdReceived(ShareBean shareBean) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareBean}, this, changeQuickRedirect, false, 29187);
            if (proxy.isSupported) {
                return (Unit) proxy.result;
            }

            VLog.d("share2Dy", "获取shareId成功：" + shareBean.toString());
            // Without a summary, the cached report keeps the intent's game id and no name. With
            // one, a GameShortInfo is built from the summary's package and name, its id is set
            // afterwards, and it overwrites the game id and name.
            if (PublishVideoShareDouYinActivity.getGameSummary(activity) == null) // 没有游戏信息时，游戏信息传空
            {
                PublishVideoShareDouYinActivity.applyGameInfo(activity, shareBean.getShareId(), null);
            } else {
                GameShortInfo shortInfo = new GameShortInfo(0, PublishVideoShareDouYinActivity.getGameSummary(activity).getPackageName(),
                        PublishVideoShareDouYinActivity.getGameSummary(activity).getName());
                shortInfo.setGameId(PublishVideoShareDouYinActivity.getGameSummary(activity).getId());
                PublishVideoShareDouYinActivity.applyGameInfo(activity, shareBean.getShareId(), shortInfo);
            }
            // Runs after caching, so the report is in place before Douyin is opened.
            PublishVideoShareDouYinActivity.shareToDouYin(activity, shareBean.getShareId(), shareBean.getTagList());
            return null;
        }

        final PublishVideoShareDouYinActivity activity;
    }

    public static class ShareIdFailCallback implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        ShareIdFailCallback(PublishVideoShareDouYinActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Unboxes the code in intValue() below, so a null code throws NullPointerException
            // there.
            return onShareIdFailed((Integer) p1, (String) p2);
        }

        public Unit onShareIdFailed(Integer code, String msg) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 29188);
            if (proxy.isSupported) {
                return (Unit) proxy.result;
            }

            VLog.e("share2Dy", "获取shareId失败：" + code + "，msg：" + msg);
            // No share id was issued, so the failure is reported with "-1" and the request's own
            // code and message before the page closes.
            PublishVideoShareDouYinActivity.reportShareResult(activity, "fail", "-1", code.intValue(), msg);
            activity.finish();
            return null;
        }

        final PublishVideoShareDouYinActivity activity;
    }

    public static class DouYinOpenedCallback implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        DouYinOpenedCallback(PublishVideoShareDouYinActivity activity, String shareId) {
            super();
            this.activity = activity;
            this.shareId = shareId;
        }

        @Override
        public Object invoke() {
            return onDouYinOpened();
        }

        public Unit onDouYinOpened() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29189);
            if (proxy.isSupported) {
                return (Unit) proxy.result;
            }

            VLog.d("share2Dy", "开始拉起抖音");
            // Opening Douyin counts as success, with code 0 and an empty message; the publish
            // itself is handled separately by onPublishSuccess.
            PublishVideoShareDouYinActivity.reportShareResult(activity, "success", shareId, 0, "");
            activity.finish();
            return null;
        }

        final PublishVideoShareDouYinActivity activity;
        final String shareId;
    }

    public static class DouYinVersionLowCallback implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        DouYinVersionLowCallback(PublishVideoShareDouYinActivity activity, String shareId) {
            super();
            this.activity = activity;
            this.shareId = shareId;
        }

        @Override
        public Object invoke() {
            return onDouYinVersionLow();
        }

        public Unit onDouYinVersionLow() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29190);
            if (proxy.isSupported) {
                return (Unit) proxy.result;
            }

            VLog.e("share2Dy", "抖音版本过低时的处理");
            ToastUtils2.show("检测到抖音版本较低，请升级后再分享哦");
            // Code -6 marks a Douyin version that is too old and -5 (below) marks Douyin not
            // installed. Both keep the real share id, unlike the "-1" used before an id exists.
            PublishVideoShareDouYinActivity.reportShareResult(activity, "fail", shareId, -6, "抖音版本过低");
            activity.finish();
            return null;
        }

        final PublishVideoShareDouYinActivity activity;
        final String shareId;
    }

    public static class DouYinNotInstalledCallback implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        DouYinNotInstalledCallback(PublishVideoShareDouYinActivity activity, String shareId) {
            super();
            this.activity = activity;
            this.shareId = shareId;
        }

        @Override
        public Object invoke() {
            return onDouYinNotInstalled();
        }

        public Unit onDouYinNotInstalled() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29191);
            if (proxy.isSupported) {
                return (Unit) proxy.result;
            }

            VLog.e("share2Dy", "抖音没安装时的处理");
            ToastUtils2.show("检测到抖音未安装，请安装后再分享哦");
            PublishVideoShareDouYinActivity.reportShareResult(activity, "fail", shareId, -5, "没安装抖音");
            activity.finish();
            return null;
        }

        final PublishVideoShareDouYinActivity activity;
        final String shareId;
    }
}
