/*
 * Shows an AlertDialog on the top activity that invites the player to review a game, using
 * GameFeedbackDialogFragment.topFragmentManager to find where to show it. show raises the showing
 * flags of GameStatisticsManager and FeedbackManager, and onDismiss lowers them again. The
 * positive button opens GameReviewActivity with the game's id, name and package. The negative
 * button adds one to the game's comment count.
 */
package com.bd.ad.v.game.center.feedback.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.feedback.FeedbackManager;
import com.bd.ad.v.game.center.feedback.GameStatisticsManager;
import com.bd.ad.v.game.center.gamedetail.GameReviewActivity;

/** Invites the player, after a long enough session, to write a review of the game. */
public class GameCommentDialogFragment extends DialogFragment {
    /**
     * Sharing the tag with FeedbackManager lets isDialogShowing find this dialog.
     */
    private static final String TAG = FeedbackManager.COMMENT_DIALOG_TAG;

    private GameDownloadModel gameModel;

    public static void show(GameDownloadModel model) {
        if (model == null) {
            return;
        }
        FragmentManager fm = GameFeedbackDialogFragment.topFragmentManager();
        if (fm == null) {
            return;
        }
        GameCommentDialogFragment fragment = new GameCommentDialogFragment();
        fragment.gameModel = model;
        // The flags are raised before show because show only schedules the fragment transaction,
        // so a check made in the meantime already sees the dialog.
        GameStatisticsManager.getInstance().setDialogShowing(true);
        FeedbackManager.getInstance().setShowing(true);
        fragment.show(fm, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The game is held only in a field and not in the arguments, so a fragment recreated by
        // the system has none.
        if (gameModel == null) {
            // Recreated without its game: nothing to review.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("评价游戏")
                .setMessage("觉得这款游戏怎么样？写个评价吧")
                .setPositiveButton("去评价", (dialog, which) -> openReview())
                .setNegativeButton("下次再说", (dialog, which) -> {
                    if (gameModel != null) {
                        // Declining counts one toward this game's comment prompts.
                        GameStatisticsManager.getInstance().addCommentCount(gameModel, 1);
                    }
                })
                .create();
    }

    private void openReview() {
        // getActivity is null once the fragment is detached.
        if (gameModel == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), GameReviewActivity.class);
        intent.putExtra("edit_type", "add");
        intent.putExtra("game_id", gameModel.getGameId());
        intent.putExtra("game_name", gameModel.getGameName());
        intent.putExtra("pkg_name", gameModel.getGamePackageName());
        intent.putExtra("position", "exit_popup");
        startActivity(intent);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs however the dialog closes (button, back or outside tap), so the flags
        // reset on every path.
        GameStatisticsManager.getInstance().setDialogShowing(false);
        FeedbackManager.getInstance().setShowing(false);
    }
}
