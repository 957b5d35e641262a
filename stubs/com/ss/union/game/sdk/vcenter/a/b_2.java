// Stand-in for the game SDK's receipt login info handed to a game.
package com.ss.union.game.sdk.vcenter.a;

public class b_2 {
    private final String receipt;
    private final String openId;

    b_2(String receipt, String openId) {
        this.receipt = receipt;
        this.openId = openId;
    }

    public String getReceipt() { return receipt; }

    public String getOpenId() { return openId; }

    /** Builder. */
    public static class a_2 {
        private String receipt;
        private String openId;

        public a_2 b(String r) { receipt = r; return this; }

        public a_2 a(String id) { openId = id; return this; }

        public b_2 a() { return new b_2(receipt, openId); }
    }
}
