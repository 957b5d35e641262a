package com.bd.ad.v.game.center.gamedetail2.redeem;

import com.bd.ad.v.game.center.event.game.GameGiftEvent;

/**
 * Told when a gift of the game is claimed on the gift list page; getHostId names the detail page
 * the listener belongs to.
 */
public interface RedeemListener {
    void onGiftRedeemed(GameGiftEvent giftEvent);

    int getHostId();
}
