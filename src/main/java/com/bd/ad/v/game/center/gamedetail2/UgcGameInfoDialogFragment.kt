/*
 * Copies the legal fields into the arguments when it is created and builds a plain AlertDialog
 * from them in onCreateDialog, so the dialog can be rebuilt from its arguments alone.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.gamedetail.model.GameDetailLegalBean

/**
 * The legal information of a user-made game: its name, version and developer; its privacy
 * policy opens from the dialog when the game has one.
 */
class UgcGameInfoDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(legalBean: GameDetailLegalBean?, gameId: Long, versionCode: Long): UgcGameInfoDialogFragment {
            val dialog = UgcGameInfoDialogFragment()
            val bundle = Bundle()
            bundle.putString("game_name", legalBean?.gameName)
            bundle.putString("version_name", legalBean?.gameVersionName)
            bundle.putString("developer", legalBean?.gameDeveloperName)
            bundle.putString("privacy_link", legalBean?.gamePrivacyLink)
            bundle.putLong("game_id", gameId)
            bundle.putLong("version_code", versionCode)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments, an empty bundle stands in, so every text field is empty and the
        // version code reads 0.
        val args = arguments ?: Bundle()
        val message = "游戏名称：${args.getString("game_name").orEmpty()}\n" +
            "版本：${args.getString("version_name").orEmpty()}（${args.getLong("version_code")}）\n" +
            "开发者：${args.getString("developer").orEmpty()}"
        val builder = AlertDialog.Builder(requireContext())
            .setTitle("游戏信息")
            .setMessage(message)
        val privacyLink = args.getString("privacy_link")
        // The button is added only when there is a link. Tapping it opens the link through Router,
        // and the AlertDialog then closes.
        if (!privacyLink.isNullOrEmpty()) {
            builder.setPositiveButton("隐私政策") { _, _ -> Router.open(requireContext(), privacyLink) }
        }
        return builder.create()
    }
}
