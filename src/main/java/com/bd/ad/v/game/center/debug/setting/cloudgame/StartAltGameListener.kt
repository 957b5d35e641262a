/*
 * On click, starts a cloud game whose package name is read from the text field, with a fixed icon,
 * title, game id and age requirement, and shows a short toast once the service reports the start.
 */
package com.bd.ad.v.game.center.debug.setting.cloudgame

import android.view.View
import android.widget.EditText
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.cloudgame.api.CloudGameCallback
import com.bd.ad.v.game.center.cloudgame.api.CloudGameItem

class StartAltGameListener(
    private val nameInput: EditText,
    private val activity: CloudGameTestActivity,
    private val titleText: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val input = nameInput.text.toString()
        // Surrounding spaces are dropped, so " a.b " is sent as "a.b".
        val inputGameId = input.trim()
        // If the activity yields no cloud game service, the safe call skips the launch and no
        // toast appears.
        CloudGameTestActivity.getCloudGameService(activity)?.startCloudGame(
            activity,
            CloudGameItem(
                gamePkgName = inputGameId,
                "https://image-cdn.example/icons/cloud-game.webp",
                "剑与契约"
            ).apply {
                gameId = 1481L
                ageRequire = 12
            },
            object : CloudGameCallback {
                override fun onStarted() {
                    ToastUtils2.showShort("云游戏启动成功")
                }

            })
    }
}
