package com.bd.ad.v.game.center.func.login.fragment;

/**
 * Texts shown while a game is signed in with a receipt: 1 login, 2 account switch, 3 bind,
 * 4 automatic login.
 */
public enum ReceiptLoginTips {
    LOGIN("登录中...", "登录成功", "登录失败"),
    SWITCH("切换中...", "切换成功", "切换失败"),
    BIND("绑定中...", "绑定成功", "绑定失败"),
    AUTO("自动登录中...", "登录成功", "自动登录失败");

    private final String loadingText;
    private final String successText;
    private final String failText;

    ReceiptLoginTips(String loadingText, String successText, String failText) {
        this.loadingText = loadingText;
        this.successText = successText;
        this.failText = failText;
    }

    /** The tips for a receipt login type; an unknown type gets the login texts. */
    public static ReceiptLoginTips of(int type) {
        switch (type) {
            case 2:
                return SWITCH;
            case 3:
                return BIND;
            case 4:
                return AUTO;
            default:
                return LOGIN;
        }
    }

    public String loadingText() {
        return loadingText;
    }

    public String successText() {
        return successText;
    }

    public String failText() {
        return failText;
    }
}
