/*
 * Shows the install-finished page for the game whose package arrives in the "extra_pkg_name"
 * extra, with its name, back controls and an open control, and reports the page's display.
 */
package com.bd.ad.v.game.center.install.installer.activity

import android.os.Bundle
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.install.installer.InstallEventTracker

/**
 * 安装完成界面 for the game named by "extra_pkg_name".
 */
class InstallSuccessActivity : BaseActivity() {

    private val binding by lazy(InstallSuccessBinding(this))
    private var pkgName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes an empty package instead of null, so the lookup and name below
        // still run.
        pkgName = intent.getStringExtra("extra_pkg_name") ?: ""
        binding.tvGameName.text = getGameModel()?.name
        binding.ivBack.setOnClickListener { InstallSuccessBackImageClick(this)(binding.ivBack) }
        binding.tvBack.setOnClickListener { InstallSuccessBackTextClick(this)(binding.tvBack) }
        binding.tvOpen.setOnClickListener { InstallSuccessOpenClick(this)(binding.tvOpen) }
        // The shown event carries the model looked up now, which may be null when no game matches.
        InstallEventTracker.trackFinishPageShow(getGameModel())
    }

    /**
     * Not cached: each call asks the manager again for the current package.
     */
    fun getGameModel(): GameDownloadModel? = GameModelManager.getInstance().getGameByPackage(pkgName)
}
