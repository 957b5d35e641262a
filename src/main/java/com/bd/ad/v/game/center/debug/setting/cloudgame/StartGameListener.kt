/*
 * Handles a click by trimming the text field's content and passing it as the package name of a
 * cloud game item. The item has a preset icon, title, id and age requirement and goes to the
 * activity's cloud game service; a toast confirms the start.
 */
package com.bd.ad.v.game.center.debug.setting.cloudgame

import android.view.View
import android.widget.EditText
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.cloudgame.api.CloudGameCallback
import com.bd.ad.v.game.center.cloudgame.api.CloudGameItem

class StartGameListener(
    private val nameInput: EditText,
    private val activity: CloudGameTestActivity,
    private val titleText: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val input = nameInput.text.toString()
        // Only the package name comes from input, while the game id below stays fixed.
        val inputGameId = input.trim()
        CloudGameTestActivity.getCloudGameService(activity)?.startCloudGame(
            activity,
            CloudGameItem(
                gamePkgName = inputGameId,
                "http://image-test.example/icons/test-game.webp",
                "摸摸鱼测试游戏"
            ).apply {
                gameId = 584007280784640L
                ageRequire = 16
            },
            object : CloudGameCallback {
                override fun onStarted() {
                    ToastUtils2.showShort("云游戏启动成功")
                }

            })
    }
}
