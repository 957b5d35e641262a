package com.bd.ad.mira.virtual.floating.v2.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bd.ad.mira.game.TaskInfoCallback;
import com.bd.ad.mira.virtual.floating.model.FloatRdGameModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallActModel;
import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;
import com.bd.ad.mira.virtual.floating.v2.FloatingBallView;
import com.bd.ad.mira.virtual.game.GameServiceManager;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;

/**
 * Asks the host for the game's tasks and opens the pages behind the ball's mission, entry and
 * game items.
 */
public class MissionRequester {

    /** Requests the current tasks; the reply is shown by the presenter on the ball's thread. */
    public static void attachPresenter(Context context, FloatBallControl presenter, FloatingBallView view) {
        callTaskProvider(context, "GET_TASK", presenter, view);
    }

    /** Hands the callback to the host so that later task changes reach the presenter. */
    public static void detachPresenter(Context context, FloatBallControl presenter, FloatingBallView view) {
        callTaskProvider(context, "UPDATE_TASK_BINDER", presenter, view);
    }

    private static void callTaskProvider(Context context, String method, FloatBallControl presenter, FloatingBallView view) {
        GameServiceManager service = GameServiceManager.getInstance();
        if (context == null || presenter == null || service == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBinder("CALL_BACK_BINDER", new TaskCallback(presenter, view));
        bundle.putString("PACKAGE_NAME", service.getPackageName());
        ProviderCaller.call(context, "GAME_TASK_INFO", method, bundle);
    }

    /** Opens the page of the ball's activity, when the settings carry one. */
    public static void openEntry(FloatingBallSettingModel settingModel, Context context) {
        FloatingBallActModel act = settingModel == null ? null : settingModel.getActivityModel();
        if (act == null) {
            return;
        }
        String url = TextUtils.isEmpty(act.getDestinationUrl()) ? act.getUrl() : act.getDestinationUrl();
        openUrl(context, url);
    }

    /** Opens the host's mission center. */
    public static void openMission(Context context) {
        Router.open(context, "//mission/center");
    }

    /** Opens the detail page of a recommended game; the current game is only brought back. */
    public static void openGame(Context context, FloatRdGameModel model, Boolean isCurrentGame, boolean isAppBackground) {
        if (model == null || Boolean.TRUE.equals(isCurrentGame)) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.putExtra("game_id", model.gameId);
        intent.putExtra("pkg_name", model.packageName);
        intent.putExtra("from_game_call", true);
        if (isAppBackground) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Router.open(context, url);
    }

    /** Passes the host's task replies to the presenter on the ball's main thread. */
    private static class TaskCallback extends TaskInfoCallback.Stub {
        private final FloatBallControl presenter;
        private final FloatingBallView view;

        TaskCallback(FloatBallControl presenter, FloatingBallView view) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void setTask(VirtualFloatTaskModel model) {
            view.getHandlerValue().post(() -> presenter.showTask(model));
        }

        @Override
        public void recordClick() {
            view.getHandlerValue().post(() -> view.onRecordClick("task"));
        }

        @Override
        public void finishClick() {
            view.getHandlerValue().post(presenter::dismiss);
        }
    }
}
