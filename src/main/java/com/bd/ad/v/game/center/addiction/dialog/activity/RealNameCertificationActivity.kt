package com.bd.ad.v.game.center.addiction.dialog.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.addiction.act.verify.InputRealNameActivity
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityRealNameCertificationUnderAgeBinding
import com.bd.ad.v.game.center.func.login.LoginManager

/**
 * The real-name page: an identified user sees the certification result, anyone else is sent on
 * to the real-name form.
 */
class RealNameCertificationActivity : BaseActivity() {

    companion object {
        private const val EXTRA_IN_GAME = "in_game"
        private const val EXTRA_FROM = "from"

        @JvmStatic
        fun start(context: Context?, isInGame: Boolean) {
            launch(context, isInGame)
        }

        @JvmStatic
        fun launch(context: Context?, isInGame: Boolean) {
            if (context == null) {
                return
            }
            val intent = Intent(context, RealNameCertificationActivity::class.java)
            // A non-Activity context has no task to launch into.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_IN_GAME, if (isInGame) 1 else 0)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityRealNameCertificationUnderAgeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppContext.getInstance().getUser()?.identify != true) {
            val inGame = intent.getIntExtra(EXTRA_IN_GAME, 0) == 1
            InputRealNameActivity.start(this, inGame, "", getSource(), 0)
            finish()
            return
        }
        setContentView(binding.root)
    }

    /** Where the page was opened from, for tracking; empty when not given. */
    fun getSource(): String = intent.getStringExtra(EXTRA_FROM) ?: ""

    /** The old record is gone once the modify dialog shows, so the account is loaded again. */
    fun onModifyDialogShown() {
        LoginManager.getInstance().refreshAccountInfo()
    }
}
