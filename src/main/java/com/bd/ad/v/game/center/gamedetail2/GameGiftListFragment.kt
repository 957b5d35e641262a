/*
 * Shows a game's gift list. In onCreate it reads the position, game id and redeem type from its
 * arguments, and pulls the game detail and log info from the activity-scoped GameDetailViewModel2.
 * setupContent then fills a RecyclerView with a gift adapter joined to a description adapter, and
 * sets up the download button. Redeem types 1 and 3 list redeem codes plus the acquisition gift,
 * and type 2 lists reserve milestones. While its view exists, the fragment listens on the default
 * EventBus: share results update the gift beans in place, and share clicks start sharing through
 * the redeem-code adapter.
 */
package com.bd.ad.v.game.center.gamedetail2

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.utils.ApkSizeUtils
import com.bd.ad.v.game.center.databinding.DialogGameGiftListBinding
import com.bd.ad.v.game.center.event.game.GameShareResultEvent
import com.bd.ad.v.game.center.func.share.bdshare.CustomShareChanelType
import com.bd.ad.v.game.center.func.share.bdshare.ShareClickEvent
import com.bd.ad.v.game.center.gamedetail.adpter.GameRedeemCodeAdapter
import com.bd.ad.v.game.center.gamedetail.adpter.GameRedeemCodeMilePostAdapter
import com.bd.ad.v.game.center.gamedetail.adpter.GameShareListener
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail2.adapter.GameGiftDescAdapter
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.decoration.DefaultItemDecorationGameGift
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.chad.library.adapter.base.entity.MultiItemEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameGiftListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(position: Int, gameId: Long, type: Int, shareListener: GameShareListener?): GameGiftListFragment {
            val fragment = GameGiftListFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putLong("game_id", gameId)
            bundle.putInt("redeem_type", type)
            fragment.arguments = bundle
            fragment.setCallback(shareListener)
            return fragment
        }
    }

    private var binding: DialogGameGiftListBinding? = null
    private var viewModel: GameDetailViewModel2? = null
    private var gameDetail: GameDetailBean? = null
    private var logInfo: GameLogInfo? = null
    /**
     * Read from the redeem_type argument: 1 and 3 select the redeem-code list, 2 selects the
     * milestone list, and any other value builds no list.
     */
    private var redeemType = 0
    private var exposureUtil: ViewVisibleUtil? = null
    /**
     * lateinit because only redeem types 1 and 3 assign it; both event handlers check
     * isInitialized before using it.
     */
    private lateinit var redeemCodeAdapter: GameRedeemCodeAdapter
    private var callback: GameShareListener? = null

    fun setCallback(callback: GameShareListener?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment gets the same GameDetailViewModel2 instance as
        // other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(GameDetailViewModel2::class.java)
        // Missing arguments fall back to -1 for position and game id, and to 0 for the type.
        val position = arguments?.getInt("position", -1) ?: -1
        val gameId = arguments?.getLong("game_id", -1L) ?: -1L
        redeemType = arguments?.getInt("redeem_type") ?: 0
        logInfo = viewModel?.getGameLogInfo(gameId, position)
        logInfo?.feedPage = "gift"
        val gameDetail = viewModel?.getGameDetail(gameId)
        // If the view model has no detail for this id, the field stays null and setupContent
        // returns without building anything.
        if (gameDetail != null) {
            this.gameDetail = gameDetail
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, so events arrive only while a view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        binding = DialogGameGiftListBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    private fun setupContent() {
        val gameDetail = gameDetail ?: return
        if (redeemType == 1 || redeemType == 3) {
            binding?.rvRedeemCode?.setPadding(DensityUtils.dp2px(16f), DensityUtils.dp2px(12f), DensityUtils.dp2px(16f), DensityUtils.dp2px(12f))
            binding?.rvRedeemCode?.layoutManager = LinearLayoutManager(requireContext())
            redeemCodeAdapter = GameRedeemCodeAdapter(requireActivity(), gameDetail as GameSummaryBean)
            redeemCodeAdapter.setCompactMode(true)
            redeemCodeAdapter.bindViewModel(viewModelStore, this)
            redeemCodeAdapter.setShareListener(callback)
            val gifts = gameDetail.getRedeemCodes()
            // Ends up holding the last gift that was not skipped; its instruction text feeds the
            // description adapter below.
            var gift: GameDetailBean.RedeemCode? = null
            val dataList: MutableList<MultiItemEntity> = ArrayList()
            // index marks the end of the unreceived block. Example: gifts A(received), B,
            // C(received), D give [A], then [B, A] with index 1, then [B, A, C], then [B, D, A,
            // C].
            var index = 0
            if (gifts != null && gifts.size > 0) {
                for (giftBean in gifts) {
                    // Gifts with reqCode 1103 are left out of the list and never become the source
                    // of the instruction text.
                    if (giftBean.reqCode == 1103) {
                        continue
                    }
                    gift = giftBean
                    // received gifts go to the end, the rest keep their order at the front
                    if (gift.isReceiveStatus) {
                        dataList.add(gift)
                    } else {
                        dataList.add(index, gift)
                        index++
                    }
                }
            }
            val inviteGift = gameDetail.acquisition
            if (inviteGift != null) {
                // An in-progress acquisition gift goes first, ahead of every redeem code;
                // otherwise it goes last.
                if (inviteGift.isInProgress) dataList.add(0, inviteGift) else dataList.add(inviteGift)
            }
            redeemCodeAdapter.setList(dataList)
            val gameGiftDescAdapter =
                GameGiftDescAdapter(listOf(if (gift != null && !TextUtils.isEmpty(gift.instruction)) gift.instruction else getString(R.string.v_detail_normal_gift_instruction)))
            val listAdapter: ConcatAdapter =
                ConcatAdapter(redeemCodeAdapter, gameGiftDescAdapter)
            binding?.rvRedeemCode?.adapter = listAdapter

            if (binding != null) {
                // Kept so the delayed check below can dispatch the visible items.
                exposureUtil = redeemCodeAdapter.observeVisibleItems(binding!!.rvRedeemCode)
            }
        } else if (redeemType == 2) {//里程碑礼包
            binding?.rvRedeemCode?.setPadding(0, 0, 0, DensityUtils.dp2px(26f))
            binding?.rvRedeemCode?.setLayoutManager(LinearLayoutManager(requireContext()))
            val bean = gameDetail.reserveMileStones
            val size = bean.mileStoneList.size
            val milePostAdapter = GameRedeemCodeMilePostAdapter(requireActivity(),
                gameDetail as GameSummaryBean?,
                size)
            milePostAdapter.setCompactMode(true)
            milePostAdapter.bindViewModel(viewModelStore, this)
            milePostAdapter.setList(gameDetail.getReserveMileStones().getMileStoneList())
            // Two description rows: the milestone description from the detail, then the fixed
            // reserve instruction.
            val gameGiftDescAdapter = GameGiftDescAdapter(listOf(
                gameDetail.getReserveMileStones().getMileStoneDescription(),
                getString(R.string.v_detail_reserve_gift_instruction)))
            gameGiftDescAdapter.setPadding(DensityUtils.dp2px(16f), DensityUtils.dp2px(16f))
            val listAdapter = ConcatAdapter(milePostAdapter, gameGiftDescAdapter)
            binding?.rvRedeemCode?.adapter = listAdapter
            // Item decoration is added only for the milestone layout.
            binding?.rvRedeemCode?.addItemDecoration(DefaultItemDecorationGameGift())
            if (binding != null) {
                exposureUtil = milePostAdapter.observeVisibleItems(binding!!.rvRedeemCode)
            }
        }
        if (exposureUtil != null) {
            if (binding != null) {
                // Posted with a one-second delay, so the first visibility dispatch runs after the
                // list has been attached and laid out.
                binding!!.rvRedeemCode.postDelayed(VisibleCheckRunnable(exposureUtil!!, this), 1000)
            }
        }
        // Native boot mode shows the formatted APK size in both the default and the update text;
        // other modes use plain start and update labels.
        if ("NATIVE" == gameDetail.bootMode) {
            binding?.btnDownload?.updateDefaultText("立即下载 (" + ApkSizeUtils.formatSize(gameDetail.apk.size) + ")", false)
            binding?.btnDownload?.setApkNeedUpdateText("立即更新 (" + ApkSizeUtils.formatSize(gameDetail.apk.size) + ")")
        } else {
            binding?.btnDownload?.setDefaultPluginText("开始游戏")
            binding?.btnDownload?.setApkNeedUpdateText("立即更新")
        }
        // Binding happens after the custom texts are set.
        BindingAdapter.bindDownloadButton(binding?.btnDownload, gameDetail as GameSummaryBean?)
        binding?.btnDownload?.setGameLogInfo(logInfo)
    }

    /**
     * Holds the fragment rather than its binding, so the binding is read only when the runnable
     * executes.
     */
    class VisibleCheckRunnable(
        private val util: ViewVisibleUtil,
        private val fragment: GameGiftListFragment,
    ) : Runnable {
        override fun run() {
            val binding = fragment.binding
            util.dispatchVisibleItems(binding!!.rvRedeemCode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveShareResult(event: GameShareResultEvent?) {
        if (event == null) return
        // Null when the redeem-code branch never ran, as for type 2; the bean updates below still
        // happen, but nothing is redrawn.
        val adapter = if (::redeemCodeAdapter.isInitialized) redeemCodeAdapter else null

        val gameDetail = gameDetail
                ?: return
        // Each stored code is matched by id against the event's codes, and the changed fields are
        // copied onto the existing bean instead of replacing it.
        val codes = gameDetail.redeemCodes
        if (codes != null && codes.size > 0) {
            val newCodes = event.codes
            if (newCodes!!.size > 0) {
                for (code in codes) {
                    for (newCode in newCodes) {
                        if (newCode.id == code.id) {
                            code.code = newCode.code
                            code.isReceiveStatus = newCode.isReceiveStatus
                            code.reqCode = newCode.reqCode
                            code.isCan_receive = newCode.isCan_receive
                            code.mission_type = newCode.mission_type
                            code.name = newCode.name
                        }
                    }
                }
            }
        }
        // The acquisition gift's entries are merged the same way, and their description is copied
        // as well.
        val inviteGift = gameDetail.acquisition
        if (inviteGift != null) {
            val list = inviteGift.list
            val newGift = event.inviteGift
            if (list!!.size > 0 && newGift != null) {
                val newGiftList = newGift.list
                for (gift in list) {
                    for (newGiftBean in newGiftList) {
                        if (gift.id == newGiftBean.id) {
                            gift.code = newGiftBean.code
                            gift.isReceiveStatus = newGiftBean.isReceiveStatus
                            gift.reqCode = newGiftBean.reqCode
                            gift.isCanReceive = newGiftBean.isCanReceive
                            gift.missionType = newGiftBean.missionType
                            gift.name = newGiftBean.name
                            gift.description = newGiftBean.description
                        }
                    }
                }
            }
        }
        // A full refresh, since any number of rows may have changed.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveGameShareClick(event: ShareClickEvent?) {
        if (event == null) return
        // Copy-link, system and generate-picture channels are ignored; every other channel
        // triggers shareGame.
        if (ShareChannelType.COPY_LINK == event.getChannelType() || ShareChannelType.SYSTEM == event.getChannelType() || CustomShareChanelType.GENERATE_PIC == event.getChannelType()){
            return
        }
        // Only redeem types 1 and 3 create this adapter, so the milestone list ignores share
        // clicks.
        if (!::redeemCodeAdapter.isInitialized) return
        val adapter = redeemCodeAdapter
        adapter.shareGame()
    }

}
