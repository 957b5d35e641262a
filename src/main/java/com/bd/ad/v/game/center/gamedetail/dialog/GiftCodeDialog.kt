/*
 * Fills the gift dialog's layout from the constructor values when it is created and reports a show
 * event. Its button copies the code to the clipboard, reports the copy and closes the dialog. Both
 * events carry the same gift, game, page and share fields through report.
 */
package com.bd.ad.v.game.center.gamedetail.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.model.GameSummaryBean

/**
 * Shows a claimed gift: its name, description, how to use it and the code; the button copies the
 * code and closes the dialog. pageSource names the page the dialog opened from.
 */
class GiftCodeDialog(
    activity: Activity,
    private val giftId: Long,
    private val giftName: String?,
    private val description: String?,
    private val code: String?,
    private val instruction: String?,
    private val pageSource: String,
    private val isShareGift: Boolean,
    private val gameSummary: GameSummaryBean?,
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gift_get)
        // Each view is looked up with !!, so a layout without one of these ids throws here.
        findViewById<TextView>(R.id.tv_title)!!.text = giftName
        // Null and empty parts are dropped before joining: description "A" with instruction ""
        // gives "A", and two nulls give an empty text.
        findViewById<TextView>(R.id.tv_content)!!.text =
            listOfNotNull(description, instruction).filter { it.isNotEmpty() }.joinToString("\n")
        findViewById<TextView>(R.id.tv_name)!!.text = code
        findViewById<TextView>(R.id.bt_confirm)!!.apply {
            text = "复制"
            setOnClickListener { copyCode() }
        }
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        report("gift_code_dialog_show")
    }

    private fun copyCode() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, code))
        ToastUtils2.show("已复制激活码")
        report("gift_code_copy")
        dismiss()
    }

    private fun report(event: String) {
        // game_id and game_name are put as null when no game summary was passed; is_share_gift is
        // sent as 1 or 0.
        EventTracker.create().event(event)
            .put("gift_id", giftId)
            .put("gift_name", giftName)
            .put("game_id", gameSummary?.id)
            .put("game_name", gameSummary?.name)
            .put("page_source", pageSource)
            .put("is_share_gift", if (isShareGift) 1 else 0)
            .send()
    }
}
