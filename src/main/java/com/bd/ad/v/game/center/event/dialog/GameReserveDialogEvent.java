package com.bd.ad.v.game.center.event.dialog;

/**
 * Posted to close (or keep) the reserve dialog.
 */
public class GameReserveDialogEvent {
    public final boolean closeDialog;

    public GameReserveDialogEvent(boolean closeDialog) {
        this.closeDialog = closeDialog;
    }
}
