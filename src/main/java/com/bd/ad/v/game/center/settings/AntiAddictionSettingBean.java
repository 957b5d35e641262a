/*
 * Gson-filled holder of the anti_addiction_settings key in ISetting$$Impl, with getters only;
 * every field is a String, and any field the server leaves out reads as null, the switches
 * included.
 */
package com.bd.ad.v.game.center.settings;

/**
 * Server texts and switches of the anti-addiction screens; a switch is on when it reads "on".
 */
public class AntiAddictionSettingBean {
    private String antiNoAdultTip;
    private String curfewLimitTitle;
    private String curfewLimitContent;
    private String timeLimitTitle;
    /**
     * Tip title and tip content form a pair, as do the non-adult download-limit title and content
     * below.
     */
    private String tipTitle;
    private String tipContent;
    private String tipDownloadLimitNoAdultTitle;
    private String tipDownloadLimitNoAdultContent;
    private String realSucTitle;
    private String realSucContent;
    /**
     * faqText and faqLink arrive as separate fields, so one may be set without the other.
     */
    private String faqText;
    private String faqLink;
    /**
     * The input-real texts come in three title and content pairs: default, for a game and for a
     * download; nothing here falls back from one pair to the default, so that choice is left to
     * the caller.
     */
    private String inputRealTitleDefault;
    private String inputRealContentDefault;
    private String inputRealTitleForGame;
    private String inputRealContentForGame;
    private String inputRealTitleForDownload;
    private String inputRealContentForDownload;
    /**
     * Both switches stay as raw text; the bean does not turn them into booleans, and a missing key
     * leaves null.
     */
    private String inputRealUiBgCloseSwitch;
    private String inputRealUiBackSwitch;

    public String getAntiNoAdultTip() {
        return antiNoAdultTip;
    }

    public String getCurfewLimitTitle() {
        return curfewLimitTitle;
    }

    public String getCurfewLimitContent() {
        return curfewLimitContent;
    }

    public String getTimeLimitTitle() {
        return timeLimitTitle;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public String getTipContent() {
        return tipContent;
    }

    public String getTipDownloadLimitNoAdultTitle() {
        return tipDownloadLimitNoAdultTitle;
    }

    public String getTipDownloadLimitNoAdultContent() {
        return tipDownloadLimitNoAdultContent;
    }

    public String getRealSucTitle() {
        return realSucTitle;
    }

    public String getRealSucContent() {
        return realSucContent;
    }

    public String getFaqText() {
        return faqText;
    }

    public String getFaqLink() {
        return faqLink;
    }

    public String getInputRealTitleDefault() {
        return inputRealTitleDefault;
    }

    public String getInputRealContentDefault() {
        return inputRealContentDefault;
    }

    public String getInputRealTitleForGame() {
        return inputRealTitleForGame;
    }

    public String getInputRealContentForGame() {
        return inputRealContentForGame;
    }

    public String getInputRealTitleForDownload() {
        return inputRealTitleForDownload;
    }

    public String getInputRealContentForDownload() {
        return inputRealContentForDownload;
    }

    /**
     * Returns the stored text unchanged; comparing it is the caller's job.
     */
    public String getInputRealUiBgCloseSwitch() {
        return inputRealUiBgCloseSwitch;
    }

    public String getInputRealUiBackSwitch() {
        return inputRealUiBackSwitch;
    }
}
