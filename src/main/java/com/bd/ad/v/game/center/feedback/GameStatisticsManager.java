/*
 * Decides whether to show a feedback dialog or a comment dialog after a highlighted game is
 * played, using per-game counters kept in SharedPreferences and the feedback status fetched from
 * the server. recordGameStart stores the game and a monotonic launch time, starts the request that
 * fills feedbackModel, and increments the stored start count. shouldShowDialog later reads that
 * shared state, checks it against time windows and limits taken from the settings JSON, shows at
 * most one dialog and then clears the stored game and feedback. The calls must come in that order,
 * because shouldShowDialog returns false while no game has been recorded. Every method first runs
 * a patch proxy check and returns the proxy's result when the check reports support.
 */
package com.bd.ad.v.game.center.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.FeedbackApi;
import com.bd.ad.v.game.center.base.http.HttpTransformers;
import com.bd.ad.v.game.center.base.http.ResponseObserver;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.TimeUtils;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.excitation.countdown.NewcomerRemindDialogLogic;
import com.bd.ad.v.game.center.feedback.view.GameCommentDialogFragment;
import com.bd.ad.v.game.center.feedback.view.GameFeedbackDialogFragment;
import com.bd.ad.v.game.center.gamedetail.GameDetailEventLogger;
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bd.ad.v.game.center.model.FeedbackResp;
import com.bd.ad.v.game.center.settings.DefaultSettingsProvider;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.f;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GameStatisticsManager {
    /**
     * Hook passed to every patch proxy check. When the proxy reports support, the method returns
     * the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = GameStatisticsManager.class.getSimpleName();

    private static GameStatisticsManager instance;

    /**
     * Defaults for the five limits, which the constructor overwrites from settings. The two
     * durations are minutes; the other three are counts compared against stored per-game counters.
     */
    private int commentDuration = 10;
    private int feedbackDuration = 1;
    private int gameOpenTimes = 3;
    private int feedbackTimes = 1;
    private int commentCloseTimes = 1;

    /**
     * State of the last recorded launch, set by recordGameStart and cleared once shouldShowDialog
     * reaches a decision.
     */
    private GameDownloadModel gameModel;
    /**
     * Taken from SystemClock.elapsedRealtime, so play time keeps counting through deep sleep and
     * is not affected by wall-clock changes.
     */
    private long launchElapsedTime;
    private Disposable disposable;
    /**
     * Filled asynchronously by the feedback request. While it is null, both dialog checks return
     * false.
     */
    private FeedbackResp.FeedbackModel feedbackModel;

    // 当前是否有弹窗显示
    private volatile boolean dialogShowing = false;

    /**
     * Reads the game comment config from the ISetting instance and falls back to the default
     * provider's JSON when that is null. Keys are read one at a time, so a missing key throws
     * JSONException and leaves that field and every later one at its default. For example, a
     * missing "game_open_times" keeps gameOpenTimes at 3 and both close-times at 1, while the two
     * durations take the configured values.
     */
    private GameStatisticsManager() {
        ISetting iSetting = f.a(ISetting.class);
        JSONObject gameCommentConfig = iSetting.getGameComment();
        try {
            if (gameCommentConfig == null) {
                gameCommentConfig = new DefaultSettingsProvider().getDefaultGameComment();
            }
            feedbackDuration = gameCommentConfig.getInt("feedback_game_duration");
            commentDuration = gameCommentConfig.getInt("comment_game_duration");
            gameOpenTimes = gameCommentConfig.getInt("game_open_times");
            feedbackTimes = gameCommentConfig.getInt("feedback_close_times");
            commentCloseTimes = gameCommentConfig.getInt("comment_close_times");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Double-checked locking. The outer null test avoids taking the lock once the instance exists,
     * and the inner test stops two threads that both passed the outer test from creating two
     * instances.
     */
    public static GameStatisticsManager getInstance() {
        PatchProxyResult support = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19276);
        if (support.isSupported) {
            return (GameStatisticsManager) support.result;
        }
        if (instance == null) {
            synchronized (GameStatisticsManager.class) {
                if (instance == null) {
                    instance = new GameStatisticsManager();
                }
            }
        }
        return instance;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Flag read first by shouldShowDialog. While it is true, no dialog is offered and the recorded
     * launch is kept for a later call.
     */
    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    /**
     * Records only games that HiddenIconState reports as highlighted; a null model or any other
     * game leaves the previous launch state untouched. The start count is incremented here, so
     * when shouldShowDialog compares it with gameOpenTimes it already includes the current launch,
     * and reads 1 after the first launch.
     */
    public void recordGameStart(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19266).isSupported) {
            return;
        }
        // 如果是启动区域高亮的游戏
        if (model != null && HiddenIconState.isHighlighted(model)) {

            VLog.d(TAG, "mmm开始记录打开游戏的时间");

            this.gameModel = model;
            this.launchElapsedTime = SystemClock.elapsedRealtime();
            // 获取反馈
            fetchFeedback(gameModel.getGameId());

            // 次数+1
            incrementStartTimes(gameModel);

        } else {
            VLog.d(TAG, "mmm启动区还没高亮，不记录打开游戏的时间");
        }
    }

    /**
     * Adds count to the stored feedback counter and stamps the mark time in wall-clock
     * milliseconds. The current value comes from the id-then-package lookup, but the sum is always
     * written under the game-id key, so the package-name key is no longer read for this game
     * afterwards.
     */
    public void addFeedbackCount(GameDownloadModel model, int count) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(count)}, this, changeQuickRedirect, false, 19264).isSupported) {
            return;
        }
        int originCount = getFeedbackCount(model);

        getPreferences().edit()
                .putInt(model.getGameId() + "_feedback", originCount + count)
                .putLong(model.getGameId() + "_feedback_mark_time", new Date().getTime())
                .apply();
    }

    /**
     * Same read-add-write as addFeedbackCount, applied to the comment counter and its mark time.
     */
    public void addCommentCount(GameDownloadModel model, int count) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(count)}, this, changeQuickRedirect, false, 19278).isSupported) {
            return;
        }
        int originCount = getCommentCount(model);

        getPreferences().edit()
                .putInt(model.getGameId() + "_comment", originCount + count)
                .putLong(model.getGameId() + "_comment_mark_time", new Date().getTime())
                .apply();
    }

    /**
     * Returns true only when it shows a dialog, and the feedback dialog takes priority over the
     * comment dialog. Every path past the null-game check clears gameModel and feedbackModel, so
     * each recorded launch gets one decision.
     */
    public boolean shouldShowDialog() {
        PatchProxyResult support = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19265);
        if (support.isSupported) {
            return (Boolean) support.result;
        }
        // 对话框是否已经显示
        if (isDialogShowing()) {
            return false;
        }

        if (gameModel == null) {
            VLog.d(TAG, "GameModel为空，未启动过游戏，不展示反馈弹窗");
            gameModel = null;
            feedbackModel = null;
            return false;
        }

        // Play time in milliseconds. For example, a launch at 1,000,000 and a call at 1,180,000
        // give 180,000 ms, which is three minutes.
        long sinceLaunchDuration = SystemClock.elapsedRealtime() - launchElapsedTime;

        VLog.i(TAG, "showDialog -> interval:" + sinceLaunchDuration);

        // Feedback is offered only for short sessions. With feedbackDuration 1 the limit is 60,000
        // ms, so the three-minute session above skips this block.
        if (sinceLaunchDuration < feedbackDuration * 60 * 1000L) {
            if (shouldShowFeedbackDialog(gameModel, sinceLaunchDuration)) {
                VLog.d(TAG, "mmm使用时间：" + sinceLaunchDuration + " 需要显示反馈弹窗");
                GameFeedbackDialogFragment.show(gameModel, feedbackModel);
                gameModel = null;
                feedbackModel = null;
                return true;
            } else {
                VLog.d(TAG, "mmm使用时间：" + sinceLaunchDuration + " 不需要显示反馈弹窗");
            }
        }

        // Ends with no dialog when the session is shorter than commentDuration and the game has
        // been started fewer than gameOpenTimes times. With the defaults 10 and 3, a three-minute
        // session on the second start (count 2) stops here, while the same session on the third
        // start (count 3) goes on to the comment check.
        if (sinceLaunchDuration < commentDuration * 60 * 1000L && getStartTimes(gameModel) < gameOpenTimes) {
            if (gameModel != null) {
                NewcomerRemindDialogLogic.INSTANCE.requestNewcomerSetting(1);
            }
            VLog.d(TAG, "mmm使用时间：" + sinceLaunchDuration + " 不触发任何弹窗");
            gameModel = null;
            feedbackModel = null;
            return false;
        }

        if (shouldShowCommentDialog()) {
            VLog.d(TAG, "mmm使用时间：" + sinceLaunchDuration + " 需要显示评论弹窗");
            GameCommentDialogFragment.show(gameModel);
            GameDetailEventLogger.logCommentPageShow("exit_popup", gameModel.getGameId(), gameModel
                    .getGameName(), gameModel
                    .getGamePackageName(), "first");
            // Raises the stored feedback count by 99999. Any feedbackTimes below that value is
            // then reached, so the feedback check fails for this game from here on.
            addFeedbackCount(gameModel, 99999);
            gameModel = null;
            feedbackModel = null;
            return true;
        } else {
            VLog.d(TAG, "mmm使用时间：" + sinceLaunchDuration + " 不需要显示评论弹窗");
            gameModel = null;
            feedbackModel = null;
            return false;
        }
    }

    /**
     * Returns true only when the fetched status says the game is not yet reviewed, the stored
     * comment count is below commentCloseTimes, and TimeUtils.isIntervalElapsed accepts the stored
     * comment mark time. That mark time is 0 when it was never written. This class never calls
     * addCommentCount itself.
     */
    private boolean shouldShowCommentDialog() {
        PatchProxyResult support = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19269);
        if (support.isSupported) {
            return (Boolean) support.result;
        }
        if (feedbackModel == null || feedbackModel.reviewed) {
            VLog.e(TAG, "mmm已经评论过了，所以不需要再评论:" + feedbackModel);
            return false;
        }

        int commentCount = getCommentCount(gameModel);

        if (commentCount >= commentCloseTimes) {
            VLog.e(TAG, "mmm评论被用户关闭了:" + commentCount + "次，超过了:" + commentCloseTimes);
            return false;
        }

        if (TimeUtils.isIntervalElapsed(getCommentMarkTime(gameModel))) {
            return true;
        }

        return false;
    }

    /**
     * Mirrors shouldShowCommentDialog, using the is_feedback flag, feedbackTimes and the feedback
     * mark time. It reads the gameModel field rather than the model parameter, and elapsedTime
     * takes no part in the checks.
     */
    private boolean shouldShowFeedbackDialog(GameDownloadModel model, long elapsedTime) {

        PatchProxyResult support = PatchProxy.proxy(new Object[]{model, new Long(elapsedTime)}, this, changeQuickRedirect, false, 19272);
        if (support.isSupported) {
            return (Boolean) support.result;
        }

        if (feedbackModel == null || feedbackModel.is_feedback) {
            VLog.d(TAG, "mmm已经反馈过了，所以不需要再反馈:" + feedbackModel);
            return false;
        }

        int feedbackCount = getFeedbackCount(gameModel);

        if (feedbackCount >= feedbackTimes) {
            VLog.d(TAG, "mmm反馈被用户关闭了:" + (getFeedbackCount(gameModel)) + "次，超过了:" + feedbackTimes);
            return false;
        }

        if (TimeUtils.isIntervalElapsed(getFeedbackMarkTime(gameModel))) {
            return true;
        }

        return false;
    }

    /**
     * Disposes any earlier request before starting a new one, so a late response for a previous
     * launch cannot replace feedbackModel. The request's subscription is stored through
     * doOnSubscribe, so it can be cancelled before any response arrives. On failure, feedbackModel
     * keeps its current value.
     */
    private void fetchFeedback(long entityID) {
        if (PatchProxy.proxy(new Object[]{new Long(entityID)}, this, changeQuickRedirect, false, 19273).isSupported) {
            return;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        FeedbackApi feedbackApi = VHttpUtils.create(FeedbackApi.class);
        feedbackApi.getFeedback(entityID)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        setDisposable(disposable);
                    }
                })
                .compose(HttpTransformers.observableTransformer())
                .subscribe(new ResponseObserver<FeedbackResp>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FeedbackResp feedbackResp) {
                        onFeedbackLoaded(feedbackResp);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }

                    // Replaces the shared feedbackModel with the response data; both dialog checks
                    // read this field.
                    public void onFeedbackLoaded(FeedbackResp feedbackResp) {
                        if (PatchProxy.proxy(new Object[]{feedbackResp}, this, changeQuickRedirect, false, 19262).isSupported) {
                            return;
                        }
                        feedbackModel = feedbackResp.getData();
                        VLog.d(TAG, "mmm FeedbackModel:" + String.valueOf(feedbackModel));
                    }
                });
    }


    private void setDisposable(@NonNull Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Looks up the value under the game-id key first, and under the package name only when that
     * key is absent. Returns 0 when neither key exists or the package name is empty. The next four
     * getters use the same two-step lookup with their own suffix.
     */
    private long getFeedbackMarkTime(GameDownloadModel model) {
        PatchProxyResult support = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19263);
        if (support.isSupported) {
            return (Long) support.result;
        }
        SharedPreferences preferences = getPreferences();

        String key;
        if (preferences.contains(key = model.getGameId() + "_feedback_mark_time")) {
            return preferences.getLong(key, 0);
        } else if (!TextUtils.isEmpty(key = model.getGamePackageName())) {
            return preferences.getLong(key + "_feedback_mark_time", 0);
        }
        return 0L;
    }

    private int getFeedbackCount(GameDownloadModel model) {
        PatchProxyResult support = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19271);
        if (support.isSupported) {
            return (Integer) support.result;
        }
        SharedPreferences preferences = getPreferences();

        String key;
        if (preferences.contains(key = model.getGameId() + "_feedback")) {
            return preferences.getInt(key, 0);
        } else if (!TextUtils.isEmpty(key = model.getGamePackageName())) {
            return preferences.getInt(key + "_feedback", 0);
        }
        return 0;
    }

    private long getCommentMarkTime(GameDownloadModel model) {
        PatchProxyResult support = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19275);
        if (support.isSupported) {
            return (Long) support.result;
        }
        SharedPreferences preferences = getPreferences();

        String key;
        if (preferences.contains(key = model.getGameId() + "_comment_mark_time")) {
            return preferences.getLong(key, 0);
        } else if (!TextUtils.isEmpty(key = model.getGamePackageName())) {
            return preferences.getLong(key + "_comment_mark_time", 0);
        }
        return 0L;
    }

    private int getCommentCount(GameDownloadModel model) {
        PatchProxyResult support = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19268);
        if (support.isSupported) {
            return (Integer) support.result;
        }
        SharedPreferences preferences = getPreferences();

        String key;
        if (preferences.contains(key = model.getGameId() + "_comment")) {
            return preferences.getInt(key, 0);
        } else if (!TextUtils.isEmpty(key = model.getGamePackageName())) {
            return preferences.getInt(key + "_comment", 0);
        }
        return 0;
    }

    private int getStartTimes(GameDownloadModel model) {
        PatchProxyResult support = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19267);
        if (support.isSupported) {
            return (Integer) support.result;
        }
        SharedPreferences preferences = getPreferences();

        String key;
        if (preferences.contains(key = model.getGameId() + "_startTimes")) {
            return preferences.getInt(key, 0);
        } else if (!TextUtils.isEmpty(key = model.getGamePackageName())) {
            return preferences.getInt(key + "_startTimes", 0);
        }
        return 0;
    }

    /**
     * Reads and writes in separate steps, so two overlapping calls can read the same count and
     * both store count + 1.
     */
    private void incrementStartTimes(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 19270).isSupported) {
            return;
        }
        int originCount = getStartTimes(model);

        getPreferences().edit()
                .putInt(model.getGameId() + "_startTimes", originCount + 1)
                .apply();
    }

    /**
     * Opens the preferences file named after TAG, in private mode, through KevaSpAopHook on every
     * call. It passes the application context, so no activity is held.
     */
    private SharedPreferences getPreferences() {
        PatchProxyResult support = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19277);
        if (support.isSupported) {
            return (SharedPreferences) support.result;
        }
        return KevaSpAopHook.getSharedPreferences(VApplication.getInstance().getApplicationContext(), TAG, Context.MODE_PRIVATE);
    }

    /**
     * Debug text. The label mCommentTimes shows gameOpenTimes, and mMarkTime shows the
     * elapsed-realtime launch value.
     */
    @Override
    public String toString() {
        PatchProxyResult support = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19274);
        if (support.isSupported) {
            return (String) support.result;
        }
        return "GameStatisticsManager{" +
                "mCommentDuration=" + commentDuration +
                ", mFeedBackDuration=" + feedbackDuration +
                ", mCommentTimes=" + gameOpenTimes +
                ", mFeedbackTimes=" + feedbackTimes +
                ", mGameModel=" + gameModel +
                ", mMarkTime=" + launchElapsedTime +
                ", mDisposable=" + disposable +
                ", mFeedbackModel=" + feedbackModel +
                '}';
    }
}
