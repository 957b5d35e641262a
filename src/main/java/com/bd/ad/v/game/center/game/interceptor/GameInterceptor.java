package com.bd.ad.v.game.center.game.interceptor;

import android.app.Activity;
import android.content.Context;

import com.bd.ad.v.game.center.addiction.AntiAddictionLogic;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.utils.ActivityUtils;
import com.bytedance.article.baseapp.app.slideback.ActivityStack;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs the checks a scene asks for before a game is downloaded, installed or opened, and lets the
 * action go on only when they pass. The scene is a set of flags; CHECK_REAL_NAME asks for the
 * real-name and anti-addiction check, which shows its own prompt when it stops the game.
 */
public class GameInterceptor {
    public static final int CHECK_REAL_NAME = 16;

    public static final GameInterceptor instance = new GameInterceptor();

    /** Games whose caller has already run its own checks; their next interception passes. */
    private final Set<Long> preparedGameIds = new HashSet<>();

    /** Marks the game as checked by the caller, so its next interception lets it through. */
    public void prepare(GameDownloadModel model) {
        if (model == null) {
            return;
        }
        synchronized (preparedGameIds) {
            preparedGameIds.add(model.getGameId());
        }
    }

    public static void intercept(Context context, GameDownloadModel model, int scene, GameInterceptCallback callback) {
        if (model != null && instance.consumePrepared(model.getGameId())) {
            callback.onGameContinue();
            return;
        }
        if ((scene & CHECK_REAL_NAME) != 0 && model != null) {
            Activity activity = ActivityUtils.getActivity(context);
            if (activity == null) {
                activity = ActivityStack.getTopActivity();
            }
            if (activity != null && AntiAddictionLogic.getInstance().checkGameOpenOrDownload(activity, model)) {
                return;
            }
        }
        callback.onGameContinue();
    }

    /** A game was opened: a preparation left for it is used up. */
    public static void onGameOpen(GameDownloadModel model) {
        if (model != null) {
            instance.consumePrepared(model.getGameId());
        }
    }

    private boolean consumePrepared(long gameId) {
        synchronized (preparedGameIds) {
            return preparedGameIds.remove(gameId);
        }
    }
}
