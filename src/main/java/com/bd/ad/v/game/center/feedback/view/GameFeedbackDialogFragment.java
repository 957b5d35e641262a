/*
 * Shows an AlertDialog on the top activity asking whether to report a problem with a game, unless
 * the given feedback record says feedback was already given. topFragmentManager, which the comment
 * dialog also uses, returns null when no activity can take a dialog now, and the show methods then
 * do nothing. show raises the showing flags and onDismiss lowers them. The positive button opens
 * the feedback web page through Router with the game's details. The negative button adds one to
 * the game's feedback count.
 */
package com.bd.ad.v.game.center.feedback.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.feedback.FeedbackManager;
import com.bd.ad.v.game.center.feedback.GameStatisticsManager;
import com.bd.ad.v.game.center.model.FeedbackResp;
import com.bd.ad.v.game.center.utils.UrlParamUtils;

/** Asks the player, after a short session, whether to report a problem with the game. */
public class GameFeedbackDialogFragment extends DialogFragment {
    /**
     * Sharing the tag with FeedbackManager lets isDialogShowing find this dialog.
     */
    private static final String TAG = FeedbackManager.FEEDBACK_DIALOG_TAG;

    private GameDownloadModel gameModel;

    /** Shows the dialog on the top activity unless feedback for the game was already given. */
    public static void show(GameDownloadModel model, FeedbackResp.FeedbackModel feedback) {
        // A null feedback record counts as no feedback yet, so the dialog is shown.
        if (model == null || (feedback != null && feedback.is_feedback)) {
            return;
        }
        FragmentManager fm = topFragmentManager();
        if (fm == null) {
            return;
        }
        GameFeedbackDialogFragment fragment = new GameFeedbackDialogFragment();
        fragment.gameModel = model;
        // The flags are raised before show, whose commit is scheduled, so a check made in the
        // meantime sees the dialog.
        GameStatisticsManager.getInstance().setDialogShowing(true);
        FeedbackManager.getInstance().setShowing(true);
        fragment.show(fm, TAG);
    }

    /** The fragment manager of the top activity, or null when it can't take a dialog now. */
    static FragmentManager topFragmentManager() {
        Activity top = VActivityManager.getTopActivity();
        // A dialog fragment needs a FragmentActivity's manager, and one that is finishing would
        // drop it.
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            return null;
        }
        FragmentManager fm = ((FragmentActivity) top).getSupportFragmentManager();
        // Committing after the state is saved throws IllegalStateException, so null is returned
        // then instead.
        return fm.isStateSaved() ? null : fm;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The game lives only in a field, so a fragment recreated by the system comes back without
        // it.
        if (gameModel == null) {
            // Recreated without its game: nothing to ask about.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("游戏反馈")
                .setMessage("游戏玩得怎么样？遇到问题可以告诉我们")
                .setPositiveButton("去反馈", (dialog, which) -> openFeedback())
                .setNegativeButton("下次再说", (dialog, which) -> {
                    if (gameModel != null) {
                        // Declining counts one toward this game's feedback prompts.
                        GameStatisticsManager.getInstance().addFeedbackCount(gameModel, 1);
                    }
                })
                .create();
    }

    private void openFeedback() {
        if (gameModel == null || getActivity() == null) {
            return;
        }
        // The name, version name and package go through Uri.encode so spaces or ampersands cannot
        // break the query; for example "A&B" becomes "A%26B". The game id and version code are
        // inserted as they are.
        String url = UrlParamUtils.buildUrl(String.format("/v/front/feedback?game_id=%s&game_name=%s&game_version_code=%s&game_version_name=%s&pkg_name=%s",
                gameModel.getGameId(), Uri.encode(gameModel.getGameName()), gameModel.getVersionCode(),
                Uri.encode(gameModel.getVersionName()), Uri.encode(gameModel.getGamePackageName())));
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("from", "exit_popup");
        bundle.putString("game_id", String.valueOf(gameModel.getGameId()));
        bundle.putString("game_name", gameModel.getGameName());
        bundle.putString("pkg_name", gameModel.getGamePackageName());
        // The bundle carries the URL and the origin "exit_popup" together with the game fields,
        // for the feedbackweb route.
        Router.openWithBundle(getActivity(), "//base/feedbackweb", bundle);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every way of closing, so both flags always reset.
        GameStatisticsManager.getInstance().setDialogShowing(false);
        FeedbackManager.getInstance().setShowing(false);
    }
}
