package com.bd.ad.v.game.center.excitation.dialog

/** The first-time guide of the newcomer rewards: the reminder with the guide type. */
object ExcitationFirstGuideDialog {
    private const val TYPE_FIRST_GUIDE = 6

    @JvmStatic
    fun show() {
        GiftReceiveReminderDialog.show(TYPE_FIRST_GUIDE, 0, "", 0, true)
    }
}
