package com.bd.ad.v.game.center.talentarea;

import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * Talent-area pages that show a game: reports the game shown, with the page it was shown from.
 */
public class TalentAreaHelper {

    public static void handleGameSummary(String source, GameSummaryBean game) {
        if (game == null) {
            return;
        }
        EventTracker.getInstance().event("game_show")
                .putBundle(GameLogInfo.newInstance().fillBasicInfo(game).toBundle())
                .put("source", source)
                .send();
    }
}
