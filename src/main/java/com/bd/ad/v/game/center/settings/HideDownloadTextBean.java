package com.bd.ad.v.game.center.settings;

/**
 * Text that replaces the download button's label.
 */
public class HideDownloadTextBean {
    private String btnReplaceText;

    public String getBtnReplaceText() {
        return btnReplaceText;
    }
}
