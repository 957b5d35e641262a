/*
 * Shows a confirmation screen after real-name verification succeeds, with its three texts taken
 * from the anti-addiction remote settings, and one button that closes it. Launcher.start opens it
 * from any Context. It adds FLAG_ACTIVITY_NEW_TASK when the context is an Application, because an
 * activity started from a non-activity context needs a new task.
 */
package com.bd.ad.v.game.center.addiction.act.verify

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.databinding.ActivityAddictionVerifySucBinding
import com.bd.ad.v.game.center.settings.ISetting
import com.bytedance.news.common.settings.SettingsManager

class VerifySucActivity : BaseActivity(), View.OnClickListener {
    private val binding by lazy {
        ActivityAddictionVerifySucBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.certifySucButton.setOnClickListener(this)
        bindSettingTexts()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.certify_suc_button -> {
                finish()
            }
        }
    }

    private fun bindSettingTexts() {
        val setting: ISetting =
            SettingsManager.obtain(ISetting::class.java)

        val settings = setting.antiAddictionSettings
        // There is no resource fallback here. If the settings object or a field is null, the
        // TextView is set to null and shows as empty.
        binding.certifySucTipDesTv.text = settings?.antiNoAdultTip
        binding.certifySucTitleTv.text = settings?.realSucTitle
        binding.certifySucTipTv.text = settings?.realSucContent
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is ignored without raising an error, so callers can pass a context
            // that may be null.
            if (context == null) {
                return
            }

            val intent = Intent(context, VerifySucActivity::class.java)

            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }
}
