package com.bd.ad.v.game.center.feedback;

import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;

/** Tells other screens whether a game feedback or comment dialog is up, so they hold their own dialogs. */
public class FeedbackManager {
    public static final String FEEDBACK_DIALOG_TAG = "GameFeedbackDialog";
    public static final String COMMENT_DIALOG_TAG = "GameCommentDialog";

    private static final FeedbackManager INSTANCE = new FeedbackManager();

    private volatile boolean showing;

    // The game opened last, the one a feedback from inside it is about.
    private volatile GameDownloadModel game;

    public static FeedbackManager getInstance() {
        return INSTANCE;
    }

    /** True when the given fragment manager holds a feedback or comment dialog. */
    public boolean isDialogShowing(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        return fragmentManager.findFragmentByTag(FEEDBACK_DIALOG_TAG) != null
                || fragmentManager.findFragmentByTag(COMMENT_DIALOG_TAG) != null;
    }

    /** True from the moment a feedback or comment dialog is shown until it is dismissed. */
    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setGame(GameDownloadModel game) {
        this.game = game;
    }
}
