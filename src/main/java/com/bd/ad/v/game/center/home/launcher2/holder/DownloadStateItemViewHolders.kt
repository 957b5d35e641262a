package com.bd.ad.v.game.center.home.launcher2.holder

import androidx.core.view.isVisible
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.databinding.LayoutHomeLauncher2ItemBinding
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean

/**
 * A launcher tile for a game in one download state: its icon and name, with the loading spinner
 * or the download progress that the state shows. Subclasses say what a click does.
 */
abstract class DownloadStateItemViewHolder(
    binding: LayoutHomeLauncher2ItemBinding,
    pageIndex: Int,
    indexInPage: Int,
    bean: HomeLauncher2Bean,
    /** The download progress in percent, or null when the state shows none. */
    private val progress: Float? = null,
    /** Whether the state shows the spinner, as while waiting for the download or the game. */
    private val loading: Boolean = false,
) : BaseLauncherItemViewHolder(binding, pageIndex, indexInPage, bean) {

    /** The download model of the tile's game, or null when the game has none. */
    protected val downloadModel: GameDownloadModel?
        get() = item?.gameSummaryBean?.let { GameModelManager.getInstance().getGameById(it.id) }

    override fun bindViews() {
        val bean = item ?: return
        bean.bindGameIcon(binding.ivIcon)
        bean.bindGameName(binding.tvName)
        binding.ivRecommend.isVisible = bean.isRecommendGame
        binding.ivTop.isVisible = bean.isTopGame
        binding.ivLeftBottom.isVisible = bean.isNeedUpdate
        if (bean.isNeedUpdate) {
            binding.ivLeftBottom.setImageResource(R.drawable.ic_home_launcher_update)
        } else {
            binding.ivLeftBottom.setImageDrawable(null)
        }
        binding.viewNameRedDot.isVisible = false
        binding.viewFlash.isVisible = false
        binding.cardView.isVisible = false
        binding.pbLoading.isVisible = loading
        binding.pbLoading.isIndeterminate = loading
        binding.pbDownload.isVisible = progress != null
        progress?.let { binding.pbDownload.progress = it.toInt() }
    }
}

/** A game with no download task: a click starts the download. */
class NoTaskItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().startDownload(it) } ?: handleDefaultClick()
    }
}

/** A download waiting in the queue: a click takes it out of the queue. */
class QueuedItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean, loading = true) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().unqueueDownload(it) } ?: handleDefaultClick()
    }
}

/** A download getting ready: a click stops it. */
class PreparingItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean, progress: Float) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean, progress, loading = true) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().stopDownload(it) } ?: handleDefaultClick()
    }
}

/** A running download: a click pauses it. */
class DownloadingItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean, progress: Float) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean, progress) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().stopDownload(it) } ?: handleDefaultClick()
    }
}

/** A paused or failed download: a click goes on with it. */
class PausedItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean, progress: Float) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean, progress) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().startDownload(it) } ?: handleDefaultClick()
    }
}

/** A finished download: a click installs it. */
class DownloadedItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().downloadAndInstall(it) } ?: handleDefaultClick()
    }
}

/** A game to be installed or being installed: a click runs the install. */
class InstallItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().downloadAndInstall(it) } ?: handleDefaultClick()
    }
}

/** An installed game with a newer version: a click downloads the update. */
class UpdateItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean) {
    override fun onItemClick() {
        downloadModel?.let { GameTaskManager.getInstance().startDownload(it) } ?: handleDefaultClick()
    }
}

/** A game being verified: the spinner shows and a click opens the detail page. */
class VerifyingItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean, loading = true) {
    override fun onItemClick() = handleDefaultClick()
}

/** A game starting up: the spinner shows and a click opens the detail page. */
class LaunchingItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean, loading = true) {
    override fun onItemClick() = handleDefaultClick()
}

/** A game run natively in one of its native states: a click opens the detail page. */
class NativeStateItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    DownloadStateItemViewHolder(binding, pageIndex, indexInPage, bean) {
    override fun onItemClick() = handleDefaultClick()
}

/** An installed game: shown and opened as a game tile. */
class InstalledItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int, bean: HomeLauncher2Bean) :
    BaseLauncherItemViewHolder(binding, pageIndex, indexInPage, bean) {
    private val delegate = GameItemViewHolder(binding, pageIndex, indexInPage, bean)

    override fun bindViews() {
        delegate.bind(item)
    }

    override fun onItemClick() = delegate.onClick()
}

/** A tile without a game: its views are cleared and a click opens nothing. */
class EmptyItemViewHolder(binding: LayoutHomeLauncher2ItemBinding, pageIndex: Int, indexInPage: Int) :
    BaseLauncherItemViewHolder(binding, pageIndex, indexInPage, null) {
    override fun bindViews() {
        binding.ivIcon.setImageDrawable(null)
        binding.tvName.text = null
        listOf(binding.ivRecommend, binding.ivTop, binding.ivLeftBottom, binding.viewNameRedDot, binding.viewFlash,
            binding.cardView, binding.pbLoading, binding.pbDownload).forEach { it.isVisible = false }
    }

    override fun onItemClick() = handleDefaultClick()
}
