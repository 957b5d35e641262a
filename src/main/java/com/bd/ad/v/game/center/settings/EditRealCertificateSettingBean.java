/*
 * Gson-filled holder of the edit_real_certificate_settings key in ISetting$$Impl, with getters
 * only; every field is a String and reads as null when the server omits it.
 */
package com.bd.ad.v.game.center.settings;

/**
 * Server texts and switches for viewing and editing the real-name certificate; a switch is on when it reads "on".
 */
public class EditRealCertificateSettingBean {
    /**
     * Two switches and one button label open the list; the switches are kept as text, not
     * booleans.
     */
    private String viewRealInfoBtnSwitch;
    private String viewRealInfoBtnText;
    private String realInfoUiSwitch;
    /**
     * From here on the fields come in triples of dialog title, content and button text, for five
     * dialogs: can-not-edit, edit confirm, edit-delete confirm, modify info and verify current
     * info.
     */
    private String canNotEditRealDialogTitle;
    private String canNotEditRealDialogContent;
    private String canNotEditRealDialogBtnText;
    private String editRealConfirmDialogTitle;
    private String editRealConfirmDialogContent;
    private String editRealConfirmDialogBtnText;
    /**
     * The delete confirm triple is separate from the edit confirm triple above, so each may be set
     * on its own.
     */
    private String editRealDeleteConfirmDialogTitle;
    private String editRealDeleteConfirmDialogContent;
    private String editRealDeleteConfirmDialogBtnText;
    private String modifyRealInfoDialogTitle;
    private String modifyRealInfoDialogContent;
    private String modifyRealInfoDialogBtnText;
    /**
     * Last triple; a dialog whose triple is only partly sent gets null for the missing parts, with
     * no fallback here.
     */
    private String verifyCurRealInfoDialogTitle;
    private String verifyCurRealInfoDialogContent;
    private String verifyCurRealInfoDialogBtnText;

    /**
     * Each getter returns its stored value unchanged, one per field, in the same order as the
     * fields.
     */
    public String getViewRealInfoBtnSwitch() {
        return viewRealInfoBtnSwitch;
    }

    public String getViewRealInfoBtnText() {
        return viewRealInfoBtnText;
    }

    public String getRealInfoUiSwitch() {
        return realInfoUiSwitch;
    }

    public String getCanNotEditRealDialogTitle() {
        return canNotEditRealDialogTitle;
    }

    public String getCanNotEditRealDialogContent() {
        return canNotEditRealDialogContent;
    }

    public String getCanNotEditRealDialogBtnText() {
        return canNotEditRealDialogBtnText;
    }

    public String getEditRealConfirmDialogTitle() {
        return editRealConfirmDialogTitle;
    }

    public String getEditRealConfirmDialogContent() {
        return editRealConfirmDialogContent;
    }

    public String getEditRealConfirmDialogBtnText() {
        return editRealConfirmDialogBtnText;
    }

    public String getEditRealDeleteConfirmDialogTitle() {
        return editRealDeleteConfirmDialogTitle;
    }

    public String getEditRealDeleteConfirmDialogContent() {
        return editRealDeleteConfirmDialogContent;
    }

    public String getEditRealDeleteConfirmDialogBtnText() {
        return editRealDeleteConfirmDialogBtnText;
    }

    public String getModifyRealInfoDialogTitle() {
        return modifyRealInfoDialogTitle;
    }

    public String getModifyRealInfoDialogContent() {
        return modifyRealInfoDialogContent;
    }

    public String getModifyRealInfoDialogBtnText() {
        return modifyRealInfoDialogBtnText;
    }

    public String getVerifyCurRealInfoDialogTitle() {
        return verifyCurRealInfoDialogTitle;
    }

    public String getVerifyCurRealInfoDialogContent() {
        return verifyCurRealInfoDialogContent;
    }

    public String getVerifyCurRealInfoDialogBtnText() {
        return verifyCurRealInfoDialogBtnText;
    }
}
