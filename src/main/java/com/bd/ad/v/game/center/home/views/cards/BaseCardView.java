package com.bd.ad.v.game.center.home.views.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * Base of the home card views, with the log info every card reports its games with.
 */
public abstract class BaseCardView extends FrameLayout {

    public BaseCardView(Context context) {
        super(context);
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The log info of a game shown with the given video. */
    public static GameLogInfo buildLogInfo(GameSummaryBean game, String videoId) {
        return GameLogInfo.newInstance().fillBasicInfo(game).setVideoId(videoId);
    }
}
