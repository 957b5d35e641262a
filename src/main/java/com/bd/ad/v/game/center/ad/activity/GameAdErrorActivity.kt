/*
 * Shows a blocking dialog-style screen for a plugin game's ad and lets the user either continue or
 * exit the game. The title and positive label come from the "DialogType" extra and, for the
 * network type, from current connectivity. The positive button forwards the whole incoming extras
 * bundle to the plugin provider under the method named by its "CallMethod" entry. The negative
 * button sends "ExitGame" with only the package name, and both buttons close the screen.
 */
package com.bd.ad.v.game.center.ad.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bd.ad.mira.virtual.plugin.PluginCaller
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.NetworkUtils2

class GameAdErrorActivity : BaseActivity(), View.OnClickListener {
    private var pkgName: String? = null
    /**
     * Assigned in onCreate before setupDialog reads it; the early-finish path returns before
     * either.
     */
    private lateinit var dialogType: String
    private val tag: String = "GameAdErrorActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkgName = intent?.getStringExtra("PkgName")
        VLog.d(tag, "onCreate: $pkgName")
        if (pkgName.isNullOrEmpty()) {
            finish()
            return
        }

        // Any missing type falls back to the network-error dialog.
        dialogType = intent?.getStringExtra("DialogType") ?: "DialogNetErrorType"
        setContentView(R.layout.dialog_network_error_activity)
        setupDialog()
    }

    private fun setupDialog() {
        var title = ""
        var positiveText = ""


        // Any type other than "DialogNetErrorType" gets the second, non-network title and label.
        if (dialogType == "DialogNetErrorType") {
            // The text is chosen once when the screen opens and is not refreshed if connectivity
            // changes later.
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                title = "暂无网络链接，请检查网络设置"
                positiveText = "重试"
            } else {
                title = "网络不给力，请检查网络设置"
                positiveText = "重新加载"
            }
        } else {
            title =
                "看广告支持开发者，关闭将无法解锁后面精彩游戏！"
            positiveText = "继续播放"
        }


        findViewById<TextView>(R.id.tv_title )?.run {
            text = title
        }
        findViewById<TextView>(R.id.bt_positive)?.run {
            text = positiveText
            setOnClickListener(this@GameAdErrorActivity)
        }
        findViewById<TextView>(R.id.bt_negative)?.run {
            text = "退出游戏"
            setOnClickListener(this@GameAdErrorActivity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_positive -> {
                // If the intent carries no extras, nothing is sent and the screen stays open.
                intent.extras?.let { bundle ->
                    PluginCaller.call(
                        VApplication.getInstance(),
                        "MmyGameAdProvider",
                        bundle.getString("CallMethod"),
                        bundle
                    )
                    finish()
                }
            }
            R.id.bt_negative -> {
                // Unlike the positive path, only PkgName is forwarded, not the incoming extras.
                val plug = Bundle().apply {
                    putString("PkgName", pkgName)
                }
                PluginCaller.call(
                    VApplication.getInstance(),
                    "MmyGameAdProvider",
                    "ExitGame",
                    plug
                )

                finish()
            }
            else -> {

            }
        }
    }

    override fun shouldShowFloatingView(): Boolean = false
    /**
     * Back is ignored, so the user has to pick one of the two buttons.
     */
    override fun onBackPressed() = Unit
}
