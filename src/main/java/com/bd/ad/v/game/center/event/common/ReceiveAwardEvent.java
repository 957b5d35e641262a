package com.bd.ad.v.game.center.event.common;

/**
 * Posted after an award is received; reserved tells whether it came from a reservation.
 */
public class ReceiveAwardEvent {
    private final boolean reserved;

    public ReceiveAwardEvent() {
        this(false);
    }

    public ReceiveAwardEvent(boolean reserved) {
        this.reserved = reserved;
    }

    public boolean isReserved() {
        return reserved;
    }
}
