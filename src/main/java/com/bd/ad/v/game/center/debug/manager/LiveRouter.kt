package com.bd.ad.v.game.center.debug.manager

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2

/**
 * Debug entry to a live room: asks for the room id and opens the live room route with it.
 */
object LiveRouter {

    fun open(context: Context) {
        val input = EditText(context)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(context)
            .setTitle("直播间 room_id")
            .setView(input)
            .setPositiveButton("打开") { _, _ ->
                val roomId = input.text.toString().trim().toLongOrNull()
                if (roomId == null) {
                    ToastUtils2.show("room_id 无效")
                } else {
                    Router.open(context, "vgame://live/room?room_id=$roomId")
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
