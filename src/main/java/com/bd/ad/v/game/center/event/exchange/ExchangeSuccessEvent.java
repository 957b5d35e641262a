package com.bd.ad.v.game.center.event.exchange;

/**
 * Posted after an exchange in the exchange center, with what was exchanged and how many.
 */
public class ExchangeSuccessEvent {
    private final boolean success;
    private final Object gameBenefit;
    private final int num;

    public ExchangeSuccessEvent(boolean success, Object gameBenefit, int num) {
        this.success = success;
        this.gameBenefit = gameBenefit;
        this.num = num;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getGameBenefit() {
        return gameBenefit;
    }

    public int getNum() {
        return num;
    }
}
