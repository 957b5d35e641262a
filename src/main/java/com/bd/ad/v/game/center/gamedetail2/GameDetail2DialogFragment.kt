/*
 * Shows a bottom-anchored dialog for one game, looked up by the id in its arguments through an
 * activity-scoped GameDetailViewModel2, with a ViewPager2 of two or three tab pages. onCreate
 * resolves the game and its tab mode, or dismisses when the lookup returns null. onViewCreated
 * builds the pager, tab titles, bold-on-select styling and tab reporting only when the game was
 * found. Share requests from the pages go through shareInvite, which logs an event and then either
 * opens the share dialog or asks the view model for share info. Activity results are handed to a
 * visible GameReviewFragment child.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.databinding.DialogGameDetail2Binding
import com.bd.ad.v.game.center.event.game.GameShareEvent
import com.bd.ad.v.game.center.gamedetail.adpter.GameShareListener
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.GameShareHelper
import com.bd.ad.v.game.center.gamedetail2.adapter.GameDetail2DialogAdapter
import com.bd.ad.v.game.center.gamedetail2.helper.FragmentTabReporter
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean
import com.bd.ad.v.game.center.share.gamedetail.ShareHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class GameDetail2DialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView; later code uses it with !!, so it must not be read before the view
     * exists.
     */
    private var binding: DialogGameDetail2Binding? = null
    private lateinit var viewModel: GameDetailViewModel2

    override fun getDialogWidth(screenWidth: Int): Int = screenWidth

    /**
     * For a screen 2000 px tall the dialog is 2000 * 4 / 5 = 1600 px.
     */
    override fun getDialogHeight(screenHeight: Int): Int = screenHeight * 4 / 5

    override fun isOverrideDialogHeight(): Boolean = true

    private lateinit var gameDetailBean: GameDetailBean
    /**
     * 0 yields two pages (intro and review); any other value yields a third gift page. It is also
     * handed to the adapter as tabId.
     */
    private var tabMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(GameDetailViewModel2::class.java)
        // A missing argument or missing bundle becomes -1, which is passed to the lookup
        // unchanged.
        val gameInfo = viewModel.findGameDetail(arguments?.getLong(ARG_GAME_ID, -1) ?: -1)
        if (gameInfo != null) {
            gameDetailBean = gameInfo
            tabMode = resolveTabMode(gameDetailBean)
        } else {
            // gameDetailBean stays uninitialized here, which is why onViewCreated checks it before
            // touching it.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Entry animation; onStop swaps in the exit style so the dismissal animates differently.
        dialog?.window?.setWindowAnimations(R.style.MmyBottomSheetAnimationStyle)
        val binding = DialogGameDetail2Binding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when onCreate found no game, since every listener below reads
        // gameDetailBean.
        if (!::gameDetailBean.isInitialized) return
        binding!!.icClose.setOnClickListener { dismiss() }
        val gameDetailAdapter = GameDetail2DialogAdapter(this)
        gameDetailAdapter.scene = arguments?.getInt(ARG_SCENE, -1) ?: -1
        gameDetailAdapter.gameId = arguments?.getLong(ARG_GAME_ID, -1) ?: -1
        gameDetailAdapter.tabId = tabMode
        gameDetailAdapter.giftConfig = object : GameShareListener {
            override fun onShare(event: GameShareEvent) {
                shareInvite(event)
            }
        }
        // Three pages only when resolveTabMode returned 1, 2 or 3; mode 0 drops the gift page.
        val pageCount = if (tabMode == 0) 2 else 3
        gameDetailAdapter.setItemCount(pageCount)
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        binding!!.viewPager2.isUserInputEnabled = false
        binding!!.viewPager2.adapter = gameDetailAdapter
        // Tabs get titles by position; any position past 2 gets a null title.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager2) { tab, position ->
            tab.text = when (position) {
                0 -> "简介"
                1 -> "评价"
                2 -> "礼包"
                else -> null
            }
            // Clearing the tooltip stops a long press from popping up the tab title.
            TooltipCompat.setTooltipText(tab.view, null)
        }.attach()
        binding!!.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                for (index in 0 until binding!!.tabLayout.tabCount) {
                    // Assumes the title TextView is the tab view's second child; anything else is
                    // skipped by the safe cast.
                    binding!!.tabLayout.getTabAt(index)?.view?.getChildAt(1)?.let { view ->
                        (view as? TextView)?.paint?.let { paint ->
                            // Bold the selected tab's title by stroking it
                            if (index == position) {
                                paint.style = Paint.Style.FILL_AND_STROKE
                                // A 1.1 px stroke over the fill thickens the glyphs of the
                                // selected title.
                                paint.strokeWidth = 1.1f
                            } else {
                                paint.style = Paint.Style.FILL
                                paint.strokeWidth = 0.0f
                            }
                        }
                    }
                }
            }
        })
        // A requested page beyond the page count falls back to the first, e.g. dialogType 2 with
        // tabMode 0 gives pageCount 2, so page 0 is shown.
        var dialogType = arguments?.getInt(ARG_DIALOG_TYPE, 0) ?: 0
        if (dialogType >= pageCount) {
            dialogType = 0
        }
        // Runs before the tab-selected listener is added below, so the opening page is reported
        // once with method "feed" and not again as a "tab" selection.
        binding!!.viewPager2.setCurrentItem(dialogType, false)
        trackTabEvent(
            gameDetailAdapter.scene,
            binding!!.tabLayout.getTabAt(dialogType)?.text?.toString(),
            "feed"
        )
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions map to report types; an unknown position reports an empty string.
                val type = tab.position.let { position ->
                    when (position) {
                        0 -> "introduction"
                        1 -> "comment"
                        2 -> "gift"
                        else -> ""
                    }
                }
                // Each tap is reported twice: by type here and by the tab's visible title through
                // trackTabEvent.
                FragmentTabReporter.reportTab(
                    gameDetailBean,
                    gameDetailAdapter.scene,
                    type,
                    "tab"
                )
                trackTabEvent(
                    gameDetailAdapter.scene,
                    tab.text?.toString(),
                    "tab"
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(R.style.MmyExitBottomAnimationStyle)
    }

    /**
     * Starts at 1, and a gift acquisition sets giftMode to 3. Non-empty redeem codes keep 1;
     * otherwise non-empty milestones give 2; otherwise the result is giftMode. Any mode drops to 0
     * when nothing was appended. Example: only an acquisition gives 3; milestones whose awards are
     * all null, with no acquisition, give 0.
     */
    private fun resolveTabMode(gameDetailBean: GameDetailBean): Int {
        var tabMode = 1
        var giftMode = 0

        val tabs = mutableListOf<String?>()
        // Null titles are still added, so a redeem code or acquisition with a null name still
        // counts toward a non-empty list.
        fun append(title: String?) {
            tabs.add(title)
        }

        gameDetailBean.acquisition?.let { giftBean ->
            giftMode = 3
            append(giftBean.title)
        }

        val redeemCodes = gameDetailBean.redeemCodes
        if (!redeemCodes.isNullOrEmpty()) {
            for (codeItem in redeemCodes) {
                append(codeItem.name)
            }
        } else {
            val milestones = gameDetailBean.reserveMileStones?.mileStoneList
            if (!milestones.isNullOrEmpty()) {
                tabMode = 2
                for (milestone in milestones) {
                    milestone.mileStoneAward?.let { append(it.description) }
                }
            } else {
                tabMode = giftMode
            }
        }
        if (tabs.isEmpty()) {
            tabMode = 0
        }
        return tabMode
    }

    /**
     * Only a child GameReviewFragment that is currently visible receives the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach {
            if (it is GameReviewFragment && it.isVisible) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The event is sent first; the run block then uses the cached share info when present. Without
     * it, the block shows a loading dialog, requests the info and initializes ShareHelper, and
     * does not open the share dialog itself.
     */
    private fun shareInvite(event: GameShareEvent) =
        EventTracker.getInstance().event("invite_click")
            .param("game_id", gameDetailBean.id)
            .param("game_name", gameDetailBean.name)
            .param("pkg_name", gameDetailBean.packageName)
            .param("redeem_type", event.redeemType)
            .param("section_id", event.taskID.toString())
            .param("redeem_name", event.taskName)
            .param("is_share_redeem", if (event.isShare) "true" else "false")
            .withCommon().withSession().withTime().send().run {
                val shareInfo = viewModel.getShareInfo(gameDetailBean.id)
                if (shareInfo == null) {
                    LoadingDialogFragment.show(requireActivity().supportFragmentManager)
                    viewModel.requestShareInfo(gameDetailBean.id, true)
                    ShareHelper.getInstance().init(requireContext(), gameDetailBean.id)
                } else {
                    showShareDialog(gameDetailBean.id, shareInfo, event)
                }
            }


    private fun showShareDialog(
        id: Long,
        shareInfo: ShortLinkSharedBean.ShareInfo,
        event: GameShareEvent
    ) {
        // Ignores share info meant for a different game.
        if (gameDetailBean.id != id) return
        GameShareHelper.shareGame(
            requireActivity(), shareInfo, gameDetailBean,
            "feed_detailpage", event, true
        )
    }

    /**
     * The position parameter receives the adapter's scene value, not a tab index.
     */
    private fun trackTabEvent(position: Int, category: String?, method: String) {
        FragmentTabReporter.trackTab(gameDetailBean, position, category, method)
    }

    companion object {

        /**
         * The scene is stored under this key and read back with getInt, defaulting to -1.
         */
        private const val ARG_SCENE = "game_position"
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_DIALOG_TYPE = "dialog_type"

        /**
         * @param sceneName 场景名称
         * @param gameId 游戏id
         * @param dialogType 游戏详情类型
         * */
        @JvmStatic
        fun newInstance(sceneName: Int, gameId: Long, dialogType: Int) =
            GameDetail2DialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SCENE, sceneName)
                    putLong(ARG_GAME_ID, gameId)
                    putInt(ARG_DIALOG_TYPE, dialogType)
                }
            }

        @JvmStatic
        fun show(sceneName: Int, gameId: Long, dialogType: Int, fragmentManager: FragmentManager) {
            // Shown without a tag, so the fragment cannot be found by tag later.
            newInstance(sceneName, gameId, dialogType).show(fragmentManager, null)
        }
    }
}
