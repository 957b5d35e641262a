/*
 * Shows the install-failure page for the game whose package arrives in the "extra_pkg_name" extra.
 * It shows the game's name, two back controls and a reinstall control, and reports the page's
 * display together with the failure code and message from the intent.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.os.Bundle
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.install.installer.InstallEventTracker

/**
 * 安装失败界面 for the game named by "extra_pkg_name", with the failure code and message.
 */
class InstallFailActivity : BaseActivity() {

    private val binding by lazy(InstallFailBinding(this))
    private var pkgName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes an empty package rather than null, so the lookups below still
        // run; when no game matches, the name is left empty.
        pkgName = intent.getStringExtra("extra_pkg_name") ?: ""
        binding.tvGameName.text = getGameModel()?.name
        binding.ivBack.setOnClickListener { InstallFailBackImageClick(this)(binding.ivBack) }
        binding.tvBack.setOnClickListener { InstallFailBackTextClick(this)(binding.tvBack) }
        binding.tvReinstall.setOnClickListener { InstallFailReinstallClick(this)(binding.tvReinstall) }
        // The failure code is 0 when the caller passed none.
        InstallEventTracker.trackReinstallPageShow(
            getGameModel(),
            intent.getIntExtra("extra_fail_code", 0),
            intent.getStringExtra("extra_fail_msg")
        )
    }

    /**
     * Looked up again on every call, so it returns whatever the manager holds for the package at
     * that moment.
     */
    fun getGameModel(): GameDownloadModel? = GameModelManager.getInstance().getGameByPackage(pkgName)
}
