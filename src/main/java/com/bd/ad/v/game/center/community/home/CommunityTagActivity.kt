/*
 * Shows a community content list filtered by one tag and hosts a CommunityHomeFragment in
 * fl_container. launch() packs the circle, tab, tag, game and ban info into the intent and logs an
 * enter event. onCreate reads them back, closes at once if the circle, tag or game is missing,
 * wires the back, post and sort buttons, and adds the fragment only on a fresh start. The chosen
 * sort is kept in sortType and pushed into the current fragment, while onResume and onPause time
 * the visible span and report it in whole seconds.
 */
package com.bd.ad.v.game.center.community.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.widget.PopupWindow
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.community.bean.home.TabBean
import com.bd.ad.v.game.center.community.home.fragments.CommunityHomeFragment
import com.bd.ad.v.game.center.community.home.popup.CommunitySortPopup
import com.bd.ad.v.game.center.community.publish.view.PublishTypeSelectView
import com.bd.ad.v.game.center.databinding.ActivityCommunityTagBinding
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.ToastUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CommunityTagActivity : BaseActivity() {
    // 默认排序：2 = 最新回复
    private var sortType = 2
    /**
     * Uptime at the last onResume, which onPause subtracts. Because it uses uptimeMillis, time the
     * device spends in deep sleep is not counted.
     */
    private var resumeTimeMillis = 0L;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Any of the info arguments may be null here, but onCreate closes the screen unless
         * circleId, tagInfo and gameInfo are all present.
         */
        @JvmStatic
        fun launch(
            context: Context, circleId: String?, tabInfo: TabBean?,
            tagInfo: TabBean?,
            gameInfo: GameSummaryBean?, banInfo: String?
        ) {
            // A supported proxy result replaces the whole launch, so neither the activity start
            // nor the enter event happens.
            if (PatchProxy.proxy(
                    arrayOf(context, circleId, tabInfo, tagInfo, gameInfo, banInfo),
                    this,
                    changeQuickRedirect,
                    false, 5045
                ).isSupported
            ) {
                return
            }
            val intent = Intent(context, CommunityTagActivity::class.java).apply {
                putExtra("circleId", circleId)
                putExtra("tabInfo", tabInfo)
                putExtra("tagInfo", tagInfo)
                // The as? cast gives null when the bean is not a Parcelable, and onCreate then
                // finishes the screen for lack of gameInfo.
                putExtra("gameInfo", gameInfo as? Parcelable)
                putExtra("banInfo", banInfo)
            }

            context.startActivity(intent)

            // Sent right after startActivity returns rather than when the screen appears. Absent
            // beans send their fields as null.
            AppLogger.builder().event("content_list_enter")
                .put("community_id", circleId)
                .put("game_id", gameInfo?.id?.toString())
                .put("game_name", gameInfo?.name)
                .put("tab_name", tabInfo?.name)
                .put("tag", tagInfo?.name)
                .addCommonParams()
                .addPageParams()
                .build()
                .send()
        }
    }

    /**
     * Inflated on first use, which comes after the intent check in onCreate, so a screen that
     * closes early never inflates the layout.
     */
    private val binding by lazy {
        ActivityCommunityTagBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Also passed to the fragment through newInstance.
     */
    override fun getPageName(): String {
        return "content_list"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onCreate", true)
        // If the proxy reports the call as supported, super.onCreate and all setup are skipped,
        // but the end trace marker is still emitted.
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false, 5052
            ).isSupported
        ) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)

        // These use the same keys as launch(). tabInfo and banInfo are optional; the other three
        // are required below.
        val circleId = intent?.getStringExtra("circleId")
        val tabInfo = intent?.getParcelableExtra<TabBean>("tabInfo")
        val tagInfo = intent?.getParcelableExtra<TabBean>("tagInfo")
        val gameInfo = intent?.getParcelableExtra<GameSummaryBean>("gameInfo")
        val banInfo = intent?.getStringExtra("banInfo")

        // Without a circle, tag or game, the screen closes before any view is set. The end marker
        // is still sent so the trace stays paired.
        if (circleId == null ||
            tagInfo == null ||
            gameInfo == null
        ) {
            finish()
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onCreate", false)
            return
        }

        // Inside run, this is the binding, so the listeners reach the activity through
        // this@CommunityTagActivity.
        binding.run {
            setContentView(root)
            tvTitle.text = tagInfo.name

            ivBack.setOnClickListener {
                ClickAgent.onClick(it)
                if (PatchProxy.proxy(
                        arrayOf(it),
                        this@CommunityTagActivity,
                        changeQuickRedirect,
                        false, 5047
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                onBackPressed()
            }
            ivPost.setOnClickListener {
                ClickAgent.onClick(it)
                if (PatchProxy.proxy(
                        arrayOf(it),
                        this@CommunityTagActivity,
                        changeQuickRedirect,
                        false, 5048
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                // A non-empty banInfo stops posting here: its text is shown as a toast instead of
                // opening the post type picker.
                if (banInfo.isNullOrEmpty()) {
                    PublishTypeSelectView.show(it.context, gameInfo, circleId, supportFragmentManager)
                } else {
                    ToastUtils.show(this@CommunityTagActivity, banInfo)
                }
            }
            layoutSortType.setOnClickListener {
                ClickAgent.onClick(it)
                if (PatchProxy.proxy(
                        arrayOf(it),
                        this@CommunityTagActivity,
                        changeQuickRedirect,
                        false, 5051
                    ).isSupported
                ) {
                    return@setOnClickListener
                }
                // The clicked sort row becomes the popup's anchor.
                val windowAnchor = it
                val pop = CommunitySortPopup(object : CommunitySortPopup.SortTypeListener {
                    override fun onSortTypeChoose(sort: Int) {
                        if (PatchProxy.proxy(
                                arrayOf(sort),
                                this,
                                changeQuickRedirect,
                                false, 5049
                            ).isSupported
                        ) {
                            return
                        }
                        // Maps the sort code to its label; for example, 3 shows 热门推荐. Any other
                        // code sets the label to null but is still stored and passed on.
                        binding.tvSortType.text = when (sort) {
                            1 -> "最新发帖"
                            2 -> "最新回复"
                            3 -> "热门推荐"
                            else -> null
                        }
                        sortType = sort
                        // Only the fragment now in fl_container is updated. If it is not a
                        // CommunityHomeFragment, the new sort is only kept in sortType.
                        val contentFragment =
                                supportFragmentManager.findFragmentById(R.id.fl_container)
                        if (contentFragment is CommunityHomeFragment) {
                            contentFragment.setSortType(sort)
                        }
                    }
                }, PopupWindow.OnDismissListener {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this@CommunityTagActivity,
                            changeQuickRedirect,
                            false, 5050
                        ).isSupported
                    ) {
                        return@OnDismissListener
                    }
                    // Dismissing the popup returns the arrow to its resting angle.
                    binding.ivSortType.rotation = 0f
                })
                pop.show(windowAnchor);
                // The arrow flips to 180° only if show() actually opened the popup; the dismiss
                // listener turns it back.
                if (pop.isShowing()) {
                    binding.ivSortType.rotation = 180f
                }
            }

            // On recreation the fragment manager restores the existing fragment, so adding one
            // only on a fresh start avoids a second copy in fl_container. The new fragment starts
            // with the current sortType, which defaults to 2.
            if (savedInstanceState == null) {
                val fragment = CommunityHomeFragment.newInstance(
                    circleId, tabInfo, tagInfo, sortType,
                    null,
                    false,
                    false,
                    gameInfo,
                    banInfo,
                    getPageName()
                )
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_container, fragment)
                    .commit()
            }

            // Sent on every onCreate that passes the check, recreation included. Unlike in
            // launch(), gameInfo is known to be non-null here.
            AppLogger.builder().event("content_list_show")
                .put("community_id", circleId)
                .put("game_id", gameInfo.id.toString())
                .put("game_name", gameInfo.name)
                .put("tag", tagInfo.name)
                .put("tab_name", tabInfo?.name)
                .addCommonParams()
                .addPageParams()
                .build()
                .send()
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5055).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onResume", false)
            return
        }
        super.onResume()
        // Marks the start of the visible span that onPause measures.
        resumeTimeMillis = SystemClock.uptimeMillis()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onResume", false)
    }

    override fun onPause() {
        // A supported proxy result skips super.onPause() and the duration event.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5056).isSupported) {
            return
        }
        super.onPause()
        // Milliseconds since the last onResume. For example, 12,500 ms is reported as duration
        // "12", because the integer division drops the remainder.
        val totalResume = SystemClock.uptimeMillis() - resumeTimeMillis

        // The extras are read again from the intent instead of from stored fields; the null-safe
        // calls let absent values go out as null.
        val circleId = intent?.getStringExtra("circleId")
        val gameInfo = intent?.getParcelableExtra<GameSummaryBean>("gameInfo")
        val tabInfo = intent?.getParcelableExtra<TabBean>("tabInfo")
        val tag = intent?.getParcelableExtra<TabBean>("tagInfo")
        AppLogger.builder().event("content_list_duration")
            .put("community_id", circleId)
            .put("game_id", gameInfo?.id?.toString())
            .put("game_name", gameInfo?.name)
            .put("duration", (totalResume / 1000).toString())
            .put("tag", tag?.name)
            .put("tab_name", tabInfo?.name)
            .addCommonParams()
            .addPageParams()
            .build()
            .send()
    }

    /**
     * Sets BaseActivity's status-bar switch to false for this screen.
     */
    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.home.CommunityTagActivity", "onWindowFocusChanged",
                true)
        super.onWindowFocusChanged(hasFocus)
    }
}
