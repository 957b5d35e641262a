package com.bd.ad.v.game.center.event.dialog;

import com.bd.ad.v.game.center.api.bean.GameShortInfo;

/**
 * Asks the current page to show the "open your game" dialog for a game.
 */
public class RemindGameDialogEvent {
    public final GameShortInfo gameShortInfo;
    /** Whether the game was just installed rather than just downloaded. */
    public final boolean installed;
    public String title;
    public String openBtnText;
    /** Whether the dialog belongs to the new-user ad game guide, which uses title and openBtnText. */
    public boolean mIsAdGameGuide;

    public RemindGameDialogEvent(GameShortInfo gameShortInfo) {
        this(gameShortInfo, false);
    }

    public RemindGameDialogEvent(GameShortInfo gameShortInfo, boolean installed) {
        this.gameShortInfo = gameShortInfo;
        this.installed = installed;
    }
}
