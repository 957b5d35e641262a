/*
 * Drives the bullet-comment bar under the video: the main on/off switch, a horizontal row of quick
 * comments, a delayed hint animation that points at the quick-comment button, and the dialog for
 * typing a comment. bindViews must run first: it registers with BulletScreenManager, lays out the
 * bar and reads the stored switch state. The playback callbacks then load the comment data once
 * and start or pause the comment layer, and they schedule or cancel the hint. Two flags,
 * bulletScreenOn and fastBulletOn, gate every path. Changes reported through onStateChanged
 * rewrite the flags and all the bar's icons at once.
 */
package com.bd.ad.v.game.center.video.controller

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.addiction.ActionGate
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.util.dp
import com.bd.ad.v.game.center.common.util.gone
import com.bd.ad.v.game.center.common.util.visible
import com.bd.ad.v.game.center.databinding.FragmentVideoDetailBinding
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.video.RandomVideoPool
import com.bd.ad.v.game.center.video.adapter.FastBulletScreenAdapter
import com.bd.ad.v.game.center.video.analytics.BulletScreenManager
import com.bd.ad.v.game.center.video.analytics.VideoEventTracker
import com.bd.ad.v.game.center.video.fragment.SendBulletScreenDialog
import com.bd.ad.v.game.center.video.listener.ToggleListener
import com.bd.ad.v.game.center.video.viewmodel.VideoDetailViewModel

/**
 * 弹幕控制器
 */
class BulletScreenController(
    private val binding: FragmentVideoDetailBinding,
    private val viewModel: VideoDetailViewModel
) :
    BaseVideoController(), View.OnClickListener, ToggleListener, Runnable {
    /**
     * Starts as true, but bindViews replaces it with the stored setting. While false, both
     * quick-comment clicks and the send box return early.
     */
    private var bulletScreenOn = true
    /**
     * Whether the quick-comment row is wanted. The hint runnable and the hidden-state observer
     * both read it, so it must stay in step with the row's visibility.
     */
    private var fastBulletOn = false
    /**
     * Set once the first load request goes out, and never cleared here, so each controller asks
     * the view model for comment data at most once.
     */
    private var danmuRequested = false

    /**
     * Built on first use, from showFastBulletScreen. Because lazy runs its block only once, the
     * layout manager and the item decoration are attached to the row a single time, not on every
     * refresh.
     */
    private val adapter by lazy {
        FastBulletScreenAdapter().apply {
            // The login gate wraps only the send. The click event below is reported whatever the
            // login result is, and even when videoBean is null.
            setOnBulletClickListener { content ->
                ActionGate.requireLogin(binding.root.context, "publish_barrage") {
                    videoBean?.let {
                        viewModel.sendBulletScreen(it, content, true)
                        VLog.d("Video_BulletScreenController", "【发送快捷弹幕】: content=$content  $it")
                    }
                }
                VideoEventTracker.createVideoEvent(
                    "quick_bulletscreen_click",
                    videoBean,
                    pageType,
                    pageSource
                ).report()
            }

            binding.rvFastBulletScreen.adapter = this

            binding.rvFastBulletScreen.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // Gives 16 dp before the first item and 8 dp before each later one, plus 16 dp after
            // the last. With 3 items the left and right insets are 16/0, 8/0 and 8/16; a single
            // item gets 16 on both sides.
            binding.rvFastBulletScreen.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val pos = parent.getChildAdapterPosition(view)
                    outRect.left = DensityUtils.dpToPx(if (pos == 0) 16f else 8f)
                    outRect.right = DensityUtils.dpToPx(if (pos == state.itemCount - 1) 16f else 0f)
                }
            })
        }
    }

    /**
     * Must be called before playback callbacks. It registers this object as a listener, which
     * onVideoRelease later undoes.
     */
    override fun bindViews() {
        // 监听弹幕开关状态
        BulletScreenManager.addListener(this)

        //初始化弹幕位置
        if (pageType != 0) {
            // Cloning copies the root's current constraints, so only the connections set below
            // change when applyTo writes them back. The layout is left as inflated when pageType
            // is 0.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintRoot)
            if (viewModel.isCompactLayout()) {
                // Compact layout: the video ends 4 dp above the bar, and the bar sits flush on the
                // parent's bottom.
                constraintSet.connect(
                    binding.videoView.id,
                    ConstraintSet.BOTTOM,
                    binding.clBulletScreen.id,
                    ConstraintSet.TOP,
                    4.dp
                )
                constraintSet.connect(
                    binding.clBulletScreen.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            } else {
                // Regular layout: a 16 dp gap above the bar and a 12 dp bottom margin.
                constraintSet.connect(
                    binding.videoView.id,
                    ConstraintSet.BOTTOM,
                    binding.clBulletScreen.id,
                    ConstraintSet.TOP,
                    16.dp
                )
                constraintSet.connect(
                    binding.clBulletScreen.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    12.dp
                )
                // Pins the quick-comment row's bottom 13 dp above the video's bottom edge, so the
                // row is drawn over the lower part of the video.
                constraintSet.connect(
                    binding.rvFastBulletScreen.id,
                    ConstraintSet.BOTTOM,
                    binding.videoView.id,
                    ConstraintSet.BOTTOM,
                    13.dp
                )

            }
            constraintSet.applyTo(binding.constraintRoot)
        }

        // The stored switch defaults to on. The switch icon, the greyed quick button and the hint
        // text below all follow it.
        bulletScreenOn = AppSettingsStore.getDefault().getBoolean("bullet_screen_open", true)
        binding.ivBulletScreenSwitch.setImageResource(if (bulletScreenOn) R.drawable.ic_bullet_screen_open else R.drawable.ic_bullet_screen_close)
        binding.ivBulletScreenFast.setImageResource(if (bulletScreenOn) R.drawable.ic_fast_bullet_off else R.drawable.ic_fast_bullet_off_grey)
        binding.tvBulletContent.setText(if (bulletScreenOn) R.string.bullet_screen_edit_text_on else R.string.bullet_screen_edit_text_off)

        binding.tvBulletContent.setOnClickListener(this)
        binding.ivBulletScreenSwitch.setOnClickListener(this)
        binding.lottieFastBullet.setOnClickListener(this)
        binding.ivBulletScreenFast.setOnClickListener(this)

        // Nothing is observed without a fragment, since both observers are bound to its view
        // lifecycle.
        fragment?.let {
            viewModel.fastGuideState().observe(it.viewLifecycleOwner) { flag ->
                if (flag == true && fastGuideEnabled) {
                    binding.ivBulletScreenFast.setImageResource(R.drawable.ic_fast_bullet_on)
                    fastGuideEnabled = false
                    fastBulletOn = true

                    AppSettingsStore.getDefault()
                        .putBoolean("bullet_screen_fast_guide", false)
                    showFastBulletScreen()
                }
            }

            // The row is hidden while locked. When unlocked, it comes back only if the user still
            // has quick comments on, so an off state is not undone.
            viewModel.fastBulletHiddenState().observe(it.viewLifecycleOwner) { locked ->
                if (locked == true) {
                    binding.rvFastBulletScreen.gone()
                } else if (fastBulletOn) {
                    binding.rvFastBulletScreen.visible()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The animated and static quick buttons share this branch. Any click also swaps the
            // animation back to the static icon, which ends a running hint visually.
            R.id.lt_fast_bullet, R.id.iv_bullet_screen_fast -> {
                if (!bulletScreenOn) {
                    return
                }
                fastBulletOn = !fastBulletOn
                binding.ivBulletScreenFast.setImageResource(if (fastBulletOn) R.drawable.ic_fast_bullet_on else R.drawable.ic_fast_bullet_off)
                binding.rvFastBulletScreen.visibility = if (fastBulletOn) View.VISIBLE else View.GONE
                binding.ivBulletScreenFast.visibility = View.VISIBLE
                binding.lottieFastBullet.visibility = View.GONE

                showFastBulletScreen()
                if (fastBulletOn) {
                    // Once quick comments are on, a pending 8-second hint is pointless, so it is
                    // dropped.
                    MainThreadHandler.getInstance().removeCallbacks(this)
                }
                VLog.d("Video_BulletScreenController", "onClick: 【快捷弹幕开关】$fastBulletOn videoBean=$videoBean")
                VideoEventTracker.createVideoEvent(
                    if (fastBulletOn) "bulletscreen_open" else "bulletscreen_close",
                    videoBean,
                    pageType,
                    pageSource
                )
                    .put("when", binding.videoView.currentPosition)
                    .put(
                        "percentage", if (binding.videoView.duration > 0)
                            binding.videoView.currentPosition * 100 / binding.videoView.duration
                        else
                            0
                    )
                    .put("is_quick", 1)
                    .put("screen_page_type", "half")
                    .put("screen_type", videoBean?.videoScreenType)
                    .report()
            }
            R.id.iv_bullet_screen_switch -> {
                // Reads bulletScreenOn after toggling, so the event name reflects the new state.
                toggleBulletScreen()
                VLog.d(
                    "Video_VideoDetailFragment",
                    "onViewCreated: 【弹幕开关】$bulletScreenOn videoBean=$videoBean"
                )
                VideoEventTracker.createVideoEvent(
                    if (bulletScreenOn) "bulletscreen_open" else "bulletscreen_close",
                    videoBean,
                    pageType,
                    pageSource
                )
                    .put("when", binding.videoView.currentPosition)
                    .put(
                        "percentage", if (binding.videoView.duration > 0)
                            binding.videoView.currentPosition * 100 / binding.videoView.duration
                        else
                            0
                    )
                    .put("is_quick", 0)
                    .put("screen_page_type", "half")
                    .put("screen_type", videoBean?.videoScreenType)
                    .report()
            }
            R.id.tv_bullet_content -> {
                //弹出弹幕发送框
                if (!bulletScreenOn) {
                    return
                }
                // The dialog opens only when videoBean is non-null and a fragment manager is
                // reachable. The click event is still reported inside the gate either way.
                ActionGate.requireLogin(fragment?.context, "publish_barrage") {
                    VLog.d("Video_VideoFeedFragment", "onSendBulletScreen: 【弹出弹幕发送框】, videoBean=${videoBean}")
                    videoBean?.let { bean ->
                        fragment?.requireActivity()?.supportFragmentManager?.let { manager ->
                            SendBulletScreenDialog.show(manager) { content ->
                                VLog.d(
                                    "Video_VideoFeedFragment",
                                    "onSendBulletScreen: 【发送弹幕】, videoBean=${videoBean}, $content"
                                )
                                viewModel.sendBulletScreen(bean, content)
                            }
                        }
                    }

                    VideoEventTracker.createVideoEvent(
                        "bulletscreen_publish_click",
                        videoBean,
                        pageType,
                        pageSource
                    )
                        .put("when", binding.videoView.currentPosition)
                        .put(
                            "percentage", if (binding.videoView.duration > 0)
                                binding.videoView.currentPosition * 100 / binding.videoView.duration
                            else
                                0
                        )
                        .report()
                }
            }
        }
    }

    /**
     * Flips the local flag, updates the comment layer and the hint text, then pushes the new value
     * to BulletScreenManager. The switch icon and fastBulletOn are left unchanged here;
     * onStateChanged is the path that sets both.
     */
    fun toggleBulletScreen() {
        bulletScreenOn = !bulletScreenOn
        if (bulletScreenOn) {
            binding.danmuLayout.visibility = View.VISIBLE      // 开关弹幕
            // Loads data only on the first turn-on. Later toggles just show the layer again.
            loadDanmuData()
        } else {
            binding.danmuLayout.visibility = View.GONE
            binding.rvFastBulletScreen.visibility = View.GONE     // 关闭弹幕时，快速弹幕列表也关闭
        }
        binding.ivBulletScreenFast.setImageResource(if (bulletScreenOn) R.drawable.ic_fast_bullet_off else R.drawable.ic_fast_bullet_off_grey)
        binding.tvBulletContent.setText(if (bulletScreenOn) R.string.bullet_screen_edit_text_on else R.string.bullet_screen_edit_text_off)
        BulletScreenManager.setBulletScreenOpen(bulletScreenOn)
    }

    /**
     * Undoes the registration from bindViews and cancels the delayed hint, so run cannot touch the
     * views after release.
     */
    override fun onVideoRelease() {
        BulletScreenManager.removeListener(this)
        MainThreadHandler.getInstance().removeCallbacks(this)
        if (binding.lottieFastBullet.isAnimating) {
            binding.lottieFastBullet.cancelAnimation()
        }
    }

    override fun onVideoStart() {
        viewModel.onPlayStarted()
        // Skipped if the switch is off or the data was already requested. Turning the switch on
        // later loads it through toggleBulletScreen.
        loadDanmuData()
        binding.danmuLayout.start()
        // 8秒后展示快捷弹幕引导动画
        MainThreadHandler.getInstance().postDelayed(this, 8000)
    }

    override fun onVideoPause() {
        binding.danmuLayout.pause()
        MainThreadHandler.getInstance().removeCallbacks(this)
    }

    /**
     * The flags are checked when the hint fires, not when it was posted. So a user who turned
     * quick comments on, or the switch off, in the meantime sees no hint.
     */
    override fun run() {
        // 快捷弹幕未开启且弹幕开启时播放引导动画
        if (!fastBulletOn && bulletScreenOn) {
            binding.lottieFastBullet.visibility = View.VISIBLE
            binding.ivBulletScreenFast.visibility = View.INVISIBLE
            binding.lottieFastBullet.playAnimation()
            VLog.i("Video_BulletScreenController", "run: 【快捷弹幕开关动画】${videoBean}")
            VideoEventTracker.createVideoEvent(
                "bulletscreen_open_remind",
                videoBean,
                pageType,
                pageSource
            ).report()
        }
    }

    /**
     * Applies an externally reported state. Turning off also clears fastBulletOn and hides the
     * row, so a later turn-on starts with quick comments off.
     */
    override fun onStateChanged(on: Boolean) {
        bulletScreenOn = on
        if (on) {
            binding.danmuLayout.visibility = View.VISIBLE
        } else {
            fastBulletOn = false
            binding.danmuLayout.visibility = View.GONE
            binding.rvFastBulletScreen.gone()
        }
        binding.ivBulletScreenSwitch.setImageResource(if (bulletScreenOn) R.drawable.ic_bullet_screen_open else R.drawable.ic_bullet_screen_close)
        binding.ivBulletScreenFast.setImageResource(if (bulletScreenOn) R.drawable.ic_fast_bullet_off else R.drawable.ic_fast_bullet_off_grey)
        binding.tvBulletContent.setText(if (bulletScreenOn) R.string.bullet_screen_edit_text_on else R.string.bullet_screen_edit_text_off)
    }

    /**
     * Needs the switch on and a current videoBean. The request is skipped while videoBean is null
     * and does not set danmuRequested, so a later call can retry.
     */
    private fun loadDanmuData() {
        if (bulletScreenOn && videoBean != null && !danmuRequested) {
            val videoBean = videoBean!!
            viewModel.loadDanmu(videoBean.id)
            danmuRequested = true
        }
    }

    private fun showFastBulletScreen() {
        // The compact layout never shows the quick row. When the flag is off this does nothing;
        // callers hide the row themselves.
        if (fastBulletOn && !viewModel.isCompactLayout()) {
            RandomVideoPool.pickRandom()
                ?.let {
                    // Clearing before adding replaces the previous random set instead of appending
                    // to it.
                    adapter.data.clear()
                    adapter.addData(it)
                    binding.rvFastBulletScreen.visibility = View.VISIBLE
                }
                ?: run {
                    VLog.e("Video_BulletScreenController", "showFastBulletScreen: 【快捷弹幕为null】${videoBean}")
                    // With no quick comments available, the row is hidden while fastBulletOn stays
                    // true.
                    binding.rvFastBulletScreen.visibility = View.GONE
                }
        }
    }

    fun resetDanmu() {
        binding.danmuLayout.clear()
        binding.danmuLayout.reset()
    }

    companion object {
        /**
         * Read once, when the companion is first initialized, and shared by every controller. Only
         * the guide observer sets it to false.
         */
        private var fastGuideEnabled =
            AppSettingsStore.getDefault().getBoolean("bullet_screen_fast_guide", true)
    }
}
