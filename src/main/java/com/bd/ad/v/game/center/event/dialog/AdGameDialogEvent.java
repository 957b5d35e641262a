package com.bd.ad.v.game.center.event.dialog;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * The remind dialog for an ad game: carries the game's summary and the dialog class to show.
 */
public class AdGameDialogEvent extends RemindGameDialogEvent {
    public final GameSummaryBean gameInfo;
    /** The dialog class to show; the first-guide dialog unless set otherwise. */
    public Class<?> clazz = com.bd.ad.v.game.center.view.dialog.AdGameFirstGuideDialog.class;

    public AdGameDialogEvent(GameShortInfo gameShortInfo, GameSummaryBean gameInfo) {
        super(gameShortInfo);
        this.gameInfo = gameInfo;
    }
}
