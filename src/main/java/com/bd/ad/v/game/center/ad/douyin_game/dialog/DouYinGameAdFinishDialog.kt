package com.bd.ad.v.game.center.ad.douyin_game.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean

/**
 * Shown when the Douyin game video has unlocked the reward: names the game and closes the
 * video screen when dismissed with its button.
 */
class DouYinGameAdFinishDialog : DialogFragment() {

    private var gameDetail: GameDetailBean? = null

    fun setGameDetail(game: GameDetailBean) {
        gameDetail = game
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(gameDetail?.name)
            .setMessage("领取成功")
            .setPositiveButton("关闭") { _, _ -> activity?.finish() }
            .create()
    }
}
