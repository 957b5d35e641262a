package com.bd.ad.v.game.center.debug.setting.cloudgame

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.bd.ad.v.game.center.cloudgame.api.ICloudGameService
import com.bytedance.news.common.service.manager.ServiceManager

/** Cloud game test page: a package name field and two buttons that start a test game with it. */
class CloudGameTestActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nameInput = EditText(this)
        nameInput.hint = "游戏包名"
        val startButton = Button(this)
        startButton.text = "启动测试游戏"
        startButton.setOnClickListener(StartGameListener(nameInput, this, startButton.text.toString()))
        val altButton = Button(this)
        altButton.text = "启动备用游戏"
        altButton.setOnClickListener(StartAltGameListener(nameInput, this, altButton.text.toString()))
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(nameInput)
        layout.addView(startButton)
        layout.addView(altButton)
        setContentView(layout)
        if (intent.hasExtra(EXTRA_GAME_ID)) {
            title = "云游戏测试 " + intent.getLongExtra(EXTRA_GAME_ID, 0L)
        }
    }

    companion object {
        private const val EXTRA_GAME_ID = "game_id"

        /** The test page for the cloud game with this id; the id shows in its title. */
        fun getTestActivity(context: Context, gameId: Long): Intent =
            Intent(context, CloudGameTestActivity::class.java).putExtra(EXTRA_GAME_ID, gameId)

        /** The registered cloud game service, or null when none is registered. */
        fun getCloudGameService(activity: Activity): ICloudGameService? =
            ServiceManager.getService(ICloudGameService::class.java)
    }
}
