/*
 * Carries an exchanged benefit and its count as one immutable event. Both values are set only in
 * the constructor, and toString includes the benefit's own toString.
 */
package com.bd.ad.v.game.center.api.event;

import com.bd.ad.v.game.center.exchange.model.GameBenefit;

/**
 * Posted on the event bus after a benefit was exchanged.
 */
public class ExchangeAwardEvent {

    private final GameBenefit gameBenefit;
    /**
     * count is stored as given, with no check for zero or negative values.
     */
    private final int count;

    public ExchangeAwardEvent(GameBenefit gameBenefit, int count) {
        this.gameBenefit = gameBenefit;
        this.count = count;
    }

    public GameBenefit getGameBenefit() {
        return gameBenefit;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "ExchangeAwardEvent{gameBenefit=" + gameBenefit + ", count=" + count + "}";
    }
}
