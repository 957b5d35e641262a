package com.bd.ad.v.game.center.usersystem.model;

/**
 * The user's points, the rewards not yet collected, and when uncollected points expire.
 */
public class AwardResponseData {
    private long integral;
    private NotReceivedInfo not_received;
    private long deadline;

    public long getIntegral() {
        return integral;
    }

    public NotReceivedInfo getNot_received() {
        return not_received;
    }

    public long getDeadline() {
        return deadline;
    }
}
